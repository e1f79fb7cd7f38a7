/*
 * Gives typed access to the views of the activity_my_exam layout, so callers need no lookups of
 * their own. Either inflate overload builds the layout and passes its root to bind; a caller can
 * also pass an already inflated root straight to bind. bind finds eleven child views by ID in a
 * fixed order and calls the private constructor only when every one is found, so each public field
 * is non-null once an instance exists. The object holds nothing but these final references, and
 * getRoot returns the LinearLayout that was bound.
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

public final class ActivityMyExamBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lDailyTest;

  @NonNull
  public final LinearLayout llFormalExam;

  @NonNull
  public final LinearLayout llSpecialExam;

  @NonNull
  public final LinearLayout llSpecialPractice;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPracticeOrder;

  /**
   * Private so that bind is the only way to build an instance, and bind calls it only after every
   * lookup returned non-null.
   */
  private ActivityMyExamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull LinearLayout lDailyTest,
      @NonNull LinearLayout llFormalExam, @NonNull LinearLayout llSpecialExam,
      @NonNull LinearLayout llSpecialPractice, @NonNull View statusBar, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvPoint, @NonNull TextView tvPracticeOrder) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.lDailyTest = lDailyTest;
    this.llFormalExam = llFormalExam;
    this.llSpecialExam = llSpecialExam;
    this.llSpecialPractice = llSpecialPractice;
    this.statusBar = statusBar;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPoint = tvPoint;
    this.tvPracticeOrder = tvPracticeOrder;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to LinearLayout, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyExamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container and is added
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater would return parent
    // instead of the inflated root, and bind would then search the wrong view. A non-null parent
    // still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_my_exam, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyExamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the ID being checked, so the first missing view ends the search and only
      // that one is reported. If both ivBack and tvName were absent, the message would name
      // ivBack.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lDailyTest;
      LinearLayout lDailyTest = ViewBindings.findChildViewById(rootView, id);
      if (lDailyTest == null) {
        break missingId;
      }

      id = R.id.llFormalExam;
      LinearLayout llFormalExam = ViewBindings.findChildViewById(rootView, id);
      if (llFormalExam == null) {
        break missingId;
      }

      id = R.id.llSpecialExam;
      LinearLayout llSpecialExam = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialExam == null) {
        break missingId;
      }

      id = R.id.llSpecialPractice;
      LinearLayout llSpecialPractice = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialPractice == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPracticeOrder;
      TextView tvPracticeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeOrder == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; any other root type makes this cast throw
      // ClassCastException even after every lookup has passed.
      return new ActivityMyExamBinding((LinearLayout) rootView, ivAvatar, ivBack, lDailyTest,
          llFormalExam, llSpecialExam, llSpecialPractice, statusBar, tvName, tvNum, tvPoint,
          tvPracticeOrder);
    }
    // Reached only through a break. It reports the resource name, such as
    // com.fenvoza.coaledu:id/tvName, instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
