/*
 * Binds R.layout.popup_window_exit, a RelativeLayout root with three TextViews and two plain
 * Views, and exposes them as non-null fields. Inflation always ends in bind, which resolves the
 * five ids one after another and stops at the first one with no matching descendant. It reports
 * that id by resource name in a NullPointerException.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class PopupWindowExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelExit;

  @NonNull
  public final TextView confirmExit;

  @NonNull
  public final TextView exitTip;

  /**
   * Typed as View, so whatever widget the layout places at xpopup_divider is accepted, while the
   * TextView lookups in bind throw a ClassCastException on assignment if their id resolves to a
   * view that is not a TextView.
   */
  @NonNull
  public final View xpopupDivider;

  @NonNull
  public final View xpopupDividerH;

  private PopupWindowExitBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelExit,
      @NonNull TextView confirmExit, @NonNull TextView exitTip, @NonNull View xpopupDivider,
      @NonNull View xpopupDividerH) {
    this.rootView = rootView;
    this.cancelExit = cancelExit;
    this.confirmExit = confirmExit;
    this.exitTip = exitTip;
    this.xpopupDivider = xpopupDivider;
    this.xpopupDividerH = xpopupDividerH;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowExitBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancel_exit;
      TextView cancelExit = ViewBindings.findChildViewById(rootView, id);
      if (cancelExit == null) {
        break missingId;
      }

      id = R.id.confirm_exit;
      TextView confirmExit = ViewBindings.findChildViewById(rootView, id);
      if (confirmExit == null) {
        break missingId;
      }

      // Worked case: if cancel_exit and confirm_exit are found but exit_tip is not, id still holds
      // R.id.exit_tip when the block is left, so that is the name in the message, and the two
      // divider ids are never looked up.
      id = R.id.exit_tip;
      TextView exitTip = ViewBindings.findChildViewById(rootView, id);
      if (exitTip == null) {
        break missingId;
      }

      id = R.id.xpopup_divider;
      View xpopupDivider = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDivider == null) {
        break missingId;
      }

      id = R.id.xpopup_divider_h;
      View xpopupDividerH = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDividerH == null) {
        break missingId;
      }

      return new PopupWindowExitBinding((RelativeLayout) rootView, cancelExit, confirmExit, exitTip,
          xpopupDivider, xpopupDividerH);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
