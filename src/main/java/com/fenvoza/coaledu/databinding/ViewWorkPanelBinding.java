/*
 * Binds R.layout.view_work_panel, a LinearLayout holding a FlexboxLayout, an edit image, two inner
 * LinearLayouts and five text views. inflate builds the tree and passes it to bind. bind resolves
 * all nine children in a fixed order, stops at the first one missing and throws with its resource
 * name. A binding is returned only when all nine are found, so every field is set.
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

import com.google.android.flexbox.FlexboxLayout;
import com.fenvoza.coaledu.R;

public final class ViewWorkPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FlexboxLayout comes from the Google flexbox library, so that dependency must be on the
   * classpath for this binding to load.
   */
  @NonNull
  public final FlexboxLayout flex;

  @NonNull
  public final ImageView ivEdit2;

  @NonNull
  public final LinearLayout lDes;

  @NonNull
  public final LinearLayout lSkill;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtDgree;

  @NonNull
  public final TextView txtOther;

  @NonNull
  public final TextView txtTime;

  /**
   * Stores references that bind has already checked for null. It does no checks of its own.
   */
  private ViewWorkPanelBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout flex,
      @NonNull ImageView ivEdit2, @NonNull LinearLayout lDes, @NonNull LinearLayout lSkill,
      @NonNull TextView txtCompanyName, @NonNull TextView txtDes, @NonNull TextView txtDgree,
      @NonNull TextView txtOther, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.flex = flex;
    this.ivEdit2 = ivEdit2;
    this.lDes = lDes;
    this.lSkill = lSkill;
    this.txtCompanyName = txtCompanyName;
    this.txtDes = txtDes;
    this.txtDgree = txtDgree;
    this.txtOther = txtOther;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and parent only supplies layout params. addView below does the
    // attaching and throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_work_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Example: if lSkill and txtTime are both missing, the break at lSkill fires first. id still
    // holds R.id.lSkill, so the message names lSkill, and txtTime is never looked up.
    missingId: {
      id = R.id.flex;
      FlexboxLayout flex = ViewBindings.findChildViewById(rootView, id);
      if (flex == null) {
        break missingId;
      }

      id = R.id.ivEdit2;
      ImageView ivEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit2 == null) {
        break missingId;
      }

      id = R.id.lDes;
      LinearLayout lDes = ViewBindings.findChildViewById(rootView, id);
      if (lDes == null) {
        break missingId;
      }

      id = R.id.lSkill;
      LinearLayout lSkill = ViewBindings.findChildViewById(rootView, id);
      if (lSkill == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtDgree;
      TextView txtDgree = ViewBindings.findChildViewById(rootView, id);
      if (txtDgree == null) {
        break missingId;
      }

      id = R.id.txtOther;
      TextView txtOther = ViewBindings.findChildViewById(rootView, id);
      if (txtOther == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found. A root that is not a LinearLayout
      // therefore throws ClassCastException instead of the missing-view error.
      return new ViewWorkPanelBinding((LinearLayout) rootView, flex, ivEdit2, lDes, lSkill,
          txtCompanyName, txtDes, txtDgree, txtOther, txtTime);
    }
    // getResourceName converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
