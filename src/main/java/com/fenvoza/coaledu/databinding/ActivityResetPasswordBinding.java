/*
 * Binds the reset-password screen's views to typed fields, so callers work with them without
 * repeated lookups. inflate builds R.layout.activity_reset_password, optionally adds it to a
 * parent, then passes the root to bind. bind can also be called directly on an existing root. It
 * checks the required children one by one in a fixed order, binds the included header through
 * IncludeBlueHeadBinding, and creates the instance only after all of them are found. A missing
 * child ends the process with a NullPointerException naming that child. No state is held beyond
 * the final fields, and getRoot returns the bound root.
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
 * Fields are final and filled once through the private constructor, so the references stay tied to
 * the views present when bind ran.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPicCode;

  /**
   * A second password EditText, looked up and checked like every other field, so its absence from
   * the layout makes bind throw.
   */
  @NonNull
  public final EditText etSecondPassword;

  @NonNull
  public final EditText etUser;

  /**
   * Held as a nested binding, so callers reach the header's views through this field instead of
   * searching the header themselves.
   */
  @NonNull
  public final IncludeBlueHeadBinding includeBlueHead;

  @NonNull
  public final ImageView ivPicCode;

  /**
   * ivRegister is stored as a TextView, not an ImageView, so text methods are available on it
   * directly.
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

  /**
   * Only the View type is kept here, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View viewStrengthProgress;

  /**
   * Private, so instances come only from bind, after each argument has been checked against null.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPassword, @NonNull EditText etPicCode,
      @NonNull EditText etSecondPassword, @NonNull EditText etUser,
      @NonNull IncludeBlueHeadBinding includeBlueHead, @NonNull ImageView ivPicCode,
      @NonNull TextView ivRegister, @NonNull ImageView ivRuleCase, @NonNull ImageView ivRuleDigit,
      @NonNull ImageView ivRuleLength, @NonNull ImageView ivRuleSpecial,
      @NonNull LinearLayout layoutPasswordRules, @NonNull FrameLayout layoutStrengthTrack,
      @NonNull TextView tvGetCode, @NonNull TextView tvPasswordRule, @NonNull TextView tvRuleCase,
      @NonNull TextView tvRuleDigit, @NonNull TextView tvRuleLength, @NonNull TextView tvRuleSpecial,
      @NonNull TextView tvStrengthLabel, @NonNull View viewStrengthProgress) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPicCode = etPicCode;
    this.etSecondPassword = etSecondPassword;
    this.etUser = etUser;
    this.includeBlueHead = includeBlueHead;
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
    this.viewStrengthProgress = viewStrengthProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so parent-based layout params
    // are not created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, if any, only supplies layout params, and the
    // add below runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach, if requested, has already happened, so a bind failure leaves the root inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so a break always leaves it naming the view that was
    // not found. For example, if etCode through etPicCode exist but etSecondPassword does not, the
    // loop of checks stops there and the message names etSecondPassword, while etUser and later
    // views are not searched.
    missingId: {
      id = R.id.etCode;
      // findChildViewById returns null when no child of rootView has the id; each null check turns
      // that into a break.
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

      id = R.id.etSecondPassword;
      EditText etSecondPassword = ViewBindings.findChildViewById(rootView, id);
      if (etSecondPassword == null) {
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
      // The header is bound immediately after its lookup, so any exception from
      // IncludeBlueHeadBinding.bind comes before the remaining views are checked.
      IncludeBlueHeadBinding binding_includeBlueHead = IncludeBlueHeadBinding.bind(includeBlueHead);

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

      id = R.id.viewStrengthProgress;
      View viewStrengthProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewStrengthProgress == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; casting the root requires it to be a
      // LinearLayout, else ClassCastException.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, etCode, etPassword,
          etPicCode, etSecondPassword, etUser, binding_includeBlueHead, ivPicCode, ivRegister,
          ivRuleCase, ivRuleDigit, ivRuleLength, ivRuleSpecial, layoutPasswordRules,
          layoutStrengthTrack, tvGetCode, tvPasswordRule, tvRuleCase, tvRuleDigit, tvRuleLength,
          tvRuleSpecial, tvStrengthLabel, viewStrengthProgress);
    }
    // Runs only after a break. getResourceName converts the id into a readable resource name and
    // throws Resources.NotFoundException for an id without one.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the rule that a returned binding has no null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
