/*
 * Holds direct references to the views of the activity_skill_online_ask layout, so callers avoid
 * repeated lookups. Either inflate overload inflates that layout and passes the resulting root to
 * bind. bind finds each required child by ID, stops at the first one that is absent, and otherwise
 * passes every view it found into the private constructor. The included header is wrapped in its
 * own IncludeSkillWhiteHeadBinding, so its children are reached through that nested object. Every
 * field is final and is set exactly once, in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ActivitySkillOnlineAskBinding implements ViewBinding {
  /**
   * The same LinearLayout that was passed to bind, returned by getRoot; a layout whose root is not
   * a LinearLayout fails the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final EditText etTitle;

  /**
   * Wraps the included header as a nested binding, built by IncludeSkillWhiteHeadBinding.bind from
   * the include's root view rather than kept as a plain View.
   */
  @NonNull
  public final IncludeSkillWhiteHeadBinding includeSkillWhiteHead;

  @NonNull
  public final LinearLayout lQDoctor;

  @NonNull
  public final LinearLayout lQType;

  @NonNull
  public final RecyclerView recycleCatalog;

  @NonNull
  public final RecyclerView recycleDoctor;

  @NonNull
  public final RecyclerView recyclePic;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView txtLimitDes;

  @NonNull
  public final TextView txtLimitTitle;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Private, so instances only come from bind, which has already found every argument and checked
   * that none is null.
   */
  private ActivitySkillOnlineAskBinding(@NonNull LinearLayout rootView, @NonNull EditText etDes,
      @NonNull EditText etTitle, @NonNull IncludeSkillWhiteHeadBinding includeSkillWhiteHead,
      @NonNull LinearLayout lQDoctor, @NonNull LinearLayout lQType,
      @NonNull RecyclerView recycleCatalog, @NonNull RecyclerView recycleDoctor,
      @NonNull RecyclerView recyclePic, @NonNull View statusBar, @NonNull TextView txtLimitDes,
      @NonNull TextView txtLimitTitle, @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.etDes = etDes;
    this.etTitle = etTitle;
    this.includeSkillWhiteHead = includeSkillWhiteHead;
    this.lQDoctor = lQDoctor;
    this.lQType = lQType;
    this.recycleCatalog = recycleCatalog;
    this.recycleDoctor = recycleDoctor;
    this.recyclePic = recyclePic;
    this.statusBar = statusBar;
    this.txtLimitDes = txtLimitDes;
    this.txtLimitTitle = txtLimitTitle;
    this.txtSubmit = txtSubmit;
  }

  /**
   * Required by ViewBinding; gives callers the outermost view to hand to setContentView or to add
   * to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach, so the caller receives a detached root.
   */
  @NonNull
  public static ActivitySkillOnlineAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillOnlineAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so bind
    // receives this layout's root rather than the parent that LayoutInflater returns when it
    // attaches; parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_skill_online_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillOnlineAskBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the ID of the view that
    // was not found.
    int id;
    // Labeled block: every missing view breaks out to the shared error path below instead of
    // repeating the throw, and reaching the return means all twelve children were found.
    missingId: {
      id = R.id.etDes;
      EditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.includeSkillWhiteHead;
      View includeSkillWhiteHead = ViewBindings.findChildViewById(rootView, id);
      if (includeSkillWhiteHead == null) {
        break missingId;
      }
      // Any exception from IncludeSkillWhiteHeadBinding.bind propagates from here, before the
      // remaining lookups in this method run.
      IncludeSkillWhiteHeadBinding binding_includeSkillWhiteHead = IncludeSkillWhiteHeadBinding.bind(includeSkillWhiteHead);

      id = R.id.lQDoctor;
      LinearLayout lQDoctor = ViewBindings.findChildViewById(rootView, id);
      if (lQDoctor == null) {
        break missingId;
      }

      id = R.id.lQType;
      LinearLayout lQType = ViewBindings.findChildViewById(rootView, id);
      if (lQType == null) {
        break missingId;
      }

      id = R.id.recycleCatalog;
      RecyclerView recycleCatalog = ViewBindings.findChildViewById(rootView, id);
      if (recycleCatalog == null) {
        break missingId;
      }

      id = R.id.recycleDoctor;
      RecyclerView recycleDoctor = ViewBindings.findChildViewById(rootView, id);
      if (recycleDoctor == null) {
        break missingId;
      }

      id = R.id.recyclePic;
      RecyclerView recyclePic = ViewBindings.findChildViewById(rootView, id);
      if (recyclePic == null) {
        break missingId;
      }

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

      // The unchecked cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivitySkillOnlineAskBinding((LinearLayout) rootView, etDes, etTitle,
          binding_includeSkillWhiteHead, lQDoctor, lQType, recycleCatalog, recycleDoctor,
          recyclePic, statusBar, txtLimitDes, txtLimitTitle, txtSubmit);
    }
    // Turns the numeric ID into its resource name, for example "com.fenvoza.coaledu:id/txtSubmit",
    // so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order, so when several views are missing only the first one checked,
    // starting from etDes, is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
