/*
 * Binds the skill duty detail layout: a LinearLayout root whose required children include a
 * FlexboxLayout, a RecyclerView, an included head wrapped in its own binding, and several text
 * views. Both inflate overloads create the view tree and then hand it to bind, which is also the
 * entry point for a root inflated elsewhere. bind resolves the ids in a fixed order, and the first
 * one that returns null ends the walk with a NullPointerException naming it, so callers can rely
 * on every public field being non-null.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.fenvoza.coaledu.R;

public final class ActivitySkillDutyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  /**
   * Holds an IncludeSkillWhiteHeadBinding for the include with id includeBlueHead; the head's
   * children are reached through it.
   */
  @NonNull
  public final IncludeSkillWhiteHeadBinding includeBlueHead;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView txtDutyTime;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtState;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivitySkillDutyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexbox, @NonNull IncludeSkillWhiteHeadBinding includeBlueHead,
      @NonNull RecyclerView recycle, @NonNull View statusBar, @NonNull TextView txtDutyTime,
      @NonNull TextView txtName, @NonNull TextView txtState) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.includeBlueHead = includeBlueHead;
    this.recycle = recycle;
    this.statusBar = statusBar;
    this.txtDutyTime = txtDutyTime;
    this.txtName = txtName;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillDutyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillDutyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_skill_duty_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillDutyDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the first view that
    // was not found; for example, a layout without txtName but with txtState reports txtName.
    missingId: {
      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.includeBlueHead;
      // Found as a plain View first; if the include is present, it is wrapped by
      // IncludeSkillWhiteHeadBinding.bind, and any exception from there passes straight through.
      View includeBlueHead = ViewBindings.findChildViewById(rootView, id);
      if (includeBlueHead == null) {
        break missingId;
      }
      IncludeSkillWhiteHeadBinding binding_includeBlueHead = IncludeSkillWhiteHeadBinding.bind(includeBlueHead);

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.txtDutyTime;
      TextView txtDutyTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDutyTime == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; the id checks above do not cover
      // this.
      return new ActivitySkillDutyDetailBinding((LinearLayout) rootView, flexbox,
          binding_includeBlueHead, recycle, statusBar, txtDutyTime, txtName, txtState);
    }
    // getResourceName gives the full name, so the message reads like "Missing required view with
    // ID: …:id/txtDutyTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
