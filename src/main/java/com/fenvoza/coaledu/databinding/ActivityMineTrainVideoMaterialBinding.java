/*
 * Holds typed references to the views of activity_mine_train_video_material. The layout has two
 * parallel groups, course and paper, each with its own empty-data include, RecyclerView,
 * SmartRefreshLayout, ImageView, LinearLayout and TextView. An included head and a status bar view
 * are shared by both. inflate builds the layout and gives its root to bind, which resolves
 * fourteen child ids in a fixed order. A missing id ends bind with a NullPointerException naming
 * it, so a returned instance has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvoza.coaledu.R;

@SuppressWarnings({"unused", "ConstantConditions"})
public final class ActivityMineTrainVideoMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  // One of two separate LayoutEmptyDataBinding instances. This one wraps the view under
  // courseEmptyData; paperEmptyData wraps a different view.
  @NonNull
  public final LayoutEmptyDataBinding courseEmptyData;

  @NonNull
  public final RecyclerView courseRecyclerView;

  @NonNull
  public final SmartRefreshLayout courseRefreshLayout;

  @NonNull
  public final ImageView ivCourseVideo;

  @NonNull
  public final ImageView ivPaperVideo;

  @NonNull
  public final IncludeBlueHeadBinding layoutHead;

  @NonNull
  public final LinearLayout llCourseVideo;

  @NonNull
  public final LinearLayout llPaperVideo;

  @NonNull
  public final LayoutEmptyDataBinding paperEmptyData;

  @NonNull
  public final RecyclerView paperRecyclerView;

  @NonNull
  public final SmartRefreshLayout paperRefreshLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvCourseVideo;

  @NonNull
  public final TextView tvPaperVideo;

  private ActivityMineTrainVideoMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyDataBinding courseEmptyData, @NonNull RecyclerView courseRecyclerView,
      @NonNull SmartRefreshLayout courseRefreshLayout, @NonNull ImageView ivCourseVideo,
      @NonNull ImageView ivPaperVideo, @NonNull IncludeBlueHeadBinding layoutHead,
      @NonNull LinearLayout llCourseVideo, @NonNull LinearLayout llPaperVideo,
      @NonNull LayoutEmptyDataBinding paperEmptyData, @NonNull RecyclerView paperRecyclerView,
      @NonNull SmartRefreshLayout paperRefreshLayout, @NonNull View statusBar,
      @NonNull TextView tvCourseVideo, @NonNull TextView tvPaperVideo) {
    this.rootView = rootView;
    this.courseEmptyData = courseEmptyData;
    this.courseRecyclerView = courseRecyclerView;
    this.courseRefreshLayout = courseRefreshLayout;
    this.ivCourseVideo = ivCourseVideo;
    this.ivPaperVideo = ivPaperVideo;
    this.layoutHead = layoutHead;
    this.llCourseVideo = llCourseVideo;
    this.llPaperVideo = llPaperVideo;
    this.paperEmptyData = paperEmptyData;
    this.paperRecyclerView = paperRecyclerView;
    this.paperRefreshLayout = paperRefreshLayout;
    this.statusBar = statusBar;
    this.tvCourseVideo = tvCourseVideo;
    this.tvPaperVideo = tvPaperVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, attached to a parent only if inflate was asked to attach it.
    return rootView;
  }

  @NonNull
  public static ActivityMineTrainVideoMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineTrainVideoMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root, which bind needs, rather than
    // parent. parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_mine_train_video_material, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineTrainVideoMaterialBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to report it below.
    int id;
    // The fourteen lookups run in id-name order, not grouped by course and paper. If ivPaperVideo
    // and tvCourseVideo are both missing, the block exits at ivPaperVideo, which is the only id
    // reported, and tvCourseVideo is never searched.
    missingId: {
      id = R.id.courseEmptyData;
      View courseEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (courseEmptyData == null) {
        break missingId;
      }
      // The course empty-data include is bound on its own. Its bind can throw for the include's
      // children before any other id here is checked.
      LayoutEmptyDataBinding binding_courseEmptyData = LayoutEmptyDataBinding.bind(courseEmptyData);

      id = R.id.courseRecyclerView;
      RecyclerView courseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (courseRecyclerView == null) {
        break missingId;
      }

      id = R.id.courseRefreshLayout;
      SmartRefreshLayout courseRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ivCourseVideo;
      ImageView ivCourseVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseVideo == null) {
        break missingId;
      }

      id = R.id.ivPaperVideo;
      ImageView ivPaperVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPaperVideo == null) {
        break missingId;
      }

      id = R.id.layoutHead;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // By this point four lookups have passed. A failure inside IncludeBlueHeadBinding.bind comes
      // out of that call with the header's own missing id.
      IncludeBlueHeadBinding binding_layoutHead = IncludeBlueHeadBinding.bind(layoutHead);

      id = R.id.llCourseVideo;
      LinearLayout llCourseVideo = ViewBindings.findChildViewById(rootView, id);
      if (llCourseVideo == null) {
        break missingId;
      }

      id = R.id.llPaperVideo;
      LinearLayout llPaperVideo = ViewBindings.findChildViewById(rootView, id);
      if (llPaperVideo == null) {
        break missingId;
      }

      id = R.id.paperEmptyData;
      View paperEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (paperEmptyData == null) {
        break missingId;
      }
      // A second, independent LayoutEmptyDataBinding.bind call for the paper group. It shares no
      // views with the course one.
      LayoutEmptyDataBinding binding_paperEmptyData = LayoutEmptyDataBinding.bind(paperEmptyData);

      id = R.id.paperRecyclerView;
      RecyclerView paperRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paperRecyclerView == null) {
        break missingId;
      }

      id = R.id.paperRefreshLayout;
      SmartRefreshLayout paperRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (paperRefreshLayout == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // Typed only as View, so any class under this id is accepted; only its presence is checked.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvCourseVideo;
      TextView tvCourseVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseVideo == null) {
        break missingId;
      }

      id = R.id.tvPaperVideo;
      TextView tvPaperVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperVideo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The root cast fails with a
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityMineTrainVideoMaterialBinding((LinearLayout) rootView,
          binding_courseEmptyData, courseRecyclerView, courseRefreshLayout, ivCourseVideo,
          ivPaperVideo, binding_layoutHead, llCourseVideo, llPaperVideo, binding_paperEmptyData,
          paperRecyclerView, paperRefreshLayout, statusBar, tvCourseVideo, tvPaperVideo);
    }
    // id holds the step that broke out, and getResourceName turns it into package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
