/*
 * Gives typed access to the views of the item_coal_exam_card_normal layout, rooted at a
 * FrameLayout that getRoot returns. The short inflate delegates to the long one with no parent.
 * The long one inflates the layout, adds the root to parent when asked, and hands it to bind. bind
 * looks up fourteen children by id in a fixed order, from image to txtTypeName, and passes them
 * with the root to the private constructor, so a built instance has every field non-null. A
 * missing child ends bind with a NullPointerException naming the first absent id.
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

public final class ItemCoalExamCardNormalBinding implements ViewBinding {
  /**
   * There is no lRoot field here; the root is reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout lEndDate;

  @NonNull
  public final LinearLayout lStartDate;

  @NonNull
  public final LinearLayout lpractise;

  @NonNull
  public final TextView txtAnswer;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPublishDate;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtStartDate;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTypeName;

  private ItemCoalExamCardNormalBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivStatus, @NonNull LinearLayout lEndDate, @NonNull LinearLayout lStartDate,
      @NonNull LinearLayout lpractise, @NonNull TextView txtAnswer, @NonNull TextView txtCount,
      @NonNull TextView txtEndDate, @NonNull TextView txtName, @NonNull TextView txtPublishDate,
      @NonNull TextView txtScore, @NonNull TextView txtStartDate, @NonNull TextView txtTime,
      @NonNull TextView txtTypeName) {
    this.rootView = rootView;
    this.image = image;
    this.ivStatus = ivStatus;
    this.lEndDate = lEndDate;
    this.lStartDate = lStartDate;
    this.lpractise = lpractise;
    this.txtAnswer = txtAnswer;
    this.txtCount = txtCount;
    this.txtEndDate = txtEndDate;
    this.txtName = txtName;
    this.txtPublishDate = txtPublishDate;
    this.txtScore = txtScore;
    this.txtStartDate = txtStartDate;
    this.txtTime = txtTime;
    this.txtTypeName = txtTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoalExamCardNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and returns it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoalExamCardNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the manual addView below runs only when
    // it is true, and it calls parent directly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_coal_exam_card_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoalExamCardNormalBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break carries the id of the view that failed; views
    // are checked in the listed order, so only the first absent one is ever reported.
    missingId: {
      id = R.id.image;
      // findChildViewById returns null instead of throwing when no view inside the root has the
      // id, which is what lets each step test for null.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.lEndDate;
      LinearLayout lEndDate = ViewBindings.findChildViewById(rootView, id);
      if (lEndDate == null) {
        break missingId;
      }

      id = R.id.lStartDate;
      LinearLayout lStartDate = ViewBindings.findChildViewById(rootView, id);
      if (lStartDate == null) {
        break missingId;
      }

      id = R.id.lpractise;
      LinearLayout lpractise = ViewBindings.findChildViewById(rootView, id);
      if (lpractise == null) {
        break missingId;
      }

      id = R.id.txtAnswer;
      TextView txtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtEndDate;
      TextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPublishDate;
      TextView txtPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPublishDate == null) {
        break missingId;
      }

      id = R.id.txtScore;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txtStartDate;
      TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTypeName;
      TextView txtTypeName = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup succeeded, so a layout
      // missing a view reports the NullPointerException even if its root type is also wrong.
      return new ItemCoalExamCardNormalBinding((FrameLayout) rootView, image, ivStatus, lEndDate,
          lStartDate, lpractise, txtAnswer, txtCount, txtEndDate, txtName, txtPublishDate, txtScore,
          txtStartDate, txtTime, txtTypeName);
    }
    // The resource name of the first missing view, e.g. "com.fenvoza.coaledu:id/lpractise", goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this inside bind or either inflate overload; after an inflate with
    // attachToParent true, the root has already been added to parent when this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
