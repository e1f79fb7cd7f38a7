/*
 * Binds R.layout.activity_brush_result, rooted at a FrameLayout, to twelve required child views
 * held in final fields. inflate inflates the layout without attaching it, adds it to the parent
 * only when asked, and passes the root to bind. bind resolves the ids in field order and builds
 * the instance only when all of them are present; otherwise it throws a NullPointerException
 * naming the first missing resource.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ActivityBrushResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final TextView btnRestart;

  /**
   * Typed as a plain View, so any view under R.id.divider is accepted and type-specific methods
   * need a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtAnsweredCount;

  @NonNull
  public final TextView txtErrorCount;

  @NonNull
  public final TextView txtNoAnswerCount;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtRightCount;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTotalCount;

  private ActivityBrushResultBinding(@NonNull FrameLayout rootView, @NonNull TextView btnDetail,
      @NonNull TextView btnRestart, @NonNull View divider, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull TextView txtAnsweredCount, @NonNull TextView txtErrorCount,
      @NonNull TextView txtNoAnswerCount, @NonNull TextView txtRate, @NonNull TextView txtRightCount,
      @NonNull TextView txtTime, @NonNull TextView txtTotalCount) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnRestart = btnRestart;
    this.divider = divider;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.txtAnsweredCount = txtAnsweredCount;
    this.txtErrorCount = txtErrorCount;
    this.txtNoAnswerCount = txtNoAnswerCount;
    this.txtRate = txtRate;
    this.txtRightCount = txtRightCount;
    this.txtTime = txtTime;
    this.txtTotalCount = txtTotalCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrushResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to resolve the root's layout params; false keeps the
   * inflater from attaching, so the returned root is the layout's own.
   */
  @NonNull
  public static ActivityBrushResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_brush_result, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a FrameLayout, or the cast in the final return throws a
   * ClassCastException. When several ids are missing, the first in field order is reported: with
   * btnDetail and txtTime both absent, the message names btnDetail.
   */
  @NonNull
  public static ActivityBrushResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    missingId: {
      id = R.id.btnDetail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btnRestart;
      TextView btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtAnsweredCount;
      TextView txtAnsweredCount = ViewBindings.findChildViewById(rootView, id);
      if (txtAnsweredCount == null) {
        break missingId;
      }

      id = R.id.txtErrorCount;
      TextView txtErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorCount == null) {
        break missingId;
      }

      id = R.id.txtNoAnswerCount;
      TextView txtNoAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNoAnswerCount == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtRightCount;
      TextView txtRightCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRightCount == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTotalCount;
      TextView txtTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCount == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned non-null views.
      return new ActivityBrushResultBinding((FrameLayout) rootView, btnDetail, btnRestart, divider,
          ivBack, tvTitle, txtAnsweredCount, txtErrorCount, txtNoAnswerCount, txtRate,
          txtRightCount, txtTime, txtTotalCount);
    }
    // id keeps the value of the lookup that failed, and getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
