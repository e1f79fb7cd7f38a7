/*
 * Builds a typed, read-only set of references to the child views of the activity_comment_detail
 * layout, whose root must be a LinearLayout. Both inflate overloads inflate that layout and then
 * pass its root to bind. bind looks up every child by resource id and, only when all are found,
 * passes them to the private constructor. A missing child makes bind throw instead of returning a
 * partly filled object. Every field is final and set once, so no state changes after construction.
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

import com.willy.ratingbar.ScaleRatingBar;
import com.fenvoza.coaledu.R;

/**
 * Implements ViewBinding so that getRoot returns the inflated layout root, while each child is
 * exposed as a public final field named after its view id.
 */
public final class ActivityCommentDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as LinearLayout because bind casts the
   * root to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four etContent fields are declared as TextView, so callers can use only the TextView API
   * through them unless they cast.
   */
  @NonNull
  public final TextView etContentComment;

  @NonNull
  public final TextView etContentCourse;

  @NonNull
  public final TextView etContentDoctor;

  @NonNull
  public final TextView etContentPaper;

  @NonNull
  public final ImageView ivBack;

  /**
   * Container layouts come in pairs, such as lCourse and lCourseInput, and each one is found by
   * its own id. This class never changes their visibility or contents.
   */
  @NonNull
  public final LinearLayout lCourse;

  @NonNull
  public final LinearLayout lCourseInput;

  @NonNull
  public final LinearLayout lDoctor;

  @NonNull
  public final LinearLayout lDoctorInput;

  @NonNull
  public final LinearLayout lOther;

  @NonNull
  public final LinearLayout lOtherInput;

  @NonNull
  public final LinearLayout lPaper;

  @NonNull
  public final LinearLayout lPaperInput;

  /**
   * The rating-bar suffixes (Comment, Content, DoctorJQ, DoctorTD, DoctorZS, NY, Show, Teacher,
   * XJ, ZD) match the txtCount fields one for one. This class does not link a bar to its count
   * text in any way.
   */
  @NonNull
  public final ScaleRatingBar simpleRatingBarComment;

  @NonNull
  public final ScaleRatingBar simpleRatingBarContent;

  @NonNull
  public final ScaleRatingBar simpleRatingBarDoctorJQ;

  @NonNull
  public final ScaleRatingBar simpleRatingBarDoctorTD;

  @NonNull
  public final ScaleRatingBar simpleRatingBarDoctorZS;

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
   * Held as a plain View, so the lookup in bind succeeds for any view type that carries this id.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCommentNotice;

  @NonNull
  public final TextView txtCountComment;

  @NonNull
  public final TextView txtCountContent;

  @NonNull
  public final TextView txtCountDoctorJQ;

  @NonNull
  public final TextView txtCountDoctorTD;

  @NonNull
  public final TextView txtCountDoctorZS;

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
  public final TextView txtOtherComment;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. Many
   * parameters share a type, so swapping two TextView arguments here or in bind's call would still
   * compile but bind the wrong views; the order must match in both places.
   */
  private ActivityCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etContentComment, @NonNull TextView etContentCourse,
      @NonNull TextView etContentDoctor, @NonNull TextView etContentPaper, @NonNull ImageView ivBack,
      @NonNull LinearLayout lCourse, @NonNull LinearLayout lCourseInput, @NonNull LinearLayout lDoctor,
      @NonNull LinearLayout lDoctorInput, @NonNull LinearLayout lOther,
      @NonNull LinearLayout lOtherInput, @NonNull LinearLayout lPaper, @NonNull LinearLayout lPaperInput,
      @NonNull ScaleRatingBar simpleRatingBarComment, @NonNull ScaleRatingBar simpleRatingBarContent,
      @NonNull ScaleRatingBar simpleRatingBarDoctorJQ, @NonNull ScaleRatingBar simpleRatingBarDoctorTD,
      @NonNull ScaleRatingBar simpleRatingBarDoctorZS, @NonNull ScaleRatingBar simpleRatingBarNY,
      @NonNull ScaleRatingBar simpleRatingBarShow, @NonNull ScaleRatingBar simpleRatingBarTeacher,
      @NonNull ScaleRatingBar simpleRatingBarXJ, @NonNull ScaleRatingBar simpleRatingBarZD,
      @NonNull View statusBar, @NonNull TextView tvTitle, @NonNull TextView txtCommentNotice,
      @NonNull TextView txtCountComment, @NonNull TextView txtCountContent,
      @NonNull TextView txtCountDoctorJQ, @NonNull TextView txtCountDoctorTD,
      @NonNull TextView txtCountDoctorZS, @NonNull TextView txtCountNY, @NonNull TextView txtCountShow,
      @NonNull TextView txtCountTeacher, @NonNull TextView txtCountXJ, @NonNull TextView txtCountZD,
      @NonNull TextView txtName, @NonNull TextView txtOtherComment) {
    this.rootView = rootView;
    this.etContentComment = etContentComment;
    this.etContentCourse = etContentCourse;
    this.etContentDoctor = etContentDoctor;
    this.etContentPaper = etContentPaper;
    this.ivBack = ivBack;
    this.lCourse = lCourse;
    this.lCourseInput = lCourseInput;
    this.lDoctor = lDoctor;
    this.lDoctorInput = lDoctorInput;
    this.lOther = lOther;
    this.lOtherInput = lOtherInput;
    this.lPaper = lPaper;
    this.lPaperInput = lPaperInput;
    this.simpleRatingBarComment = simpleRatingBarComment;
    this.simpleRatingBarContent = simpleRatingBarContent;
    this.simpleRatingBarDoctorJQ = simpleRatingBarDoctorJQ;
    this.simpleRatingBarDoctorTD = simpleRatingBarDoctorTD;
    this.simpleRatingBarDoctorZS = simpleRatingBarDoctorZS;
    this.simpleRatingBarNY = simpleRatingBarNY;
    this.simpleRatingBarShow = simpleRatingBarShow;
    this.simpleRatingBarTeacher = simpleRatingBarTeacher;
    this.simpleRatingBarXJ = simpleRatingBarXJ;
    this.simpleRatingBarZD = simpleRatingBarZD;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
    this.txtCommentNotice = txtCommentNotice;
    this.txtCountComment = txtCountComment;
    this.txtCountContent = txtCountContent;
    this.txtCountDoctorJQ = txtCountDoctorJQ;
    this.txtCountDoctorTD = txtCountDoctorTD;
    this.txtCountDoctorZS = txtCountDoctorZS;
    this.txtCountNY = txtCountNY;
    this.txtCountShow = txtCountShow;
    this.txtCountTeacher = txtCountTeacher;
    this.txtCountXJ = txtCountXJ;
    this.txtCountZD = txtCountZD;
    this.txtName = txtName;
    this.txtOtherComment = txtOtherComment;
  }

  /**
   * Returns the same LinearLayout that bind received, so it is the view to attach or display for
   * this screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is then inflated with no parent to build layout
   * params from, and it is not added to any view group.
   */
  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent instead of the inflated root, and bind would then search
    // the wrong view. The parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Adding the view happens before bind, so a missing child fails binding only after the root is
    // already inside the parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants include every id below.
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself. A
   * missing child ends in NullPointerException; a root of another type passes every lookup and
   * then fails the cast at the return with ClassCastException.
   */
  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // break missingId skips the return and goes straight to the error path, with id still holding
    // the last id tried. Example: if etContentComment and etContentCourse are found but
    // etContentDoctor is not, id equals R.id.etContentDoctor at the break, and the message names
    // that view.
    missingId: {
      // The lookups follow field order, so when several views are missing only the earliest in
      // this sequence is reported.
      id = R.id.etContentComment;
      TextView etContentComment = ViewBindings.findChildViewById(rootView, id);
      if (etContentComment == null) {
        break missingId;
      }

      id = R.id.etContentCourse;
      TextView etContentCourse = ViewBindings.findChildViewById(rootView, id);
      if (etContentCourse == null) {
        break missingId;
      }

      id = R.id.etContentDoctor;
      TextView etContentDoctor = ViewBindings.findChildViewById(rootView, id);
      if (etContentDoctor == null) {
        break missingId;
      }

      id = R.id.etContentPaper;
      TextView etContentPaper = ViewBindings.findChildViewById(rootView, id);
      if (etContentPaper == null) {
        break missingId;
      }

      id = R.id.ivBack;
      // findChildViewById is generic, so a view found under this id but of another type fails at
      // this assignment with ClassCastException, not at the null check. The same holds for every
      // typed lookup here.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lCourse;
      LinearLayout lCourse = ViewBindings.findChildViewById(rootView, id);
      if (lCourse == null) {
        break missingId;
      }

      id = R.id.lCourseInput;
      LinearLayout lCourseInput = ViewBindings.findChildViewById(rootView, id);
      if (lCourseInput == null) {
        break missingId;
      }

      id = R.id.lDoctor;
      LinearLayout lDoctor = ViewBindings.findChildViewById(rootView, id);
      if (lDoctor == null) {
        break missingId;
      }

      id = R.id.lDoctorInput;
      LinearLayout lDoctorInput = ViewBindings.findChildViewById(rootView, id);
      if (lDoctorInput == null) {
        break missingId;
      }

      id = R.id.lOther;
      LinearLayout lOther = ViewBindings.findChildViewById(rootView, id);
      if (lOther == null) {
        break missingId;
      }

      id = R.id.lOtherInput;
      LinearLayout lOtherInput = ViewBindings.findChildViewById(rootView, id);
      if (lOtherInput == null) {
        break missingId;
      }

      id = R.id.lPaper;
      LinearLayout lPaper = ViewBindings.findChildViewById(rootView, id);
      if (lPaper == null) {
        break missingId;
      }

      id = R.id.lPaperInput;
      LinearLayout lPaperInput = ViewBindings.findChildViewById(rootView, id);
      if (lPaperInput == null) {
        break missingId;
      }

      // The rating bars are found with the library's ScaleRatingBar type. A layout that used
      // another rating widget for these ids would fail here by cast, not by null.
      id = R.id.simpleRatingBarComment;
      ScaleRatingBar simpleRatingBarComment = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBarComment == null) {
        break missingId;
      }

      id = R.id.simpleRatingBarContent;
      ScaleRatingBar simpleRatingBarContent = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBarContent == null) {
        break missingId;
      }

      id = R.id.simpleRatingBarDoctorJQ;
      ScaleRatingBar simpleRatingBarDoctorJQ = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBarDoctorJQ == null) {
        break missingId;
      }

      id = R.id.simpleRatingBarDoctorTD;
      ScaleRatingBar simpleRatingBarDoctorTD = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBarDoctorTD == null) {
        break missingId;
      }

      id = R.id.simpleRatingBarDoctorZS;
      ScaleRatingBar simpleRatingBarDoctorZS = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBarDoctorZS == null) {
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

      // Declared as View, so unlike the lookups above this one cannot fail by type, only by
      // absence.
      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtCommentNotice;
      TextView txtCommentNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentNotice == null) {
        break missingId;
      }

      id = R.id.txtCountComment;
      TextView txtCountComment = ViewBindings.findChildViewById(rootView, id);
      if (txtCountComment == null) {
        break missingId;
      }

      id = R.id.txtCountContent;
      TextView txtCountContent = ViewBindings.findChildViewById(rootView, id);
      if (txtCountContent == null) {
        break missingId;
      }

      id = R.id.txtCountDoctorJQ;
      TextView txtCountDoctorJQ = ViewBindings.findChildViewById(rootView, id);
      if (txtCountDoctorJQ == null) {
        break missingId;
      }

      id = R.id.txtCountDoctorTD;
      TextView txtCountDoctorTD = ViewBindings.findChildViewById(rootView, id);
      if (txtCountDoctorTD == null) {
        break missingId;
      }

      id = R.id.txtCountDoctorZS;
      TextView txtCountDoctorZS = ViewBindings.findChildViewById(rootView, id);
      if (txtCountDoctorZS == null) {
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

      // Last required lookup; once it passes, every local here is non-null, which lets the
      // @NonNull fields hold.
      id = R.id.txtOtherComment;
      TextView txtOtherComment = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherComment == null) {
        break missingId;
      }

      // This cast is the only check on the root's type, and it runs only after all child lookups
      // succeed.
      return new ActivityCommentDetailBinding((LinearLayout) rootView, etContentComment,
          etContentCourse, etContentDoctor, etContentPaper, ivBack, lCourse, lCourseInput,
          lDoctor, lDoctorInput, lOther, lOtherInput, lPaper, lPaperInput, simpleRatingBarComment,
          simpleRatingBarContent, simpleRatingBarDoctorJQ, simpleRatingBarDoctorTD,
          simpleRatingBarDoctorZS, simpleRatingBarNY, simpleRatingBarShow, simpleRatingBarTeacher,
          simpleRatingBarXJ, simpleRatingBarZD, statusBar, tvTitle, txtCommentNotice,
          txtCountComment, txtCountContent, txtCountDoctorJQ, txtCountDoctorTD, txtCountDoctorZS,
          txtCountNY, txtCountShow, txtCountTeacher, txtCountXJ, txtCountZD, txtName,
          txtOtherComment);
    }
    // Turns the integer id into its full resource name, so the message shows a readable view id
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException because the required view lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
