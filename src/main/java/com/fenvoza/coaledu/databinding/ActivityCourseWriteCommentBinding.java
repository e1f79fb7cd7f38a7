/*
 * Holds typed references to the required views of the activity_course_write_comment layout, whose
 * root is a LinearLayout. inflate creates the layout and passes its root to bind. bind looks up
 * all twenty-three IDs in a fixed order, then either builds the object through the private
 * constructor or throws with the name of the first ID it cannot find. Unlike the course-play
 * binding, no lookup here wraps an included layout, so every field is a plain view.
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

import com.willy.ratingbar.ScaleRatingBar;
import com.fenvoza.coaledu.R;

public final class ActivityCourseWriteCommentBinding implements ViewBinding {
  /**
   * Root of the layout; it stays private and is returned by getRoot(), whose return type narrows
   * ViewBinding's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two EditTexts, and the lCourse and lPaper layouts, are separate lookups; nothing in this
   * class relates one to another.
   */
  @NonNull
  public final EditText etContentCourse;

  @NonNull
  public final EditText etContentPaper;

  @NonNull
  public final LinearLayout lCourse;

  @NonNull
  public final LinearLayout lPaper;

  @NonNull
  public final LinearLayout llLeftBack;

  @NonNull
  public final LinearLayout llRightSave;

  /**
   * Six ScaleRatingBar fields follow, one per suffix. Each suffix also appears on a txtCount
   * TextView, but nothing in this class links a bar to its TextView.
   */
  @NonNull
  public final ScaleRatingBar simpleRatingBarContent;

  @NonNull
  public final ScaleRatingBar simpleRatingBarNY;

  @NonNull
  public final ScaleRatingBar simpleRatingBarShow;

  @NonNull
  public final ScaleRatingBar simpleRatingBarTeacher;

  @NonNull
  public final ScaleRatingBar simpleRatingBarXJ;

  @NonNull
  public final ScaleRatingBar simpleRatingBarZD;

  /**
   * Typed as plain View because bind asks only for a View under this ID, so any View subclass in
   * the layout is accepted.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView txtCountContent;

  @NonNull
  public final TextView txtCountNY;

  @NonNull
  public final TextView txtCountShow;

  @NonNull
  public final TextView txtCountTeacher;

  @NonNull
  public final TextView txtCountXJ;

  @NonNull
  public final TextView txtCountZD;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtTeacherDes;

  /**
   * Private; bind is the only caller, so every field is non-null once an instance exists.
   */
  private ActivityCourseWriteCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContentCourse, @NonNull EditText etContentPaper,
      @NonNull LinearLayout lCourse, @NonNull LinearLayout lPaper,
      @NonNull LinearLayout llLeftBack, @NonNull LinearLayout llRightSave,
      @NonNull ScaleRatingBar simpleRatingBarContent, @NonNull ScaleRatingBar simpleRatingBarNY,
      @NonNull ScaleRatingBar simpleRatingBarShow, @NonNull ScaleRatingBar simpleRatingBarTeacher,
      @NonNull ScaleRatingBar simpleRatingBarXJ, @NonNull ScaleRatingBar simpleRatingBarZD,
      @NonNull View statusBar, @NonNull TextView tvHeadTitle, @NonNull TextView txtCountContent,
      @NonNull TextView txtCountNY, @NonNull TextView txtCountShow,
      @NonNull TextView txtCountTeacher, @NonNull TextView txtCountXJ,
      @NonNull TextView txtCountZD, @NonNull TextView txtName, @NonNull TextView txtRight,
      @NonNull TextView txtTeacherDes) {
    this.rootView = rootView;
    this.etContentCourse = etContentCourse;
    this.etContentPaper = etContentPaper;
    this.lCourse = lCourse;
    this.lPaper = lPaper;
    this.llLeftBack = llLeftBack;
    this.llRightSave = llRightSave;
    this.simpleRatingBarContent = simpleRatingBarContent;
    this.simpleRatingBarNY = simpleRatingBarNY;
    this.simpleRatingBarShow = simpleRatingBarShow;
    this.simpleRatingBarTeacher = simpleRatingBarTeacher;
    this.simpleRatingBarXJ = simpleRatingBarXJ;
    this.simpleRatingBarZD = simpleRatingBarZD;
    this.statusBar = statusBar;
    this.tvHeadTitle = tvHeadTitle;
    this.txtCountContent = txtCountContent;
    this.txtCountNY = txtCountNY;
    this.txtCountShow = txtCountShow;
    this.txtCountTeacher = txtCountTeacher;
    this.txtCountXJ = txtCountXJ;
    this.txtCountZD = txtCountZD;
    this.txtName = txtName;
    this.txtRight = txtRight;
    this.txtTeacherDes = txtTeacherDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseWriteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root that has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseWriteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; attachment, if requested, is done by
    // addView below, so parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_course_write_comment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseWriteCommentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // A full pass returns from inside this block, so the throw after it runs only on a break; id
    // lives outside the block so the failing ID survives the break.
    missingId: {
      id = R.id.etContentCourse;
      // Lookups run in this fixed order, so when several IDs are absent only the first in the
      // sequence is reported. For example, missing both lPaper and txtName yields the lPaper
      // error.
      EditText etContentCourse = ViewBindings.findChildViewById(rootView, id);
      if (etContentCourse == null) {
        break missingId;
      }

      id = R.id.etContentPaper;
      EditText etContentPaper = ViewBindings.findChildViewById(rootView, id);
      if (etContentPaper == null) {
        break missingId;
      }

      id = R.id.lCourse;
      LinearLayout lCourse = ViewBindings.findChildViewById(rootView, id);
      if (lCourse == null) {
        break missingId;
      }

      id = R.id.lPaper;
      LinearLayout lPaper = ViewBindings.findChildViewById(rootView, id);
      if (lPaper == null) {
        break missingId;
      }

      id = R.id.llLeftBack;
      LinearLayout llLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBack == null) {
        break missingId;
      }

      id = R.id.llRightSave;
      LinearLayout llRightSave = ViewBindings.findChildViewById(rootView, id);
      if (llRightSave == null) {
        break missingId;
      }

      id = R.id.simpleRatingBarContent;
      // The found view is cast to ScaleRatingBar; a view of another class under this ID throws
      // ClassCastException rather than the missing-view error.
      ScaleRatingBar simpleRatingBarContent = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBarContent == null) {
        break missingId;
      }

      id = R.id.simpleRatingBarNY;
      ScaleRatingBar simpleRatingBarNY = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBarNY == null) {
        break missingId;
      }

      id = R.id.simpleRatingBarShow;
      ScaleRatingBar simpleRatingBarShow = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBarShow == null) {
        break missingId;
      }

      id = R.id.simpleRatingBarTeacher;
      ScaleRatingBar simpleRatingBarTeacher = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBarTeacher == null) {
        break missingId;
      }

      id = R.id.simpleRatingBarXJ;
      ScaleRatingBar simpleRatingBarXJ = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBarXJ == null) {
        break missingId;
      }

      id = R.id.simpleRatingBarZD;
      ScaleRatingBar simpleRatingBarZD = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBarZD == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // A lookup typed as View cannot fail on type, only on absence.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.txtCountContent;
      TextView txtCountContent = ViewBindings.findChildViewById(rootView, id);
      if (txtCountContent == null) {
        break missingId;
      }

      id = R.id.txtCountNY;
      TextView txtCountNY = ViewBindings.findChildViewById(rootView, id);
      if (txtCountNY == null) {
        break missingId;
      }

      id = R.id.txtCountShow;
      TextView txtCountShow = ViewBindings.findChildViewById(rootView, id);
      if (txtCountShow == null) {
        break missingId;
      }

      id = R.id.txtCountTeacher;
      TextView txtCountTeacher = ViewBindings.findChildViewById(rootView, id);
      if (txtCountTeacher == null) {
        break missingId;
      }

      id = R.id.txtCountXJ;
      TextView txtCountXJ = ViewBindings.findChildViewById(rootView, id);
      if (txtCountXJ == null) {
        break missingId;
      }

      id = R.id.txtCountZD;
      TextView txtCountZD = ViewBindings.findChildViewById(rootView, id);
      if (txtCountZD == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtRight;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      id = R.id.txtTeacherDes;
      TextView txtTeacherDes = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherDes == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of any other class throws
      // ClassCastException after all twenty-three lookups have passed.
      return new ActivityCourseWriteCommentBinding((LinearLayout) rootView, etContentCourse,
          etContentPaper, lCourse, lPaper, llLeftBack, llRightSave, simpleRatingBarContent,
          simpleRatingBarNY, simpleRatingBarShow, simpleRatingBarTeacher, simpleRatingBarXJ,
          simpleRatingBarZD, statusBar, tvHeadTitle, txtCountContent, txtCountNY, txtCountShow,
          txtCountTeacher, txtCountXJ, txtCountZD, txtName, txtRight, txtTeacherDes);
    }
    // id is the ID whose lookup returned null; getResourceName gives its full package:id/name
    // form, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so nothing forces callers to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
