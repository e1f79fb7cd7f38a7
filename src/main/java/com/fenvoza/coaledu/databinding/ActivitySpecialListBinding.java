/*
 * Binds the activity_special_list layout to typed fields through the same inflate-then-bind path.
 * inflate creates the view tree, and bind collects fourteen required views by id from under its
 * root before calling the private constructor. container is not searched for: it is the root
 * itself cast to LinearLayout, so rootView and container refer to the same object. A missing view
 * stops bind with a NullPointerException naming that view's id. A root of another type fails on
 * the first cast, before any lookup.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.MutilPointerViewPager;

public final class ActivitySpecialListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView but publicly visible. bind sets both from the single root argument.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Guidelines are found by id like any other child view, so a missing guideline also fails the
   * whole bind.
   */
  @NonNull
  public final Guideline gCategoryEnd;

  @NonNull
  public final Guideline gModuleEnd;

  @NonNull
  public final ImageView ivSearch;

  /**
   * lFilter and llFilter are two separate ConstraintLayout fields, looked up by different ids with
   * lFilter first.
   */
  @NonNull
  public final ConstraintLayout lFilter;

  @NonNull
  public final ConstraintLayout llFilter;

  @NonNull
  public final LinearLayout llLeftBack;

  /**
   * The view with id llRightSearch must be a RelativeLayout. findChildViewById returns a generic
   * type, so a view of another class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RelativeLayout llRightSearch;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tSpecialCategory;

  @NonNull
  public final TextView tSpecialModule;

  @NonNull
  public final TextView tSpecialState;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView txtSort;

  @NonNull
  public final MutilPointerViewPager viewPager;

  private ActivitySpecialListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull Guideline gCategoryEnd,
      @NonNull Guideline gModuleEnd, @NonNull ImageView ivSearch, @NonNull ConstraintLayout lFilter,
      @NonNull ConstraintLayout llFilter, @NonNull LinearLayout llLeftBack,
      @NonNull RelativeLayout llRightSearch, @NonNull View statusBar,
      @NonNull TextView tSpecialCategory, @NonNull TextView tSpecialModule,
      @NonNull TextView tSpecialState, @NonNull TextView tvHeadTitle, @NonNull TextView txtSort,
      @NonNull MutilPointerViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.gCategoryEnd = gCategoryEnd;
    this.gModuleEnd = gModuleEnd;
    this.ivSearch = ivSearch;
    this.lFilter = lFilter;
    this.llFilter = llFilter;
    this.llLeftBack = llLeftBack;
    this.llRightSearch = llRightSearch;
    this.statusBar = statusBar;
    this.tSpecialCategory = tSpecialCategory;
    this.tSpecialModule = tSpecialModule;
    this.tSpecialState = tSpecialState;
    this.tvHeadTitle = tvHeadTitle;
    this.txtSort = txtSort;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout parameters, and attaching happens
   * separately through addView. A true attachToParent therefore requires a non-null parent.
   */
  @NonNull
  public static ActivitySpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_special_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    // Any null lookup jumps past the return to the throw below, carrying the id of the view that
    // failed.
    missingId: {
      // container is taken from the root without a lookup. The cast runs before the first
      // findChildViewById, so a root that is not a LinearLayout throws ClassCastException ahead of
      // any missing-view check.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.gCategoryEnd;
      Guideline gCategoryEnd = ViewBindings.findChildViewById(rootView, id);
      if (gCategoryEnd == null) {
        break missingId;
      }

      id = R.id.gModuleEnd;
      Guideline gModuleEnd = ViewBindings.findChildViewById(rootView, id);
      if (gModuleEnd == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lFilter;
      ConstraintLayout lFilter = ViewBindings.findChildViewById(rootView, id);
      if (lFilter == null) {
        break missingId;
      }

      id = R.id.llFilter;
      ConstraintLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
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
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tSpecialCategory;
      TextView tSpecialCategory = ViewBindings.findChildViewById(rootView, id);
      if (tSpecialCategory == null) {
        break missingId;
      }

      id = R.id.tSpecialModule;
      TextView tSpecialModule = ViewBindings.findChildViewById(rootView, id);
      if (tSpecialModule == null) {
        break missingId;
      }

      id = R.id.tSpecialState;
      TextView tSpecialState = ViewBindings.findChildViewById(rootView, id);
      if (tSpecialState == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.txtSort;
      TextView txtSort = ViewBindings.findChildViewById(rootView, id);
      if (txtSort == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MutilPointerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again for the private field. Once the earlier cast has succeeded, this
      // one cannot fail.
      return new ActivitySpecialListBinding((LinearLayout) rootView, container, gCategoryEnd,
          gModuleEnd, ivSearch, lFilter, llFilter, llLeftBack, llRightSearch, statusBar,
          tSpecialCategory, tSpecialModule, tSpecialState, tvHeadTitle, txtSort, viewPager);
    }
    // Reached only by a break, while id still holds the failed lookup. For example, if txtSort is
    // absent, id equals R.id.txtSort and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
