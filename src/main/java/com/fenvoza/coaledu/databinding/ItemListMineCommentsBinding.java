/*
 * Binds the item_list_mine_comments layout, whose root is a CardView with an image, a rating bar
 * and three text views. Both inflate overloads inflate the layout and hand its root to bind. bind
 * resolves each child by ID in a fixed order, takes rlRoot by casting the root, and then builds
 * the instance. The first missing child ends bind with an exception naming its ID.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;
import com.fenvoza.coaledu.R;

public final class ItemListMineCommentsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMasterLogo;

  /**
   * Same object as rootView; bind fills it by casting the root, not through an ID lookup.
   */
  @NonNull
  public final CardView rlRoot;

  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so bind is the only path to an instance and every reference passed in has already
   * been checked.
   */
  private ItemListMineCommentsBinding(@NonNull CardView rootView, @NonNull ImageView ivMasterLogo,
      @NonNull CardView rlRoot, @NonNull ScaleRatingBar simpleRatingBar,
      @NonNull TextView txtContent, @NonNull TextView txtDate, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.ivMasterLogo = ivMasterLogo;
    this.rlRoot = rlRoot;
    this.simpleRatingBar = simpleRatingBar;
    this.txtContent = txtContent;
    this.txtDate = txtDate;
    this.txtName = txtName;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListMineCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left unattached and parent-based layout attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMineCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then adds to parent on request; that request requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_list_mine_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMineCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID being searched, so a break carries the missing
    // view's ID to the exception below.
    missingId: {
      id = R.id.ivMasterLogo;
      ImageView ivMasterLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMasterLogo == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after ivMasterLogo has
      // already been found.
      CardView rlRoot = (CardView) rootView;

      id = R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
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

      // Reached only when all four lookups succeeded; rootView and rlRoot are the same object.
      return new ItemListMineCommentsBinding((CardView) rootView, ivMasterLogo, rlRoot,
          simpleRatingBar, txtContent, txtDate, txtName);
    }
    // The message ends with the failing resource name, for example id/txtDate when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
