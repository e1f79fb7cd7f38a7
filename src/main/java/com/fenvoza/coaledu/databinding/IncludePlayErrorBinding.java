/*
 * Binds the include_play_error layout: its LinearLayout root plus two TextViews found under the
 * ids tv_error_info and tv_operation. Both inflate overloads end in bind. bind is the only caller
 * of the private constructor and throws a NullPointerException naming the first id it cannot find.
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

public final class IncludePlayErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvOperation;

  private IncludePlayErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvErrorInfo,
      @NonNull TextView tvOperation) {
    this.rootView = rootView;
    this.tvErrorInfo = tvErrorInfo;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlayErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlayErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; addView attaches it when requested, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_play_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlayErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids here are snake_case while the fields are camel case. tv_error_info is searched
    // first, and if it is absent, tv_operation is never looked up.
    missingId: {
      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      return new IncludePlayErrorBinding((LinearLayout) rootView, tvErrorInfo, tvOperation);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
