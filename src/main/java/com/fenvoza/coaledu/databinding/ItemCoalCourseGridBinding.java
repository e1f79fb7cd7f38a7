/*
 * Holds typed references to the views of the item_coal_course_grid layout, so callers reach each
 * view without their own lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind finds each required child by id in a fixed order and hands them all
 * to the private constructor. If a child is absent, bind throws a NullPointerException naming the
 * first missing id, so an instance only exists with every field filled. The root must be a
 * LinearLayout, because bind casts it.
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

import com.google.android.flexbox.FlexboxLayout;
import com.fenvoza.coaledu.R;

public final class ItemCoalCourseGridBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; bind stores the same object in lRoot too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final FlexboxLayout gvSpeakers;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout lMaster;

  @NonNull
  public final LinearLayout lPrice;

  @NonNull
  public final LinearLayout lRoot;

  @NonNull
  public final LinearLayout lSpeakerLeft;

  @NonNull
  public final LinearLayout multiSpeakers;

  @NonNull
  public final LinearLayout singleSpeaker;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtMaster;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtSellPrice;

  @NonNull
  public final TextView txtState;

  private ItemCoalCourseGridBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull FlexboxLayout gvSpeakers, @NonNull ImageView image, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout lMaster, @NonNull LinearLayout lPrice, @NonNull LinearLayout lRoot,
      @NonNull LinearLayout lSpeakerLeft, @NonNull LinearLayout multiSpeakers,
      @NonNull LinearLayout singleSpeaker, @NonNull TextView tvTitle, @NonNull TextView txtMaster,
      @NonNull TextView txtOldPrice, @NonNull TextView txtSellPrice, @NonNull TextView txtState) {
    this.rootView = rootView;
    this.card = card;
    this.gvSpeakers = gvSpeakers;
    this.image = image;
    this.ivAvatar = ivAvatar;
    this.lMaster = lMaster;
    this.lPrice = lPrice;
    this.lRoot = lRoot;
    this.lSpeakerLeft = lSpeakerLeft;
    this.multiSpeakers = multiSpeakers;
    this.singleSpeaker = singleSpeaker;
    this.tvTitle = tvTitle;
    this.txtMaster = txtMaster;
    this.txtOldPrice = txtOldPrice;
    this.txtSellPrice = txtSellPrice;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoalCourseGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoalCourseGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for it, with attach set to
    // false; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.item_coal_course_grid, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoalCourseGridBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found; the check order (card, gvSpeakers, image and so on) decides which id is reported when
    // several views are missing.
    missingId: {
      id = R.id.card;
      // The lookup searches the views inside rootView and returns null when none has this id,
      // which is what each null check relies on.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.gvSpeakers;
      FlexboxLayout gvSpeakers = ViewBindings.findChildViewById(rootView, id);
      if (gvSpeakers == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.lMaster;
      LinearLayout lMaster = ViewBindings.findChildViewById(rootView, id);
      if (lMaster == null) {
        break missingId;
      }

      id = R.id.lPrice;
      LinearLayout lPrice = ViewBindings.findChildViewById(rootView, id);
      if (lPrice == null) {
        break missingId;
      }

      // lRoot is the root view itself, so it has no lookup and cannot cause a break; if the
      // layout's root is not a LinearLayout, the cast throws ClassCastException instead.
      LinearLayout lRoot = (LinearLayout) rootView;

      id = R.id.lSpeakerLeft;
      LinearLayout lSpeakerLeft = ViewBindings.findChildViewById(rootView, id);
      if (lSpeakerLeft == null) {
        break missingId;
      }

      id = R.id.multiSpeakers;
      LinearLayout multiSpeakers = ViewBindings.findChildViewById(rootView, id);
      if (multiSpeakers == null) {
        break missingId;
      }

      id = R.id.singleSpeaker;
      LinearLayout singleSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (singleSpeaker == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtMaster;
      TextView txtMaster = ViewBindings.findChildViewById(rootView, id);
      if (txtMaster == null) {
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

      id = R.id.txtState;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and lRoot are passed as the same
      // object.
      return new ItemCoalCourseGridBinding((LinearLayout) rootView, card, gvSpeakers, image,
          ivAvatar, lMaster, lPrice, lRoot, lSpeakerLeft, multiSpeakers, singleSpeaker, tvTitle,
          txtMaster, txtOldPrice, txtSellPrice, txtState);
    }
    // Turns the numeric id into its resource name, such as "com.fenvoza.coaledu:id/card", so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind uncaught, so a layout that lacks a required view fails at bind
    // time instead of when a caller first uses that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
