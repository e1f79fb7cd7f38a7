/*
 * Binds a formal exam row layout to typed fields. inflate builds the view tree from
 * R.layout.item_formal_exam_list and hands its root to bind. bind looks up eight child views by id
 * and either returns a binding holding them all or throws NullPointerException naming the first id
 * not found. The fields are final and set once in the private constructor, so a binding is never
 * left partly filled. No field points at the root itself; getRoot is the only way to reach it.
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

/**
 * Binding for R.layout.item_formal_exam_list, a formal exam row with its start button.
 */
public final class ItemFormalExamListBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose root is another type throws
   * ClassCastException there.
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
  public final TextView tvTestNum;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPoint;

  @NonNull
  public final TextView txtSpecialName;

  private ItemFormalExamListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull ImageView ivTest, @NonNull TextView tvDegree, @NonNull TextView tvTestNum,
      @NonNull TextView tvTestTime, @NonNull TextView tvTitle, @NonNull TextView tvTotalPoint,
      @NonNull TextView txtSpecialName) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.ivTest = ivTest;
    this.tvDegree = tvDegree;
    this.tvTestNum = tvTestNum;
    this.tvTestTime = tvTestTime;
    this.tvTitle = tvTitle;
    this.tvTotalPoint = tvTotalPoint;
    this.txtSpecialName = txtSpecialName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, which is the freshly inflated root when the binding came
    // from inflate.
    return rootView;
  }

  @NonNull
  public static ItemFormalExamListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's
    // layout_width and layout_height attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormalExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind() gets the layout's own root; parent only lends its
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_formal_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormalExamListBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, for the message when a view is missing.
    int id;
    // The first view not found leaves this block; the views after it are not checked.
    missingId: {
      // Lookups follow the field order, sorted by id name; with both ivStatus and tvTitle missing,
      // the message names ivStatus.
      id = R.id.ivStatus;
      // The generic result takes its type from the assignment, so a view with this id but of
      // another class throws ClassCastException here rather than returning null.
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

      // Reached only when all eight lookups succeeded, which matches the @NonNull fields.
      return new ItemFormalExamListBinding((LinearLayout) rootView, ivStatus, ivTest, tvDegree,
          tvTestNum, tvTestTime, tvTitle, tvTotalPoint, txtSpecialName);
    }
    // Gives the full "package:id/name" form of the id; an id absent from the resources makes this
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
