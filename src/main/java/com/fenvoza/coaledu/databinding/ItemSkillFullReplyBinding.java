/*
 * Gives typed access to the item_skill_full_reply layout, a LinearLayout root with an ImageView,
 * two LinearLayout sections and seven TextViews. Inflation through either inflate overload and
 * direct binding of an existing root both go through bind. bind looks the children up in a fixed
 * order and builds the holder only when all are found.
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

public final class ItemSkillFullReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDoctorLogo;

  @NonNull
  public final LinearLayout lAuthor;

  @NonNull
  public final LinearLayout lReplyInfo;

  /**
   * Filled from the root itself, so it is the same LinearLayout that getRoot() returns.
   */
  @NonNull
  public final LinearLayout lRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCatalogName;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtDoctorName;

  @NonNull
  public final TextView txtReplyCount;

  @NonNull
  public final TextView txtViewCount;

  @NonNull
  public final TextView txtZanCount;

  private ItemSkillFullReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDoctorLogo,
      @NonNull LinearLayout lAuthor, @NonNull LinearLayout lReplyInfo, @NonNull LinearLayout lRoot,
      @NonNull TextView tvTitle, @NonNull TextView txtCatalogName, @NonNull TextView txtDes,
      @NonNull TextView txtDoctorName, @NonNull TextView txtReplyCount,
      @NonNull TextView txtViewCount, @NonNull TextView txtZanCount) {
    // The constructor is private, so bind is the only way to build an instance and every instance
    // has passed its checks.
    this.rootView = rootView;
    this.ivDoctorLogo = ivDoctorLogo;
    this.lAuthor = lAuthor;
    this.lReplyInfo = lReplyInfo;
    this.lRoot = lRoot;
    this.tvTitle = tvTitle;
    this.txtCatalogName = txtCatalogName;
    this.txtDes = txtDes;
    this.txtDoctorName = txtDoctorName;
    this.txtReplyCount = txtReplyCount;
    this.txtViewCount = txtViewCount;
    this.txtZanCount = txtZanCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillFullReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is left detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillFullReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the attach path calls
    // parent.addView.
    View root = inflater.inflate(R.layout.item_skill_full_reply, parent, false);
    if (attachToParent) {
      // The root goes after parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillFullReplyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // A missing view aborts the rest. If lAuthor is absent, the eight later lookups never run and
    // id stays R.id.lAuthor.
    missingId: {
      id = R.id.ivDoctorLogo;
      ImageView ivDoctorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorLogo == null) {
        break missingId;
      }

      id = R.id.lAuthor;
      LinearLayout lAuthor = ViewBindings.findChildViewById(rootView, id);
      if (lAuthor == null) {
        break missingId;
      }

      id = R.id.lReplyInfo;
      LinearLayout lReplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (lReplyInfo == null) {
        break missingId;
      }

      // Root type is enforced only by this cast; a non-LinearLayout root throws ClassCastException
      // here instead of the missing-view exception.
      LinearLayout lRoot = (LinearLayout) rootView;

      id = R.id.tvTitle;
      // TextView-typed lookups fail with ClassCastException if the view with this id is of another
      // type, since the generic result is cast on assignment.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtCatalogName;
      TextView txtCatalogName = ViewBindings.findChildViewById(rootView, id);
      if (txtCatalogName == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtDoctorName;
      TextView txtDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (txtDoctorName == null) {
        break missingId;
      }

      id = R.id.txtReplyCount;
      TextView txtReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyCount == null) {
        break missingId;
      }

      id = R.id.txtViewCount;
      TextView txtViewCount = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCount == null) {
        break missingId;
      }

      id = R.id.txtZanCount;
      TextView txtZanCount = ViewBindings.findChildViewById(rootView, id);
      if (txtZanCount == null) {
        break missingId;
      }

      // Each of the ten looked-up children is non-null here, so every @NonNull field is satisfied.
      return new ItemSkillFullReplyBinding((LinearLayout) rootView, ivDoctorLogo, lAuthor,
          lReplyInfo, lRoot, tvTitle, txtCatalogName, txtDes, txtDoctorName, txtReplyCount,
          txtViewCount, txtZanCount);
    }
    // The name comes from the last id assigned, for example package:id/lAuthor in the case traced
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
