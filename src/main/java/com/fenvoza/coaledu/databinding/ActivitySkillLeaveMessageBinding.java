/*
 * Binds the skill leave-message form layout: a LinearLayout root with four EditText fields, an
 * included head wrapped in its own binding, a status bar view and three text views. The inflate
 * overloads create the tree, optionally attach it, and pass it to bind; callers holding an already
 * inflated root call bind directly. bind resolves the ids in a fixed order inside a labeled block,
 * and the first null lookup leads to a NullPointerException naming that id. Every field is
 * therefore non-null once a binding exists.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ActivitySkillLeaveMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTel;

  /**
   * Binding of type IncludeSkillWhiteHeadBinding for the include whose id is includeBlueHead; the
   * head's children are read through it.
   */
  @NonNull
  public final IncludeSkillWhiteHeadBinding includeBlueHead;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView txtLimitDes;

  @NonNull
  public final TextView txtLimitTitle;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Private; only bind calls it, after each view has passed its null check.
   */
  private ActivitySkillLeaveMessageBinding(@NonNull LinearLayout rootView, @NonNull EditText etDes,
      @NonNull EditText etEmail, @NonNull EditText etName, @NonNull EditText etTel,
      @NonNull IncludeSkillWhiteHeadBinding includeBlueHead, @NonNull View statusBar,
      @NonNull TextView txtLimitDes, @NonNull TextView txtLimitTitle, @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.etDes = etDes;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etTel = etTel;
    this.includeBlueHead = includeBlueHead;
    this.statusBar = statusBar;
    this.txtLimitDes = txtLimitDes;
    this.txtLimitTitle = txtLimitTitle;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillLeaveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned on its own, and its layout attributes take
    // effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillLeaveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching happens afterwards through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_skill_leave_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillLeaveMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the message: with etEmail and txtSubmit both absent, etEmail is reported,
    // because the walk stops at the first null.
    missingId: {
      id = R.id.etDes;
      EditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etTel;
      EditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.includeBlueHead;
      // The include is found as a plain View and then wrapped; a failure inside
      // IncludeSkillWhiteHeadBinding.bind propagates as is and does not reach the throw below.
      View includeBlueHead = ViewBindings.findChildViewById(rootView, id);
      if (includeBlueHead == null) {
        break missingId;
      }
      IncludeSkillWhiteHeadBinding binding_includeBlueHead = IncludeSkillWhiteHeadBinding.bind(includeBlueHead);

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.txtLimitDes;
      TextView txtLimitDes = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitDes == null) {
        break missingId;
      }

      id = R.id.txtLimitTitle;
      TextView txtLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitTitle == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // The cast to LinearLayout still throws ClassCastException if the root has another type,
      // even when every view was found.
      return new ActivitySkillLeaveMessageBinding((LinearLayout) rootView, etDes, etEmail, etName,
          etTel, binding_includeBlueHead, statusBar, txtLimitDes, txtLimitTitle, txtSubmit);
    }
    // The full resource name of the failed id, for example "…:id/etTel", ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
