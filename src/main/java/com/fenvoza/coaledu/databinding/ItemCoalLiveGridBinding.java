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
 * Binding for R.layout.item_coal_live_grid, a live cell: cover with a state badge, title, time and
 * the row of speakers that the adapter fills.
 */
public final class ItemCoalLiveGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout lMaster;

  @NonNull
  public final LinearLayout lReback;

  /**
   * The root view itself, not a separate child.
   */
  @NonNull
  public final LinearLayout lRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTime;

  private ItemCoalLiveGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivState, @NonNull LinearLayout lMaster, @NonNull LinearLayout lReback,
      @NonNull LinearLayout lRoot, @NonNull TextView tvTitle, @NonNull TextView txtState,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.image = image;
    this.ivState = ivState;
    this.lMaster = lMaster;
    this.lReback = lReback;
    this.lRoot = lRoot;
    this.tvTitle = tvTitle;
    this.txtState = txtState;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoalLiveGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoalLiveGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind() gets the layout's own root; parent only lends its
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_coal_live_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoalLiveGridBinding bind(@NonNull View rootView) {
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

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.lMaster;
      LinearLayout lMaster = ViewBindings.findChildViewById(rootView, id);
      if (lMaster == null) {
        break missingId;
      }

      id = R.id.lReback;
      LinearLayout lReback = ViewBindings.findChildViewById(rootView, id);
      if (lReback == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ItemCoalLiveGridBinding((LinearLayout) rootView, image, ivState, lMaster, lReback,
          lRoot, tvTitle, txtState, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
