/*
 * Wraps the view tree of the activity_coal_module_home layout in one object whose final fields
 * point straight at its views, so callers need no repeated id lookups. Callers reach it through
 * inflate, which inflates the layout and hands the root to bind, or they call bind directly on a
 * root that is already inflated. bind looks up each view in a fixed order and either returns a
 * fully filled binding or throws on the first id it cannot find, so a partly filled object is
 * never returned. The two included sections are wrapped in their own
 * LayoutCoalOpenCourseHotBinding objects rather than exposed as plain views.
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

public final class ActivityCoalModuleHomeBinding implements ViewBinding {
  /**
   * The root that getRoot returns; it is the same object as container, since bind passes the cast
   * root view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This view is not found by id: bind sets it to the root view itself, so container == getRoot()
   * holds for every instance.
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
  public final LinearLayout lMajor;

  @NonNull
  public final LinearLayout lRes;

  @NonNull
  public final LinearLayout lSpecial;

  /**
   * Wraps the include found under id layoutCoalMajorHot. It uses the same binding class as
   * layoutCoalOpenCourseHot, so the two sections have the same fields but hold different view
   * instances found under different ids.
   */
  @NonNull
  public final LayoutCoalOpenCourseHotBinding layoutCoalMajorHot;

  @NonNull
  public final LayoutCoalOpenCourseHotBinding layoutCoalOpenCourseHot;

  @NonNull
  public final LinearLayout llRightShare;

  @NonNull
  public final RecyclerView recycleCourse;

  @NonNull
  public final RecyclerView recycleLive;

  @NonNull
  public final RecyclerView recycleMajor;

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
  public final TextView txtMajorMore;

  @NonNull
  public final TextView txtMajorType;

  @NonNull
  public final TextView txtResMore;

  @NonNull
  public final TextView txtSpecialMore;

  @NonNull
  public final TextView txtType;

  /**
   * The constructor is private, so an instance comes only from bind, whose checks ensure that no
   * argument is null. Each field is final and set once here.
   */
  private ActivityCoalModuleHomeBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout container, @NonNull ImageView ivBack,
      @NonNull ImageView ivTop, @NonNull LinearLayout lCourse, @NonNull LinearLayout lLive,
      @NonNull LinearLayout lMajor, @NonNull LinearLayout lRes, @NonNull LinearLayout lSpecial,
      @NonNull LayoutCoalOpenCourseHotBinding layoutCoalMajorHot,
      @NonNull LayoutCoalOpenCourseHotBinding layoutCoalOpenCourseHot,
      @NonNull LinearLayout llRightShare, @NonNull RecyclerView recycleCourse,
      @NonNull RecyclerView recycleLive, @NonNull RecyclerView recycleMajor,
      @NonNull RecyclerView recycleRes, @NonNull RecyclerView recycleSpecial,
      @NonNull View statusBar, @NonNull TextView tvTitle, @NonNull TextView txtCourseMore,
      @NonNull TextView txtLiveMore, @NonNull TextView txtMajorMore, @NonNull TextView txtMajorType,
      @NonNull TextView txtResMore, @NonNull TextView txtSpecialMore, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.lCourse = lCourse;
    this.lLive = lLive;
    this.lMajor = lMajor;
    this.lRes = lRes;
    this.lSpecial = lSpecial;
    this.layoutCoalMajorHot = layoutCoalMajorHot;
    this.layoutCoalOpenCourseHot = layoutCoalOpenCourseHot;
    this.llRightShare = llRightShare;
    this.recycleCourse = recycleCourse;
    this.recycleLive = recycleLive;
    this.recycleMajor = recycleMajor;
    this.recycleRes = recycleRes;
    this.recycleSpecial = recycleSpecial;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
    this.txtCourseMore = txtCourseMore;
    this.txtLiveMore = txtLiveMore;
    this.txtMajorMore = txtMajorMore;
    this.txtMajorType = txtMajorType;
    this.txtResMore = txtResMore;
    this.txtSpecialMore = txtSpecialMore;
    this.txtType = txtType;
  }

  /**
   * Returns the outer FrameLayout, a narrower type than the View the ViewBinding interface asks
   * for.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Works the same as inflate(inflater, null, false): the root is inflated with no parent and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityCoalModuleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or the addView call below
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityCoalModuleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent, while the attaching is done below by addView, so inflate always returns the
    // layout root and not parent.
    View root = inflater.inflate(R.layout.activity_coal_module_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required view in turn and stores its id in id before the lookup, so a break leaves
   * id naming the first view not found. Example: if ivBack and txtType were both absent, the break
   * at ivBack fires and the message names ivBack only.
   */
  @NonNull
  public static ActivityCoalModuleHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById returns a generic type, so a view of another class under this id fails
      // with ClassCastException on assignment, not with the missing-view message.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root itself serves as the container, so no lookup or null check is done. The cast
      // throws ClassCastException if the root is not a FrameLayout.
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

      id = R.id.lMajor;
      LinearLayout lMajor = ViewBindings.findChildViewById(rootView, id);
      if (lMajor == null) {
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

      id = R.id.layoutCoalMajorHot;
      View layoutCoalMajorHot = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoalMajorHot == null) {
        break missingId;
      }
      // The nested bind runs only after the include was found. Any exception it throws for its own
      // missing views passes straight out of this method.
      LayoutCoalOpenCourseHotBinding binding_layoutCoalMajorHot = LayoutCoalOpenCourseHotBinding.bind(layoutCoalMajorHot);

      id = R.id.layoutCoalOpenCourseHot;
      View layoutCoalOpenCourseHot = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoalOpenCourseHot == null) {
        break missingId;
      }
      // This second include has the same layout type and is bound separately, so its views are not
      // mixed with those of layoutCoalMajorHot.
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

      id = R.id.recycleMajor;
      RecyclerView recycleMajor = ViewBindings.findChildViewById(rootView, id);
      if (recycleMajor == null) {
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

      id = R.id.txtMajorMore;
      TextView txtMajorMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMajorMore == null) {
        break missingId;
      }

      id = R.id.txtMajorType;
      TextView txtMajorType = ViewBindings.findChildViewById(rootView, id);
      if (txtMajorType == null) {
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

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter list, where layoutCoalMajorHot comes before layoutCoalOpenCourseHot; both have
      // the same type, so swapping them would still compile.
      return new ActivityCoalModuleHomeBinding((FrameLayout) rootView, appBar, container, ivBack,
          ivTop, lCourse, lLive, lMajor, lRes, lSpecial, binding_layoutCoalMajorHot,
          binding_layoutCoalOpenCourseHot, llRightShare, recycleCourse, recycleLive, recycleMajor,
          recycleRes, recycleSpecial, statusBar, tvTitle, txtCourseMore, txtLiveMore, txtMajorMore,
          txtMajorType, txtResMore, txtSpecialMore, txtType);
    }
    // Reached only through a break. getResourceName turns the int id into its full name, such as
    // "com.fenvoza.coaledu:id/ivTop", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw ends the method, so a caller gets either a complete binding or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
