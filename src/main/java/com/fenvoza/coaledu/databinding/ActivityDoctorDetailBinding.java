/*
 * Holds typed references to the views of the activity_doctor_detail layout, so callers can reach
 * them without repeated findViewById lookups. An instance comes either from inflate, which builds
 * the layout and always hands the new tree to bind, or from bind directly on a tree that already
 * exists. bind resolves the twenty-three child IDs in a fixed order, then casts the root to
 * CoordinatorLayout and passes everything to the private constructor, which only stores the
 * references. If any child is absent, no binding is created and a NullPointerException naming that
 * ID is thrown instead.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.MutilPointerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDoctorDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to CoordinatorLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  private final CoordinatorLayout rootView;

  /**
   * Every public field is assigned once in the constructor from a lookup that bind has already
   * checked against null, so code holding a binding can use these fields without null checks.
   */
  public final AppBarLayout appBar;

  public final FrameLayout flAvatar;

  public final FrameLayout flRate;

  public final ImageView ivBack;

  public final ImageView ivBigAvatar;

  public final ImageView ivBigAvatarDefault;

  public final LinearLayout llParent;

  public final MagicIndicator magicIndicator;

  public final RelativeLayout rlBack;

  /**
   * The found view is cast to this declared type when it is assigned, so the view under rlPerson
   * in the layout must be a LinearLayout or bind throws ClassCastException; changing the view
   * class in the layout means changing this type too.
   */
  public final LinearLayout rlPerson;

  public final RelativeLayout rlTitle;

  public final Toolbar toolbar;

  public final TextView txtArea;

  public final TextView txtAttention;

  public final TextView txtName;

  public final TextView txtNotice;

  public final TextView txtRank;

  public final TextView txtTACount;

  public final TextView txtTHCount;

  public final TextView txtTPCCount;

  public final TextView txtTPLCount;

  public final TextView txtTPSCount;

  public final MutilPointerViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument
   * before calling it.
   */
  private ActivityDoctorDetailBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      FrameLayout flAvatar, FrameLayout flRate, ImageView ivBack, ImageView ivBigAvatar,
      ImageView ivBigAvatarDefault, LinearLayout llParent, MagicIndicator magicIndicator,
      RelativeLayout rlBack, LinearLayout rlPerson, RelativeLayout rlTitle, Toolbar toolbar,
      TextView txtArea, TextView txtAttention, TextView txtName, TextView txtNotice, TextView txtRank,
      TextView txtTACount, TextView txtTHCount, TextView txtTPCCount, TextView txtTPLCount,
      TextView txtTPSCount, MutilPointerViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flAvatar = flAvatar;
    this.flRate = flRate;
    this.ivBack = ivBack;
    this.ivBigAvatar = ivBigAvatar;
    this.ivBigAvatarDefault = ivBigAvatarDefault;
    this.llParent = llParent;
    this.magicIndicator = magicIndicator;
    this.rlBack = rlBack;
    this.rlPerson = rlPerson;
    this.rlTitle = rlTitle;
    this.toolbar = toolbar;
    this.txtArea = txtArea;
    this.txtAttention = txtAttention;
    this.txtName = txtName;
    this.txtNotice = txtNotice;
    this.txtRank = txtRank;
    this.txtTACount = txtTACount;
    this.txtTHCount = txtTHCount;
    this.txtTPCCount = txtTPCCount;
    this.txtTPLCount = txtTPLCount;
    this.txtTPSCount = txtTPSCount;
    this.viewPager = viewPager;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityDoctorDetailBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent: nothing is attached, and bind still runs on
    // the new tree.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it
   * directly.
   */
  public static ActivityDoctorDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater take layout params from parent
    // while leaving attachment to the explicit addView below. Because addView runs before bind, a
    // bind that throws still leaves the root added to parent.
    View root = inflater.inflate(R.layout.activity_doctor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; its type is checked only by the cast at the end,
   * after all twenty-three lookups have succeeded.
   */
  public static ActivityDoctorDetailBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Setting id before each lookup is what makes the error accurate: for example, if app_bar is
      // found but flAvatar is not, the break leaves id equal to R.id.flAvatar and the message
      // names that view.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.flRate;
      FrameLayout flRate = ViewBindings.findChildViewById(rootView, id);
      if (flRate == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBigAvatar;
      ImageView ivBigAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBigAvatar == null) {
        break missingId;
      }

      id = R.id.ivBigAvatarDefault;
      ImageView ivBigAvatarDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivBigAvatarDefault == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlPerson;
      LinearLayout rlPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlPerson == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtArea;
      TextView txtArea = ViewBindings.findChildViewById(rootView, id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txtAttention;
      TextView txtAttention = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNotice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      id = R.id.txtRank;
      TextView txtRank = ViewBindings.findChildViewById(rootView, id);
      if (txtRank == null) {
        break missingId;
      }

      id = R.id.txtTACount;
      TextView txtTACount = ViewBindings.findChildViewById(rootView, id);
      if (txtTACount == null) {
        break missingId;
      }

      id = R.id.txtTHCount;
      TextView txtTHCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTHCount == null) {
        break missingId;
      }

      id = R.id.txtTPCCount;
      TextView txtTPCCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTPCCount == null) {
        break missingId;
      }

      id = R.id.txtTPLCount;
      TextView txtTPLCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTPLCount == null) {
        break missingId;
      }

      id = R.id.txtTPSCount;
      TextView txtTPSCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTPSCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MutilPointerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so the binding never holds a null field;
      // the cast here is the first check of the root's type.
      return new ActivityDoctorDetailBinding((CoordinatorLayout) rootView, appBar, flAvatar, flRate,
          ivBack, ivBigAvatar, ivBigAvatarDefault, llParent, magicIndicator, rlBack, rlPerson,
          rlTitle, toolbar, txtArea, txtAttention, txtName, txtNotice, txtRank, txtTACount,
          txtTHCount, txtTPCCount, txtTPLCount, txtTPSCount, viewPager);
    }
    // Turns the numeric ID back into its "package:type/name" form, e.g.
    // "com.fenvoza.coaledu:id/app_bar", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
