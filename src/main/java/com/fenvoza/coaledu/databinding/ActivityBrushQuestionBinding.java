/*
 * Binds R.layout.activity_brush_question, rooted at a FrameLayout, to its eight required child
 * views. inflate inflates and optionally attaches the layout, then calls bind, which looks up each
 * id in order and throws a NullPointerException naming the first missing resource.
 * fragmentContainer is found under R.id.fragment_container, the only id here whose spelling
 * differs from its field name.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ActivityBrushQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPre;

  @NonNull
  public final FrameLayout flWrong;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWrong;

  @NonNull
  public final LinearLayout lBottomMenu;

  @NonNull
  public final TextView tvTitle;

  private ActivityBrushQuestionBinding(@NonNull FrameLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView btnPre, @NonNull FrameLayout flWrong, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivWrong, @NonNull LinearLayout lBottomMenu,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.flWrong = flWrong;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.ivWrong = ivWrong;
    this.lBottomMenu = lBottomMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrushQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and attaches afterwards, so bind receives the layout's root
   * rather than the parent.
   */
  @NonNull
  public static ActivityBrushQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_brush_question, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout for the final cast to succeed. Lookups follow field order, so
   * if btnNext and tvTitle are both missing, only btnNext is reported.
   */
  @NonNull
  public static ActivityBrushQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPre;
      TextView btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.flWrong;
      FrameLayout flWrong = ViewBindings.findChildViewById(rootView, id);
      if (flWrong == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivWrong;
      ImageView ivWrong = ViewBindings.findChildViewById(rootView, id);
      if (ivWrong == null) {
        break missingId;
      }

      id = R.id.lBottomMenu;
      LinearLayout lBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (lBottomMenu == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBrushQuestionBinding((FrameLayout) rootView, btnNext, btnPre, flWrong,
          fragmentContainer, ivBack, ivWrong, lBottomMenu, tvTitle);
    }
    // Builds the message from the id of the lookup that failed, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
