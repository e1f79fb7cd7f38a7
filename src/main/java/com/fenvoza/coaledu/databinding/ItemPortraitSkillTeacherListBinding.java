/*
 * Binds the item_portrait_skill_teacher_list layout: a RelativeLayout root holding a HeadView and
 * five TextViews. Both inflate overloads feed the inflated root to bind, which resolves the
 * children by id. It builds the instance through the private constructor only when all six exist.
 * rRoot and getRoot return the same root view.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bokecc.livemodule.view.HeadView;
import com.fenvoza.coaledu.R;

public final class ItemPortraitSkillTeacherListBinding implements ViewBinding {
  /**
   * Also exposed as rRoot; the constructor receives the same cast view twice.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView ivAvatar;

  @NonNull
  public final RelativeLayout rRoot;

  @NonNull
  public final TextView txtCourseCount;

  @NonNull
  public final TextView txtLiveCount;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtQaCount;

  @NonNull
  public final TextView txtType;

  private ItemPortraitSkillTeacherListBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView ivAvatar, @NonNull RelativeLayout rRoot, @NonNull TextView txtCourseCount,
      @NonNull TextView txtLiveCount, @NonNull TextView txtName, @NonNull TextView txtQaCount,
      @NonNull TextView txtType) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rRoot = rRoot;
    this.txtCourseCount = txtCourseCount;
    this.txtLiveCount = txtLiveCount;
    this.txtName = txtName;
    this.txtQaCount = txtQaCount;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortraitSkillTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent layout parameters; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitSkillTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater, and with a
    // null parent it makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_portrait_skill_teacher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitSkillTeacherListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // The avatar is looked up before the root is cast, so a missing ivAvatar is reported even
      // when the root is not a RelativeLayout.
      HeadView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Cast here, after the first lookup; a non-RelativeLayout root throws ClassCastException
      // before the TextViews are checked.
      RelativeLayout rRoot = (RelativeLayout) rootView;

      id = R.id.txtCourseCount;
      TextView txtCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseCount == null) {
        break missingId;
      }

      id = R.id.txtLiveCount;
      TextView txtLiveCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveCount == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtQaCount;
      TextView txtQaCount = ViewBindings.findChildViewById(rootView, id);
      if (txtQaCount == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      return new ItemPortraitSkillTeacherListBinding((RelativeLayout) rootView, ivAvatar, rRoot,
          txtCourseCount, txtLiveCount, txtName, txtQaCount, txtType);
    }
    // id holds the view whose lookup broke out, e.g. R.id.txtQaCount if that one alone is missing,
    // and getResourceName renders it as package:id/txtQaCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
