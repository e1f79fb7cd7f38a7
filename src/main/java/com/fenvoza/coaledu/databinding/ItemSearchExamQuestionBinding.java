/*
 * Binds the item_search_exam_question layout, whose root is a ConstraintLayout, to fourteen typed
 * child-view fields. inflate creates the view hierarchy and passes its root to bind. bind resolves
 * each child id in declaration order and calls the private constructor only when all fourteen
 * resolve; otherwise it throws a NullPointerException naming the first id that is missing. The
 * fields are final and public, and getRoot returns the root so the caller can place it in the UI.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ItemSearchExamQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is guaranteed non-null, because bind throws before construction if
   * any of these ids cannot be found.
   */
  @NonNull
  public final TextView btnStrategy;

  @NonNull
  public final LinearLayout llBottomInfo;

  @NonNull
  public final LinearLayout llPriceArea;

  @NonNull
  public final LinearLayout llStats;

  @NonNull
  public final TextView tvBrushCount;

  @NonNull
  public final TextView tvBrushNow;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvParticipantCount;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtFree;

  /**
   * Private so that callers cannot pass null or unrelated views; instances come only from bind.
   */
  private ItemSearchExamQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStrategy, @NonNull LinearLayout llBottomInfo,
      @NonNull LinearLayout llPriceArea, @NonNull LinearLayout llStats,
      @NonNull TextView tvBrushCount, @NonNull TextView tvBrushNow, @NonNull TextView tvExpireDate,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvParticipantCount,
      @NonNull TextView tvQuestionCount, @NonNull TextView tvSellPrice, @NonNull TextView tvSymbol,
      @NonNull TextView tvTitle, @NonNull TextView txtFree) {
    this.rootView = rootView;
    this.btnStrategy = btnStrategy;
    this.llBottomInfo = llBottomInfo;
    this.llPriceArea = llPriceArea;
    this.llStats = llStats;
    this.tvBrushCount = tvBrushCount;
    this.tvBrushNow = tvBrushNow;
    this.tvExpireDate = tvExpireDate;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvParticipantCount = tvParticipantCount;
    this.tvQuestionCount = tvQuestionCount;
    this.tvSellPrice = tvSellPrice;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
    this.txtFree = txtFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchExamQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root's layout_* attributes are not
    // applied in this case.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchExamQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root itself; attaching
    // is done by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_exam_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchExamQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled-block pattern: each null result breaks out to the shared error path with id left at
    // the failing lookup, so only one exception site is needed for all fourteen checks.
    missingId: {
      id = R.id.btnStrategy;
      // findChildViewById looks below rootView and returns null when the id is absent; its generic
      // result is cast on assignment, so a view of another class under this id throws
      // ClassCastException here.
      TextView btnStrategy = ViewBindings.findChildViewById(rootView, id);
      if (btnStrategy == null) {
        break missingId;
      }

      id = R.id.llBottomInfo;
      LinearLayout llBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBottomInfo == null) {
        break missingId;
      }

      id = R.id.llPriceArea;
      LinearLayout llPriceArea = ViewBindings.findChildViewById(rootView, id);
      if (llPriceArea == null) {
        break missingId;
      }

      id = R.id.llStats;
      LinearLayout llStats = ViewBindings.findChildViewById(rootView, id);
      if (llStats == null) {
        break missingId;
      }

      id = R.id.tvBrushCount;
      TextView tvBrushCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBrushCount == null) {
        break missingId;
      }

      id = R.id.tvBrushNow;
      TextView tvBrushNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBrushNow == null) {
        break missingId;
      }

      // Worked case: if tvExpireDate is missing, the six lookups before it succeed, this one
      // returns null, id stays R.id.tvExpireDate, the remaining seven lookups are skipped and the
      // message names that id.
      id = R.id.tvExpireDate;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvParticipantCount;
      TextView tvParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantCount == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvSellPrice;
      TextView tvSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtFree;
      TextView txtFree = ViewBindings.findChildViewById(rootView, id);
      if (txtFree == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view, so every constructor argument is
      // non-null.
      return new ItemSearchExamQuestionBinding((ConstraintLayout) rootView, btnStrategy,
          llBottomInfo, llPriceArea, llStats, tvBrushCount, tvBrushNow, tvExpireDate,
          tvOriginalPrice, tvParticipantCount, tvQuestionCount, tvSellPrice, tvSymbol, tvTitle,
          txtFree);
    }
    // Only reachable through a break, so id is the first id that was not found; getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
