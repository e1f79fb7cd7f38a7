/*
 * Ties the views of the activity_personal_record layout to typed fields, so callers reach them
 * without doing their own lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up seven child views by id in a fixed order, and only when all are found does
 * it call the private constructor. An instance therefore exists only with every field non-null,
 * and its fields never change after construction.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.MutilPointerViewPager;

public final class ActivityPersonalRecordBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and reached only through getRoot, which returns it typed
   * as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llLeftBack;

  @NonNull
  public final RelativeLayout llRightShare;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final MutilPointerViewPager viewPager;

  private ActivityPersonalRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llLeftBack, @NonNull RelativeLayout llRightShare,
      @NonNull TabLayout tabLayout, @NonNull TextView tvHeadTitle, @NonNull TextView tvMessageCount,
      @NonNull MutilPointerViewPager viewPager) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llLeftBack = llLeftBack;
    this.llRightShare = llRightShare;
    this.tabLayout = tabLayout;
    this.tvHeadTitle = tvHeadTitle;
    this.tvMessageCount = tvMessageCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated with no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params. The
    // addView below does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.ivSearch;
      // findChildViewById searches the descendants of rootView, not rootView itself, so each of
      // these ids must sit on a child view.
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llLeftBack;
      LinearLayout llLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBack == null) {
        break missingId;
      }

      id = R.id.llRightShare;
      RelativeLayout llRightShare = ViewBindings.findChildViewById(rootView, id);
      if (llRightShare == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MutilPointerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityPersonalRecordBinding((LinearLayout) rootView, ivSearch, llLeftBack,
          llRightShare, tabLayout, tvHeadTitle, tvMessageCount, viewPager);
    }
    // getResourceName turns the stored id into a full name of the form package:id/entry. If
    // tvHeadTitle is the first view absent, the message names only tvHeadTitle, even when
    // viewPager is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
