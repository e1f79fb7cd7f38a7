/*
 * Binds the reset-success layout's two required children, the included header and ivGotoLogin, to
 * typed fields. inflate builds R.layout.activity_reset_success and hands its root to bind. bind
 * checks the header first and the image second, and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ActivityResetSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeBlueHeadBinding includeBlueHead;

  @NonNull
  public final ImageView ivGotoLogin;

  private ActivityResetSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBlueHeadBinding includeBlueHead, @NonNull ImageView ivGotoLogin) {
    this.rootView = rootView;
    this.includeBlueHead = includeBlueHead;
    this.ivGotoLogin = ivGotoLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent-based layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the view is added by hand only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.includeBlueHead;
      View includeBlueHead = ViewBindings.findChildViewById(rootView, id);
      if (includeBlueHead == null) {
        break missingId;
      }
      // The header is wrapped in its own binding before ivGotoLogin is looked up, so a failure
      // there comes first.
      IncludeBlueHeadBinding binding_includeBlueHead = IncludeBlueHeadBinding.bind(includeBlueHead);

      id = R.id.ivGotoLogin;
      ImageView ivGotoLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoLogin == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast needs the root to be a LinearLayout.
      return new ActivityResetSuccessBinding((LinearLayout) rootView, binding_includeBlueHead,
          ivGotoLogin);
    }
    // Converts the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
