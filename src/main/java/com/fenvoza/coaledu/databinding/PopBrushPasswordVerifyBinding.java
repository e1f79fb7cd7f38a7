/*
 * Binds the pop_brush_password_verify layout, holding its CodeEditText and two TextViews under a
 * LinearLayout root. inflate builds the views and bind resolves them by id, throwing a
 * NullPointerException for the first one not found, so every field of a returned instance is set.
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
import com.fenvoza.coaledu.widget.code.CodeEditText;

public final class PopBrushPasswordVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CodeEditText codeEditText;

  @NonNull
  public final TextView txtEnter;

  @NonNull
  public final TextView txtExit;

  private PopBrushPasswordVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull CodeEditText codeEditText, @NonNull TextView txtEnter, @NonNull TextView txtExit) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.txtEnter = txtEnter;
    this.txtExit = txtExit;
  }

  /**
   * Typed as LinearLayout so callers can use it without a cast; bind has already cast the root to
   * that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBrushPasswordVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBrushPasswordVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, comes back because attachToRoot is false; adding to parent
    // happens below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_brush_password_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBrushPasswordVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Search order is codeEditText, txtEnter, txtExit; if codeEditText is found but txtEnter is
    // not, id stays on txtEnter and txtExit is never looked up.
    missingId: {
      id = R.id.codeEditText;
      CodeEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.txtEnter;
      TextView txtEnter = ViewBindings.findChildViewById(rootView, id);
      if (txtEnter == null) {
        break missingId;
      }

      id = R.id.txtExit;
      TextView txtExit = ViewBindings.findChildViewById(rootView, id);
      if (txtExit == null) {
        break missingId;
      }

      return new PopBrushPasswordVerifyBinding((LinearLayout) rootView, codeEditText, txtEnter,
          txtExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
