/*
 * Gives typed access to the views of the item_coal_exam_card_brush layout, whose FrameLayout root
 * is exposed both through getRoot and as lRoot. inflate builds the tree from that layout and
 * passes its root to bind. bind checks eleven child ids in order, image first and txtTypeName
 * last, and builds the instance only when all of them are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id not found, so callers can rely
 * on every field being non-null.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ItemCoalExamCardBrushBinding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot; bind passes the same object as lRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout lRoot;

  @NonNull
  public final TextView txtAnswer;

  @NonNull
  public final TextView txtBrushCount;

  @NonNull
  public final TextView txtBuy;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPeopleCount;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtQuestionCount;

  @NonNull
  public final TextView txtSellPrice;

  @NonNull
  public final TextView txtTypeName;

  private ItemCoalExamCardBrushBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout lRoot, @NonNull TextView txtAnswer, @NonNull TextView txtBrushCount,
      @NonNull TextView txtBuy, @NonNull TextView txtDate, @NonNull TextView txtName,
      @NonNull TextView txtPeopleCount, @NonNull TextView txtPrice,
      @NonNull TextView txtQuestionCount, @NonNull TextView txtSellPrice,
      @NonNull TextView txtTypeName) {
    this.rootView = rootView;
    this.image = image;
    this.lRoot = lRoot;
    this.txtAnswer = txtAnswer;
    this.txtBrushCount = txtBrushCount;
    this.txtBuy = txtBuy;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtPeopleCount = txtPeopleCount;
    this.txtPrice = txtPrice;
    this.txtQuestionCount = txtQuestionCount;
    this.txtSellPrice = txtSellPrice;
    this.txtTypeName = txtTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoalExamCardBrushBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attach, so the root's own layout_ attributes get no parent
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoalExamCardBrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the addView below does the attaching, and it
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_coal_exam_card_brush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoalExamCardBrushBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so when a view is null and the block is left, id names that
    // view; for example, if txtDate and txtPrice were both absent, txtDate is reported because it
    // is checked earlier.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // lRoot comes from casting the root, not from an id lookup, so it never breaks the block; a
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout lRoot = (FrameLayout) rootView;

      id = R.id.txtAnswer;
      TextView txtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      id = R.id.txtBrushCount;
      TextView txtBrushCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBrushCount == null) {
        break missingId;
      }

      id = R.id.txtBuy;
      TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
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

      id = R.id.txtPeopleCount;
      TextView txtPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPeopleCount == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtQuestionCount;
      TextView txtQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionCount == null) {
        break missingId;
      }

      id = R.id.txtSellPrice;
      TextView txtSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSellPrice == null) {
        break missingId;
      }

      id = R.id.txtTypeName;
      TextView txtTypeName = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeName == null) {
        break missingId;
      }

      return new ItemCoalExamCardBrushBinding((FrameLayout) rootView, image, lRoot, txtAnswer,
          txtBrushCount, txtBuy, txtDate, txtName, txtPeopleCount, txtPrice, txtQuestionCount,
          txtSellPrice, txtTypeName);
    }
    // Turns the failing id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
