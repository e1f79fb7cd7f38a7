/*
 * Binds the include_detail_bottom_layout layout to typed fields: the LinearLayout root and seven
 * more fields, one of which is the root itself. The inflate overloads create the layout and defer
 * to bind. bind performs id lookups for the six other children before calling the private
 * constructor. A failed lookup ends in a NullPointerException carrying the resource name of the
 * first missing id.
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

public final class IncludeDetailBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivShare;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout llDetailParent;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final ShapeTextView tvBottomCommentNum;

  @NonNull
  public final TextView tvComment;

  private IncludeDetailBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCollect, @NonNull ImageView ivComment, @NonNull ImageView ivShare,
      @NonNull LinearLayout llDetailParent, @NonNull RelativeLayout rlComment,
      @NonNull ShapeTextView tvBottomCommentNum, @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivShare = ivShare;
    this.llDetailParent = llDetailParent;
    this.rlComment = rlComment;
    this.tvBottomCommentNum = tvBottomCommentNum;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not parent, comes back. addView then
    // attaches it when asked, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.include_detail_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDetailBottomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks go ivCollect, ivComment, ivShare, rlComment, tvBottomCommentNum, tvComment. The first
    // one not found decides the reported id, and later ones are not searched.
    missingId: {
      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // There is no lookup and no id assignment here, so this step can never trigger the
      // missing-view exception. A root that is not a LinearLayout fails with ClassCastException
      // instead.
      LinearLayout llDetailParent = (LinearLayout) rootView;

      id = R.id.rlComment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.tvBottomCommentNum;
      ShapeTextView tvBottomCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCommentNum == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts yield the same view.
      return new IncludeDetailBottomLayoutBinding((LinearLayout) rootView, ivCollect, ivComment,
          ivShare, llDetailParent, rlComment, tvBottomCommentNum, tvComment);
    }
    // Resolves id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
