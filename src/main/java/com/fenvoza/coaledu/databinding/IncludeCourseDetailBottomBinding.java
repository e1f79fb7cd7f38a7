/*
 * Binds the include_course_detail_bottom layout and gives typed access to seven required children
 * of its root LinearLayout, including a ShapeTextView from the module widget package. Both inflate
 * overloads end in bind, which finds each child by id beneath the root in declaration order. On
 * the first missing child it throws NullPointerException with that child's resource name. A holder
 * built here therefore never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;
import com.fenvoza.module.widget.ShapeTextView;

public final class IncludeCourseDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStudyWayChange;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RelativeLayout rlStudyWay;

  @NonNull
  public final RelativeLayout rlTryWatch;

  @NonNull
  public final TextView tvBottomComment;

  /**
   * A ShapeTextView rather than a plain TextView; the lookup result is cast to that class, so a
   * layout that places an ordinary TextView under tvBottomCommentNum fails with ClassCastException
   * in bind.
   */
  @NonNull
  public final ShapeTextView tvBottomCommentNum;

  @NonNull
  public final TextView txtBuy;

  private IncludeCourseDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStudyWayChange, @NonNull LinearLayout llComment,
      @NonNull RelativeLayout rlStudyWay, @NonNull RelativeLayout rlTryWatch,
      @NonNull TextView tvBottomComment, @NonNull ShapeTextView tvBottomCommentNum,
      @NonNull TextView txtBuy) {
    this.rootView = rootView;
    this.ivStudyWayChange = ivStudyWayChange;
    this.llComment = llComment;
    this.rlStudyWay = rlStudyWay;
    this.rlTryWatch = rlTryWatch;
    this.tvBottomComment = tvBottomComment;
    this.tvBottomCommentNum = tvBottomCommentNum;
    this.txtBuy = txtBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCourseDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, any root layout attributes that need a container to become layout params
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCourseDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while supplying parent lets the inflater build layout params for parent.
    // Attachment is deferred to addView, so bind receives the layout's own root rather than the
    // parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.include_course_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCourseDetailBottomBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivStudyWayChange;
      ImageView ivStudyWayChange = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyWayChange == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.rlStudyWay;
      RelativeLayout rlStudyWay = ViewBindings.findChildViewById(rootView, id);
      if (rlStudyWay == null) {
        break missingId;
      }

      id = R.id.rlTryWatch;
      RelativeLayout rlTryWatch = ViewBindings.findChildViewById(rootView, id);
      if (rlTryWatch == null) {
        break missingId;
      }

      id = R.id.tvBottomComment;
      TextView tvBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomComment == null) {
        break missingId;
      }

      id = R.id.tvBottomCommentNum;
      // findChildViewById searches only beneath rootView, so the root view itself carrying this id
      // would not satisfy the lookup.
      ShapeTextView tvBottomCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCommentNum == null) {
        break missingId;
      }

      id = R.id.txtBuy;
      TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
        break missingId;
      }

      // rootView is cast only here, after all seven lookups, so a wrong root type surfaces as
      // ClassCastException only once every child is present.
      return new IncludeCourseDetailBottomBinding((LinearLayout) rootView, ivStudyWayChange,
          llComment, rlStudyWay, rlTryWatch, tvBottomComment, tvBottomCommentNum, txtBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
