/*
 * Binds the layout_skill_filter_lecture layout, a LinearLayout root with a nested LinearLayout, a
 * plain View and three TextViews, into typed final fields. inflate builds the tree and hands its
 * root to bind. bind finds lFilter, line_f5, tRate, tView and txtTime in that order, and returns
 * the binding or throws naming the first ID not found.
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

public final class LayoutSkillFilterLectureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lFilter;

  /**
   * Exposed as a plain View; its layout ID is line_f5, so the field name differs from the ID it is
   * found by.
   */
  @NonNull
  public final View lineF5;

  @NonNull
  public final TextView tRate;

  @NonNull
  public final TextView tView;

  @NonNull
  public final TextView txtTime;

  private LayoutSkillFilterLectureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lFilter, @NonNull View lineF5, @NonNull TextView tRate,
      @NonNull TextView tView, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.lFilter = lFilter;
    this.lineF5 = lineF5;
    this.tRate = tRate;
    this.tView = tView;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkillFilterLectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkillFilterLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects;
    // parent, when given, sets its layout params.
    View root = inflater.inflate(R.layout.layout_skill_filter_lecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkillFilterLectureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID set, which is then reported.
    int id;
    missingId: {
      LinearLayout lFilter;
      id = R.id.lFilter;
      lFilter = ViewBindings.findChildViewById(rootView, id);
      if (lFilter == null) {
        break missingId;
      }

      View lineF5;
      // Renaming this view in the layout means changing R.id.line_f5 here, while the field lineF5
      // keeps its own name.
      id = R.id.line_f5;
      lineF5 = ViewBindings.findChildViewById(rootView, id);
      if (lineF5 == null) {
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

      TextView txtTime;
      id = R.id.txtTime;
      txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root of another type throws
      // ClassCastException at this cast.
      return new LayoutSkillFilterLectureBinding((LinearLayout) rootView, lFilter, lineF5, tRate,
          tView, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
