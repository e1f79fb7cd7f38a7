/*
 * Wraps the view tree of R.layout.activity_password_security_upgrade, whose root is a FrameLayout,
 * and exposes each required child as a typed final field. inflate builds the tree, optionally
 * attaches it to a parent, and passes it to bind; bind can also be called on a tree that already
 * exists. bind finds the children one by one in a fixed order and constructs the object only when
 * all are found, so each field of a returned instance refers to a view in that tree. The first
 * missing ID aborts the bind with a NullPointerException naming it. No field wraps another binding
 * object; each is a view found directly by ID under the root.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * Holds references only and keeps no other state, so two bind calls on the same tree give two
 * objects pointing at the same views.
 */
public final class ActivityPasswordSecurityUpgradeBinding implements ViewBinding {
  /**
   * Root of the layout as received by bind and cast to FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivAuthPic;

  @NonNull
  public final ImageView ivRuleCase;

  @NonNull
  public final ImageView ivRuleDigit;

  @NonNull
  public final ImageView ivRuleLength;

  @NonNull
  public final ImageView ivRuleSpecial;

  @NonNull
  public final FrameLayout layoutBack;

  @NonNull
  public final LinearLayout layoutCard;

  /**
   * Typed as plain View, so only View methods, such as visibility or alpha, are available without
   * a cast.
   */
  @NonNull
  public final View layoutPageFade;

  @NonNull
  public final LinearLayout layoutSetPassword;

  @NonNull
  public final LinearLayout layoutSmsCode;

  @NonNull
  public final FrameLayout layoutStrengthTrack;

  @NonNull
  public final LinearLayout layoutVerifyMobile;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Declared as ImageView despite the tv prefix; the lookup in bind uses the same type, so callers
   * get ImageView methods, not TextView ones.
   */
  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvChangeMobile;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPrimaryAction;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRuleCase;

  @NonNull
  public final TextView tvRuleDigit;

  @NonNull
  public final TextView tvRuleLength;

  @NonNull
  public final TextView tvRuleSpecial;

  @NonNull
  public final TextView tvSmsCodeTitle;

  @NonNull
  public final TextView tvStrengthLabel;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View like layoutPageFade; bind accepts any View class for this ID.
   */
  @NonNull
  public final View viewPrimaryActionSpacer;

  @NonNull
  public final View viewStrengthProgress;

