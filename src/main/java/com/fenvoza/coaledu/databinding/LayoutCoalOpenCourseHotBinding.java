/*
 * Binds the layout_coal_open_course_hot layout: a LinearLayout root holding a CardView, two
 * ImageViews, an inner LinearLayout and four TextViews. The inflate overloads inflate the resource
 * and pass the root to bind. bind resolves eight children by ID in a fixed order and uses the root
 * itself as lHotRoot. It returns a binding only when all lookups succeed; otherwise it throws,
 * naming the first missing ID.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class LayoutCoalOpenCourseHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView hotAvatar;

  @NonNull
  public final ImageView hotImage;

  @NonNull
  public final TextView hotMaster;

  @NonNull
  public final TextView hotTitle;

  /**
   * The same object as rootView, filled from the cast root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout lHotRoot;

  @NonNull
  public final LinearLayout lPrice;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtSellPrice;

  /**
   * Private; only bind calls it, after checking each looked-up view against null.
   */
  private LayoutCoalOpenCourseHotBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageView hotAvatar, @NonNull ImageView hotImage, @NonNull TextView hotMaster,
      @NonNull TextView hotTitle, @NonNull LinearLayout lHotRoot, @NonNull LinearLayout lPrice,
      @NonNull TextView txtOldPrice, @NonNull TextView txtSellPrice) {
    this.rootView = rootView;
    this.card = card;
    this.hotAvatar = hotAvatar;
    this.hotImage = hotImage;
    this.hotMaster = hotMaster;
    this.hotTitle = hotTitle;
    this.lHotRoot = lHotRoot;
    this.lPrice = lPrice;
    this.txtOldPrice = txtOldPrice;
    this.txtSellPrice = txtSellPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoalOpenCourseHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoalOpenCourseHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater; a given parent only supplies layout params, and
    // attaching is done by addView in the next step.
    View root = inflater.inflate(R.layout.layout_coal_open_course_hot, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoalOpenCourseHotBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    // Lookups run in declaration order: if hotTitle is missing, card, hotAvatar, hotImage and
    // hotMaster have already been found, id equals R.id.hotTitle, and lPrice and the two price
    // TextViews are never looked up.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.hotAvatar;
      ImageView hotAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hotAvatar == null) {
        break missingId;
      }

      id = R.id.hotImage;
      ImageView hotImage = ViewBindings.findChildViewById(rootView, id);
      if (hotImage == null) {
        break missingId;
      }

      id = R.id.hotMaster;
      TextView hotMaster = ViewBindings.findChildViewById(rootView, id);
      if (hotMaster == null) {
        break missingId;
      }

      id = R.id.hotTitle;
      TextView hotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      // The cast happens between lookups, after the first five succeed; a root that is not a
      // LinearLayout throws ClassCastException here instead of reporting a missing ID.
      LinearLayout lHotRoot = (LinearLayout) rootView;

      id = R.id.lPrice;
      LinearLayout lPrice = ViewBindings.findChildViewById(rootView, id);
      if (lPrice == null) {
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

      return new LayoutCoalOpenCourseHotBinding((LinearLayout) rootView, card, hotAvatar, hotImage,
          hotMaster, hotTitle, lHotRoot, lPrice, txtOldPrice, txtSellPrice);
    }
    // Converts the stored ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
