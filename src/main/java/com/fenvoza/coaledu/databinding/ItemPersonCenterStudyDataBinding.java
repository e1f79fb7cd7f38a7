/*
 * Holds typed references to the views of the item_person_center_study_data layout: a FrameLayout
 * root, one ImageView and five TextViews. Both inflate overloads inflate that layout and pass its
 * root to bind. bind looks up each child by id in a fixed order and builds the instance only when
 * every one is found; otherwise it throws, naming the missing id. All fields are final and set
 * once by the private constructor, so an instance stays tied to the view tree it was bound from.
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

public final class ItemPersonCenterStudyDataBinding implements ViewBinding {
  /**
   * Same object as flData; bind casts the one root view into both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flData;

  @NonNull
  public final ImageView ivTotalMore;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtStudy;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtYear;

  private ItemPersonCenterStudyDataBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flData, @NonNull ImageView ivTotalMore, @NonNull TextView txtCount,
      @NonNull TextView txtMonth, @NonNull TextView txtStudy, @NonNull TextView txtTime,
      @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.flData = flData;
    this.ivTotalMore = ivTotalMore;
    this.txtCount = txtCount;
    this.txtMonth = txtMonth;
    this.txtStudy = txtStudy;
    this.txtTime = txtTime;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonCenterStudyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonCenterStudyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards; with attachToParent true the parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_person_center_study_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonCenterStudyDataBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException first.
      FrameLayout flData = (FrameLayout) rootView;

      id = R.id.ivTotalMore;
      ImageView ivTotalMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalMore == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txtStudy;
      TextView txtStudy = ViewBindings.findChildViewById(rootView, id);
      if (txtStudy == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtYear;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      return new ItemPersonCenterStudyDataBinding((FrameLayout) rootView, flData, ivTotalMore,
          txtCount, txtMonth, txtStudy, txtTime, txtYear);
    }
    // Only the first missing view in lookup order is reported: if txtTime is absent the message
    // names id/txtTime and txtYear is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
