/*
 * Binds the views of the item_list_personal_gradutation row layout to typed fields, so callers can
 * reach them without repeated lookups. Callers either use one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up eleven views
 * by id in a fixed order and builds an instance only when all of them are found; otherwise it
 * throws and names the first missing id. Because the constructor is private, bind is the only way
 * to get an instance, so every field is set once and is non-null.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemListPersonalGradutationBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout by bind and returned by getRoot. It is a different
   * view from the CardView in rlRoot, which bind looks up by id under this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout lChoose;

  @NonNull
  public final FrameLayout lRoot;

  @NonNull
  public final CardView rlRoot;

  @NonNull
  public final TextView txtDel;

  @NonNull
  public final TextView txtOffice;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final TextView txtSchool;

  @NonNull
  public final TextView txtSkill;

  @NonNull
  public final TextView txtTime;

  /**
   * Only stores what bind passes in. bind has already rejected null lookups, so nothing is checked
   * again here.
   */
  private ItemListPersonalGradutationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChoose, @NonNull ImageView ivLogo, @NonNull LinearLayout lChoose,
      @NonNull FrameLayout lRoot, @NonNull CardView rlRoot, @NonNull TextView txtDel,
      @NonNull TextView txtOffice, @NonNull TextView txtPosition, @NonNull TextView txtSchool,
      @NonNull TextView txtSkill, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivLogo = ivLogo;
    this.lChoose = lChoose;
    this.lRoot = lRoot;
    this.rlRoot = rlRoot;
    this.txtDel = txtDel;
    this.txtOffice = txtOffice;
    this.txtPosition = txtPosition;
    this.txtSchool = txtSchool;
    this.txtSkill = txtSkill;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPersonalGradutationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout params from a container
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPersonalGradutationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only supplies layout params;
    // attaching, when asked, happens afterwards through addView. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_list_personal_gradutation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPersonalGradutationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this labelled block with break and skips the constructor call.
    // Reaching the return therefore means all eleven views were found.
    missingId: {
      id = R.id.ivChoose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      // For example, if ivChoose is found but ivLogo is not, id still holds R.id.ivLogo at the
      // break. The exception then names ivLogo, and no later lookups run.
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lChoose;
      LinearLayout lChoose = ViewBindings.findChildViewById(rootView, id);
      if (lChoose == null) {
        break missingId;
      }

      id = R.id.lRoot;
      FrameLayout lRoot = ViewBindings.findChildViewById(rootView, id);
      if (lRoot == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      CardView rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.txtDel;
      TextView txtDel = ViewBindings.findChildViewById(rootView, id);
      if (txtDel == null) {
        break missingId;
      }

      id = R.id.txtOffice;
      TextView txtOffice = ViewBindings.findChildViewById(rootView, id);
      if (txtOffice == null) {
        break missingId;
      }

      id = R.id.txtPosition;
      TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txtSchool;
      TextView txtSchool = ViewBindings.findChildViewById(rootView, id);
      if (txtSchool == null) {
        break missingId;
      }

      id = R.id.txtSkill;
      TextView txtSkill = ViewBindings.findChildViewById(rootView, id);
      if (txtSkill == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a LinearLayout fails
      // here with ClassCastException instead of the missing-view exception.
      return new ItemListPersonalGradutationBinding((LinearLayout) rootView, ivChoose, ivLogo,
          lChoose, lRoot, rlRoot, txtDel, txtOffice, txtPosition, txtSchool, txtSkill, txtTime);
    }
    // id holds the lookup that failed. getResourceName turns it into a package:type/entry name for
    // the message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
