/*
 * Gives typed access to the include_pre_watch_over layout: the LinearLayout root, a nested
 * LinearLayout with id ll_rewatch and a TextView with id tv_pre_watch_over. Inflating goes through
 * bind, which finds both children by id, casts the root and builds the binding. A missing child
 * ends in a NullPointerException carrying its resource name.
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

public final class IncludePreWatchOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRewatch;

  @NonNull
  public final TextView tvPreWatchOver;

  private IncludePreWatchOverBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRewatch, @NonNull TextView tvPreWatchOver) {
    this.rootView = rootView;
    this.llRewatch = llRewatch;
    this.tvPreWatchOver = tvPreWatchOver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePreWatchOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePreWatchOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. A true
    // attachToParent then adds it through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_pre_watch_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePreWatchOverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // ll_rewatch is checked first, so if both children are absent the exception names ll_rewatch.
    missingId: {
      id = R.id.ll_rewatch;
      LinearLayout llRewatch = ViewBindings.findChildViewById(rootView, id);
      if (llRewatch == null) {
        break missingId;
      }

      id = R.id.tv_pre_watch_over;
      TextView tvPreWatchOver = ViewBindings.findChildViewById(rootView, id);
      if (tvPreWatchOver == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new IncludePreWatchOverBinding((LinearLayout) rootView, llRewatch, tvPreWatchOver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
