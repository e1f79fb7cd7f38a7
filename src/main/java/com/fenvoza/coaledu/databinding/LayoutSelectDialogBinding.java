/*
 * Binds the layout_select_dialog layout, whose LinearLayout root holds a course-name EditText and
 * six TextViews, into typed final fields. The inflate overloads build the tree and hand its root
 * to bind. bind looks up etCourseName, tvCourseStatus, tvEndTime, tvLine, tvReset, tvSearch and
 * tvStartTime in that order, and constructs the binding only after all seven are found. A missing
 * view stops the scan and produces a NullPointerException that names it.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class LayoutSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable field in this layout; the other six children are bound as TextView.
   */
  @NonNull
  public final EditText etCourseName;

  @NonNull
  public final TextView tvCourseStatus;

  @NonNull
  public final TextView tvEndTime;

  /**
   * Bound as TextView, so the element under R.id.tvLine must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStartTime;

  private LayoutSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCourseName, @NonNull TextView tvCourseStatus,
      @NonNull TextView tvEndTime, @NonNull TextView tvLine, @NonNull TextView tvReset,
      @NonNull TextView tvSearch, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.etCourseName = etCourseName;
    this.tvCourseStatus = tvCourseStatus;
    this.tvEndTime = tvEndTime;
    this.tvLine = tvLine;
    this.tvReset = tvReset;
    this.tvSearch = tvSearch;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the root; passing parent still applies its layout
    // params to the root.
    View root = inflater.inflate(R.layout.layout_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID set, which is then reported.
    int id;
    missingId: {
      EditText etCourseName;
      id = R.id.etCourseName;
      // findChildViewById returns the view typed to the variable it is assigned to, so a different
      // widget type under this ID throws ClassCastException here instead of breaking out.
      etCourseName = ViewBindings.findChildViewById(rootView, id);
      if (etCourseName == null) {
        break missingId;
      }

      TextView tvCourseStatus;
      id = R.id.tvCourseStatus;
      tvCourseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStatus == null) {
        break missingId;
      }

      TextView tvEndTime;
      id = R.id.tvEndTime;
      tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      TextView tvLine;
      id = R.id.tvLine;
      tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      TextView tvReset;
      id = R.id.tvReset;
      tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      TextView tvSearch;
      id = R.id.tvSearch;
      tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      TextView tvStartTime;
      id = R.id.tvStartTime;
      tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The argument order must match the private constructor exactly: six parameters share the
      // TextView type, so a swap would still compile.
      return new LayoutSelectDialogBinding((LinearLayout) rootView, etCourseName, tvCourseStatus,
          tvEndTime, tvLine, tvReset, tvSearch, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
