/*
 * Collects the nine views of the item_list_personal_violation row layout into final fields after a
 * single lookup pass. Either inflate overload inflates the layout, optionally attaches it to a
 * parent, and passes the root to bind. bind fetches each view by id in a set order and constructs
 * the binding only when all are present. Otherwise it throws, naming the first id it could not
 * find. The constructor is private, so bind is the only entry point and no field can be null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ItemListPersonalViolationBinding implements ViewBinding {
  /**
   * The inflated root as a LinearLayout, the same object getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final LinearLayout lChoose;

  @NonNull
  public final FrameLayout lRoot;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRange;

  @NonNull
  public final TextView txtRep;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtTime;

  /**
   * Plain field assignment. Null checks for each view were already done in bind, the only caller.
   */
  private ItemListPersonalViolationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChoose, @NonNull LinearLayout lChoose, @NonNull FrameLayout lRoot,
      @NonNull TextView txtDes, @NonNull TextView txtName, @NonNull TextView txtRange,
      @NonNull TextView txtRep, @NonNull TextView txtResult, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.lChoose = lChoose;
    this.lRoot = lRoot;
    this.txtDes = txtDes;
    this.txtName = txtName;
    this.txtRange = txtRange;
    this.txtRep = txtRep;
    this.txtResult = txtResult;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPersonalViolationBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent and no attaching, so the inflated root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPersonalViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent serves only for layout params. When attachToParent is
    // true, the root is added afterwards with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_personal_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPersonalViolationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this block, bypassing the constructor. id then
    // identifies the missing view for the error below.
    missingId: {
      id = R.id.ivChoose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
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

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // For example, if txtRange is absent, the block exits here with id set to R.id.txtRange, and
      // txtRep, txtResult and txtTime are not looked up.
      id = R.id.txtRange;
      TextView txtRange = ViewBindings.findChildViewById(rootView, id);
      if (txtRange == null) {
        break missingId;
      }

      id = R.id.txtRep;
      TextView txtRep = ViewBindings.findChildViewById(rootView, id);
      if (txtRep == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups pass. A root of another type
      // throws ClassCastException here instead.
      return new ItemListPersonalViolationBinding((LinearLayout) rootView, ivChoose, lChoose, lRoot,
          txtDes, txtName, txtRange, txtRep, txtResult, txtTime);
    }
    // getResourceName resolves the failed id to a full resource name, which is appended to the
    // fixed message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
