/*
 * Maps the activity_my_qa layout onto typed fields for seven child views and a LinearLayout root.
 * inflate creates the layout, optionally adds it to a parent, and passes it to bind. bind resolves
 * the IDs one after another and calls the private constructor only if none is missing, so no field
 * of a built instance is null. Apart from the viewPager type, ScrollControlVPager, the field set
 * and lookup order match the my-lives binding above.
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
import com.fenvoza.coaledu.widget.ScrollControlVPager;

public final class ActivityMyQaBinding implements ViewBinding {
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

  /**
   * Declared with the ScrollControlVPager type, so the view under R.id.viewPager must be of that
   * type for the assignment in bind to succeed.
   */
  @NonNull
  public final ScrollControlVPager viewPager;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityMyQaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llLeftBack, @NonNull RelativeLayout llRightShare,
      @NonNull TabLayout tabLayout, @NonNull TextView tvHeadTitle,
      @NonNull TextView tvMessageCount, @NonNull ScrollControlVPager viewPager) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llLeftBack = llLeftBack;
    this.llRightShare = llRightShare;
    this.tabLayout = tabLayout;
    this.tvHeadTitle = tvHeadTitle;
    this.tvMessageCount = tvMessageCount;
    this.viewPager = viewPager;
  }

  /**
   * Covariant override, so getRoot gives a LinearLayout directly instead of a View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root belongs to no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; with true, LayoutInflater would
    // hand back parent and bind would look in the wrong place. A non-null parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_my_qa, parent, false);
    // This branch dereferences parent, so a null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyQaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search stops at the first ID with no matching view, so a layout missing several views
      // reports only the earliest in this order.
      id = R.id.ivSearch;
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
      ScrollControlVPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting assumes the root of activity_my_qa is a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityMyQaBinding((LinearLayout) rootView, ivSearch, llLeftBack, llRightShare,
          tabLayout, tvHeadTitle, tvMessageCount, viewPager);
    }
    // Reached only after a break. It reports a readable name such as
    // com.fenvoza.coaledu:id/tabLayout rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
