/*
 * Binds the activity_doctor_duty_room layout, whose root is a RelativeLayout, to ten typed child
 * fields. inflate builds the tree and forwards it to bind, and bind looks up each child ID in a
 * fixed order, stopping at the first one that is absent. Only when all ten are found does it hand
 * them to the private constructor, so a returned binding never holds a null field. A missing view
 * ends in a NullPointerException that names its resource.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.MutilPointerViewPager;

public final class ActivityDoctorDutyRoomBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppBarLayout appBar;

  /**
   * This CoordinatorLayout is a child found by ID, not the root; the root is the RelativeLayout
   * held in rootView.
   */
  public final CoordinatorLayout cLayout;

  public final ImageView ivVideoCover;

  public final LinearLayout layoutBottom;

  public final LinearLayout llLeftBack;

  /**
   * Typed as plain View, so any view class under this ID passes the lookup; only its presence is
   * checked.
   */
  public final View statusBar;

  public final TabLayout tabLayout;

  public final LinearLayout topBar;

  public final TextView txtBuy;

  public final MutilPointerViewPager viewPager;

  private ActivityDoctorDutyRoomBinding(RelativeLayout rootView, AppBarLayout appBar,
      CoordinatorLayout cLayout, ImageView ivVideoCover, LinearLayout layoutBottom,
      LinearLayout llLeftBack, View statusBar, TabLayout tabLayout, LinearLayout topBar,
      TextView txtBuy, MutilPointerViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cLayout = cLayout;
    this.ivVideoCover = ivVideoCover;
    this.layoutBottom = layoutBottom;
    this.llLeftBack = llLeftBack;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.txtBuy = txtBuy;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityDoctorDutyRoomBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ActivityDoctorDutyRoomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by the explicit addView below,
    // before bind runs, so a bind that throws still leaves the root in parent.
    View root = inflater.inflate(R.layout.activity_doctor_duty_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDoctorDutyRoomBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Because id is set before each lookup, the break leaves it holding the ID that was not
      // found, for example R.id.txtBuy when every earlier view exists but that one does not.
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

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.llLeftBack;
      LinearLayout llLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBack == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txtBuy;
      TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MutilPointerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all ten lookups pass; a tree whose root is
      // another type throws ClassCastException here.
      return new ActivityDoctorDutyRoomBinding((RelativeLayout) rootView, appBar, cLayout,
          ivVideoCover, layoutBottom, llLeftBack, statusBar, tabLayout, topBar, txtBuy, viewPager);
    }
    // Runs only after a break, turning the numeric ID left by the failed lookup into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
