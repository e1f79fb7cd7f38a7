/*
 * Gives typed access to the twenty child views of the item_search_course layout and its
 * LinearLayout root. Callers get an instance either by inflating through one of the inflate
 * overloads, which hand the new root to bind, or by calling bind on an existing view. bind looks
 * up every id in a fixed order and constructs the object only if all twenty are found. Otherwise
 * it stops at the first missing one and throws a NullPointerException that names that resource.
 * Once built, the object is immutable and only hands out the views it was given.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenvoza.coaledu.R;

public final class ItemSearchCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind checks the public fields in the same order they are declared here, so when several ids
   * are absent the error always reports the earliest of them in this order.
   */
  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final FrameLayout flCoverContainer;

  @NonNull
  public final FrameLayout flSpecialTag;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivSpecialTagBg;

  @NonNull
  public final LinearLayout lAddress;

  @NonNull
  public final LinearLayout lPay;

  @NonNull
  public final LinearLayout lPrice;

  @NonNull
  public final LinearLayout lStudyCount;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView tvSpecialTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDate;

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

  @NonNull
  public final TextView txtStudyCount;

  /**
   * Reached only from bind after every lookup succeeded, so each argument is non-null and already
   * of its declared type.
   */
  private ItemSearchCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseLayout, @NonNull FrameLayout flCoverContainer,
      @NonNull FrameLayout flSpecialTag, @NonNull ShapeableImageView ivCover,
      @NonNull ImageView ivSpecialTagBg, @NonNull LinearLayout lAddress,
      @NonNull LinearLayout lPay, @NonNull LinearLayout lPrice, @NonNull LinearLayout lStudyCount,
      @NonNull TextView line, @NonNull TextView tvSpecialTag, @NonNull TextView tvTitle,
      @NonNull TextView txtAddress, @NonNull TextView txtDate, @NonNull TextView txtFree,
      @NonNull TextView txtIntegral, @NonNull TextView txtOldPrice, @NonNull TextView txtSellPrice,
      @NonNull TextView txtStudy, @NonNull TextView txtStudyCount) {
    this.rootView = rootView;
    this.courseLayout = courseLayout;
    this.flCoverContainer = flCoverContainer;
    this.flSpecialTag = flSpecialTag;
    this.ivCover = ivCover;
    this.ivSpecialTagBg = ivSpecialTagBg;
    this.lAddress = lAddress;
    this.lPay = lPay;
    this.lPrice = lPrice;
    this.lStudyCount = lStudyCount;
    this.line = line;
    this.tvSpecialTag = tvSpecialTag;
    this.tvTitle = tvTitle;
    this.txtAddress = txtAddress;
    this.txtDate = txtDate;
    this.txtFree = txtFree;
    this.txtIntegral = txtIntegral;
    this.txtOldPrice = txtOldPrice;
    this.txtSellPrice = txtSellPrice;
    this.txtStudy = txtStudy;
    this.txtStudyCount = txtStudyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_* attributes unresolved; the
    // three-argument overload should be used when those attributes must take effect in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose, so the inflater returns the layout's own root
    // rather than the parent, which is what bind expects; the explicit addView then attaches it
    // when asked. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_search_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCourseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit: break skips the constructor
    // call, and id keeps the id of the failing lookup for the message.
    missingId: {
      id = R.id.courseLayout;
      // findChildViewById searches beneath rootView and returns null when nothing carries the id;
      // because its result is generic, a view of the wrong class under this id raises
      // ClassCastException at the assignment rather than a missing-view error.
      LinearLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.flCoverContainer;
      FrameLayout flCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCoverContainer == null) {
        break missingId;
      }

      id = R.id.flSpecialTag;
      FrameLayout flSpecialTag = ViewBindings.findChildViewById(rootView, id);
      if (flSpecialTag == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivSpecialTagBg;
      ImageView ivSpecialTagBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialTagBg == null) {
        break missingId;
      }

      id = R.id.lAddress;
      LinearLayout lAddress = ViewBindings.findChildViewById(rootView, id);
      if (lAddress == null) {
        break missingId;
      }

      // Worked case: if the layout lacks lPay, courseLayout through lAddress (six lookups)
      // succeed, this one returns null, the block is left with id equal to R.id.lPay, and none of
      // the later ten ids are looked up.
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

      id = R.id.lStudyCount;
      LinearLayout lStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (lStudyCount == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvSpecialTag;
      TextView tvSpecialTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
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

      id = R.id.txtStudyCount;
      TextView txtStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (txtStudyCount == null) {
        break missingId;
      }

      // Only reached when all twenty lookups returned a view; the cast of rootView is the last
      // point at which a root that is not a LinearLayout can fail.
      return new ItemSearchCourseBinding((LinearLayout) rootView, courseLayout, flCoverContainer,
          flSpecialTag, ivCover, ivSpecialTagBg, lAddress, lPay, lPrice, lStudyCount, line,
          tvSpecialTag, tvTitle, txtAddress, txtDate, txtFree, txtIntegral, txtOldPrice,
          txtSellPrice, txtStudy, txtStudyCount);
    }
    // Runs only after a break, so id is always the id that was just found missing; getResourceName
    // renders it as a readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
