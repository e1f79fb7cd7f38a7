/*
 * Gives typed access to the views of R.layout.item_course_detail_chapter: a LinearLayout root with
 * an ImageView, a LinearLayout, two RecyclerViews and a TextView inside it. Both inflate overloads
 * build the tree and hand it to bind, which looks up each child by id in a fixed order and either
 * returns a binding or throws naming the first id not found. Only bind calls the private
 * constructor, so every field of an instance is non-null.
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

public final class ItemCourseDetailChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ItemCourseDetailChapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlusOrMinus, @NonNull LinearLayout llPlusOrMinus,
      @NonNull RecyclerView rvChildren, @NonNull RecyclerView rvVideos, @NonNull TextView tvName) {
    this.rootView = rootView;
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
  public static ItemCourseDetailChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; the view is attached by
    // hand below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_course_detail_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailChapterBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failed lookup can name it.
    int id;
    // A break leaves this block with id still set to the failed lookup; e.g. if rvChildren is
    // absent, the message names rvChildren and rvVideos and tvName are never searched.
    missingId: {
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

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemCourseDetailChapterBinding((LinearLayout) rootView, ivPlusOrMinus,
          llPlusOrMinus, rvChildren, rvVideos, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
