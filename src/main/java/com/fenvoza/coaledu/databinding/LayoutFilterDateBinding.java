/*
 * Holds references to the ten child views of layout_filter_date plus its LinearLayout root: four
 * ImageViews, two LinearLayouts and four TextViews. Both inflate overloads end in bind, which may
 * also be called on an already inflated view. bind looks the children up one at a time in a fixed
 * order and builds the holder only after all ten are found. The first missing one ends the search
 * with a NullPointerException naming its id.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class LayoutFilterDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEndArrow;

  @NonNull
  public final ImageView ivEndClear;

  @NonNull
  public final ImageView ivStartArrow;

  @NonNull
  public final ImageView ivStartClear;

  @NonNull
  public final LinearLayout lEnd;

  @NonNull
  public final LinearLayout lStart;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtEndTimeDes;

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final TextView txtStartTimeDes;

  private LayoutFilterDateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEndArrow,
      @NonNull ImageView ivEndClear, @NonNull ImageView ivStartArrow,
      @NonNull ImageView ivStartClear, @NonNull LinearLayout lEnd, @NonNull LinearLayout lStart,
      @NonNull TextView txtEndTime, @NonNull TextView txtEndTimeDes, @NonNull TextView txtStartTime,
      @NonNull TextView txtStartTimeDes) {
    this.rootView = rootView;
    this.ivEndArrow = ivEndArrow;
    this.ivEndClear = ivEndClear;
    this.ivStartArrow = ivStartArrow;
    this.ivStartClear = ivStartClear;
    this.lEnd = lEnd;
    this.lStart = lStart;
    this.txtEndTime = txtEndTime;
    this.txtEndTimeDes = txtEndTimeDes;
    this.txtStartTime = txtStartTime;
    this.txtStartTimeDes = txtStartTimeDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root typed as LinearLayout; bind casts it at the end, so no holder is built for a root
    // of another type.
    return rootView;
  }

  @NonNull
  public static LayoutFilterDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent's layout params. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_filter_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order is fixed: ImageViews, then LinearLayouts, then TextViews. If ivEndArrow and
    // ivEndClear exist but ivStartArrow is missing, id is R.id.ivStartArrow at the break and the
    // remaining seven ids are never searched.
    missingId: {
      id = R.id.ivEndArrow;
      // findChildViewById takes its return type from the assignment, so a view with this id but
      // another class throws ClassCastException here instead of reaching the missing-view message.
      ImageView ivEndArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEndArrow == null) {
        break missingId;
      }

      id = R.id.ivEndClear;
      ImageView ivEndClear = ViewBindings.findChildViewById(rootView, id);
      if (ivEndClear == null) {
        break missingId;
      }

      id = R.id.ivStartArrow;
      ImageView ivStartArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStartArrow == null) {
        break missingId;
      }

      id = R.id.ivStartClear;
      ImageView ivStartClear = ViewBindings.findChildViewById(rootView, id);
      if (ivStartClear == null) {
        break missingId;
      }

      id = R.id.lEnd;
      LinearLayout lEnd = ViewBindings.findChildViewById(rootView, id);
      if (lEnd == null) {
        break missingId;
      }

      id = R.id.lStart;
      LinearLayout lStart = ViewBindings.findChildViewById(rootView, id);
      if (lStart == null) {
        break missingId;
      }

      id = R.id.txtEndTime;
      TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txtEndTimeDes;
      TextView txtEndTimeDes = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTimeDes == null) {
        break missingId;
      }

      id = R.id.txtStartTime;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.txtStartTimeDes;
      TextView txtStartTimeDes = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTimeDes == null) {
        break missingId;
      }

      // The constructor is positional and takes four ImageViews and four TextViews of matching
      // types, so two of them in swapped positions would still compile and bind the wrong view
      // without any error.
      return new LayoutFilterDateBinding((LinearLayout) rootView, ivEndArrow, ivEndClear,
          ivStartArrow, ivStartClear, lEnd, lStart, txtEndTime, txtEndTimeDes, txtStartTime,
          txtStartTimeDes);
    }
    // id still holds the last id tried, which is exactly the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
