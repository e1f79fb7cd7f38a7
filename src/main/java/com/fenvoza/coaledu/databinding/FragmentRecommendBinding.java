/*
 * Holds typed references to the views of the fragment_recommend layout, so callers reach them
 * without repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves twenty ids in a fixed order, wraps two of them in nested bindings, and
 * passes the results to the private constructor. The first id that finds nothing ends bind with a
 * NullPointerException naming it, so a returned instance has all its fields set. The fields are
 * final and assigned once, and getRoot returns the same FrameLayout that bind searched.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvoza.coaledu.R;

import me.ixrotia.textbanner.TextBanner;

/**
 * The constructor is private, so bind, called directly or through inflate, is the only way to get
 * an instance.
 */
public final class FragmentRecommendBinding implements ViewBinding {
  /**
   * This is both the view bind searched and the value getRoot returns. The cast in bind requires
   * the layout's top element to be a FrameLayout, or bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout lCourseHeader;

  @NonNull
  public final LinearLayout lSearch;

  /**
   * Holds the binding that LayoutCoalRecommendHotBookBinding.bind built from the included view,
   * not the raw view itself; reach the include's children through this binding.
   */
  @NonNull
  public final LayoutCoalRecommendHotBookBinding layoutCoalRecommendHotBook;

  @NonNull
  public final LayoutCoalRecommendHotCourseBinding layoutCoalRecommendHotCourse;

  @NonNull
  public final RecyclerView recycleBooks;

  @NonNull
  public final RecyclerView recycleCourses;

  @NonNull
  public final RecyclerView recycleMenu;

  @NonNull
  public final RecyclerView recycleOffline;

  @NonNull
  public final RecyclerView recycleOnline;

  @NonNull
  public final RecyclerView recycleTeacher;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextBanner textBanner;

  @NonNull
  public final TextView txtCourseMore;

  @NonNull
  public final TextView txtCourseTitle;

  @NonNull
  public final TextView txtFaceTech;

  @NonNull
  public final TextView txtMoreBook;

  @NonNull
  public final TextView txtSpecialMore;

  @NonNull
  public final TextView txtTeacherMore;

