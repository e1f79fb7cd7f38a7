/*
 * Binds item_skill_mine_qa, whose root is a SwipeMenuLayout wrapping a delete button, an image,
 * three LinearLayouts and eight TextViews. Callers inflate through the overloads, which hand the
 * root to bind, or call bind directly on an already inflated view. bind walks the thirteen child
 * ids in a fixed order, stops at the first one absent and reports its resource name in a
 * NullPointerException. When all are present, it builds the binding with the root cast to
 * SwipeMenuLayout. Here lRoot is a child found by id, while menuLayout is the root itself.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.fenvoza.coaledu.R;

public final class ItemSkillMineQaBinding implements ViewBinding {
  /**
   * Root of the item; the same object is also exposed as menuLayout.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final ImageView ivDoctorLogo;

  @NonNull
  public final LinearLayout lAuthor;

  @NonNull
  public final LinearLayout lReplyInfo;

  /**
   * Found by id under the root, so it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout lRoot;

  @NonNull
  public final SwipeMenuLayout menuLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtAddTime;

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

  private ItemSkillMineQaBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDel,
      @NonNull ImageView ivDoctorLogo, @NonNull LinearLayout lAuthor,
      @NonNull LinearLayout lReplyInfo, @NonNull LinearLayout lRoot,
      @NonNull SwipeMenuLayout menuLayout, @NonNull TextView tvTitle, @NonNull TextView txtAddTime,
      @NonNull TextView txtCatalogName, @NonNull TextView txtDes, @NonNull TextView txtDoctorName,
      @NonNull TextView txtReplyCount, @NonNull TextView txtViewCount,
      @NonNull TextView txtZanCount) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.ivDoctorLogo = ivDoctorLogo;
    this.lAuthor = lAuthor;
    this.lReplyInfo = lReplyInfo;
    this.lRoot = lRoot;
    this.menuLayout = menuLayout;
    this.tvTitle = tvTitle;
    this.txtAddTime = txtAddTime;
    this.txtCatalogName = txtCatalogName;
    this.txtDes = txtDes;
    this.txtDoctorName = txtDoctorName;
    this.txtReplyCount = txtReplyCount;
    this.txtViewCount = txtViewCount;
    this.txtZanCount = txtZanCount;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillMineQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillMineQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the SwipeMenuLayout root itself,
    // which bind needs for its cast. Attaching, when asked for, is done afterwards with addView.
    View root = inflater.inflate(R.layout.item_skill_mine_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillMineQaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, and the thirteen lookups are checked in this order. If
    // ivDoctorLogo and txtZanCount were both absent, the break after the second lookup would
    // report ivDoctorLogo and the later lookups would never run.
    missingId: {
      id = R.id.btnDel;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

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

      // This lRoot must be a descendant of the root, because findChildViewById does not match the
      // root view itself.
      id = R.id.lRoot;
      LinearLayout lRoot = ViewBindings.findChildViewById(rootView, id);
      if (lRoot == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup. A root that is not a SwipeMenuLayout
      // throws ClassCastException here, before the remaining text views are checked.
      SwipeMenuLayout menuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtAddTime;
      TextView txtAddTime = ViewBindings.findChildViewById(rootView, id);
      if (txtAddTime == null) {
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

      return new ItemSkillMineQaBinding((SwipeMenuLayout) rootView, btnDel, ivDoctorLogo, lAuthor,
          lReplyInfo, lRoot, menuLayout, tvTitle, txtAddTime, txtCatalogName, txtDes, txtDoctorName,
          txtReplyCount, txtViewCount, txtZanCount);
    }
    // Reached only through a break; the resource name for id makes the message name the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
