/*
 * Gives typed access to the views of the item_study_category layout: a LinearLayout root holding
 * one ImageView, two nested LinearLayouts and seven TextViews. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or pass an already inflated view
 * to bind directly. bind resolves every child by ID before it constructs an instance, so a
 * constructed binding never holds a null view. A missing child aborts the lookup with an exception
 * that names its ID.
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

import com.fenvoza.coaledu.R;

public final class ItemStudyCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout lPay;

  @NonNull
  public final LinearLayout lPrice;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtFree;

  @NonNull
  public final TextView txtIntegral;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtSellPrice;

  @NonNull
  public final TextView txtStudy;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ItemStudyCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout lPay, @NonNull LinearLayout lPrice, @NonNull TextView tvSpeaker,
      @NonNull TextView tvTitle, @NonNull TextView txtFree, @NonNull TextView txtIntegral,
      @NonNull TextView txtOldPrice, @NonNull TextView txtSellPrice, @NonNull TextView txtStudy) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.lPay = lPay;
    this.lPrice = lPrice;
    this.tvSpeaker = tvSpeaker;
    this.tvTitle = tvTitle;
    this.txtFree = txtFree;
    this.txtIntegral = txtIntegral;
    this.txtOldPrice = txtOldPrice;
    this.txtSellPrice = txtSellPrice;
    this.txtStudy = txtStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the view itself; a given parent is still
    // used to build the root's layout params, and attaching is done in the next step instead.
    View root = inflater.inflate(R.layout.item_study_category, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    // Each lookup sets id first, so on a break id holds the ID that failed; for example, if lPay
    // is absent the search stops there and the remaining eight IDs are never looked up.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.lPay;
      LinearLayout lPay = ViewBindings.findChildViewById(rootView, id);
      if (lPay == null) {
        break missingId;
      }

      id = R.id.lPrice;
      LinearLayout lPrice = ViewBindings.findChildViewById(rootView, id);
      if (lPrice == null) {
        break missingId;
      }

      id = R.id.tvSpeaker;
      TextView tvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtFree;
      TextView txtFree = ViewBindings.findChildViewById(rootView, id);
      if (txtFree == null) {
        break missingId;
      }

      id = R.id.txtIntegral;
      TextView txtIntegral = ViewBindings.findChildViewById(rootView, id);
      if (txtIntegral == null) {
        break missingId;
      }

      id = R.id.txtOldPrice;
      TextView txtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPrice == null) {
        break missingId;
      }

      id = R.id.txtSellPrice;
      TextView txtSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSellPrice == null) {
        break missingId;
      }

      id = R.id.txtStudy;
      TextView txtStudy = ViewBindings.findChildViewById(rootView, id);
      if (txtStudy == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemStudyCategoryBinding((LinearLayout) rootView, ivCover, lPay, lPrice, tvSpeaker,
          tvTitle, txtFree, txtIntegral, txtOldPrice, txtSellPrice, txtStudy);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