  private FragmentRecommendBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView ivTop, @NonNull LinearLayout lCourseHeader, @NonNull LinearLayout lSearch,
      @NonNull LayoutCoalRecommendHotBookBinding layoutCoalRecommendHotBook,
      @NonNull LayoutCoalRecommendHotCourseBinding layoutCoalRecommendHotCourse,
      @NonNull RecyclerView recycleBooks, @NonNull RecyclerView recycleCourses,
      @NonNull RecyclerView recycleMenu, @NonNull RecyclerView recycleOffline,
      @NonNull RecyclerView recycleOnline, @NonNull RecyclerView recycleTeacher,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextBanner textBanner,
      @NonNull TextView txtCourseMore, @NonNull TextView txtCourseTitle,
      @NonNull TextView txtFaceTech, @NonNull TextView txtMoreBook, @NonNull TextView txtSpecialMore,
      @NonNull TextView txtTeacherMore) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivTop = ivTop;
    this.lCourseHeader = lCourseHeader;
    this.lSearch = lSearch;
    this.layoutCoalRecommendHotBook = layoutCoalRecommendHotBook;
    this.layoutCoalRecommendHotCourse = layoutCoalRecommendHotCourse;
    this.recycleBooks = recycleBooks;
    this.recycleCourses = recycleCourses;
    this.recycleMenu = recycleMenu;
    this.recycleOffline = recycleOffline;
    this.recycleOnline = recycleOnline;
    this.recycleTeacher = recycleTeacher;
    this.refreshLayout = refreshLayout;
    this.textBanner = textBanner;
    this.txtCourseMore = txtCourseMore;
    this.txtCourseTitle = txtCourseTitle;
    this.txtFaceTech = txtFaceTech;
    this.txtMoreBook = txtMoreBook;
    this.txtSpecialMore = txtSpecialMore;
    this.txtTeacherMore = txtTeacherMore;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Because no parent is passed, the root's layout_* attributes are not turned into LayoutParams
   * until the view is added to a container.
   */
  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout's own
    // root and uses parent only to build that root's LayoutParams. Passing true would return
    // parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    // A caller passing attachToParent true must also supply a non-null parent; otherwise addView
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block gives one exit for all twenty checks: a break skips the return and falls
    // through to the throw with id still set. For example, if appBar, ivTop and lCourseHeader are
    // found but lSearch is not, the block exits with id equal to R.id.lSearch, the three views
    // already found are dropped, and no instance is built.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.lCourseHeader;
      LinearLayout lCourseHeader = ViewBindings.findChildViewById(rootView, id);
      if (lCourseHeader == null) {
        break missingId;
      }

      id = R.id.lSearch;
      LinearLayout lSearch = ViewBindings.findChildViewById(rootView, id);
      if (lSearch == null) {
        break missingId;
      }

      id = R.id.layoutCoalRecommendHotBook;
      // The include is looked up as a plain View because it is only handed on to the nested
      // binding. The null check comes first, so a missing include is reported here under its own
      // id.
      View layoutCoalRecommendHotBook = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoalRecommendHotBook == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups
      // run; if a later id is missing, this binding is discarded along with everything else.
      LayoutCoalRecommendHotBookBinding binding_layoutCoalRecommendHotBook = LayoutCoalRecommendHotBookBinding.bind(layoutCoalRecommendHotBook);

      id = R.id.layoutCoalRecommendHotCourse;
      View layoutCoalRecommendHotCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoalRecommendHotCourse == null) {
        break missingId;
      }
      LayoutCoalRecommendHotCourseBinding binding_layoutCoalRecommendHotCourse = LayoutCoalRecommendHotCourseBinding.bind(layoutCoalRecommendHotCourse);

      id = R.id.recycleBooks;
      RecyclerView recycleBooks = ViewBindings.findChildViewById(rootView, id);
      if (recycleBooks == null) {
        break missingId;
      }

      id = R.id.recycleCourses;
      RecyclerView recycleCourses = ViewBindings.findChildViewById(rootView, id);
      if (recycleCourses == null) {
        break missingId;
      }

      id = R.id.recycleMenu;
      RecyclerView recycleMenu = ViewBindings.findChildViewById(rootView, id);
      if (recycleMenu == null) {
        break missingId;
      }

      id = R.id.recycleOffline;
      RecyclerView recycleOffline = ViewBindings.findChildViewById(rootView, id);
      if (recycleOffline == null) {
        break missingId;
      }

      id = R.id.recycleOnline;
      RecyclerView recycleOnline = ViewBindings.findChildViewById(rootView, id);
      if (recycleOnline == null) {
        break missingId;
      }

      id = R.id.recycleTeacher;
      RecyclerView recycleTeacher = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeacher == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.textBanner;
      TextBanner textBanner = ViewBindings.findChildViewById(rootView, id);
      if (textBanner == null) {
        break missingId;
      }

      id = R.id.txtCourseMore;
      TextView txtCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseMore == null) {
        break missingId;
      }

      id = R.id.txtCourseTitle;
      TextView txtCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseTitle == null) {
        break missingId;
      }

      id = R.id.txtFaceTech;
      TextView txtFaceTech = ViewBindings.findChildViewById(rootView, id);
      if (txtFaceTech == null) {
        break missingId;
      }

      id = R.id.txtMoreBook;
      TextView txtMoreBook = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreBook == null) {
        break missingId;
      }

      id = R.id.txtSpecialMore;
      TextView txtSpecialMore = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialMore == null) {
        break missingId;
      }

      id = R.id.txtTeacherMore;
      TextView txtTeacherMore = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherMore == null) {
        break missingId;
      }

      // This line is reached only after all twenty lookups succeed. The arguments must follow the
      // constructor's parameter order: six RecyclerView and six TextView parameters share a type,
      // so a swapped pair would still compile and put a view in the wrong field.
      return new FragmentRecommendBinding((FrameLayout) rootView, appBar, ivTop, lCourseHeader,
          lSearch, binding_layoutCoalRecommendHotBook, binding_layoutCoalRecommendHotCourse,
          recycleBooks, recycleCourses, recycleMenu, recycleOffline, recycleOnline, recycleTeacher,
          refreshLayout, textBanner, txtCourseMore, txtCourseTitle, txtFaceTech, txtMoreBook,
          txtSpecialMore, txtTeacherMore);
    }
    // getResourceName gives the full name, e.g. "com.fenvoza.coaledu:id/recycleBooks", so the
    // message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return contract, so a layout that lacks one of these ids
    // fails at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
