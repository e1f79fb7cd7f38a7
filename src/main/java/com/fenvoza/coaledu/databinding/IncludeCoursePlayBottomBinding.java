/*
 * Binds the include_course_play_bottom layout: two ImageViews, three LinearLayouts and one
 * TextView under a root LinearLayout. The inflate overloads and bind form one path. inflate
 * creates the root view, and bind resolves the six children by id in a fixed order. bind either
 * returns a holder whose fields are all non-null or throws naming the first id it could not
 * resolve.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class IncludeCoursePlayBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNote;

  /**
   * IncludeCourseDetailBottomBinding looks up the same R.id.ivStudyWayChange constant; each bind
   * searches only under its own root, so the two layouts stay separate.
   */
  @NonNull
  public final ImageView ivStudyWayChange;

  @NonNull
  public final LinearLayout llAskInput;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llStudyWay;

  @NonNull
  public final TextView tvAskLabel;

  private IncludeCoursePlayBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNote,
      @NonNull ImageView ivStudyWayChange, @NonNull LinearLayout llAskInput,
      @NonNull LinearLayout llNote, @NonNull LinearLayout llStudyWay,
      @NonNull TextView tvAskLabel) {
    this.rootView = rootView;
    this.ivNote = ivNote;
    this.ivStudyWayChange = ivStudyWayChange;
    this.llAskInput = llAskInput;
    this.llNote = llNote;
    this.llStudyWay = llStudyWay;
    this.tvAskLabel = tvAskLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCoursePlayBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCoursePlayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind gets the inflated layout's root; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.include_course_play_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCoursePlayBottomBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      // The order of checks decides the message: with ivNote and llNote both absent, the first
      // break leaves id at R.id.ivNote.
      id = R.id.ivNote;
      ImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.ivStudyWayChange;
      ImageView ivStudyWayChange = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyWayChange == null) {
        break missingId;
      }

      id = R.id.llAskInput;
      LinearLayout llAskInput = ViewBindings.findChildViewById(rootView, id);
      if (llAskInput == null) {
        break missingId;
      }

      id = R.id.llNote;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.llStudyWay;
      LinearLayout llStudyWay = ViewBindings.findChildViewById(rootView, id);
      if (llStudyWay == null) {
        break missingId;
      }

      id = R.id.tvAskLabel;
      TextView tvAskLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAskLabel == null) {
        break missingId;
      }

      return new IncludeCoursePlayBottomBinding((LinearLayout) rootView, ivNote, ivStudyWayChange,
          llAskInput, llNote, llStudyWay, tvAskLabel);
    }
    // getResourceName throws Resources.NotFoundException for an id with no name; here id is always
    // one of the six R.id constants above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
