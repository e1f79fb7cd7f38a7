/*
 * Binds eight child views of the activity_my_study layout, among them a search field, a tab bar
 * and a pager, to typed fields. Each inflate overload builds the layout and calls bind, and bind
 * can also be given a root that was inflated elsewhere. bind goes through the IDs in a fixed
 * order, stops at the first one with no view, and in that case throws a NullPointerException
 * naming it; otherwise it calls the private constructor with all eight views. The result holds
 * only final references and returns its LinearLayout root from getRoot.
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

import com.google.android.material.tabs.TabLayout;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.ClearEditText;
import com.fenvoza.coaledu.widget.MutilPointerViewPager;

public final class ActivityMyStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopSearch;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llSearchContainer;

  /**
   * Typed as ClearEditText; bind assigns the view found under R.id.searchKey to this type, so a
   * view of another type there throws ClassCastException.
   */
  @NonNull
  public final ClearEditText searchKey;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MutilPointerViewPager viewPager;

  /**
   * Only bind calls this, after confirming that each of the eight views exists.
   */
  private ActivityMyStudyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopSearch,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llSearchContainer,
      @NonNull ClearEditText searchKey, @NonNull TabLayout tabLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle, @NonNull MutilPointerViewPager viewPager) {
    this.rootView = rootView;
    this.ivTopSearch = ivTopSearch;
    this.llBack = llBack;
    this.llSearchContainer = llSearchContainer;
    this.searchKey = searchKey;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the same type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in both paths so that inflate returns the layout root; true would make
    // it return parent, and bind would then search parent instead.
    View root = inflater.inflate(R.layout.activity_my_study, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStudyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a check fails it still holds the ID of the
      // missing view for the message below. For example, if llBack is absent, searchKey and the
      // later views are never looked up.
      id = R.id.ivTopSearch;
      ImageView ivTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivTopSearch == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llSearchContainer;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.searchKey;
      ClearEditText searchKey = ViewBindings.findChildViewById(rootView, id);
      if (searchKey == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MutilPointerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView has to be a LinearLayout here; otherwise the cast throws ClassCastException even
      // though every child was found.
      return new ActivityMyStudyBinding((LinearLayout) rootView, ivTopSearch, llBack,
          llSearchContainer, searchKey, tabLayout, tvCancel, tvTitle, viewPager);
    }
    // Only reached by a break. It converts the ID to a name such as com.fenvoza.coaledu:id/searchKey
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
