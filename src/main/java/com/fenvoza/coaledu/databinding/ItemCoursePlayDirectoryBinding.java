/*
 * Gives typed access to the views of R.layout.item_course_play_directory: a LinearLayout root with
 * two ImageViews, a LinearLayout, two RecyclerViews and a TextView. The inflate overloads create
 * the tree and pass it to bind, which looks up each child by id in a fixed order and either
 * returns a binding or throws naming the first id it could not find. Its fields are those of
 * ItemCourseDetailChapterBinding plus ivDot.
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

public final class ItemCoursePlayDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDot;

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

  /**
   * ivDot and ivPlusOrMinus are both ImageViews, so their order in the call from bind is all that
   * ties each to its id.
   */
  private ItemCoursePlayDirectoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDot,
      @NonNull ImageView ivPlusOrMinus, @NonNull LinearLayout llPlusOrMinus,
      @NonNull RecyclerView rvChildren, @NonNull RecyclerView rvVideos, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDot = ivDot;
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
  public static ItemCoursePlayDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePlayDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_course_play_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePlayDirectoryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failed lookup can name it.
    int id;
    // A break leaves id set to the failed lookup; e.g. if ivDot is missing, the message names
    // ivDot and none of the five later lookups run.
    missingId: {
      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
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

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ItemCoursePlayDirectoryBinding((LinearLayout) rootView, ivDot, ivPlusOrMinus,
          llPlusOrMinus, rvChildren, rvVideos, tvName);
    }
    // getResourceName throws Resources.NotFoundException for an id it cannot resolve, replacing
    // the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
