/*
 * Holds typed references to the item_rec_course layout: a LinearLayout root with an ImageView, a
 * nested LinearLayout and seven TextViews. Both inflate overloads pass the inflated root to bind,
 * which looks up the nine children by id in field order. It constructs the instance only if every
 * one is present. A missing child ends binding with a NullPointerException carrying its resource
 * name.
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

public final class ItemRecCourseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; lPrice is a separate child, not this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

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

  private ItemRecCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout lPrice, @NonNull TextView tvSpeaker, @NonNull TextView tvTitle,
      @NonNull TextView txtFree, @NonNull TextView txtIntegral, @NonNull TextView txtOldPrice,
      @NonNull TextView txtSellPrice, @NonNull TextView txtStudy) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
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
  public static ItemRecCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root's layout parameters from the layout file are not
    // applied, and the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does, and passing attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_rec_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecCourseBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivLogo;
      // The id is stored before every lookup so the error path below can name whichever view broke
      // out.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      // The LinearLayout cast runs after all nine lookups, so a wrong root type only surfaces as
      // ClassCastException when every child was found.
      return new ItemRecCourseBinding((LinearLayout) rootView, ivLogo, lPrice, tvSpeaker, tvTitle,
          txtFree, txtIntegral, txtOldPrice, txtSellPrice, txtStudy);
    }
    // Example: with txtOldPrice and txtStudy both missing, only txtOldPrice is reported, since it
    // is looked up first and breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
