/*
 * Binds the item_list_special_practise layout, whose root is a CardView, to typed fields for that
 * root and eleven views inside it. The inflate overloads inflate the layout and delegate to bind,
 * which also accepts a root inflated elsewhere. bind looks up the views in a fixed order and
 * throws naming the first missing id. Unlike the other lookups, rlRoot is not searched for; it is
 * the root view itself. The private constructor receives only fully resolved views, so every field
 * is non-null.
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

public final class ItemListSpecialPractiseBinding implements ViewBinding {
  /**
   * The root as a CardView. It is the same object as rlRoot, so getRoot() and rlRoot always refer
   * to one view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Set from the root itself rather than by id lookup, so it can never be the view reported as
   * missing.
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
  public final TextView txtQuery;

  @NonNull
  public final TextView txtSpecialName;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTotalScore;

  @NonNull
  public final TextView txtTotalTime;

  /**
   * Takes the root twice, once as rootView and once as rlRoot, along with the eleven looked-up
   * views checked in bind.
   */
  private ItemListSpecialPractiseBinding(@NonNull CardView rootView, @NonNull ImageView ivStatus,
      @NonNull CardView rlRoot, @NonNull TextView txtAnswerCount, @NonNull TextView txtMark,
      @NonNull TextView txtMaxMark, @NonNull TextView txtName, @NonNull TextView txtQuery,
      @NonNull TextView txtSpecialName, @NonNull TextView txtStart, @NonNull TextView txtTime,
      @NonNull TextView txtTotalScore, @NonNull TextView txtTotalTime) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.rlRoot = rlRoot;
    this.txtAnswerCount = txtAnswerCount;
    this.txtMark = txtMark;
    this.txtMaxMark = txtMaxMark;
    this.txtName = txtName;
    this.txtQuery = txtQuery;
    this.txtSpecialName = txtSpecialName;
    this.txtStart = txtStart;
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
  public static ItemListSpecialPractiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the CardView root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSpecialPractiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. It is done with addView below, so a true
    // attachToParent requires a non-null parent, which also supplies layout params during
    // inflation.
    View root = inflater.inflate(R.layout.item_list_special_practise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSpecialPractiseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error code with id still set. Completing it
    // means all eleven id lookups succeeded.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A root that is not a CardView
      // therefore throws ClassCastException even if views after ivStatus are missing, and id is
      // not updated for this step.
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

      id = R.id.txtQuery;
      TextView txtQuery = ViewBindings.findChildViewById(rootView, id);
      if (txtQuery == null) {
        break missingId;
      }

      id = R.id.txtSpecialName;
      TextView txtSpecialName = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialName == null) {
        break missingId;
      }

      id = R.id.txtStart;
      TextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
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

      // For example, if only txtTotalTime is missing, ten lookups succeed and the break happens
      // here, reporting txtTotalTime.
      id = R.id.txtTotalTime;
      TextView txtTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTime == null) {
        break missingId;
      }

      // Casts the same root again for rootView. By this point the earlier cast has already proven
      // that it is a CardView.
      return new ItemListSpecialPractiseBinding((CardView) rootView, ivStatus, rlRoot,
          txtAnswerCount, txtMark, txtMaxMark, txtName, txtQuery, txtSpecialName, txtStart, txtTime,
          txtTotalScore, txtTotalTime);
    }
    // Resolves the failed id to its resource name for the message, then throws it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
