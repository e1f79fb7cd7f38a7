/*
 * Binds the activity_doctor_lecture layout to seven child views under a RelativeLayout root.
 * inflate creates the tree, attaches it only when asked, and then always calls bind. bind checks
 * the children in declaration order and returns a binding only when all seven are present;
 * otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvoza.coaledu.R;

public final class ActivityDoctorLectureBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppBarLayout appBar;

  public final CoordinatorLayout cLayout;

  public final ImageView ivVideoCover;

  public final LinearLayout llLeftBack;

  /**
   * Bound as a bare RecyclerView; this binding sets no adapter or layout manager on it.
   */
  public final RecyclerView recycle;

  public final View statusBar;

  public final LinearLayout topBar;

  /**
   * Stores references only; all validation has already happened in bind.
   */
  private ActivityDoctorLectureBinding(RelativeLayout rootView, AppBarLayout appBar,
      CoordinatorLayout cLayout, ImageView ivVideoCover, LinearLayout llLeftBack,
      RecyclerView recycle, View statusBar, LinearLayout topBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cLayout = cLayout;
    this.ivVideoCover = ivVideoCover;
    this.llLeftBack = llLeftBack;
    this.recycle = recycle;
    this.statusBar = statusBar;
    this.topBar = topBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityDoctorLectureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDoctorLectureBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false, so the root joins parent only through the explicit addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_doctor_lecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDoctorLectureBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it identifies the missing view; for
      // example, if the first four views are found and recycle is not, id holds R.id.recycle.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cLayout;
      CoordinatorLayout cLayout = ViewBindings.findChildViewById(rootView, id);
      if (cLayout == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.llLeftBack;
      LinearLayout llLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBack == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups returned non-null; only now is the root cast to
      // RelativeLayout, so a root of another type throws ClassCastException here.
      return new ActivityDoctorLectureBinding((RelativeLayout) rootView, appBar, cLayout,
          ivVideoCover, llLeftBack, recycle, statusBar, topBar);
    }
    // Runs only after a break; id still holds the resource ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
