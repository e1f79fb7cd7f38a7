/*
 * Binds the seven child views of the activity_my_lives layout to typed public fields, with the
 * root kept behind getRoot. Both inflate overloads create the layout and pass the root to bind,
 * which callers may also use on a root they inflated themselves. bind checks each ID in turn and
 * builds the object only when all lookups succeed; the first missing view stops it with a
 * NullPointerException that names the ID. The fields are final, so they stay fixed for the life of
 * the binding.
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

public final class ActivityMyLivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llLeftBack;

  /**
   * Typed as RelativeLayout, and bind assigns the lookup result to this type, so the view under
   * this ID must be a RelativeLayout or the assignment throws ClassCastException.
   */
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

  /**
   * Reached only from bind, after all seven views are confirmed non-null.
   */
  private ActivityMyLivesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llLeftBack, @NonNull RelativeLayout llRightShare,
      @NonNull TabLayout tabLayout, @NonNull TextView tvHeadTitle,
      @NonNull TextView tvMessageCount, @NonNull MutilPointerViewPager viewPager) {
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
   * Returns the root as a LinearLayout rather than a View, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root and not parent. Attaching,
    // when asked for, is done separately below.
    View root = inflater.inflate(R.layout.activity_my_lives, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLivesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks follow a fixed order; id is updated before each lookup so the failure branch knows
      // which view was missing.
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
      MutilPointerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMyLivesBinding((LinearLayout) rootView, ivSearch, llLeftBack, llRightShare,
          tabLayout, tvHeadTitle, tvMessageCount, viewPager);
    }
    // Only reached by a break. It turns the numeric ID into a name such as
    // com.fenvoza.coaledu:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
