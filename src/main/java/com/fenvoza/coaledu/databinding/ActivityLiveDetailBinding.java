/*
 * Wraps the activity_live_detail layout in a typed holder. inflate turns the layout into views and
 * passes its root to bind. bind looks up six TextViews by id below that root and, only when all
 * six are found, stores them with the root in final fields; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * Holds the views of activity_live_detail, all of them required.
 */
public final class ActivityLiveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the private constructor sets these fields, and only bind calls it after each lookup
   * returned non-null, so none of them is ever null.
   */
  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView txtEnter;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTeacher;

  @NonNull
  public final TextView txtTime;

  private ActivityLiveDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeadTitle,
      @NonNull TextView txtEnter, @NonNull TextView txtName, @NonNull TextView txtState,
      @NonNull TextView txtTeacher, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.tvHeadTitle = tvHeadTitle;
    this.txtEnter = txtEnter;
    this.txtName = txtName;
    this.txtState = txtState;
    this.txtTeacher = txtTeacher;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done apart from inflation, so the value passed to bind is always the layout
    // root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in field order, so if both txtName and txtTime are missing, the message
      // names txtName.
      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.txtEnter;
      TextView txtEnter = ViewBindings.findChildViewById(rootView, id);
      if (txtEnter == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtTeacher;
      TextView txtTeacher = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacher == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast runs only after every lookup passes, so a root that is not a LinearLayout fails
      // here with a ClassCastException rather than the missing-view message.
      return new ActivityLiveDetailBinding((LinearLayout) rootView, tvHeadTitle, txtEnter, txtName,
          txtState, txtTeacher, txtTime);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
