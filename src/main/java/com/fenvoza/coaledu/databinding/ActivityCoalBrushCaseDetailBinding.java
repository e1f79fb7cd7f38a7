/*
 * Binds the views of the activity_coal_brush_case_detail layout to typed fields, with a
 * FrameLayout as root. The layout holds an app bar, a detail card, back and top images, a share
 * row, a status bar view, a RecyclerView and many text labels for titles, counts, scores, price,
 * dates and a buy action. inflate builds the view tree and passes its root to bind. bind looks up
 * each required child in a fixed order and throws for the first id it cannot find. The container
 * field gets no lookup: it is the root itself, taken by a cast. A binding is created only when
 * every lookup succeeds, and each field is final and set once in the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvoza.coaledu.R;

public final class ActivityCoalBrushCaseDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object is also stored as container.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the id app_bar, so the field name and the layout id differ.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same view as rootView, so changes made through container also apply to getRoot.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CardView detailCard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llRightShare;

  @NonNull
  public final RecyclerView recycleRes;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBar;

  /**
   * Kept under its layout id textView6 like the other labels; bind requires it just the same.
   */
  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvAverageScore;

  @NonNull
  public final TextView tvBrushTitle;

  @NonNull
  public final TextView tvCanUseCount;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPublishDate;

  @NonNull
  public final TextView tvQuestionTotal;

  @NonNull
  public final TextView tvStudyCount;

  @NonNull
  public final TextView tvStudyMemberCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView txtBuy;

  private ActivityCoalBrushCaseDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout container, @NonNull CardView detailCard,
      @NonNull ImageView ivBack, @NonNull ImageView ivTop, @NonNull LinearLayout llRightShare,
      @NonNull RecyclerView recycleRes, @NonNull View statusBar, @NonNull TextView textView6,
      @NonNull TextView tvAverageScore, @NonNull TextView tvBrushTitle,
      @NonNull TextView tvCanUseCount, @NonNull TextView tvMinutes, @NonNull TextView tvPrice,
      @NonNull TextView tvPublishDate, @NonNull TextView tvQuestionTotal,
      @NonNull TextView tvStudyCount, @NonNull TextView tvStudyMemberCount,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalScore, @NonNull TextView tvValidity,
      @NonNull TextView txtBuy) {
    // Fields are assigned only here, and only bind calls this constructor, after all lookups have
    // succeeded.
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.detailCard = detailCard;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.llRightShare = llRightShare;
    this.recycleRes = recycleRes;
    this.statusBar = statusBar;
    this.textView6 = textView6;
    this.tvAverageScore = tvAverageScore;
    this.tvBrushTitle = tvBrushTitle;
    this.tvCanUseCount = tvCanUseCount;
    this.tvMinutes = tvMinutes;
    this.tvPrice = tvPrice;
    this.tvPublishDate = tvPublishDate;
    this.tvQuestionTotal = tvQuestionTotal;
    this.tvStudyCount = tvStudyCount;
    this.tvStudyMemberCount = tvStudyMemberCount;
    this.tvTitle = tvTitle;
    this.tvTotalScore = tvTotalScore;
    this.tvValidity = tvValidity;
    this.txtBuy = txtBuy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same instance as the container field.
    return rootView;
  }

  @NonNull
  public static ActivityCoalBrushCaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoalBrushCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a parent supply layout params without attaching; the check below
    // attaches, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coal_brush_case_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoalBrushCaseDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The layout uses the id app_bar; the binding exposes it as appBar.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // No id is assigned for this step, because the root is not looked up; a root that is not a
      // FrameLayout fails here with ClassCastException, not with the missing-view error.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.detailCard;
      CardView detailCard = ViewBindings.findChildViewById(rootView, id);
      if (detailCard == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llRightShare;
      LinearLayout llRightShare = ViewBindings.findChildViewById(rootView, id);
      if (llRightShare == null) {
        break missingId;
      }

      id = R.id.recycleRes;
      // The field is named recycleRes, matching its layout id.
      RecyclerView recycleRes = ViewBindings.findChildViewById(rootView, id);
      if (recycleRes == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // Looked up as a plain View; any view type with this id is accepted.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvAverageScore;
      TextView tvAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageScore == null) {
        break missingId;
      }

      id = R.id.tvBrushTitle;
      TextView tvBrushTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrushTitle == null) {
        break missingId;
      }

      id = R.id.tvCanUseCount;
      TextView tvCanUseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCanUseCount == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPublishDate;
      TextView tvPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishDate == null) {
        break missingId;
      }

      id = R.id.tvQuestionTotal;
      TextView tvQuestionTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTotal == null) {
        break missingId;
      }

      id = R.id.tvStudyCount;
      TextView tvStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCount == null) {
        break missingId;
      }

      id = R.id.tvStudyMemberCount;
      TextView tvStudyMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyMemberCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalScore;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.txtBuy;
      TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as container, so both fields refer to one view.
      return new ActivityCoalBrushCaseDetailBinding((FrameLayout) rootView, appBar, container,
          detailCard, ivBack, ivTop, llRightShare, recycleRes, statusBar, textView6, tvAverageScore,
          tvBrushTitle, tvCanUseCount, tvMinutes, tvPrice, tvPublishDate, tvQuestionTotal,
          tvStudyCount, tvStudyMemberCount, tvTitle, tvTotalScore, tvValidity, txtBuy);
    }
    // The resulting message reads like "Missing required view with ID:
    // com.fenvoza.coaledu:id/tvPrice".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; views after it are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
