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

/**
 * Binding for R.layout.item_coal_online_special_grid, an online special cell: cover, state badge,
 * title, sign-up dates, learner count and prices.
 */
public final class ItemCoalOnlineSpecialGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout lPrice;

  /**
   * The root view itself, not a separate child.
   */
  @NonNull
  public final LinearLayout lRoot;

  @NonNull
  public final TextView tvEndBadge;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtSellPrice;

  @NonNull
  public final TextView txtState;

  private ItemCoalOnlineSpecialGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout lPrice, @NonNull LinearLayout lRoot, @NonNull TextView tvEndBadge,
      @NonNull TextView tvTitle, @NonNull TextView txtDate, @NonNull TextView txtOldPrice,
      @NonNull TextView txtSellPrice, @NonNull TextView txtState) {
    this.rootView = rootView;
    this.image = image;
    this.lPrice = lPrice;
    this.lRoot = lRoot;
    this.tvEndBadge = tvEndBadge;
    this.tvTitle = tvTitle;
    this.txtDate = txtDate;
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
  public static ItemCoalOnlineSpecialGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoalOnlineSpecialGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind() gets the layout's own root; parent only lends its
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_coal_online_special_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoalOnlineSpecialGridBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, for the message when a view is missing.
    int id;
    // The first view not found leaves this block; the views after it are not checked.
    missingId: {
      // Taken from the root by cast rather than by id, since findChildViewById only searches
      // below the root. A root of another type throws ClassCastException.
      LinearLayout lRoot = (LinearLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lPrice;
      LinearLayout lPrice = ViewBindings.findChildViewById(rootView, id);
      if (lPrice == null) {
        break missingId;
      }

      id = R.id.tvEndBadge;
      TextView tvEndBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvEndBadge == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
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

      return new ItemCoalOnlineSpecialGridBinding((LinearLayout) rootView, image, lPrice, lRoot,
          tvEndBadge, tvTitle, txtDate, txtOldPrice, txtSellPrice, txtState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
