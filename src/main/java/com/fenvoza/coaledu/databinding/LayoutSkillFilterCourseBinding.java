/*
 * Binds the layout_skill_filter_course layout into typed final fields: a LinearLayout root holding
 * an ImageView, a nested LinearLayout lFilter and four TextViews. inflate creates the tree and
 * calls bind. bind searches for ivFilter, lFilter, tRate, tView, txtCount and txtTime in that
 * order, and builds the binding once all six are found. Unlike in LayoutSkillDataFromBinding,
 * lFilter here is a child found by ID, not the root.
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

public final class LayoutSkillFilterCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  /**
   * Found under R.id.lFilter below the root, so it is a different object from rootView.
   */
  @NonNull
  public final LinearLayout lFilter;

  @NonNull
  public final TextView tRate;

  @NonNull
  public final TextView tView;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtTime;

  private LayoutSkillFilterCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilter, @NonNull LinearLayout lFilter, @NonNull TextView tRate,
      @NonNull TextView tView, @NonNull TextView txtCount, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.lFilter = lFilter;
    this.tRate = tRate;
    this.tView = tView;
    this.txtCount = txtCount;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkillFilterCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkillFilterCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here; attaching is done by addView so that the
    // returned root is the layout's own view.
    View root = inflater.inflate(R.layout.layout_skill_filter_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkillFilterCourseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID set, which is then reported.
    int id;
    missingId: {
      ImageView ivFilter;
      id = R.id.ivFilter;
      ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      LinearLayout lFilter;
      id = R.id.lFilter;
      // The lookup searches the root's descendants, so the order of checks here, not the layout's
      // nesting, decides which missing ID is reported first.
      lFilter = ViewBindings.findChildViewById(rootView, id);
      if (lFilter == null) {
        break missingId;
      }

      TextView tRate;
      id = R.id.tRate;
      tRate = ViewBindings.findChildViewById(rootView, id);
      if (tRate == null) {
        break missingId;
      }

      TextView tView;
      id = R.id.tView;
      tView = ViewBindings.findChildViewById(rootView, id);
      if (tView == null) {
        break missingId;
      }

      TextView txtCount;
      id = R.id.txtCount;
      txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      TextView txtTime;
      id = R.id.txtTime;
      txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Four TextView arguments sit in a row, so their order must match the constructor, or fields
      // would silently point at the wrong views.
      return new LayoutSkillFilterCourseBinding((LinearLayout) rootView, ivFilter, lFilter, tRate,
          tView, txtCount, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
