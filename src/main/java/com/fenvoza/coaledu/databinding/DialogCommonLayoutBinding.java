/*
 * Binds the dialog_common_layout layout to five typed view fields under a LinearLayout root, one
 * of them a ClientWebView from this project. Either inflate overload hands the inflated root to
 * bind. bind looks up the children in a fixed order and builds the binding only when every one
 * exists. The first missing id ends binding with a NullPointerException that names it.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.ClientWebView;

public final class DialogCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved through the generic lookup, so the view under contentWb must be a ClientWebView or a
   * subclass, otherwise bind throws ClassCastException.
   */
  @NonNull
  public final ClientWebView contentWb;

  /**
   * Held as plain View, so any view class may carry this id.
   */
  @NonNull
  public final View protocolLine;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvquit;

  @NonNull
  public final TextView tvtitle;

  private DialogCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ClientWebView contentWb, @NonNull View protocolLine, @NonNull TextView submit,
      @NonNull TextView tvquit, @NonNull TextView tvtitle) {
    this.rootView = rootView;
    this.contentWb = contentWb;
    this.protocolLine = protocolLine;
    this.submit = submit;
    this.tvquit = tvquit;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching happens afterwards, so the value passed to
    // bind is always the new root.
    View root = inflater.inflate(R.layout.dialog_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked first, so a layout lacking contentWb reports contentWb even if later ids are
      // missing too.
      id = R.id.contentWb;
      ClientWebView contentWb = ViewBindings.findChildViewById(rootView, id);
      if (contentWb == null) {
        break missingId;
      }

      id = R.id.protocolLine;
      View protocolLine = ViewBindings.findChildViewById(rootView, id);
      if (protocolLine == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvquit;
      TextView tvquit = ViewBindings.findChildViewById(rootView, id);
      if (tvquit == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new DialogCommonLayoutBinding((LinearLayout) rootView, contentWb, protocolLine, submit,
          tvquit, tvtitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
