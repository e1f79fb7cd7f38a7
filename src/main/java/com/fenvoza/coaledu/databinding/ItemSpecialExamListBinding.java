/*
 * Binds the item_special_exam_list layout. inflate builds the view tree from the layout resource
 * and hands its root to bind, which looks up nine child views by ID and passes them to the private
 * constructor. Callers then reach each child through the final fields instead of searching the
 * tree. The root must be a LinearLayout, and every listed ID must exist below it; the first one
 * not found stops binding with a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ItemSpecialExamListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvDegree2;

  @NonNull
  public final TextView tvTestNum;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPoint;

  @NonNull
  public final TextView txtSpecialName;

  private ItemSpecialExamListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull ImageView ivTest, @NonNull TextView tvDegree, @NonNull TextView tvDegree2,
      @NonNull TextView tvTestNum, @NonNull TextView tvTestTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPoint, @NonNull TextView txtSpecialName) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.ivTest = ivTest;
    this.tvDegree = tvDegree;
    this.tvDegree2 = tvDegree2;
    this.tvTestNum = tvTestNum;
    this.tvTestTime = tvTestTime;
    this.tvTitle = tvTitle;
    this.tvTotalPoint = tvTotalPoint;
    this.txtSpecialName = txtSpecialName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialExamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params for the root,
    // and any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_special_exam_list, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialExamListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a break leaves the block it still holds the ID
      // that was not found. Because lookups run in this fixed order, only the first missing ID is
      // reported.
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivTest;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.tvDegree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tvDegree2;
      TextView tvDegree2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree2 == null) {
        break missingId;
      }

      id = R.id.tvTestNum;
      TextView tvTestNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTestNum == null) {
        break missingId;
      }

      id = R.id.tvTestTime;
      TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPoint;
      TextView tvTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoint == null) {
        break missingId;
      }

      id = R.id.txtSpecialName;
      TextView txtSpecialName = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialName == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded, and the cast requires the given
      // root to be a LinearLayout.
      return new ItemSpecialExamListBinding((LinearLayout) rootView, ivStatus, ivTest, tvDegree,
          tvDegree2, tvTestNum, tvTestTime, tvTitle, tvTotalPoint, txtSpecialName);
    }
    // Turns the int into its resource name so the message names the view; for example, a missing
    // ivTest gives a name ending in id/ivTest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
