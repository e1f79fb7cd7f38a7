/*
 * Binds the four required child views of the activity_statistic layout to final fields: a back
 * area, a status bar view, a TabLayout and a MutilPointerViewPager. inflate creates the tree and
 * hands its root to bind. bind checks each id in turn and throws, naming the first one missing;
 * otherwise it casts the root to LinearLayout for getRoot.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.MutilPointerViewPager;

public final class ActivityStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLeftBack;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MutilPointerViewPager viewPager;

  private ActivityStatisticBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLeftBack,
      @NonNull View statusBar, @NonNull TabLayout tabLayout,
      @NonNull MutilPointerViewPager viewPager) {
    this.rootView = rootView;
    this.llLeftBack = llLeftBack;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters. Attachment, when requested,
   * happens through addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    // Lookups run in field order, and the first null one breaks out with id still naming that
    // view. For example, a layout without tabLayout leaves id equal to R.id.tabLayout, and the
    // viewPager lookup never runs.
    missingId: {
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

      id = R.id.viewPager;
      MutilPointerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root cast still requires a
      // LinearLayout.
      return new ActivityStatisticBinding((LinearLayout) rootView, llLeftBack, statusBar, tabLayout,
          viewPager);
    }
    // Turns the integer id into its full resource name, so the error is readable without looking
    // up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
