/*
 * Gives typed access to the views of one training row. inflate builds the view tree from the
 * layout and passes its root to bind. bind looks up twelve child views by id, one after another,
 * and either wraps them in a new binding or throws, naming the first id it could not find. All
 * fields are final and set only by the private constructor, so each binding that exists holds
 * every one of those views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * Binding for R.layout.item_mine_train, one training: name, dates, hours, state, its courses and
 * the certificate/paper downloads.
 */
public final class ItemMineTrainBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is typed LinearLayout because bind casts the
   * root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllCourse;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llAllCourse;

  @NonNull
  public final LinearLayout llDownLoad;

  /**
   * A list nested inside the row; bind only finds it and attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAllCourse;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtPaper;

  @NonNull
  public final TextView txtVerify;

  /**
   * Private, so bind is the only way to create an instance; it stores the references as given and
   * checks nothing.
   */
  private ItemMineTrainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAllCourse,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llAllCourse,
      @NonNull LinearLayout llDownLoad, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAllCourse, @NonNull TextView tvLook, @NonNull TextView tvName,
      @NonNull TextView tvPeriod, @NonNull TextView tvTime, @NonNull TextView txtPaper,
      @NonNull TextView txtVerify) {
    this.rootView = rootView;
    this.ivAllCourse = ivAllCourse;
    this.ivStatus = ivStatus;
    this.llAllCourse = llAllCourse;
    this.llDownLoad = llDownLoad;
    this.recyclerView = recyclerView;
    this.tvAllCourse = tvAllCourse;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvPeriod = tvPeriod;
    this.tvTime = tvTime;
    this.txtPaper = txtPaper;
    this.txtVerify = txtVerify;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, the type that bind checked by
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes in the XML are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind() gets the layout's own root; parent only lends its
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_mine_train, parent, false);
    // The view is added before bind runs, so if bind throws, the view has already joined parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineTrainBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, for the message when a view is missing.
    int id;
    // The first view not found leaves this block; the views after it are not checked.
    missingId: {
      // Each lookup returns null when no view under rootView has the id, which sends control to
      // the throw below.
      id = R.id.ivAllCourse;
      ImageView ivAllCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivAllCourse == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llAllCourse;
      LinearLayout llAllCourse = ViewBindings.findChildViewById(rootView, id);
      if (llAllCourse == null) {
        break missingId;
      }

      id = R.id.llDownLoad;
      LinearLayout llDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (llDownLoad == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAllCourse;
      TextView tvAllCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCourse == null) {
        break missingId;
      }

      id = R.id.tvLook;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txtPaper;
      TextView txtPaper = ViewBindings.findChildViewById(rootView, id);
      if (txtPaper == null) {
        break missingId;
      }

      id = R.id.txtVerify;
      TextView txtVerify = ViewBindings.findChildViewById(rootView, id);
      if (txtVerify == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new ItemMineTrainBinding((LinearLayout) rootView, ivAllCourse, ivStatus, llAllCourse,
          llDownLoad, recyclerView, tvAllCourse, tvLook, tvName, tvPeriod, tvTime, txtPaper,
          txtVerify);
    }
    // id still holds the lookup that failed; for example, a missing txtPaper gives the message
    // Missing required view with ID: com.fenvoza.coaledu:id/txtPaper.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
