/*
 * Binds the living list layout: a header with back, title and search areas, two state texts, a
 * filter row, a tab strip and a pager. Both inflate overloads build R.layout.activity_living and
 * pass the tree to bind. bind takes the container from the root itself, then resolves ten children
 * by id in field order. It returns the holder only when every one was found, and otherwise throws
 * naming the first absent id.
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

public final class ActivityLivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView and as getRoot's result, so changes made through either name
   * reach the same view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout lFilter;

  @NonNull
  public final LinearLayout llLeftBack;

  @NonNull
  public final RelativeLayout llRightSearch;

  /**
   * Typed as plain View, so any view type under this id is accepted without a cast failure.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tLivingState;

  @NonNull
  public final TextView tPayState;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvHeadTitle;

  /**
   * Shares the viewPager id with the exam rule layout but is typed as the app's pager subclass, so
   * the element in this layout must be of that class.
   */
  @NonNull
  public final MutilPointerViewPager viewPager;

  /**
   * Receives rootView and container as separate parameters even though bind passes the same view
   * for both.
   */
  private ActivityLivingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivSearch, @NonNull LinearLayout lFilter, @NonNull LinearLayout llLeftBack,
      @NonNull RelativeLayout llRightSearch, @NonNull View statusBar,
      @NonNull TextView tLivingState, @NonNull TextView tPayState, @NonNull TabLayout tabLayout,
      @NonNull TextView tvHeadTitle, @NonNull MutilPointerViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.ivSearch = ivSearch;
    this.lFilter = lFilter;
    this.llLeftBack = llLeftBack;
    this.llRightSearch = llRightSearch;
    this.statusBar = statusBar;
    this.tLivingState = tLivingState;
    this.tPayState = tPayState;
    this.tabLayout = tabLayout;
    this.tvHeadTitle = tvHeadTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent only informs the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivingBinding bind(@NonNull View rootView) {
    int id;
    // The root cast below happens before any lookup, so a root that is not a LinearLayout fails
    // with ClassCastException before any missing-id check runs.
    missingId: {
      // The root layout itself is the "container" view.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups search the root's descendants, which is why the container is taken from the root
      // directly and not looked up by id.
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lFilter;
      LinearLayout lFilter = ViewBindings.findChildViewById(rootView, id);
      if (lFilter == null) {
        break missingId;
      }

      id = R.id.llLeftBack;
      LinearLayout llLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBack == null) {
        break missingId;
      }

      id = R.id.llRightSearch;
      RelativeLayout llRightSearch = ViewBindings.findChildViewById(rootView, id);
      if (llRightSearch == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // A null here means the id is absent, whatever the view's type, since the field accepts any
      // View.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tLivingState;
      TextView tLivingState = ViewBindings.findChildViewById(rootView, id);
      if (tLivingState == null) {
        break missingId;
      }

      id = R.id.tPayState;
      TextView tPayState = ViewBindings.findChildViewById(rootView, id);
      if (tPayState == null) {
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

      // Last lookup: when only this id is absent, every earlier view has been found but none is
      // kept, because the holder is never built.
      id = R.id.viewPager;
      MutilPointerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The second argument, container, is the same object as the first.
      return new ActivityLivingBinding((LinearLayout) rootView, container, ivSearch, lFilter,
          llLeftBack, llRightSearch, statusBar, tLivingState, tPayState, tabLayout, tvHeadTitle,
          viewPager);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
