/*
 * Binds R.layout.view_skill_panel, a LinearLayout root with ten required descendants: an
 * ImageView, five LinearLayouts and four TextViews, each held in a final non-null field. The
 * inflate overloads only create the tree and optionally add it to a parent. bind does the
 * checking: it resolves the ten ids in declaration order and throws a NullPointerException with
 * the resource name of the first one it cannot find. An instance exists only once all ten views
 * have been found.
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

public final class ViewSkillPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final LinearLayout lSkill;

  @NonNull
  public final LinearLayout llGrade;

  @NonNull
  public final LinearLayout llGradeInput;

  @NonNull
  public final LinearLayout llWork;

  @NonNull
  public final LinearLayout llWorkInput;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeInput;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final TextView tvWorkInput;

  /**
   * Stores the views exactly as bind found them, in the same order as bind's lookups; adding a
   * view means adding a parameter here, a field and a lookup in bind.
   */
  private ViewSkillPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSub,
      @NonNull LinearLayout lSkill, @NonNull LinearLayout llGrade,
      @NonNull LinearLayout llGradeInput, @NonNull LinearLayout llWork,
      @NonNull LinearLayout llWorkInput, @NonNull TextView tvGrade,
      @NonNull TextView tvGradeInput, @NonNull TextView tvWork, @NonNull TextView tvWorkInput) {
    this.rootView = rootView;
    this.ivSub = ivSub;
    this.lSkill = lSkill;
    this.llGrade = llGrade;
    this.llGradeInput = llGradeInput;
    this.llWork = llWork;
    this.llWorkInput = llWorkInput;
    this.tvGrade = tvGrade;
    this.tvGradeInput = tvGradeInput;
    this.tvWork = tvWork;
    this.tvWorkInput = tvWorkInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSkillPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSkillPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater returns the panel
    // root rather than the parent, and the addView below performs the attach.
    View root = inflater.inflate(R.layout.view_skill_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSkillPanelBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    // Worked case: with ivSub, lSkill and llGrade present but llGradeInput absent, the first three
    // checks pass, id is set to R.id.llGradeInput, its lookup returns null, and the break leaves
    // id on that value for the message; the six later ids are never searched.
    missingId: {
      id = R.id.ivSub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.lSkill;
      LinearLayout lSkill = ViewBindings.findChildViewById(rootView, id);
      if (lSkill == null) {
        break missingId;
      }

      id = R.id.llGrade;
      LinearLayout llGrade = ViewBindings.findChildViewById(rootView, id);
      if (llGrade == null) {
        break missingId;
      }

      id = R.id.llGradeInput;
      LinearLayout llGradeInput = ViewBindings.findChildViewById(rootView, id);
      if (llGradeInput == null) {
        break missingId;
      }

      id = R.id.llWork;
      LinearLayout llWork = ViewBindings.findChildViewById(rootView, id);
      if (llWork == null) {
        break missingId;
      }

      id = R.id.llWorkInput;
      LinearLayout llWorkInput = ViewBindings.findChildViewById(rootView, id);
      if (llWorkInput == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvGradeInput;
      TextView tvGradeInput = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeInput == null) {
        break missingId;
      }

      id = R.id.tvWork;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.tvWorkInput;
      TextView tvWorkInput = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkInput == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast then demands a LinearLayout
      // root.
      return new ViewSkillPanelBinding((LinearLayout) rootView, ivSub, lSkill, llGrade, llGradeInput,
          llWork, llWorkInput, tvGrade, tvGradeInput, tvWork, tvWorkInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
