/*
 * Gives typed access to the views of the activity_coal_open_course layout. inflate builds the tree
 * without attaching it through the inflater, may add it to a parent, and hands the root to bind.
 * bind resolves each required view by id in a fixed order and either constructs the binding or
 * throws an exception naming the first id not found. The root serves as both getRoot and
 * container, and the included section is wrapped in a LayoutCoalOpenCourseHotBinding.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvoza.coaledu.R;

public final class ActivityCoalOpenCourseBinding implements ViewBinding {
  /**
   * The same object as container; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * bind assigns the root view here instead of a child it looked up, so this field needs no id
   * check.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout lCourse;

  @NonNull
  public final LinearLayout lLive;

  @NonNull
  public final LinearLayout lRes;

  @NonNull
  public final LinearLayout lSpecial;

  /**
   * Binding for the include found under id layoutCoalOpenCourseHot; the views inside that section
   * are reached through it.
   */
  @NonNull
  public final LayoutCoalOpenCourseHotBinding layoutCoalOpenCourseHot;

  @NonNull
  public final LinearLayout llRightShare;

  @NonNull
  public final RecyclerView recycleCourse;

  @NonNull
  public final RecyclerView recycleLive;

  @NonNull
  public final RecyclerView recycleRes;

  @NonNull
  public final RecyclerView recycleSpecial;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCourseMore;

  @NonNull
  public final TextView txtLiveMore;

  @NonNull
  public final TextView txtResMore;

  @NonNull
  public final TextView txtSpecialMore;

  /**
   * The constructor is private: only bind creates instances, after checking each view, so all
   * fields are non-null and never change.
   */
  private ActivityCoalOpenCourseBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout container, @NonNull ImageView ivBack,
      @NonNull ImageView ivTop, @NonNull LinearLayout lCourse, @NonNull LinearLayout lLive,
      @NonNull LinearLayout lRes, @NonNull LinearLayout lSpecial,
      @NonNull LayoutCoalOpenCourseHotBinding layoutCoalOpenCourseHot,
      @NonNull LinearLayout llRightShare, @NonNull RecyclerView recycleCourse,
      @NonNull RecyclerView recycleLive, @NonNull RecyclerView recycleRes,
      @NonNull RecyclerView recycleSpecial, @NonNull View statusBar, @NonNull TextView tvTitle,
      @NonNull TextView txtCourseMore, @NonNull TextView txtLiveMore, @NonNull TextView txtResMore,
      @NonNull TextView txtSpecialMore) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.lCourse = lCourse;
    this.lLive = lLive;
    this.lRes = lRes;
    this.lSpecial = lSpecial;
    this.layoutCoalOpenCourseHot = layoutCoalOpenCourseHot;
    this.llRightShare = llRightShare;
    this.recycleCourse = recycleCourse;
    this.recycleLive = recycleLive;
    this.recycleRes = recycleRes;
    this.recycleSpecial = recycleSpecial;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
    this.txtCourseMore = txtCourseMore;
    this.txtLiveMore = txtLiveMore;
    this.txtResMore = txtResMore;
    this.txtSpecialMore = txtSpecialMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false), which leaves the root unattached.
   */
  @NonNull
  public static ActivityCoalOpenCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityCoalOpenCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root. parent, if given, only
    // supplies LayoutParams, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_coal_open_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that each required view exists under the given root. The check order decides which id
   * is reported when several are absent: with recycleLive and tvTitle both missing, the message
   * names recycleLive, because it is checked first.
   */
  @NonNull
  public static ActivityCoalOpenCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // This is a cast only, with no lookup. It throws ClassCastException if the root is not a
      // FrameLayout, after app_bar was already found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.lCourse;
      LinearLayout lCourse = ViewBindings.findChildViewById(rootView, id);
      if (lCourse == null) {
        break missingId;
      }

      id = R.id.lLive;
      LinearLayout lLive = ViewBindings.findChildViewById(rootView, id);
      if (lLive == null) {
        break missingId;
      }

      id = R.id.lRes;
      LinearLayout lRes = ViewBindings.findChildViewById(rootView, id);
      if (lRes == null) {
        break missingId;
      }

      id = R.id.lSpecial;
      LinearLayout lSpecial = ViewBindings.findChildViewById(rootView, id);
      if (lSpecial == null) {
        break missingId;
      }

      id = R.id.layoutCoalOpenCourseHot;
      View layoutCoalOpenCourseHot = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoalOpenCourseHot == null) {
        break missingId;
      }
      // Bound only after the include was found non-null. Any exception from the nested bind is not
      // caught here.
      LayoutCoalOpenCourseHotBinding binding_layoutCoalOpenCourseHot = LayoutCoalOpenCourseHotBinding.bind(layoutCoalOpenCourseHot);

      id = R.id.llRightShare;
      LinearLayout llRightShare = ViewBindings.findChildViewById(rootView, id);
      if (llRightShare == null) {
        break missingId;
      }

      id = R.id.recycleCourse;
      RecyclerView recycleCourse = ViewBindings.findChildViewById(rootView, id);
      if (recycleCourse == null) {
        break missingId;
      }

      id = R.id.recycleLive;
      RecyclerView recycleLive = ViewBindings.findChildViewById(rootView, id);
      if (recycleLive == null) {
        break missingId;
      }

      id = R.id.recycleRes;
      RecyclerView recycleRes = ViewBindings.findChildViewById(rootView, id);
      if (recycleRes == null) {
        break missingId;
      }

      id = R.id.recycleSpecial;
      RecyclerView recycleSpecial = ViewBindings.findChildViewById(rootView, id);
      if (recycleSpecial == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtCourseMore;
      TextView txtCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseMore == null) {
        break missingId;
      }

      id = R.id.txtLiveMore;
      TextView txtLiveMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveMore == null) {
        break missingId;
      }

      id = R.id.txtResMore;
      TextView txtResMore = ViewBindings.findChildViewById(rootView, id);
      if (txtResMore == null) {
        break missingId;
      }

      id = R.id.txtSpecialMore;
      TextView txtSpecialMore = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialMore == null) {
        break missingId;
      }

      // All lookups succeeded. The root is cast again for the rootView parameter, so rootView and
      // container refer to one object.
      return new ActivityCoalOpenCourseBinding((FrameLayout) rootView, appBar, container, ivBack,
          ivTop, lCourse, lLive, lRes, lSpecial, binding_layoutCoalOpenCourseHot, llRightShare,
          recycleCourse, recycleLive, recycleRes, recycleSpecial, statusBar, tvTitle, txtCourseMore,
          txtLiveMore, txtResMore, txtSpecialMore);
    }
    // Reached only by a break. getResourceName gives the full name, such as
    // "com.fenvoza.coaledu:id/tvTitle", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
