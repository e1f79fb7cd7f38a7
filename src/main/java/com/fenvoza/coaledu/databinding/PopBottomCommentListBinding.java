/*
 * Maps the pop_bottom_comment_list layout to nine typed views: a RecyclerView, a
 * SmartRefreshLayout, a ScaleRatingBar and six TextViews, all under a LinearLayout root. Callers
 * get it from inflate, which inflates and then delegates to bind, or from bind on an existing
 * view. bind finds each view in declaration order and gives up at the first one missing, so a
 * successful call proves all nine exist; the instance keeps the references and performs no further
 * lookups.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.fenvoza.coaledu.R;

public final class PopBottomCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtRatAll;

  @NonNull
  public final TextView txtRatBad;

  @NonNull
  public final TextView txtRatGood;

  @NonNull
  public final TextView txtRatNormal;

  @NonNull
  public final TextView txtWrite;

  private PopBottomCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ScaleRatingBar simpleRatingBar, @NonNull TextView txtNumber,
      @NonNull TextView txtRatAll, @NonNull TextView txtRatBad, @NonNull TextView txtRatGood,
      @NonNull TextView txtRatNormal, @NonNull TextView txtWrite) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.refreshLayout = refreshLayout;
    this.simpleRatingBar = simpleRatingBar;
    this.txtNumber = txtNumber;
    this.txtRatAll = txtRatAll;
    this.txtRatBad = txtRatBad;
    this.txtRatGood = txtRatGood;
    this.txtRatNormal = txtRatNormal;
    this.txtWrite = txtWrite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBottomCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without parent-derived layout params; the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBottomCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent shape layout params yet returns
    // the layout root, which bind requires; adding happens next only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.pop_bottom_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBottomCommentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump past the return to the error code below, with id
    // already set to the missing view; with recycle, refreshLayout and simpleRatingBar found but
    // txtNumber absent, the message names txtNumber.
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtRatAll;
      TextView txtRatAll = ViewBindings.findChildViewById(rootView, id);
      if (txtRatAll == null) {
        break missingId;
      }

      id = R.id.txtRatBad;
      TextView txtRatBad = ViewBindings.findChildViewById(rootView, id);
      if (txtRatBad == null) {
        break missingId;
      }

      id = R.id.txtRatGood;
      TextView txtRatGood = ViewBindings.findChildViewById(rootView, id);
      if (txtRatGood == null) {
        break missingId;
      }

      id = R.id.txtRatNormal;
      TextView txtRatNormal = ViewBindings.findChildViewById(rootView, id);
      if (txtRatNormal == null) {
        break missingId;
      }

      id = R.id.txtWrite;
      TextView txtWrite = ViewBindings.findChildViewById(rootView, id);
      if (txtWrite == null) {
        break missingId;
      }

      // Only reachable after all nine checks pass; the cast requires a LinearLayout root.
      return new PopBottomCommentListBinding((LinearLayout) rootView, recycle, refreshLayout,
          simpleRatingBar, txtNumber, txtRatAll, txtRatBad, txtRatGood, txtRatNormal, txtWrite);
    }
    // The message carries the full resource name from getResourceName, such as
    // "<package>:id/txtNumber" in that example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
