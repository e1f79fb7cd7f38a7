/*
 * View binding for the activity_ai_qa layout, exposing its ConstraintLayout root and twenty-one
 * child views as final fields. Two of those fields are nested bindings of included layouts: the
 * white header and the history empty-data block. inflate creates the tree from the layout and
 * passes it to bind. bind checks the ids one by one in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so any binding it returns has every
 * field set.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ActivityAiQaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, and typed as ConstraintLayout because bind casts to
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind accepts a view of any type under this id.
   */
  @NonNull
  public final View bank;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final FrameLayout btnDeepThink;

  @NonNull
  public final FrameLayout btnNewQuestion;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etQuestion;

  /**
   * A nested binding object, not a View, built in bind from the view found under includeWhiteHead.
   */
  @NonNull
  public final IncludeWhiteHeadBinding includeWhiteHead;

  @NonNull
  public final ImageView ivDeepThinkIcon;

  @NonNull
  public final TextView ivDeepThinkText;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final LinearLayout llDeepThinkContent;

  /**
   * Also a nested binding, a LayoutEmptyDataBinding created from the view with id
   * llHistoryEmptyData.
   */
  @NonNull
  public final LayoutEmptyDataBinding llHistoryEmptyData;

  @NonNull
  public final LinearLayout llWelcome;

  @NonNull
  public final LinearLayout panelHistory;

  /**
   * rvConversation and rvHistory are separate RecyclerViews under different ids, and no adapter is
   * set on either here.
   */
  @NonNull
  public final RecyclerView rvConversation;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvTopDisclaimer;

  @NonNull
  public final TextView tvWelcomeSub;

  @NonNull
  public final TextView tvWelcomeTitle;

  @NonNull
  public final View viewHistoryMask;

  /**
   * Private; only bind calls it, once all twenty-one lookups have succeeded.
   */
  private ActivityAiQaBinding(@NonNull ConstraintLayout rootView, @NonNull View bank,
      @NonNull LinearLayout bottomBar, @NonNull FrameLayout btnDeepThink,
      @NonNull FrameLayout btnNewQuestion, @NonNull TextView btnSend, @NonNull EditText etQuestion,
      @NonNull IncludeWhiteHeadBinding includeWhiteHead, @NonNull ImageView ivDeepThinkIcon,
      @NonNull TextView ivDeepThinkText, @NonNull ImageView ivHeaderBg,
      @NonNull LinearLayout llDeepThinkContent, @NonNull LayoutEmptyDataBinding llHistoryEmptyData,
      @NonNull LinearLayout llWelcome, @NonNull LinearLayout panelHistory,
      @NonNull RecyclerView rvConversation, @NonNull RecyclerView rvHistory,
      @NonNull View statusBar, @NonNull TextView tvTopDisclaimer, @NonNull TextView tvWelcomeSub,
      @NonNull TextView tvWelcomeTitle, @NonNull View viewHistoryMask) {
    this.rootView = rootView;
    this.bank = bank;
    this.bottomBar = bottomBar;
    this.btnDeepThink = btnDeepThink;
    this.btnNewQuestion = btnNewQuestion;
    this.btnSend = btnSend;
    this.etQuestion = etQuestion;
    this.includeWhiteHead = includeWhiteHead;
    this.ivDeepThinkIcon = ivDeepThinkIcon;
    this.ivDeepThinkText = ivDeepThinkText;
    this.ivHeaderBg = ivHeaderBg;
    this.llDeepThinkContent = llDeepThinkContent;
    this.llHistoryEmptyData = llHistoryEmptyData;
    this.llWelcome = llWelcome;
    this.panelHistory = panelHistory;
    this.rvConversation = rvConversation;
    this.rvHistory = rvHistory;
    this.statusBar = statusBar;
    this.tvTopDisclaimer = tvTopDisclaimer;
    this.tvWelcomeSub = tvWelcomeSub;
    this.tvWelcomeTitle = tvWelcomeTitle;
    this.viewHistoryMask = viewHistoryMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityAiQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true the root is added to
    // parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiQaBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, and the first one that returns null decides which id is
      // reported.
      id = R.id.bank;
      View bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnDeepThink;
      FrameLayout btnDeepThink = ViewBindings.findChildViewById(rootView, id);
      if (btnDeepThink == null) {
        break missingId;
      }

      id = R.id.btnNewQuestion;
      FrameLayout btnNewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnNewQuestion == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etQuestion;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.includeWhiteHead;
      // Found as a plain View, then wrapped by IncludeWhiteHeadBinding.bind before the next id is
      // checked.
      View includeWhiteHead = ViewBindings.findChildViewById(rootView, id);
      if (includeWhiteHead == null) {
        break missingId;
      }
      IncludeWhiteHeadBinding binding_includeWhiteHead = IncludeWhiteHeadBinding.bind(includeWhiteHead);

      id = R.id.ivDeepThinkIcon;
      ImageView ivDeepThinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeepThinkIcon == null) {
        break missingId;
      }

      id = R.id.ivDeepThinkText;
      TextView ivDeepThinkText = ViewBindings.findChildViewById(rootView, id);
      if (ivDeepThinkText == null) {
        break missingId;
      }

      id = R.id.ivHeaderBg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.llDeepThinkContent;
      LinearLayout llDeepThinkContent = ViewBindings.findChildViewById(rootView, id);
      if (llDeepThinkContent == null) {
        break missingId;
      }

      id = R.id.llHistoryEmptyData;
      // Handled in the same two steps as the header: the found view is passed to
      // LayoutEmptyDataBinding.bind.
      View llHistoryEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryEmptyData == null) {
        break missingId;
      }
      LayoutEmptyDataBinding binding_llHistoryEmptyData = LayoutEmptyDataBinding.bind(llHistoryEmptyData);

      id = R.id.llWelcome;
      LinearLayout llWelcome = ViewBindings.findChildViewById(rootView, id);
      if (llWelcome == null) {
        break missingId;
      }

      id = R.id.panelHistory;
      LinearLayout panelHistory = ViewBindings.findChildViewById(rootView, id);
      if (panelHistory == null) {
        break missingId;
      }

      id = R.id.rvConversation;
      RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvTopDisclaimer;
      TextView tvTopDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvWelcomeSub;
      TextView tvWelcomeSub = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeSub == null) {
        break missingId;
      }

      id = R.id.tvWelcomeTitle;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.viewHistoryMask;
      View viewHistoryMask = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryMask == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityAiQaBinding((ConstraintLayout) rootView, bank, bottomBar, btnDeepThink,
          btnNewQuestion, btnSend, etQuestion, binding_includeWhiteHead, ivDeepThinkIcon,
          ivDeepThinkText, ivHeaderBg, llDeepThinkContent, binding_llHistoryEmptyData, llWelcome,
          panelHistory, rvConversation, rvHistory, statusBar, tvTopDisclaimer, tvWelcomeSub,
          tvWelcomeTitle, viewHistoryMask);
    }
    // Turns the numeric id left by the failing check into its resource name, so a missing
    // etQuestion is reported in package:id/etQuestion form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
