/*
 * Gives typed access to the item_skill_full_qa layout: a LinearLayout root holding an ImageView,
 * two LinearLayout sections and nine TextViews. The public inflate overloads inflate the layout
 * and pass its root to bind, and bind can also be called directly on a root inflated elsewhere.
 * bind resolves every child by id in declaration order and throws on the first one it cannot find,
 * so construction and validation happen in a single pass.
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

public final class ItemSkillFullQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDoctorLogo;

  @NonNull
  public final LinearLayout lAskInfo;

  @NonNull
  public final LinearLayout lReplyInfo;

  /**
   * Same object as rootView; bind fills it from the root, not from a child lookup.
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
  public final TextView txtName;

  @NonNull
  public final TextView txtReplyCount;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtViewCount;

  @NonNull
  public final TextView txtZanCount;

  private ItemSkillFullQaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDoctorLogo,
      @NonNull LinearLayout lAskInfo, @NonNull LinearLayout lReplyInfo, @NonNull LinearLayout lRoot,
      @NonNull TextView tvTitle, @NonNull TextView txtCatalogName, @NonNull TextView txtDes,
      @NonNull TextView txtDoctorName, @NonNull TextView txtName, @NonNull TextView txtReplyCount,
      @NonNull TextView txtTime, @NonNull TextView txtViewCount, @NonNull TextView txtZanCount) {
    this.rootView = rootView;
    this.ivDoctorLogo = ivDoctorLogo;
    this.lAskInfo = lAskInfo;
    this.lReplyInfo = lReplyInfo;
    this.lRoot = lRoot;
    this.tvTitle = tvTitle;
    this.txtCatalogName = txtCatalogName;
    this.txtDes = txtDes;
    this.txtDoctorName = txtDoctorName;
    this.txtName = txtName;
    this.txtReplyCount = txtReplyCount;
    this.txtTime = txtTime;
    this.txtViewCount = txtViewCount;
    this.txtZanCount = txtZanCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillFullQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillFullQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed. attachToParent is honored only by the addView that follows, which
    // dereferences parent.
    View root = inflater.inflate(R.layout.item_skill_full_qa, parent, false);
    if (attachToParent) {
      // Adding after inflation puts the root at the end of parent's children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillFullQaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves exactly the first
    // missing id. For example, it is R.id.lAskInfo if both lAskInfo and tvTitle are absent.
    missingId: {
      id = R.id.ivDoctorLogo;
      ImageView ivDoctorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorLogo == null) {
        break missingId;
      }

      id = R.id.lAskInfo;
      LinearLayout lAskInfo = ViewBindings.findChildViewById(rootView, id);
      if (lAskInfo == null) {
        break missingId;
      }

      id = R.id.lReplyInfo;
      LinearLayout lReplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (lReplyInfo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, reached only
      // after ivDoctorLogo, lAskInfo and lReplyInfo were found.
      LinearLayout lRoot = (LinearLayout) rootView;

      id = R.id.tvTitle;
      // From here on, each TextView lookup also enforces the type: a view with this id that is not
      // a TextView throws ClassCastException at the assignment.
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

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtReplyCount;
      TextView txtReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyCount == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtViewCount;
      TextView txtViewCount = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCount == null) {
        break missingId;
      }

      // This is the last check; passing it means all twelve child lookups have succeeded.
      id = R.id.txtZanCount;
      TextView txtZanCount = ViewBindings.findChildViewById(rootView, id);
      if (txtZanCount == null) {
        break missingId;
      }

      // rootView is cast again for the constructor, so lRoot and the root field end up as the same
      // view.
      return new ItemSkillFullQaBinding((LinearLayout) rootView, ivDoctorLogo, lAskInfo, lReplyInfo,
          lRoot, tvTitle, txtCatalogName, txtDes, txtDoctorName, txtName, txtReplyCount, txtTime,
          txtViewCount, txtZanCount);
    }
    // getResourceName gives a package:type/name string, so the message reads like Missing required
    // view with ID: package:id/lAskInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
