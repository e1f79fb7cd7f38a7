/*
 * Wraps the inflated exam rule layout in a holder that keeps a typed reference to each of its
 * named child views, so callers use fields instead of repeated lookups. Both inflate overloads
 * build the tree from R.layout.activity_exam_rule and pass it to bind. bind finds the ten required
 * children in a fixed order and then either builds the holder or throws, naming the first view it
 * did not find. The holder keeps nothing but these final references, so it stays valid as long as
 * the view tree it came from.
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
import androidx.viewpager.widget.ViewPager;

import com.luck.lib.camerax.CoalCameraView;
import com.fenvoza.coaledu.R;

public final class ActivityExamRuleBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the given view to LinearLayout, so a layout whose
   * top element has another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llTime;

  /**
   * Typed as the camera library's view class, so a different view type declared under this id
   * fails the cast when bind assigns it.
   */
  @NonNull
  public final CoalCameraView mCameraView;

  @NonNull
  public final TextView tvHandPaper;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtIdCard;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityExamRuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLast, @NonNull ImageView ivNext, @NonNull LinearLayout llTime,
      @NonNull CoalCameraView mCameraView, @NonNull TextView tvHandPaper, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView txtIdCard, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.llTime = llTime;
    this.mCameraView = mCameraView;
    this.tvHandPaper = tvHandPaper;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.txtIdCard = txtIdCard;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it only supplies layout parameters for the root, because inflation never
   * attaches here; attaching is done by hand just below. Passing attachToParent true with a null
   * parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ActivityExamRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exam_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent view: with ivBack present and ivLast
   * absent, the error names ivLast and no later id is searched.
   */
  @NonNull
  public static ActivityExamRuleBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLast;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.mCameraView;
      CoalCameraView mCameraView = ViewBindings.findChildViewById(rootView, id);
      if (mCameraView == null) {
        break missingId;
      }

      id = R.id.tvHandPaper;
      TextView tvHandPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvHandPaper == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtIdCard;
      TextView txtIdCard = ViewBindings.findChildViewById(rootView, id);
      if (txtIdCard == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, which keeps every @NonNull field non-null.
      return new ActivityExamRuleBinding((LinearLayout) rootView, ivBack, ivLast, ivNext, llTime,
          mCameraView, tvHandPaper, tvTime, tvTitle, txtIdCard, viewPager);
    }
    // getResourceName gives the full "package:type/entry" form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
