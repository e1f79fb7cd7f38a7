/*
 * Binds the layout_skill_filter_doctor layout into typed final fields: a LinearLayout root with an
 * ImageView, a nested LinearLayout and three TextViews. The inflate overloads build the tree and
 * pass its root to bind. bind resolves ivFilter, lFilter, tRate, txtCourseCount and txtLiveCount
 * in that order, and builds the binding only when every one exists. It shares the IDs ivFilter,
 * lFilter and tRate with the course filter layout, but each binding searches only its own root.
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

public final class LayoutSkillFilterDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout lFilter;

  @NonNull
  public final TextView tRate;

  /**
   * TextView under R.id.txtCourseCount; this class only exposes it and sets no text.
   */
  @NonNull
  public final TextView txtCourseCount;

  @NonNull
  public final TextView txtLiveCount;

  private LayoutSkillFilterDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilter, @NonNull LinearLayout lFilter, @NonNull TextView tRate,
      @NonNull TextView txtCourseCount, @NonNull TextView txtLiveCount) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.lFilter = lFilter;
    this.tRate = tRate;
    this.txtCourseCount = txtCourseCount;
    this.txtLiveCount = txtLiveCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkillFilterDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkillFilterDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the result is the layout root; with attachToParent true it is
    // then added as parent's last child.
    View root = inflater.inflate(R.layout.layout_skill_filter_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkillFilterDoctorBinding bind(@NonNull View rootView) {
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

      TextView txtCourseCount;
      id = R.id.txtCourseCount;
      txtCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseCount == null) {
        break missingId;
      }

      TextView txtLiveCount;
      // This is the last lookup, so reaching the constructor below means all five IDs were found.
      id = R.id.txtLiveCount;
      txtLiveCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveCount == null) {
        break missingId;
      }

      return new LayoutSkillFilterDoctorBinding((LinearLayout) rootView, ivFilter, lFilter, tRate,
          txtCourseCount, txtLiveCount);
    }
    // The message joins the fixed prefix with the resource name, for example ending in
    // id/txtLiveCount when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
