/*
 * Holds typed references to the views of one course-progress card: a horizontal scroller, three
 * LinearLayouts and six TextViews inside the card. inflate builds the card from its layout and
 * passes the root to bind. bind finds the ten children by id in a fixed order and throws, naming
 * the first absent one. getRoot then returns the card.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ItemMineCourseListProgressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as TextView, not Button, whatever its prefix suggests.
   */
  @NonNull
  public final TextView btnContinueStudy;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final HorizontalScrollView hsSchedules;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llActionRow;

  @NonNull
  public final LinearLayout llSchedules;

  @NonNull
  public final TextView tvLastStudy;

  @NonNull
  public final TextView tvStudySource;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so instances come only from bind, once all ten lookups have returned a view.
   */
  private ItemMineCourseListProgressBinding(@NonNull CardView rootView,
      @NonNull TextView btnContinueStudy, @NonNull LinearLayout courseLayout,
      @NonNull HorizontalScrollView hsSchedules, @NonNull TextView line,
      @NonNull LinearLayout llActionRow, @NonNull LinearLayout llSchedules,
      @NonNull TextView tvLastStudy, @NonNull TextView tvStudySource, @NonNull TextView tvTitle,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnContinueStudy = btnContinueStudy;
    this.courseLayout = courseLayout;
    this.hsSchedules = hsSchedules;
    this.line = line;
    this.llActionRow = llActionRow;
    this.llSchedules = llSchedules;
    this.tvLastStudy = tvLastStudy;
    this.tvStudySource = tvStudySource;
    this.tvTitle = tvTitle;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineCourseListProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the card unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCourseListProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind always receives the card; a given parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_mine_course_list_progress, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is no rlRoot field, so the root is not cast until the constructor call. A root that is
   * not a CardView therefore throws ClassCastException only after all ten children are found. Any
   * null lookup breaks out earlier, with id set to that child.
   */
  @NonNull
  public static ItemMineCourseListProgressBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnContinueStudy;
      TextView btnContinueStudy = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueStudy == null) {
        break missingId;
      }

      id = R.id.courseLayout;
      LinearLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.hsSchedules;
      HorizontalScrollView hsSchedules = ViewBindings.findChildViewById(rootView, id);
      if (hsSchedules == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llActionRow;
      LinearLayout llActionRow = ViewBindings.findChildViewById(rootView, id);
      if (llActionRow == null) {
        break missingId;
      }

      id = R.id.llSchedules;
      LinearLayout llSchedules = ViewBindings.findChildViewById(rootView, id);
      if (llSchedules == null) {
        break missingId;
      }

      id = R.id.tvLastStudy;
      TextView tvLastStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStudy == null) {
        break missingId;
      }

      id = R.id.tvStudySource;
      TextView tvStudySource = ViewBindings.findChildViewById(rootView, id);
      if (tvStudySource == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ItemMineCourseListProgressBinding((CardView) rootView, btnContinueStudy,
          courseLayout, hsSchedules, line, llActionRow, llSchedules, tvLastStudy, tvStudySource,
          tvTitle, txtTime);
    }
    // Resolves the failed child's id to its resource name for the exception message, for example
    // text ending in id/llActionRow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
