/*
 * Holds typed references to the views of the fragment_home layout, so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up each required child by id in a fixed order and builds the instance only if
 * every one is found; otherwise it throws and names the first id that was missing. All references
 * are final and set once in the private constructor, so an instance always reflects one inflated
 * tree. The root must be a FrameLayout, and that same object also serves as the container field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.bannerlayout.BannerLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts it from the plain View it was
   * given, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerLayout banner;

  /**
   * Refers to the same object as rootView rather than to a separate child view; bind never looks
   * it up by id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivCourseMore;

  @NonNull
  public final ImageView ivHotMore;

  @NonNull
  public final ImageView ivLatestNewsMore;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llHotMore;

  @NonNull
  public final LinearLayout llLatestNewsMore;

  @NonNull
  public final LinearLayout llRecCourse;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RecyclerView rvHotTopic;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final RecyclerView rvRecCourse;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvHomeMore;

  @NonNull
  public final TextView tvHomeNews;

  @NonNull
  public final TextView tvHomeSkill;

  @NonNull
  public final TextView tvHomeStudy;

  @NonNull
  public final TextView tvHomeTeacher;

  @NonNull
  public final TextView tvHomeTest;

  @NonNull
  public final TextView tvMessageCount;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor itself only stores them.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull BannerLayout banner,
      @NonNull FrameLayout container, @NonNull ImageView ivCourseMore,
      @NonNull ImageView ivHotMore, @NonNull ImageView ivLatestNewsMore,
      @NonNull ImageView ivMessage, @NonNull ImageView ivScan, @NonNull LinearLayout llHotMore,
      @NonNull LinearLayout llLatestNewsMore, @NonNull LinearLayout llRecCourse,
      @NonNull LinearLayout llSearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlMessage, @NonNull RecyclerView rvHotTopic,
      @NonNull RecyclerView rvNews, @NonNull RecyclerView rvRecCourse, @NonNull View statusBar,
      @NonNull TextView tvHomeMore, @NonNull TextView tvHomeNews, @NonNull TextView tvHomeSkill,
      @NonNull TextView tvHomeStudy, @NonNull TextView tvHomeTeacher, @NonNull TextView tvHomeTest,
      @NonNull TextView tvMessageCount) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
    this.ivCourseMore = ivCourseMore;
    this.ivHotMore = ivHotMore;
    this.ivLatestNewsMore = ivLatestNewsMore;
    this.ivMessage = ivMessage;
    this.ivScan = ivScan;
    this.llHotMore = llHotMore;
    this.llLatestNewsMore = llLatestNewsMore;
    this.llRecCourse = llRecCourse;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rlMessage = rlMessage;
    this.rvHotTopic = rvHotTopic;
    this.rvNews = rvNews;
    this.rvRecCourse = rvRecCourse;
    this.statusBar = statusBar;
    this.tvHomeMore = tvHomeMore;
    this.tvHomeNews = tvHomeNews;
    this.tvHomeSkill = tvHomeSkill;
    this.tvHomeStudy = tvHomeStudy;
    this.tvHomeTeacher = tvHomeTeacher;
    this.tvHomeTest = tvHomeTest;
    this.tvMessageCount = tvMessageCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater has nothing to build layout params from, and the root
    // element's layout_ attributes are not applied at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent, while parent still supplies its layout params. When
    // attachToParent is true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the id that failed and the
    // code after the block can name it.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // inside it means every required view was found. Lookups stop at the first miss, so only one
    // id is ever reported: with both banner and ivScan absent, the error names banner.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the children of rootView, not rootView itself. Its result is
      // assigned without a checked cast, so a view with this id but a different type fails here
      // with ClassCastException rather than with the NullPointerException below.
      BannerLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Not looked up: container is the root itself. The cast happens once banner has been found
      // and before the remaining lookups, so a non-FrameLayout root throws ClassCastException at
      // this point.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.ivCourseMore;
      ImageView ivCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseMore == null) {
        break missingId;
      }

      id = R.id.ivHotMore;
      ImageView ivHotMore = ViewBindings.findChildViewById(rootView, id);
      if (ivHotMore == null) {
        break missingId;
      }

      id = R.id.ivLatestNewsMore;
      ImageView ivLatestNewsMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLatestNewsMore == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.llHotMore;
      LinearLayout llHotMore = ViewBindings.findChildViewById(rootView, id);
      if (llHotMore == null) {
        break missingId;
      }

      id = R.id.llLatestNewsMore;
      LinearLayout llLatestNewsMore = ViewBindings.findChildViewById(rootView, id);
      if (llLatestNewsMore == null) {
        break missingId;
      }

      id = R.id.llRecCourse;
      LinearLayout llRecCourse = ViewBindings.findChildViewById(rootView, id);
      if (llRecCourse == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlMessage;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rvHotTopic;
      RecyclerView rvHotTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvHotTopic == null) {
        break missingId;
      }

      id = R.id.rvNews;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.rvRecCourse;
      RecyclerView rvRecCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvRecCourse == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // Typed as plain View, so a view of any class with this id passes the type check.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvHomeMore;
      TextView tvHomeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMore == null) {
        break missingId;
      }

      id = R.id.tvHomeNews;
      TextView tvHomeNews = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNews == null) {
        break missingId;
      }

      id = R.id.tvHomeSkill;
      TextView tvHomeSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeSkill == null) {
        break missingId;
      }

      id = R.id.tvHomeStudy;
      TextView tvHomeStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeStudy == null) {
        break missingId;
      }

      id = R.id.tvHomeTeacher;
      TextView tvHomeTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeacher == null) {
        break missingId;
      }

      id = R.id.tvHomeTest;
      TextView tvHomeTest = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTest == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already stored as container, so the
      // rootView and container fields are identical.
      return new FragmentHomeBinding((FrameLayout) rootView, banner, container, ivCourseMore,
          ivHotMore, ivLatestNewsMore, ivMessage, ivScan, llHotMore, llLatestNewsMore, llRecCourse,
          llSearch, refreshLayout, rlMessage, rvHotTopic, rvNews, rvRecCourse, statusBar,
          tvHomeMore, tvHomeNews, tvHomeSkill, tvHomeStudy, tvHomeTeacher, tvHomeTest,
          tvMessageCount);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message,
    // ending in id/banner when banner was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind; callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
