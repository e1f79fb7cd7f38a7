/*
 * Finds the twelve views of the score page by id and exposes them as final fields, so callers
 * reach each one without findViewById. inflate builds the layout and hands its root to bind. bind
 * looks up each id in a fixed order and either builds the binding, with the root cast to
 * LinearLayout, or throws with the name of the first id it could not find.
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
 * Binding for R.layout.activity_answer_result, the score page shown after an exam is handed in.
 */
public final class ActivityAnswerResultBinding implements ViewBinding {
  /**
   * It is kept private and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackHome;

  @NonNull
  public final ImageView ivWatchAnswer;

  /**
   * It is typed as a plain View, so callers get no widget methods on it without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvFalseNum;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTime;

  /**
   * Private: instances come only from bind after every view has been found, so no field is ever
   * null.
   */
  private ActivityAnswerResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackHome, @NonNull ImageView ivWatchAnswer,
      @NonNull View statusBar, @NonNull TextView tvCorrect, @NonNull TextView tvFalseNum,
      @NonNull TextView tvFullName, @NonNull TextView tvMark, @NonNull TextView tvName,
      @NonNull TextView tvResult, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBackHome = ivBackHome;
    this.ivWatchAnswer = ivWatchAnswer;
    this.statusBar = statusBar;
    this.tvCorrect = tvCorrect;
    this.tvFalseNum = tvFalseNum;
    this.tvFullName = tvFullName;
    this.tvMark = tvMark;
    this.tvName = tvName;
    this.tvResult = tvResult;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root takes no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind() gets the layout's own root; parent only lends its
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_answer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This can also be called on a root inflated elsewhere; it only reads child views and neither
   * inflates nor attaches anything.
   */
  @NonNull
  public static ActivityAnswerResultBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, for the message when a view is missing.
    int id;
    // The first view not found leaves this block; the views after it are not checked.
    missingId: {
      // The order of these lookups decides which id the error names when several are missing;
      // ivAvatar is reported before any other.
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

      id = R.id.ivBackHome;
      ImageView ivBackHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBackHome == null) {
        break missingId;
      }

      id = R.id.ivWatchAnswer;
      ImageView ivWatchAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchAnswer == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // A missing statusBar fails binding like the other views, even though it is only a plain
      // View.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvFalseNum;
      TextView tvFalseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFalseNum == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityAnswerResultBinding((LinearLayout) rootView, ivAvatar, ivBack, ivBackHome,
          ivWatchAnswer, statusBar, tvCorrect, tvFalseNum, tvFullName, tvMark, tvName, tvResult,
          tvTime);
    }
    // getResourceName gives the id's package:type/entry form, so a missing tvMark yields a message
    // ending in id/tvMark.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a full binding or ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
