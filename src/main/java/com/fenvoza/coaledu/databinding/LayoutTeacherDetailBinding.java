/*
 * Turns the teacher detail layout into typed view fields. inflate builds the view tree, optionally
 * adds it to a parent, and hands the root to bind. bind looks up each of the sixteen required
 * children by id under that root, then either builds the binding from all of them or throws,
 * naming the first id it could not find. All fields are final and set once by the private
 * constructor, so one binding always holds the views of a single inflation.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.MutilPointerViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.layout_teacher_detail, the teacher page: a collapsing header (avatar, name,
 * specialty, introduction that expands), the toolbar, the tabs and their pager.
 */
public final class LayoutTeacherDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it was given, so
   * the layout's outermost element must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExpandOrCollapse;

  @NonNull
  public final LinearLayout llExpandOrCollapse;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RelativeLayout rlLeftBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExpandOrCollapse;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txtType;

  /**
   * Declared as the app's own pager class; findChildViewById returns whatever type the assignment
   * asks for, so a plain ViewPager in the layout would throw ClassCastException here instead of
   * returning null.
   */
  @NonNull
  public final MutilPointerViewPager viewPager;

  private LayoutTeacherDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout flBg, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivExpandOrCollapse,
      @NonNull LinearLayout llExpandOrCollapse, @NonNull LinearLayout llParent,
      @NonNull RelativeLayout rlLeftBack, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvExpandOrCollapse, @NonNull TextView tvInfo, @NonNull TextView tvInfoMore,
      @NonNull TextView tvName, @NonNull TextView txtType,
      @NonNull MutilPointerViewPager viewPager) {
    // No null checks are done here; the @NonNull promise on every field rests on bind having
    // rejected each missing view before calling this constructor.
    this.rootView = rootView;
    this.appBar = appBar;
    this.flBg = flBg;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivExpandOrCollapse = ivExpandOrCollapse;
    this.llExpandOrCollapse = llExpandOrCollapse;
    this.llParent = llParent;
    this.rlLeftBack = rlLeftBack;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvExpandOrCollapse = tvExpandOrCollapse;
    this.tvInfo = tvInfo;
    this.tvInfoMore = tvInfoMore;
    this.tvName = tvName;
    this.txtType = txtType;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers can use coordinator
   * features without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, so the
   * root's layout_ attributes are dropped; the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static LayoutTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind() gets the layout's own root; parent only lends its
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_teacher_detail, parent, false);
    if (attachToParent) {
      // Done before bind, so a missing view still throws after the root has been attached to the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeacherDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, for the message when a view is missing.
    int id;
    // The first view not found leaves this block; the views after it are not checked.
    missingId: {
      // Lookups run in alphabetical order of the ids, and only the first failure is reported. For
      // example, if both tvInfo and viewPager are missing, the message names tvInfo, and viewPager
      // is found missing only after tvInfo is restored.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.flBg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivExpandOrCollapse;
      ImageView ivExpandOrCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandOrCollapse == null) {
        break missingId;
      }

      id = R.id.llExpandOrCollapse;
      LinearLayout llExpandOrCollapse = ViewBindings.findChildViewById(rootView, id);
      if (llExpandOrCollapse == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.rlLeftBack;
      RelativeLayout rlLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvExpandOrCollapse;
      TextView tvExpandOrCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandOrCollapse == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInfoMore;
      TextView tvInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MutilPointerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a CoordinatorLayout, even though every child was found.
      return new LayoutTeacherDetailBinding((CoordinatorLayout) rootView, appBar, flBg, ivAvatar,
          ivBack, ivExpandOrCollapse, llExpandOrCollapse, llParent, rlLeftBack, tabLayout, toolbar,
          tvExpandOrCollapse, tvInfo, tvInfoMore, tvName, txtType, viewPager);
    }
    // The raw int id is turned into its resource name, in the form package:id/name, so the
    // exception says which layout id is missing rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
