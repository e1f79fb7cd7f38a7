/*
 * Exposes the eight required descendants of the item_skill_attention_master layout through typed
 * final fields under a LinearLayout root. These include a CheckBox and a HeadView from the
 * com.bokecc.livemodule package. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves the views one id at a time in a fixed order and constructs the binding only
 * when all are present. Any absent view ends binding with a NullPointerException whose message
 * carries that view's resource name.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bokecc.livemodule.view.HeadView;
import com.fenvoza.coaledu.R;

public final class ItemSkillAttentionMasterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final HeadView ivAvatar;

  /**
   * This RelativeLayout is a separate view found beneath the root by id; it is not the root
   * itself.
   */
  @NonNull
  public final RelativeLayout rlRoot;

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

  /**
   * The constructor is private, so the only way in is bind, which guarantees every argument was
   * found non-null.
   */
  private ItemSkillAttentionMasterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull HeadView ivAvatar, @NonNull RelativeLayout rlRoot,
      @NonNull TextView txtCourseCount, @NonNull TextView txtLiveCount, @NonNull TextView txtName,
      @NonNull TextView txtQaCount, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivAvatar = ivAvatar;
    this.rlRoot = rlRoot;
    this.txtCourseCount = txtCourseCount;
    this.txtLiveCount = txtLiveCount;
    this.txtName = txtName;
    this.txtQaCount = txtQaCount;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillAttentionMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillAttentionMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The root joins parent through addView below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_skill_attention_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillAttentionMasterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.cbCheck;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The generic lookup casts to HeadView at this assignment. A view with this id of another
      // class throws ClassCastException instead of breaking out with a missing-view message.
      HeadView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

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

      // The root cast to LinearLayout runs last, after all eight lookups have succeeded.
      return new ItemSkillAttentionMasterBinding((LinearLayout) rootView, cbCheck, ivAvatar, rlRoot,
          txtCourseCount, txtLiveCount, txtName, txtQaCount, txtType);
    }
    // The sequence stops at the first failed lookup. For example, if txtLiveCount and txtType are
    // both absent, only txtLiveCount appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
