/*
 * Binds the item_list_living layout, whose root is a CardView holding a check box, two images, a
 * pay section and several text views. Both inflate overloads build the tree and then call bind.
 * bind resolves each required child in a fixed order and takes rlRoot directly from the root by
 * cast. Only when every lookup succeeds does it call the private constructor; otherwise it throws
 * an exception naming the first missing ID.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ItemListLivingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbNews;

  /**
   * A FrameLayout in this layout; ItemListLivingDetailBinding binds a view under the same name as
   * a LinearLayout, so code handling both item types cannot rely on one class.
   */
  @NonNull
  public final FrameLayout flState;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout lPay;

  /**
   * Same object as rootView; both are the cast layout root.
   */
  @NonNull
  public final CardView rlRoot;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtIntegral;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNowPrice;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtStudy;

  /**
   * Private so that instances come only from bind, after every lookup has passed its null check.
   */
  private ItemListLivingBinding(@NonNull CardView rootView, @NonNull CheckBox cbNews,
      @NonNull FrameLayout flState, @NonNull ImageView ivLogo, @NonNull ImageView ivState,
      @NonNull LinearLayout lPay, @NonNull CardView rlRoot, @NonNull TextView txtCount,
      @NonNull TextView txtIntegral, @NonNull TextView txtName, @NonNull TextView txtNowPrice,
      @NonNull TextView txtOldPrice, @NonNull TextView txtStudy) {
    this.rootView = rootView;
    this.cbNews = cbNews;
    this.flState = flState;
    this.ivLogo = ivLogo;
    this.ivState = ivState;
    this.lPay = lPay;
    this.rlRoot = rlRoot;
    this.txtCount = txtCount;
    this.txtIntegral = txtIntegral;
    this.txtName = txtName;
    this.txtNowPrice = txtNowPrice;
    this.txtOldPrice = txtOldPrice;
    this.txtStudy = txtStudy;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLivingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so parent-dependent layout attributes on the
    // root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false lets the parent supply LayoutParams without
    // attaching; attaching follows separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLivingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a null result breaks out with id naming the
    // missing view. The order is fixed, so only the first absent view is reported.
    missingId: {
      id = R.id.cbNews;
      CheckBox cbNews = ViewBindings.findChildViewById(rootView, id);
      if (cbNews == null) {
        break missingId;
      }

      id = R.id.flState;
      FrameLayout flState = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.lPay;
      LinearLayout lPay = ViewBindings.findChildViewById(rootView, id);
      if (lPay == null) {
        break missingId;
      }

      // Cast partway through the lookups, so a root that is not a CardView throws
      // ClassCastException only after cbNews through lPay were found.
      CardView rlRoot = (CardView) rootView;

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtIntegral;
      TextView txtIntegral = ViewBindings.findChildViewById(rootView, id);
      if (txtIntegral == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNowPrice;
      TextView txtNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtNowPrice == null) {
        break missingId;
      }

      id = R.id.txtOldPrice;
      TextView txtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPrice == null) {
        break missingId;
      }

      id = R.id.txtStudy;
      TextView txtStudy = ViewBindings.findChildViewById(rootView, id);
      if (txtStudy == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already stored in rlRoot.
      return new ItemListLivingBinding((CardView) rootView, cbNews, flState, ivLogo, ivState, lPay,
          rlRoot, txtCount, txtIntegral, txtName, txtNowPrice, txtOldPrice, txtStudy);
    }
    // Only reached through a break; the message ends with the failing resource name, such as
    // id/txtStudy when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
