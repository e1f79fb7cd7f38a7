/*
 * Holds typed references to the views of one special-statistic list card: an ImageView, seven
 * TextViews and the card itself. inflate builds the view tree from the layout resource and passes
 * its root to bind. bind finds each required child by id in a fixed order and throws on the first
 * one that is absent. After that the binding only holds final references, and getRoot hands back
 * the card.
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

import com.fenvoza.coaledu.R;

public final class ItemListSpecialStatisticBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Not looked up by id: bind casts the root view to CardView and stores it here, so this field
   * and getRoot refer to the same view.
   */
  @NonNull
  public final CardView rlRoot;

  @NonNull
  public final TextView txtAnswerCount;

  @NonNull
  public final TextView txtMark;

  @NonNull
  public final TextView txtMaxMark;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTotalScore;

  @NonNull
  public final TextView txtTotalTime;

  private ItemListSpecialStatisticBinding(@NonNull CardView rootView, @NonNull ImageView ivStatus,
      @NonNull CardView rlRoot, @NonNull TextView txtAnswerCount, @NonNull TextView txtMark,
      @NonNull TextView txtMaxMark, @NonNull TextView txtName, @NonNull TextView txtTime,
      @NonNull TextView txtTotalScore, @NonNull TextView txtTotalTime) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.rlRoot = rlRoot;
    this.txtAnswerCount = txtAnswerCount;
    this.txtMark = txtMark;
    this.txtMaxMark = txtMaxMark;
    this.txtName = txtName;
    this.txtTime = txtTime;
    this.txtTotalScore = txtTotalScore;
    this.txtTotalTime = txtTotalTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSpecialStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSpecialStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params. The manual addView below then keeps the returned view the inflated root
    // rather than the parent that attaching would return.
    View root = inflater.inflate(R.layout.item_list_special_statistic, parent, false);
    // Needs a non-null parent whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent child in declaration order, so with txtMark and txtName both absent
   * only txtMark is named. The root must be a CardView, or the cast that follows a successful
   * ivStatus lookup throws ClassCastException.
   */
  @NonNull
  public static ItemListSpecialStatisticBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      CardView rlRoot = (CardView) rootView;

      id = R.id.txtAnswerCount;
      TextView txtAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswerCount == null) {
        break missingId;
      }

      id = R.id.txtMark;
      TextView txtMark = ViewBindings.findChildViewById(rootView, id);
      if (txtMark == null) {
        break missingId;
      }

      id = R.id.txtMaxMark;
      TextView txtMaxMark = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxMark == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTotalScore;
      TextView txtTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalScore == null) {
        break missingId;
      }

      id = R.id.txtTotalTime;
      TextView txtTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTime == null) {
        break missingId;
      }

      return new ItemListSpecialStatisticBinding((CardView) rootView, ivStatus, rlRoot,
          txtAnswerCount, txtMark, txtMaxMark, txtName, txtTime, txtTotalScore, txtTotalTime);
    }
    // Reached only by a break, and every break follows an id assignment, so id holds the last id
    // tried. Its resource name has the form package:id/entry, for example text ending in
    // id/txtMark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
