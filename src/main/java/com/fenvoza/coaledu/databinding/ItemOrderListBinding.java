/*
 * Gives typed access to the eight views of one order row. inflate turns the layout into views and
 * hands the root to bind. bind finds each child by id in a fixed order and stops at the first one
 * absent, reporting its resource name. Only a complete set of views reaches the private
 * constructor.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * Binding for R.layout.item_order_list, an order: type, goods (cover, name, amount), date and the
 * cancel and pay buttons.
 */
public final class ItemOrderListBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot; bind's cast guarantees it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cancel and pay controls are typed as TextView; if the layout gives this id to a view of
   * another type, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Each view is looked up from rootView, not from rlGood, so the lookups do not depend on how the
   * goods views are nested.
   */
  @NonNull
  public final RelativeLayout rlGood;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOrderType;

  @NonNull
  public final TextView txtSellPrice;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private ItemOrderListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnPay, @NonNull ImageView ivLogo, @NonNull RelativeLayout rlGood,
      @NonNull TextView txtDate, @NonNull TextView txtName, @NonNull TextView txtOrderType,
      @NonNull TextView txtSellPrice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.ivLogo = ivLogo;
    this.rlGood = rlGood;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtOrderType = txtOrderType;
    this.txtSellPrice = txtSellPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind() gets the layout's own root; parent only lends its
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout missing one of the ids fails here, right
    // after inflation.
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, for the message when a view is missing.
    int id;
    // The first view not found leaves this block; the views after it are not checked.
    missingId: {
      // The order of these lookups decides which id is named when several are missing: with both
      // btnPay and txtDate absent, the message names btnPay.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rlGood;
      RelativeLayout rlGood = ViewBindings.findChildViewById(rootView, id);
      if (rlGood == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtOrderType;
      TextView txtOrderType = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderType == null) {
        break missingId;
      }

      id = R.id.txtSellPrice;
      TextView txtSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSellPrice == null) {
        break missingId;
      }

      // All eight lookups found a view; the cast of rootView is checked only now.
      return new ItemOrderListBinding((LinearLayout) rootView, btnCancel, btnPay, ivLogo, rlGood,
          txtDate, txtName, txtOrderType, txtSellPrice);
    }
    // getResourceName turns the int id into package:type/entry form, for example
    // com.fenvoza.coaledu:id/btnPay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
