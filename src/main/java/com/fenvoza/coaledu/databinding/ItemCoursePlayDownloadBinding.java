/*
 * Holds direct references to seven child views of the item_course_play_download layout so callers
 * skip repeated lookups. Both inflate overloads inflate the layout and pass its root to bind, the
 * only place instances are created. bind finds each view under the root in a fixed order, and
 * either builds the holder or throws naming the first absent id. The root must be a LinearLayout
 * because bind casts it.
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

import com.fenvoza.coaledu.R;

public final class ItemCoursePlayDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivDownloadStatus;

  @NonNull
  public final ImageView ivPlusOrMinus;

  @NonNull
  public final LinearLayout llPlusOrMinus;

  @NonNull
  public final RecyclerView rvChildren;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TextView tvName;

  private ItemCoursePlayDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDot,
      @NonNull ImageView ivDownloadStatus, @NonNull ImageView ivPlusOrMinus,
      @NonNull LinearLayout llPlusOrMinus, @NonNull RecyclerView rvChildren,
      @NonNull RecyclerView rvVideos, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivDownloadStatus = ivDownloadStatus;
    this.ivPlusOrMinus = ivPlusOrMinus;
    this.llPlusOrMinus = llPlusOrMinus;
    this.rvChildren = rvChildren;
    this.rvVideos = rvVideos;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePlayDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot build layout params from the layout's own size
    // attributes, so the container decides them when the view is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePlayDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attaching, because inflating with attach true returns the
    // parent instead of the layout root that bind needs. The parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_course_play_download, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePlayDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this block therefore
    // leaves id naming the first view not found, and later views are not checked.
    missingId: {
      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivDownloadStatus;
      ImageView ivDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadStatus == null) {
        break missingId;
      }

      id = R.id.ivPlusOrMinus;
      ImageView ivPlusOrMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusOrMinus == null) {
        break missingId;
      }

      id = R.id.llPlusOrMinus;
      LinearLayout llPlusOrMinus = ViewBindings.findChildViewById(rootView, id);
      if (llPlusOrMinus == null) {
        break missingId;
      }

      id = R.id.rvChildren;
      RecyclerView rvChildren = ViewBindings.findChildViewById(rootView, id);
      if (rvChildren == null) {
        break missingId;
      }

      id = R.id.rvVideos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCoursePlayDownloadBinding((LinearLayout) rootView, ivDot, ivDownloadStatus,
          ivPlusOrMinus, llPlusOrMinus, rvChildren, rvVideos, tvName);
    }
    // For example, if ivDot is found but ivDownloadStatus is not, id still holds
    // R.id.ivDownloadStatus and the message ends with <package>:id/ivDownloadStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
