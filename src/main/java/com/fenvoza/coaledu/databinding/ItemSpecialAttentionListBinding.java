/*
 * Holds the views of the item_special_attention_list row: a checkbox, a cover image, containers
 * for payment, price and the row itself, a nested line binding, and text fields for times, title,
 * prices, state and study info. inflate builds the tree and passes its root to bind, which looks
 * up each view by id in the order of the constructor's parameters. The line field is a binding
 * rather than a view: bind finds the view with id line and wraps it with LineF4Binding.bind, so
 * callers reach its contents through line. The first id that is not found stops the search and is
 * reported in a NullPointerException.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

// CHECKSTYLE:OFF
public final class ItemSpecialAttentionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNews;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final LinearLayout lPay;

  @NonNull
  public final LinearLayout lPrice;

  /**
   * Found by id below the root, so this LinearLayout is a different view from rootView.
   */
  @NonNull
  public final LinearLayout lRoot;

  /**
   * This is a nested binding whose root is the view with id line in this layout, not a plain View.
   */
  @NonNull
  public final LineF4Binding line;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtFree;

  @NonNull
  public final TextView txtIntegral;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtSellPrice;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtStudy;

  private ItemSpecialAttentionListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbNews,
      @NonNull ImageView ivVideoCover, @NonNull LinearLayout lPay, @NonNull LinearLayout lPrice,
      @NonNull LinearLayout lRoot, @NonNull LineF4Binding line, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle, @NonNull TextView txtEndTime, @NonNull TextView txtFree,
      @NonNull TextView txtIntegral, @NonNull TextView txtOldPrice, @NonNull TextView txtSellPrice,
      @NonNull TextView txtState, @NonNull TextView txtStudy) {
    this.rootView = rootView;
    this.cbNews = cbNews;
    this.ivVideoCover = ivVideoCover;
    this.lPay = lPay;
    this.lPrice = lPrice;
    this.lRoot = lRoot;
    this.line = line;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.txtEndTime = txtEndTime;
    this.txtFree = txtFree;
    this.txtIntegral = txtIntegral;
    this.txtOldPrice = txtOldPrice;
    this.txtSellPrice = txtSellPrice;
    this.txtState = txtState;
    this.txtStudy = txtStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialAttentionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialAttentionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is deferred to addView, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_special_attention_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialAttentionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it identifies the first view that
      // was not found, and the remaining ones are never searched.
      id = R.id.cbNews;
      CheckBox cbNews = ViewBindings.findChildViewById(rootView, id);
      if (cbNews == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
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

      id = R.id.lRoot;
      LinearLayout lRoot = ViewBindings.findChildViewById(rootView, id);
      if (lRoot == null) {
        break missingId;
      }

      id = R.id.line;
      // This is fetched as a plain View because it only serves as the root handed to the nested
      // binding below.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it is never given null, and the binding
      // it returns, not the raw view, goes into the holder.
      LineF4Binding binding_line = LineF4Binding.bind(line);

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

      id = R.id.txtEndTime;
      TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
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

      id = R.id.txtState;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtStudy;
      TextView txtStudy = ViewBindings.findChildViewById(rootView, id);
      if (txtStudy == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown.
      return new ItemSpecialAttentionListBinding((LinearLayout) rootView, cbNews, ivVideoCover,
          lPay, lPrice, lRoot, binding_line, tvStartTime, tvTitle, txtEndTime, txtFree, txtIntegral,
          txtOldPrice, txtSellPrice, txtState, txtStudy);
    }
    // Example: if every view up to txtOldPrice is found but txtSellPrice is missing, id equals
    // R.id.txtSellPrice here, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// CHECKSTYLE:ON
