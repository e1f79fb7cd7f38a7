/*
 * Gives typed access to the item_skill_detail_qa layout: a LinearLayout root with an ImageView, a
 * LinearLayout panel, a FlexboxLayout and eight TextViews. Callers either inflate the layout
 * through an inflate overload or pass an existing root to bind. Both paths end in bind, which
 * resolves each child by id in a fixed order and constructs the holder only when all are present.
 * The fields are final and set once in the private constructor, so a binding never changes which
 * views it points to.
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

public final class ItemSkillDetailQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDoctorLogo;

  @NonNull
  public final LinearLayout lDataPanel;

  @NonNull
  public final FlexboxLayout lInfo;

  /**
   * This is not a separate child: bind assigns the root itself, so lRoot and getRoot() are the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout lRoot;

  @NonNull
  public final TextView txtAccept;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtDoctorName;

  @NonNull
  public final TextView txtDoctorType;

  @NonNull
  public final TextView txtReplyCount;

  @NonNull
  public final TextView txtReplyTime;

  @NonNull
  public final TextView txtViewCount;

  @NonNull
  public final TextView txtZanCount;

  private ItemSkillDetailQaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDoctorLogo, @NonNull LinearLayout lDataPanel,
      @NonNull FlexboxLayout lInfo, @NonNull LinearLayout lRoot, @NonNull TextView txtAccept,
      @NonNull TextView txtDes, @NonNull TextView txtDoctorName, @NonNull TextView txtDoctorType,
      @NonNull TextView txtReplyCount, @NonNull TextView txtReplyTime,
      @NonNull TextView txtViewCount, @NonNull TextView txtZanCount) {
    this.rootView = rootView;
    this.ivDoctorLogo = ivDoctorLogo;
    this.lDataPanel = lDataPanel;
    this.lInfo = lInfo;
    this.lRoot = lRoot;
    this.txtAccept = txtAccept;
    this.txtDes = txtDes;
    this.txtDoctorName = txtDoctorName;
    this.txtDoctorType = txtDoctorType;
    this.txtReplyCount = txtReplyCount;
    this.txtReplyTime = txtReplyTime;
    this.txtViewCount = txtViewCount;
    this.txtZanCount = txtZanCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillDetailQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillDetailQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent, when given, only shapes layout
    // params. Attaching happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_skill_detail_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillDetailQaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // The first absent id ends the search. If txtDes and txtZanCount were both missing, id still
    // holds R.id.txtDes at the break, so only txtDes is reported.
    missingId: {
      id = R.id.ivDoctorLogo;
      ImageView ivDoctorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorLogo == null) {
        break missingId;
      }

      id = R.id.lDataPanel;
      LinearLayout lDataPanel = ViewBindings.findChildViewById(rootView, id);
      if (lDataPanel == null) {
        break missingId;
      }

      id = R.id.lInfo;
      FlexboxLayout lInfo = ViewBindings.findChildViewById(rootView, id);
      if (lInfo == null) {
        break missingId;
      }

      // There is no lookup here, so id is untouched. A root that is not a LinearLayout throws
      // ClassCastException at this cast, and only once the three lookups above have succeeded.
      LinearLayout lRoot = (LinearLayout) rootView;

      id = R.id.txtAccept;
      TextView txtAccept = ViewBindings.findChildViewById(rootView, id);
      if (txtAccept == null) {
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

      id = R.id.txtDoctorType;
      TextView txtDoctorType = ViewBindings.findChildViewById(rootView, id);
      if (txtDoctorType == null) {
        break missingId;
      }

      id = R.id.txtReplyCount;
      TextView txtReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyCount == null) {
        break missingId;
      }

      id = R.id.txtReplyTime;
      TextView txtReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyTime == null) {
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

      // Reached only after every lookup returned a view, which is what lets the @NonNull fields
      // hold.
      return new ItemSkillDetailQaBinding((LinearLayout) rootView, ivDoctorLogo, lDataPanel, lInfo,
          lRoot, txtAccept, txtDes, txtDoctorName, txtDoctorType, txtReplyCount, txtReplyTime,
          txtViewCount, txtZanCount);
    }
    // Turns the numeric id into a readable name such as package:id/txtDes for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
