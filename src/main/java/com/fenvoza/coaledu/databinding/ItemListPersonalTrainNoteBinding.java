/*
 * Wraps the item_list_personal_train_note row layout in an object whose fields are its eight
 * looked-up views. The inflate overloads inflate the layout and delegate to bind, and bind can
 * also take a root that was inflated elsewhere. bind searches the views in a fixed order, starting
 * with the FlexboxLayout from the Google flexbox library. It stops at the first one that is
 * missing and throws with that id's resource name. Only a fully resolved set of views ever reaches
 * the private constructor.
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

import com.google.android.flexbox.FlexboxLayout;
import com.fenvoza.coaledu.R;

public final class ItemListPersonalTrainNoteBinding implements ViewBinding {
  /**
   * The inflated root, held as a LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The flexbox container from the layout, typed as the library's FlexboxLayout rather than a
   * plain ViewGroup.
   */
  @NonNull
  public final FlexboxLayout flexboxHot;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final LinearLayout lChoose;

  @NonNull
  public final FrameLayout lRoot;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTrainName;

  @NonNull
  public final TextView txtTrainTime;

  /**
   * Stores the eight resolved views and the root. Callers reach it only through bind, which
   * guarantees none is null.
   */
  private ItemListPersonalTrainNoteBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexboxHot, @NonNull ImageView ivChoose,
      @NonNull LinearLayout lChoose, @NonNull FrameLayout lRoot, @NonNull TextView txtState,
      @NonNull TextView txtTime, @NonNull TextView txtTrainName, @NonNull TextView txtTrainTime) {
    this.rootView = rootView;
    this.flexboxHot = flexboxHot;
    this.ivChoose = ivChoose;
    this.lChoose = lChoose;
    this.lRoot = lRoot;
    this.txtState = txtState;
    this.txtTime = txtTime;
    this.txtTrainName = txtTrainName;
    this.txtTrainTime = txtTrainTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPersonalTrainNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither a parent nor attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPersonalTrainNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here. It is done below with addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_personal_train_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPersonalTrainNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The label gives one exit for every failed lookup. A break jumps past the return to the error
    // code, with id still set to the view that failed.
    missingId: {
      id = R.id.flexboxHot;
      // flexboxHot is searched first, so a layout missing several views reports flexboxHot before
      // any other.
      FlexboxLayout flexboxHot = ViewBindings.findChildViewById(rootView, id);
      if (flexboxHot == null) {
        break missingId;
      }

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

      id = R.id.txtTrainName;
      TextView txtTrainName = ViewBindings.findChildViewById(rootView, id);
      if (txtTrainName == null) {
        break missingId;
      }

      id = R.id.txtTrainTime;
      TextView txtTrainTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTrainTime == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is deferred until every lookup has succeeded. A root of
      // another type causes a ClassCastException at this point.
      return new ItemListPersonalTrainNoteBinding((LinearLayout) rootView, flexboxHot, ivChoose,
          lChoose, lRoot, txtState, txtTime, txtTrainName, txtTrainTime);
    }
    // Turns the failed id into its resource name for the message and throws it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
