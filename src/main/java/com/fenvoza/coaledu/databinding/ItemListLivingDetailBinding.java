/*
 * Binds the item_list_living_detail layout, whose root is a CardView with a state container, two
 * images and three text views. The inflate overloads create the view tree and pass its root to
 * bind. bind looks up each child by ID in a fixed order and takes rlRoot from the root itself. Any
 * missing child makes bind throw an exception naming the first absent ID, so callers never receive
 * a partial binding.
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

public final class ItemListLivingDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as LinearLayout here, while ItemListLivingBinding binds a view under the same name as a
   * FrameLayout; shared code must not assume one class.
   */
  @NonNull
  public final LinearLayout flState;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivState;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final CardView rlRoot;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSpeaker;

  private ItemListLivingDetailBinding(@NonNull CardView rootView, @NonNull LinearLayout flState,
      @NonNull ImageView ivLogo, @NonNull ImageView ivState, @NonNull CardView rlRoot,
      @NonNull TextView txtCount, @NonNull TextView txtName, @NonNull TextView txtSpeaker) {
    this.rootView = rootView;
    this.flState = flState;
    this.ivLogo = ivLogo;
    this.ivState = ivState;
    this.rlRoot = rlRoot;
    this.txtCount = txtCount;
    this.txtName = txtName;
    this.txtSpeaker = txtSpeaker;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLivingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLivingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only informs LayoutParams; a true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_list_living_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLivingDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the failure path can name the view that was missing;
    // later lookups are skipped after the first failure.
    missingId: {
      id = R.id.flState;
      LinearLayout flState = ViewBindings.findChildViewById(rootView, id);
      if (flState == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // Not an ID lookup, so it cannot break the block, but a root other than a CardView throws
      // ClassCastException here.
      CardView rlRoot = (CardView) rootView;

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtSpeaker;
      TextView txtSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeaker == null) {
        break missingId;
      }

      // Every required view is present at this point, so each argument is non-null.
      return new ItemListLivingDetailBinding((CardView) rootView, flState, ivLogo, ivState, rlRoot,
          txtCount, txtName, txtSpeaker);
    }
    // Reached only by a break; getResourceName gives a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
