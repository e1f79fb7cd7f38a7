/*
 * Binds the include_special_detail_top layout, the largest header of this group: a cover image,
 * title, speaker and time texts, price and old-price blocks, and counts for purchases and views.
 * Its LinearLayout root also serves as lDetailContent, so fifteen fields are filled from the root
 * plus thirteen looked-up children. inflate creates the tree and passes it to bind. bind checks
 * the children one by one in declaration order. The first null ends the labelled block, and the
 * method then throws with that view's resource name, so an instance never holds a null field.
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

public final class IncludeSpecialDetailTopBinding implements ViewBinding {
  /**
   * Same object as lDetailContent; bind stores one view in both places, so changing the visibility
   * or padding of either changes the other.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * 详情部分相关 内容
   */
  @NonNull
  public final LinearLayout lDetailContent;

  /**
   * 原金额部分
   */
  @NonNull
  public final LinearLayout lOldPrice;

  /**
   * 金额部分
   */
  @NonNull
  public final LinearLayout lPrice;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * 购买量
   */
  @NonNull
  public final TextView txtBuyCount;

  /**
   * 直播专家说明
   */
  @NonNull
  public final TextView txtDoctorDes;

  /**
   * 结束时间
   */
  @NonNull
  public final TextView txtEndTime;

  /**
   * 积分价格
   */
  @NonNull
  public final TextView txtIntegral;

  /**
   * 原价格
   */
  @NonNull
  public final TextView txtOldPrice;

  /**
   * 售价格
   */
  @NonNull
  public final TextView txtSellPrice;

  /**
   * 浏览量
   */
  @NonNull
  public final TextView txtViewCount;

  /**
   * Takes fifteen views in a fixed positional order that matches the return statement in bind;
   * since most parameters are TextView, swapped arguments would still compile, so keep both lists
   * aligned.
   */
  private IncludeSpecialDetailTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull LinearLayout lDetailContent,
      @NonNull LinearLayout lOldPrice, @NonNull LinearLayout lPrice, @NonNull TextView tvSpeaker,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle, @NonNull TextView txtBuyCount,
      @NonNull TextView txtDoctorDes, @NonNull TextView txtEndTime, @NonNull TextView txtIntegral,
      @NonNull TextView txtOldPrice, @NonNull TextView txtSellPrice, @NonNull TextView txtViewCount) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.lDetailContent = lDetailContent;
    this.lOldPrice = lOldPrice;
    this.lPrice = lPrice;
    this.tvSpeaker = tvSpeaker;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.txtBuyCount = txtBuyCount;
    this.txtDoctorDes = txtDoctorDes;
    this.txtEndTime = txtEndTime;
    this.txtIntegral = txtIntegral;
    this.txtOldPrice = txtOldPrice;
    this.txtSellPrice = txtSellPrice;
    this.txtViewCount = txtViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSpecialDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Shared by both inflate overloads; attaching is done through addView rather than by the
   * inflater, so the inflated root is what gets bound, never the parent.
   */
  @NonNull
  public static IncludeSpecialDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_special_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSpecialDetailTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Thirteen children are looked up here; lDetailContent is the only field not found by id.
    missingId: {
      id = R.id.ivVideoCover;
      // ivVideoCover is checked before the root is cast, so a tree missing it reports the missing
      // id even if the root class is wrong too.
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root's own id would never be
      // found; the root is reused directly as lDetailContent. A root that is not a LinearLayout
      // throws ClassCastException here, after ivVideoCover is found but before the remaining
      // lookups.
      LinearLayout lDetailContent = (LinearLayout) rootView;

      // From here the lookups run in the order of the fields below, which fixes which id appears
      // in the message when several views are missing at once.
      id = R.id.lOldPrice;
      LinearLayout lOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (lOldPrice == null) {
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

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtBuyCount;
      TextView txtBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyCount == null) {
        break missingId;
      }

      id = R.id.txtDoctorDes;
      TextView txtDoctorDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDoctorDes == null) {
        break missingId;
      }

      id = R.id.txtEndTime;
      TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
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

      id = R.id.txtViewCount;
      TextView txtViewCount = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCount == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as lDetailContent, so getRoot() and
      // lDetailContent return one view.
      return new IncludeSpecialDetailTopBinding((LinearLayout) rootView, ivVideoCover,
          lDetailContent, lOldPrice, lPrice, tvSpeaker, tvStartTime, tvTitle, txtBuyCount,
          txtDoctorDes, txtEndTime, txtIntegral, txtOldPrice, txtSellPrice, txtViewCount);
    }
    // With, say, both txtIntegral and txtOldPrice missing, the loop of checks stops at txtIntegral
    // first, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
