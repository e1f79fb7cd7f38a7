/*
 * Binds the views of the activity_skill_qa_detail layout, whose root is a FrameLayout, to typed
 * fields. The inflate overloads inflate that layout and delegate to bind. bind takes the root
 * itself as fRootBg, then looks up fourteen children by ID and throws on the first one that is
 * absent. Only when all of them are found does it call the private constructor. Every field is
 * final and is set exactly once.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.CollapsedTextView;

public final class ActivitySkillQaDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; points at the same object as fRootBg.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up as a child: bind assigns the root view itself here, so fRootBg and getRoot() are
   * one view under two names.
   */
  @NonNull
  public final FrameLayout fRootBg;

  @NonNull
  public final ImageView ivUserLogo;

  @NonNull
  public final LinearLayout lAnswer;

  @NonNull
  public final LinearLayout llLeftBack;

  @NonNull
  public final RecyclerView recycleAnswer;

  @NonNull
  public final RecyclerView recyclePic;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final TextView txtAnswer;

  @NonNull
  public final TextView txtAnswerCount;

  @NonNull
  public final TextView txtAnswerDes;

  /**
   * Declared as CollapsedTextView rather than TextView, so callers can use that widget's own
   * methods without a cast.
   */
  @NonNull
  public final CollapsedTextView txtQaContent;

  @NonNull
  public final TextView txtQaTitle;

  @NonNull
  public final TextView txtReplyCount;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtViewCount;

  /**
   * Only bind calls this, after every view has been found, which is what lets every parameter be
   * non-null.
   */
  private ActivitySkillQaDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fRootBg,
      @NonNull ImageView ivUserLogo, @NonNull LinearLayout lAnswer, @NonNull LinearLayout llLeftBack,
      @NonNull RecyclerView recycleAnswer, @NonNull RecyclerView recyclePic,
      @NonNull RelativeLayout rlEmpty, @NonNull TextView txtAnswer, @NonNull TextView txtAnswerCount,
      @NonNull TextView txtAnswerDes, @NonNull CollapsedTextView txtQaContent,
      @NonNull TextView txtQaTitle, @NonNull TextView txtReplyCount,
      @NonNull TextView txtUserName, @NonNull TextView txtViewCount) {
    this.rootView = rootView;
    this.fRootBg = fRootBg;
    this.ivUserLogo = ivUserLogo;
    this.lAnswer = lAnswer;
    this.llLeftBack = llLeftBack;
    this.recycleAnswer = recycleAnswer;
    this.recyclePic = recyclePic;
    this.rlEmpty = rlEmpty;
    this.txtAnswer = txtAnswer;
    this.txtAnswerCount = txtAnswerCount;
    this.txtAnswerDes = txtAnswerDes;
    this.txtQaContent = txtQaContent;
    this.txtQaTitle = txtQaTitle;
    this.txtReplyCount = txtReplyCount;
    this.txtUserName = txtUserName;
    this.txtViewCount = txtViewCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillQaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root that the caller places
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillQaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching and then calls addView itself, so the root
    // handed to bind is this layout's FrameLayout rather than the parent; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_skill_qa_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillQaDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error path after the block can name whichever
    // view was missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when every child exists; this step never breaks to the error path.
      FrameLayout fRootBg = (FrameLayout) rootView;

      id = R.id.ivUserLogo;
      ImageView ivUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogo == null) {
        break missingId;
      }

      id = R.id.lAnswer;
      LinearLayout lAnswer = ViewBindings.findChildViewById(rootView, id);
      if (lAnswer == null) {
        break missingId;
      }

      id = R.id.llLeftBack;
      LinearLayout llLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBack == null) {
        break missingId;
      }

      id = R.id.recycleAnswer;
      RecyclerView recycleAnswer = ViewBindings.findChildViewById(rootView, id);
      if (recycleAnswer == null) {
        break missingId;
      }

      id = R.id.recyclePic;
      RecyclerView recyclePic = ViewBindings.findChildViewById(rootView, id);
      if (recyclePic == null) {
        break missingId;
      }

      id = R.id.rlEmpty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.txtAnswer;
      TextView txtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      id = R.id.txtAnswerCount;
      TextView txtAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswerCount == null) {
        break missingId;
      }

      id = R.id.txtAnswerDes;
      TextView txtAnswerDes = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswerDes == null) {
        break missingId;
      }

      id = R.id.txtQaContent;
      // The generic lookup takes its type, CollapsedTextView, from the variable, so a view with
      // this ID but of another class throws ClassCastException here instead of returning null.
      CollapsedTextView txtQaContent = ViewBindings.findChildViewById(rootView, id);
      if (txtQaContent == null) {
        break missingId;
      }

      id = R.id.txtQaTitle;
      TextView txtQaTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQaTitle == null) {
        break missingId;
      }

      id = R.id.txtReplyCount;
      TextView txtReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyCount == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txtViewCount;
      TextView txtViewCount = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCount == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as fRootBg, and both have
      // already been cast.
      return new ActivitySkillQaDetailBinding((FrameLayout) rootView, fRootBg, ivUserLogo, lAnswer,
          llLeftBack, recycleAnswer, recyclePic, rlEmpty, txtAnswer, txtAnswerCount, txtAnswerDes,
          txtQaContent, txtQaTitle, txtReplyCount, txtUserName, txtViewCount);
    }
    // Because id was last set to the lookup that failed, the resource name identifies the absent
    // view; if only txtViewCount is missing, the message names txtViewCount.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup order decides which ID is reported when several views are missing: ivUserLogo is
    // checked first and txtViewCount last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
