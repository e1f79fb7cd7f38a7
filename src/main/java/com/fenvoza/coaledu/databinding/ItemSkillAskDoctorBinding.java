/*
 * Binds the item_skill_ask_doctor layout to typed final fields: a FrameLayout root holding the
 * required views ivSelected and txtName. inflate inflates the layout and delegates to bind. bind
 * looks up the two children and reuses the root as lRoot. It then builds the binding or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ItemSkillAskDoctorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final FrameLayout lRoot;

  @NonNull
  public final TextView txtName;

  private ItemSkillAskDoctorBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelected,
      @NonNull FrameLayout lRoot, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.lRoot = lRoot;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillAskDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillAskDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to parent happens only in the addView below, and only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_skill_ask_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillAskDoctorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The root is reused without a lookup, so this step cannot trigger a break and leaves id
      // unchanged. A ClassCastException here means the root is not a FrameLayout.
      FrameLayout lRoot = (FrameLayout) rootView;

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The rootView and lRoot passed here are the same object.
      return new ItemSkillAskDoctorBinding((FrameLayout) rootView, ivSelected, lRoot, txtName);
    }
    // id names ivSelected or txtName, whichever lookup failed first. For example, if both are
    // missing, the message names ivSelected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
