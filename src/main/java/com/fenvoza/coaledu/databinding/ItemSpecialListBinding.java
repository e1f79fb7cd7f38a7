/*
 * Binds the item_special_list layout. inflate builds the view tree from the layout resource and
 * hands it to bind, which looks up thirteen children by ID. bind wraps the included line view in
 * its own LineF4Binding and passes everything to the private constructor. Callers then use the
 * final fields, including line for the nested binding, instead of searching the tree. The root
 * must be a LinearLayout and each ID must exist below it; otherwise binding stops with a
 * NullPointerException naming the first absent ID.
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

public final class ItemSpecialListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final LinearLayout lPrice;

  @NonNull
  public final LinearLayout lRoot;

  /**
   * Not a raw view: this holds the binding built from the view with ID line, so that view's own
   * children are reached through it.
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

  private ItemSpecialListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVideoCover,
      @NonNull LinearLayout lPrice, @NonNull LinearLayout lRoot, @NonNull LineF4Binding line,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle, @NonNull TextView txtEndTime,
      @NonNull TextView txtFree, @NonNull TextView txtIntegral, @NonNull TextView txtOldPrice,
      @NonNull TextView txtSellPrice, @NonNull TextView txtState, @NonNull TextView txtStudy) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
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
  public static ItemSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is not placed in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params for the root;
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.item_special_list, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it. The view
    // is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it names the view that was missing. IDs
      // are tried in this order, and only the first absent one is reported.
      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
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

      // The view with this ID is the root of an included layout, so it is fetched as a plain View
      // and null-checked like the others before being wrapped.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // Wrapping happens partway through the sequence, so any failure inside LineF4Binding.bind
      // surfaces before the later IDs are checked.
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

      // Reached only when every lookup succeeded; the cast requires the given root to be a
      // LinearLayout.
      return new ItemSpecialListBinding((LinearLayout) rootView, ivVideoCover, lPrice, lRoot,
          binding_line, tvStartTime, tvTitle, txtEndTime, txtFree, txtIntegral, txtOldPrice,
          txtSellPrice, txtState, txtStudy);
    }
    // Converts the int ID into a readable resource name; for example, a missing txtState gives a
    // name ending in id/txtState, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
