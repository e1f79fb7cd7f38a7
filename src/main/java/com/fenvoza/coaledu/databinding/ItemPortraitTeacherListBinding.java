/*
 * Holds the views of the item_portrait_teacher_list layout: a RelativeLayout root with a HeadView,
 * a LinearLayout and three TextViews. inflate hands the inflated root to bind, which looks up the
 * five children by id and builds the instance only when all are present. Any missing child throws
 * with that id's resource name.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bokecc.livemodule.view.HeadView;
import com.fenvoza.coaledu.R;

public final class ItemPortraitTeacherListBinding implements ViewBinding {
  /**
   * The same view as rRoot; getRoot and rRoot are interchangeable.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView ivAvatar;

  @NonNull
  public final LinearLayout lContent;

  @NonNull
  public final RelativeLayout rRoot;

  @NonNull
  public final TextView txtTeacherIntro;

  @NonNull
  public final TextView txtTeacherName;

  @NonNull
  public final TextView txtTeacherType;

  private ItemPortraitTeacherListBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView ivAvatar, @NonNull LinearLayout lContent, @NonNull RelativeLayout rRoot,
      @NonNull TextView txtTeacherIntro, @NonNull TextView txtTeacherName,
      @NonNull TextView txtTeacherType) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.lContent = lContent;
    this.rRoot = rRoot;
    this.txtTeacherIntro = txtTeacherIntro;
    this.txtTeacherName = txtTeacherName;
    this.txtTeacherType = txtTeacherType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortraitTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent, so no parent-derived layout parameters and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does it instead
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_portrait_teacher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitTeacherListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // ivAvatar and lContent are checked before the root cast, so either one missing is reported
      // ahead of a wrong root type.
      HeadView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.lContent;
      LinearLayout lContent = ViewBindings.findChildViewById(rootView, id);
      if (lContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; only reached once ivAvatar
      // and lContent exist.
      RelativeLayout rRoot = (RelativeLayout) rootView;

      id = R.id.txtTeacherIntro;
      TextView txtTeacherIntro = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherIntro == null) {
        break missingId;
      }

      id = R.id.txtTeacherName;
      TextView txtTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherName == null) {
        break missingId;
      }

      id = R.id.txtTeacherType;
      TextView txtTeacherType = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherType == null) {
        break missingId;
      }

      return new ItemPortraitTeacherListBinding((RelativeLayout) rootView, ivAvatar, lContent, rRoot,
          txtTeacherIntro, txtTeacherName, txtTeacherType);
    }
    // Reached only via break; for a missing txtTeacherIntro the message ends in
    // id/txtTeacherIntro, and txtTeacherName and txtTeacherType go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