  /**
   * Private, so instances come only from bind; it stores each argument once and does no checks of
   * its own.
   */
  private ActivityPasswordSecurityUpgradeBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etAuthCode, @NonNull EditText etMobile, @NonNull EditText etNewPassword,
      @NonNull EditText etSmsCode, @NonNull ImageView ivAuthPic, @NonNull ImageView ivRuleCase,
      @NonNull ImageView ivRuleDigit, @NonNull ImageView ivRuleLength,
      @NonNull ImageView ivRuleSpecial, @NonNull FrameLayout layoutBack,
      @NonNull LinearLayout layoutCard, @NonNull View layoutPageFade,
      @NonNull LinearLayout layoutSetPassword, @NonNull LinearLayout layoutSmsCode,
      @NonNull FrameLayout layoutStrengthTrack, @NonNull LinearLayout layoutVerifyMobile,
      @NonNull ScrollView scrollView, @NonNull ImageView tvBack, @NonNull TextView tvChangeMobile,
      @NonNull TextView tvGetCode, @NonNull TextView tvPrimaryAction, @NonNull TextView tvRealName,
      @NonNull TextView tvRuleCase, @NonNull TextView tvRuleDigit, @NonNull TextView tvRuleLength,
      @NonNull TextView tvRuleSpecial, @NonNull TextView tvSmsCodeTitle,
      @NonNull TextView tvStrengthLabel, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull View viewPrimaryActionSpacer, @NonNull View viewStrengthProgress) {
    this.rootView = rootView;
    this.etAuthCode = etAuthCode;
    this.etMobile = etMobile;
    this.etNewPassword = etNewPassword;
    this.etSmsCode = etSmsCode;
    this.ivAuthPic = ivAuthPic;
    this.ivRuleCase = ivRuleCase;
    this.ivRuleDigit = ivRuleDigit;
    this.ivRuleLength = ivRuleLength;
    this.ivRuleSpecial = ivRuleSpecial;
    this.layoutBack = layoutBack;
    this.layoutCard = layoutCard;
    this.layoutPageFade = layoutPageFade;
    this.layoutSetPassword = layoutSetPassword;
    this.layoutSmsCode = layoutSmsCode;
    this.layoutStrengthTrack = layoutStrengthTrack;
    this.layoutVerifyMobile = layoutVerifyMobile;
    this.scrollView = scrollView;
    this.tvBack = tvBack;
    this.tvChangeMobile = tvChangeMobile;
    this.tvGetCode = tvGetCode;
    this.tvPrimaryAction = tvPrimaryAction;
    this.tvRealName = tvRealName;
    this.tvRuleCase = tvRuleCase;
    this.tvRuleDigit = tvRuleDigit;
    this.tvRuleLength = tvRuleLength;
    this.tvRuleSpecial = tvRuleSpecial;
    this.tvSmsCodeTitle = tvSmsCodeTitle;
    this.tvStrengthLabel = tvStrengthLabel;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewPrimaryActionSpacer = viewPrimaryActionSpacer;
    this.viewStrengthProgress = viewStrengthProgress;
  }

  /**
   * Satisfies ViewBinding with the narrowed FrameLayout type, so callers need no cast to use
   * FrameLayout methods on the root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the root then takes no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityPasswordSecurityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityPasswordSecurityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout's own FrameLayout
    // rather than parent; parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_password_security_upgrade, parent, false);
    // Attachment happens before bind, so if bind then throws, the root stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a FrameLayout that contains every ID below; lookups stop at the first
   * missing one, so their order decides which ID a failure reports.
   */
  @NonNull
  public static ActivityPasswordSecurityUpgradeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the ID of the view that was just
    // not found.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below; control cannot fall off
    // its end, since the block ends in a return. Example: if tvGetCode and tvTitle are both
    // absent, the break comes at tvGetCode and only that ID appears in the message.
    missingId: {
      // Assigning the generic result to EditText checks its class, so a view with this ID but
      // another type fails with ClassCastException rather than the missing-view error.
      id = R.id.etAuthCode;
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.ivAuthPic;
      ImageView ivAuthPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthPic == null) {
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

      id = R.id.layoutBack;
      FrameLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutPageFade;
      View layoutPageFade = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageFade == null) {
        break missingId;
      }

      id = R.id.layoutSetPassword;
      LinearLayout layoutSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetPassword == null) {
        break missingId;
      }

      id = R.id.layoutSmsCode;
      LinearLayout layoutSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmsCode == null) {
        break missingId;
      }

      id = R.id.layoutStrengthTrack;
      FrameLayout layoutStrengthTrack = ViewBindings.findChildViewById(rootView, id);
      if (layoutStrengthTrack == null) {
        break missingId;
      }

      id = R.id.layoutVerifyMobile;
      LinearLayout layoutVerifyMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyMobile == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBack;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvChangeMobile;
      TextView tvChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMobile == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvPrimaryAction;
      TextView tvPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryAction == null) {
        break missingId;
      }

      id = R.id.tvRealName;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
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

      id = R.id.tvSmsCodeTitle;
      TextView tvSmsCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvStrengthLabel;
      TextView tvStrengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStrengthLabel == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPrimaryActionSpacer;
      View viewPrimaryActionSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewPrimaryActionSpacer == null) {
        break missingId;
      }

      // Last lookup; the constructor call below is reached only when this and every earlier lookup
      // have succeeded.
      id = R.id.viewStrengthProgress;
      View viewStrengthProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewStrengthProgress == null) {
        break missingId;
      }

      // The root's type is first checked by this cast, so a root that is not a FrameLayout fails
      // only after all child lookups have succeeded.
      return new ActivityPasswordSecurityUpgradeBinding((FrameLayout) rootView, etAuthCode, etMobile,
          etNewPassword, etSmsCode, ivAuthPic, ivRuleCase, ivRuleDigit, ivRuleLength, ivRuleSpecial,
          layoutBack, layoutCard, layoutPageFade, layoutSetPassword, layoutSmsCode,
          layoutStrengthTrack, layoutVerifyMobile, scrollView, tvBack, tvChangeMobile, tvGetCode,
          tvPrimaryAction, tvRealName, tvRuleCase, tvRuleDigit, tvRuleLength, tvRuleSpecial,
          tvSmsCodeTitle, tvStrengthLabel, tvSubtitle, tvTitle, viewPrimaryActionSpacer,
          viewStrengthProgress);
    }
    // Turns the numeric ID into its resource name for a readable message; id still holds the value
    // from the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller gets either a complete binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
