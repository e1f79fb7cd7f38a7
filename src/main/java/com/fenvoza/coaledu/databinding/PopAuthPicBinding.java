/*
 * Binds the pop_auth_pic layout, whose root is a RelativeLayout, to an object holding its
 * EditText, ImageView, input container and two text views. inflate creates the views and bind
 * resolves them; bind refuses to build an instance unless all five are found under the root,
 * throwing a NullPointerException with the missing id's resource name.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class PopAuthPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPicCode;

  @NonNull
  public final ImageView ivPicCode;

  @NonNull
  public final LinearLayout lInput;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtSubmit;

  private PopAuthPicBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPicCode,
      @NonNull ImageView ivPicCode, @NonNull LinearLayout lInput, @NonNull TextView tvTitle,
      @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.etPicCode = etPicCode;
    this.ivPicCode = ivPicCode;
    this.lInput = lInput;
    this.tvTitle = tvTitle;
    this.txtSubmit = txtSubmit;
  }

  /**
   * Returned as a RelativeLayout rather than a plain View, matching the cast performed in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAuthPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAuthPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root; attachToParent true
    // then calls addView on parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.pop_auth_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAuthPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for error reporting: if etPicCode and ivPicCode exist but lInput does
    // not, id is left at lInput and the message names it, while tv_title and txtSubmit are never
    // checked.
    missingId: {
      id = R.id.etPicCode;
      EditText etPicCode = ViewBindings.findChildViewById(rootView, id);
      if (etPicCode == null) {
        break missingId;
      }

      id = R.id.ivPicCode;
      ImageView ivPicCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPicCode == null) {
        break missingId;
      }

      id = R.id.lInput;
      LinearLayout lInput = ViewBindings.findChildViewById(rootView, id);
      if (lInput == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // Needs the root to be a RelativeLayout; a layout with another root type makes this cast
      // throw.
      return new PopAuthPicBinding((RelativeLayout) rootView, etPicCode, ivPicCode, lInput, tvTitle,
          txtSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
