/*
 * Gives typed, ready-made references to the registration screen's views, so callers don't look
 * them up by id one at a time. A caller either uses inflate, which builds
 * R.layout.activity_register, attaches it to a parent if asked, and passes the root to bind, or
 * calls bind on a root it already has. bind looks up each required child by id in a fixed order
 * and wraps the included header in its own IncludeBlueHeadBinding. It calls the private
 * constructor only when every lookup succeeded; otherwise it throws before any instance exists.
 * The object holds no other state, and getRoot hands back the same root it was bound to.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * Every public field is final and assigned once in the constructor, so a binding keeps pointing at
 * the views it was built from; a layout inflated again needs a new bind call.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPicCode;

  @NonNull
  public final EditText etUser;

  /**
   * Stored as the nested header binding rather than a raw View, so callers reach the header's own
   * children through this object.
   */
  @NonNull
  public final IncludeBlueHeadBinding includeBlueHead;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivPicCode;

  /**
   * ivRegister is typed as a TextView, unlike the ImageView fields next to it, so callers get
   * TextView methods on it without a cast.
   */
  @NonNull
  public final TextView ivRegister;

  @NonNull
  public final ImageView ivRuleCase;

  @NonNull
  public final ImageView ivRuleDigit;

  @NonNull
  public final ImageView ivRuleLength;

  @NonNull
  public final ImageView ivRuleSpecial;

  @NonNull
  public final LinearLayout layoutPasswordRules;

  @NonNull
  public final FrameLayout layoutStrengthTrack;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPasswordRule;

  @NonNull
  public final TextView tvRuleCase;

  @NonNull
  public final TextView tvRuleDigit;

  @NonNull
  public final TextView tvRuleLength;

  @NonNull
  public final TextView tvRuleSpecial;

  @NonNull
  public final TextView tvStrengthLabel;

  @NonNull
  public final TextView txtProtol;

  /**
   * Typed as a plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View viewStrengthProgress;

  /**
   * Private, so bind is the only path to an instance, and every argument has passed its null check
   * before it arrives here.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPassword, @NonNull EditText etPicCode, @NonNull EditText etUser,
      @NonNull IncludeBlueHeadBinding includeBlueHead, @NonNull ImageView ivBtn,
      @NonNull ImageView ivPicCode, @NonNull TextView ivRegister, @NonNull ImageView ivRuleCase,
      @NonNull ImageView ivRuleDigit, @NonNull ImageView ivRuleLength,
      @NonNull ImageView ivRuleSpecial, @NonNull LinearLayout layoutPasswordRules,
      @NonNull FrameLayout layoutStrengthTrack, @NonNull TextView tvGetCode,
      @NonNull TextView tvPasswordRule, @NonNull TextView tvRuleCase, @NonNull TextView tvRuleDigit,
      @NonNull TextView tvRuleLength, @NonNull TextView tvRuleSpecial,
      @NonNull TextView tvStrengthLabel, @NonNull TextView txtProtol,
      @NonNull View viewStrengthProgress) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPicCode = etPicCode;
    this.etUser = etUser;
    this.includeBlueHead = includeBlueHead;
    this.ivBtn = ivBtn;
    this.ivPicCode = ivPicCode;
    this.ivRegister = ivRegister;
    this.ivRuleCase = ivRuleCase;
    this.ivRuleDigit = ivRuleDigit;
    this.ivRuleLength = ivRuleLength;
    this.ivRuleSpecial = ivRuleSpecial;
    this.layoutPasswordRules = layoutPasswordRules;
    this.layoutStrengthTrack = layoutStrengthTrack;
    this.tvGetCode = tvGetCode;
    this.tvPasswordRule = tvPasswordRule;
    this.tvRuleCase = tvRuleCase;
    this.tvRuleDigit = tvRuleDigit;
    this.tvRuleLength = tvRuleLength;
    this.tvRuleSpecial = tvRuleSpecial;
    this.tvStrengthLabel = tvStrengthLabel;
    this.txtProtol = txtProtol;
    this.viewStrengthProgress = viewStrengthProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view; the add happens below only on request, and then parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root may already
    // sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this labeled block at the first missing view, and later views are never
    // searched. For example, if etCode, etPassword and etPicCode are found but etUser is not, id
    // equals R.id.etUser at the break and the error names that resource.
    missingId: {
      id = R.id.etCode;
      // findChildViewById searches the children of rootView and returns null when none carries the
      // id; the check below turns that null into a break.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPicCode;
      EditText etPicCode = ViewBindings.findChildViewById(rootView, id);
      if (etPicCode == null) {
        break missingId;
      }

      id = R.id.etUser;
      EditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.includeBlueHead;
      View includeBlueHead = ViewBindings.findChildViewById(rootView, id);
      if (includeBlueHead == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before the remaining lookups. If
      // IncludeBlueHeadBinding.bind throws, it does so before any view further down is checked.
      IncludeBlueHeadBinding binding_includeBlueHead = IncludeBlueHeadBinding.bind(includeBlueHead);

      id = R.id.ivBtn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.ivPicCode;
      ImageView ivPicCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPicCode == null) {
        break missingId;
      }

      id = R.id.ivRegister;
      TextView ivRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivRegister == null) {
        break missingId;
      }

      id = R.id.ivRuleCase;
      ImageView ivRuleCase = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleCase == null) {
        break missingId;
      }

      id = R.id.ivRuleDigit;
      ImageView ivRuleDigit = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleDigit == null) {
        break missingId;
      }

      id = R.id.ivRuleLength;
      ImageView ivRuleLength = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleLength == null) {
        break missingId;
      }

      id = R.id.ivRuleSpecial;
      ImageView ivRuleSpecial = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleSpecial == null) {
        break missingId;
      }

      id = R.id.layoutPasswordRules;
      LinearLayout layoutPasswordRules = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordRules == null) {
        break missingId;
      }

      id = R.id.layoutStrengthTrack;
      FrameLayout layoutStrengthTrack = ViewBindings.findChildViewById(rootView, id);
      if (layoutStrengthTrack == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvPasswordRule;
      TextView tvPasswordRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRule == null) {
        break missingId;
      }

      id = R.id.tvRuleCase;
      TextView tvRuleCase = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleCase == null) {
        break missingId;
      }

      id = R.id.tvRuleDigit;
      TextView tvRuleDigit = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDigit == null) {
        break missingId;
      }

      id = R.id.tvRuleLength;
      TextView tvRuleLength = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleLength == null) {
        break missingId;
      }

      id = R.id.tvRuleSpecial;
      TextView tvRuleSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleSpecial == null) {
        break missingId;
      }

      id = R.id.tvStrengthLabel;
      TextView tvStrengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStrengthLabel == null) {
        break missingId;
      }

      id = R.id.txtProtol;
      TextView txtProtol = ViewBindings.findChildViewById(rootView, id);
      if (txtProtol == null) {
        break missingId;
      }

      id = R.id.viewStrengthProgress;
      View viewStrengthProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewStrengthProgress == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityRegisterBinding((LinearLayout) rootView, etCode, etPassword, etPicCode,
          etUser, binding_includeBlueHead, ivBtn, ivPicCode, ivRegister, ivRuleCase, ivRuleDigit,
          ivRuleLength, ivRuleSpecial, layoutPasswordRules, layoutStrengthTrack, tvGetCode,
          tvPasswordRule, tvRuleCase, tvRuleDigit, tvRuleLength, tvRuleSpecial, tvStrengthLabel,
          txtProtol, viewStrengthProgress);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable, and it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
