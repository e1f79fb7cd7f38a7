/*
 * Binds the include_special_detail_bottom layout: a comment area, a comment label, a ShapeTextView
 * for the comment count and a buy text, all inside a LinearLayout root. Callers either inflate the
 * layout here or pass an already inflated tree to bind. bind fetches the four children in a fixed
 * order. It returns a holder only when all four exist and otherwise throws with the name of the
 * first one missing.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;
import com.fenvoza.module.widget.ShapeTextView;

public final class IncludeSpecialDetailBottomBinding implements ViewBinding {
  /**
   * Root returned by getRoot; kept private so callers reach it only through the ViewBinding
   * interface.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 评论相关
   */
  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TextView tvBottomComment;

  /**
   * Declared as the module's ShapeTextView, so the view with this id in the layout must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final ShapeTextView tvBottomCommentNum;

  /**
   * 底部创建订单
   */
  @NonNull
  public final TextView txtBuy;

  private IncludeSpecialDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llComment, @NonNull TextView tvBottomComment,
      @NonNull ShapeTextView tvBottomCommentNum, @NonNull TextView txtBuy) {
    this.rootView = rootView;
    this.llComment = llComment;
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
  public static IncludeSpecialDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then adds the view only when asked, so a caller can take the binding
   * first and place getRoot() wherever it likes.
   */
  @NonNull
  public static IncludeSpecialDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_special_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSpecialDetailBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.tvBottomComment;
      TextView tvBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomComment == null) {
        break missingId;
      }

      id = R.id.tvBottomCommentNum;
      // The lookup is typed to ShapeTextView; a plain TextView with this id would throw
      // ClassCastException on assignment instead of taking the missing-view path.
      ShapeTextView tvBottomCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCommentNum == null) {
        break missingId;
      }

      id = R.id.txtBuy;
      TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
        break missingId;
      }

      // The root is cast only after every child check passes, so a wrong root class shows up only
      // in a layout that is otherwise complete.
      return new IncludeSpecialDetailBottomBinding((LinearLayout) rootView, llComment,
          tvBottomComment, tvBottomCommentNum, txtBuy);
    }
    // For example, if tvBottomComment is missing, llComment has already been found, id was last
    // set to tvBottomComment's id, and that entry's name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
