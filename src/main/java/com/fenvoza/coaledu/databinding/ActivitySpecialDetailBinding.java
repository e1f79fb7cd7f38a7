/*
 * Holds typed references to the views of the activity_special_detail layout, so callers reach them
 * through fields instead of repeated lookups. A binding comes from inflate, which inflates the
 * layout and hands the root to bind, or from calling bind directly on a root that is already
 * inflated. bind finds each required view under the root and wraps the two included sections in
 * their own binding objects. It then passes everything to the private constructor, and any missing
 * view stops construction with an exception that names it. The fields never change after
 * construction, and getRoot returns the same root that bind received.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.MutilPointerViewPager;

public final class ActivitySpecialDetailBinding implements ViewBinding {
  /**
   * The outermost view of the layout. It is the object passed to bind, cast to RelativeLayout, and
   * is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout cLayout;

  /**
   * Not a view but a binding object, built by IncludeSpecialDetailTopBinding.bind from the root
   * view of the included top section.
   */
  @NonNull
  public final IncludeSpecialDetailTopBinding includeSpecialDetailTop;

  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final ImageView ivShare;

  /**
   * Also a binding object, built from the view with id layoutBottom rather than holding that view
   * itself.
   */
  @NonNull
  public final IncludeSpecialDetailBottomBinding layoutBottom;

  @NonNull
  public final LinearLayout llLeftBack;

  @NonNull
  public final LinearLayout llRightShare;

  /**
   * Typed only as View, because bind assigns the lookup result to a plain View, so any view class
   * with this id is accepted.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final MutilPointerViewPager viewPager;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever set to null.
   */
  private ActivitySpecialDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout cLayout,
      @NonNull IncludeSpecialDetailTopBinding includeSpecialDetailTop,
      @NonNull ImageView ivAttention, @NonNull ImageView ivShare,
      @NonNull IncludeSpecialDetailBottomBinding layoutBottom, @NonNull LinearLayout llLeftBack,
      @NonNull LinearLayout llRightShare, @NonNull View statusBar, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout topBar, @NonNull TextView tvHeadTitle,
      @NonNull MutilPointerViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cLayout = cLayout;
    this.includeSpecialDetailTop = includeSpecialDetailTop;
    this.ivAttention = ivAttention;
    this.ivShare = ivShare;
    this.layoutBottom = layoutBottom;
    this.llLeftBack = llLeftBack;
    this.llRightShare = llRightShare;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvHeadTitle = tvHeadTitle;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to RelativeLayout, the type that bind casts the
   * root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() in the view
   * hierarchy itself.
   */
  @NonNull
  public static ActivitySpecialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated with attachToRoot false, and the parent supplies only layout
   * parameters. When attachToParent is true, the root is added with addView afterwards, so parent
   * must then be non-null or that call throws. bind runs after the addView, so a missing view
   * fails with the root already attached.
   */
  @NonNull
  public static ActivitySpecialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_special_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view under rootView in the listed order and stops at the first one not found.
   * For example, if tabLayout is missing, the error names its resource, such as
   * "com.fenvoza.coaledu:id/tabLayout", and no later lookup runs.
   */
  @NonNull
  public static ActivitySpecialDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the view that was not found. The block ends normally only through the return.
    missingId: {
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

      id = R.id.includeSpecialDetailTop;
      View includeSpecialDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (includeSpecialDetailTop == null) {
        break missingId;
      }
      // Wraps the included top section in its own binding at once, before the remaining lookups
      // here run.
      IncludeSpecialDetailTopBinding binding_includeSpecialDetailTop = IncludeSpecialDetailTopBinding.bind(includeSpecialDetailTop);

      id = R.id.ivAttention;
      ImageView ivAttention = ViewBindings.findChildViewById(rootView, id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      IncludeSpecialDetailBottomBinding binding_layoutBottom = IncludeSpecialDetailBottomBinding.bind(layoutBottom);

      id = R.id.llLeftBack;
      LinearLayout llLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBack == null) {
        break missingId;
      }

      id = R.id.llRightShare;
      LinearLayout llRightShare = ViewBindings.findChildViewById(rootView, id);
      if (llRightShare == null) {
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
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MutilPointerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout. A root of another type throws
      // ClassCastException here even though every lookup passed.
      return new ActivitySpecialDetailBinding((RelativeLayout) rootView, appBar, cLayout,
          binding_includeSpecialDetailTop, ivAttention, ivShare, binding_layoutBottom, llLeftBack,
          llRightShare, statusBar, tabLayout, topBar, tvHeadTitle, viewPager);
    }
    // getResourceName returns the full package:type/entry name. So if the first lookup fails, the
    // message ends with the full name of the app_bar id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
