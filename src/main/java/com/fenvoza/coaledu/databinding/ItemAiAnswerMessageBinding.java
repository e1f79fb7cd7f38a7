/*
 * Resolves the item_ai_answer_message layout into one object holding its LinearLayout root and
 * twelve required children: six TextViews, four ImageViews and two nested LinearLayouts. Either
 * inflate overload builds the tree and passes it to bind, which looks the children up one by one
 * in a fixed order and is the only caller of the private constructor. A caller either gets every
 * field non-null or gets a NullPointerException naming the first missing id. Nothing here sets
 * text, visibility or listeners.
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
 * ai的回答
 */
public final class ItemAiAnswerMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, and bind fetches it as one, so changing the widget class in the layout
   * needs this field's type changed too or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnExpandReasoning;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivReasoningToggle;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivShare;

  /**
   * llReasoning and the views named for reasoning are bound independently; bind does not check
   * that they are nested inside it.
   */
  @NonNull
  public final LinearLayout llReasoning;

  @NonNull
  public final LinearLayout opArea;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvReasoningContent;

  @NonNull
  public final TextView tvReasoningHeader;

  @NonNull
  public final TextView tvThinking;

  private ItemAiAnswerMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnExpandReasoning, @NonNull ImageView ivCopy,
      @NonNull ImageView ivReasoningToggle, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivShare, @NonNull LinearLayout llReasoning,
      @NonNull LinearLayout opArea, @NonNull TextView tvContent,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvReasoningContent,
      @NonNull TextView tvReasoningHeader, @NonNull TextView tvThinking) {
    this.rootView = rootView;
    this.btnExpandReasoning = btnExpandReasoning;
    this.ivCopy = ivCopy;
    this.ivReasoningToggle = ivReasoningToggle;
    this.ivRefresh = ivRefresh;
    this.ivShare = ivShare;
    this.llReasoning = llReasoning;
    this.opArea = opArea;
    this.tvContent = tvContent;
    this.tvDisclaimer = tvDisclaimer;
    this.tvReasoningContent = tvReasoningContent;
    this.tvReasoningHeader = tvReasoningHeader;
    this.tvThinking = tvThinking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAnswerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAnswerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root is returned rather than the parent; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ai_answer_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAnswerMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Twelve lookups run in this order, btnExpandReasoning first and tvThinking last. If ivRefresh
    // and tvContent are both absent, only ivRefresh is reported; once ivRefresh is added, the next
    // run reports tvContent.
    missingId: {
      id = R.id.btnExpandReasoning;
      TextView btnExpandReasoning = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandReasoning == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivReasoningToggle;
      ImageView ivReasoningToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivReasoningToggle == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llReasoning;
      LinearLayout llReasoning = ViewBindings.findChildViewById(rootView, id);
      if (llReasoning == null) {
        break missingId;
      }

      id = R.id.opArea;
      LinearLayout opArea = ViewBindings.findChildViewById(rootView, id);
      if (opArea == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvReasoningContent;
      TextView tvReasoningContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReasoningContent == null) {
        break missingId;
      }

      id = R.id.tvReasoningHeader;
      TextView tvReasoningHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvReasoningHeader == null) {
        break missingId;
      }

      id = R.id.tvThinking;
      TextView tvThinking = ViewBindings.findChildViewById(rootView, id);
      if (tvThinking == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class throws
      // ClassCastException here even when every child was found.
      return new ItemAiAnswerMessageBinding((LinearLayout) rootView, btnExpandReasoning, ivCopy,
          ivReasoningToggle, ivRefresh, ivShare, llReasoning, opArea, tvContent, tvDisclaimer,
          tvReasoningContent, tvReasoningHeader, tvThinking);
    }
    // Reached only through a break, with id holding the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
