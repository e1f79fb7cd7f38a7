/*
 * Binds the activity_mine_order_list layout: a back control, a search row with two text views, a
 * status bar spacer, a TabLayout and a MutilPointerViewPager, under a LinearLayout root. inflate
 * builds the tree and bind resolves the children in order, using the root itself for llRoot. Each
 * required view is checked before the holder is built, and the first absent one ends binding with
 * an exception naming it. Callers reach the views through the public final fields and the root
 * through getRoot.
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

import com.google.android.material.tabs.TabLayout;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.MutilPointerViewPager;

@SuppressWarnings("ALL")
public final class ActivityMineOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView searchKey;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final MutilPointerViewPager viewPager;

  /**
   * Private, so only bind constructs the holder, and it does so after every lookup has succeeded.
   */
  private ActivityMineOrderListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llSearch, @NonNull TextView searchKey,
      @NonNull View statusBar, @NonNull TabLayout tabLayout, @NonNull TextView tvSearch,
      @NonNull MutilPointerViewPager viewPager) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llRoot = llRoot;
    this.llSearch = llSearch;
    this.searchKey = searchKey;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, so the parent only supplies layout params. Passing
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineOrderListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the first view that was not
    // found.
    int id;
    missingId: {
      // llBack is checked before the root is cast for llRoot, so a missing llBack is reported even
      // if the root has the wrong type.
      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // The root layout doubles as the "llRoot" view.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.searchKey;
      TextView searchKey = ViewBindings.findChildViewById(rootView, id);
      if (searchKey == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // Assigned to View, so this lookup fails only when the id is absent, not on class.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Looked up last. Its result is cast to MutilPointerViewPager on assignment, so a view of
      // another class with this id throws ClassCastException.
      MutilPointerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The first argument and llRoot are the same object, so getRoot and llRoot return one view.
      return new ActivityMineOrderListBinding((LinearLayout) rootView, llBack, llRoot, llSearch,
          searchKey, statusBar, tabLayout, tvSearch, viewPager);
    }
    // Example: without tabLayout, the llBack, llSearch, searchKey and statusBar views already
    // found are discarded, and the message ends in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
