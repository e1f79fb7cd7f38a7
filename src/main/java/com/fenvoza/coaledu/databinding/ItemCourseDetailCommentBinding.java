/*
 * Gives typed access to the views of R.layout.item_course_detail_comment: a LinearLayout root
 * containing two sets of five ImageViews, a CircleImageView, two LinearLayouts and four TextViews.
 * The inflate overloads create the tree and pass it to bind, which resolves all seventeen children
 * by id in a fixed order, then passes them to the private constructor; if any lookup fails, bind
 * throws instead of returning a partly filled binding.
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
import com.fenvoza.coaledu.utils.CircleImageView;

public final class ItemCourseDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * courseStar1 through courseStar5 are five separate fields, each resolved by its own id; code
   * that needs them as a group must collect them itself.
   */
  @NonNull
  public final ImageView courseStar1;

  @NonNull
  public final ImageView courseStar2;

  @NonNull
  public final ImageView courseStar3;

  @NonNull
  public final ImageView courseStar4;

  @NonNull
  public final ImageView courseStar5;

  /**
   * Typed as the app's CircleImageView, so the view carrying R.id.ivAvatar in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout lCourse;

  @NonNull
  public final LinearLayout lPaper;

  /**
   * practiceStar1 through practiceStar5 follow the same pattern as courseStar1 through
   * courseStar5, one field per id.
   */
  @NonNull
  public final ImageView practiceStar1;

  @NonNull
  public final ImageView practiceStar2;

  @NonNull
  public final ImageView practiceStar3;

  @NonNull
  public final ImageView practiceStar4;

  @NonNull
  public final ImageView practiceStar5;

  @NonNull
  public final TextView tvCourseContent;

  @NonNull
  public final TextView tvPracticeContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  /**
   * Parameters are positional and many share a type, so swapping two ImageView or TextView
   * arguments in the call from bind would still compile but tie each field to the wrong view.
   */
  private ItemCourseDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView courseStar1, @NonNull ImageView courseStar2, @NonNull ImageView courseStar3,
      @NonNull ImageView courseStar4, @NonNull ImageView courseStar5,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout lCourse,
      @NonNull LinearLayout lPaper, @NonNull ImageView practiceStar1,
      @NonNull ImageView practiceStar2, @NonNull ImageView practiceStar3,
      @NonNull ImageView practiceStar4, @NonNull ImageView practiceStar5,
      @NonNull TextView tvCourseContent, @NonNull TextView tvPracticeContent,
      @NonNull TextView tvTime, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.courseStar1 = courseStar1;
    this.courseStar2 = courseStar2;
    this.courseStar3 = courseStar3;
    this.courseStar4 = courseStar4;
    this.courseStar5 = courseStar5;
    this.ivAvatar = ivAvatar;
    this.lCourse = lCourse;
    this.lPaper = lPaper;
    this.practiceStar1 = practiceStar1;
    this.practiceStar2 = practiceStar2;
    this.practiceStar3 = practiceStar3;
    this.practiceStar4 = practiceStar4;
    this.practiceStar5 = practiceStar5;
    this.tvCourseContent = tvCourseContent;
    this.tvPracticeContent = tvPracticeContent;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: the parent is used for layout params
    // only and the view is added below, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_course_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailCommentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failed lookup can name it.
    int id;
    // Every lookup assigns id first, so a break out of this block carries the id of the view that
    // was missing; e.g. if courseStar1 and courseStar2 are found but courseStar3 is not, id is
    // R.id.courseStar3 and the fourteen lookups after it never run.
    missingId: {
      id = R.id.courseStar1;
      ImageView courseStar1 = ViewBindings.findChildViewById(rootView, id);
      if (courseStar1 == null) {
        break missingId;
      }

      id = R.id.courseStar2;
      ImageView courseStar2 = ViewBindings.findChildViewById(rootView, id);
      if (courseStar2 == null) {
        break missingId;
      }

      id = R.id.courseStar3;
      ImageView courseStar3 = ViewBindings.findChildViewById(rootView, id);
      if (courseStar3 == null) {
        break missingId;
      }

      id = R.id.courseStar4;
      ImageView courseStar4 = ViewBindings.findChildViewById(rootView, id);
      if (courseStar4 == null) {
        break missingId;
      }

      id = R.id.courseStar5;
      ImageView courseStar5 = ViewBindings.findChildViewById(rootView, id);
      if (courseStar5 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // findChildViewById infers CircleImageView from the assignment, so a view with this id of
      // another class fails here with ClassCastException rather than reaching the break.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.practiceStar1;
      ImageView practiceStar1 = ViewBindings.findChildViewById(rootView, id);
      if (practiceStar1 == null) {
        break missingId;
      }

      id = R.id.practiceStar2;
      ImageView practiceStar2 = ViewBindings.findChildViewById(rootView, id);
      if (practiceStar2 == null) {
        break missingId;
      }

      id = R.id.practiceStar3;
      ImageView practiceStar3 = ViewBindings.findChildViewById(rootView, id);
      if (practiceStar3 == null) {
        break missingId;
      }

      id = R.id.practiceStar4;
      ImageView practiceStar4 = ViewBindings.findChildViewById(rootView, id);
      if (practiceStar4 == null) {
        break missingId;
      }

      id = R.id.practiceStar5;
      ImageView practiceStar5 = ViewBindings.findChildViewById(rootView, id);
      if (practiceStar5 == null) {
        break missingId;
      }

      id = R.id.tvCourseContent;
      TextView tvCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseContent == null) {
        break missingId;
      }

      id = R.id.tvPracticeContent;
      TextView tvPracticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the view handed to bind is not a LinearLayout.
      return new ItemCourseDetailCommentBinding((LinearLayout) rootView, courseStar1, courseStar2,
          courseStar3, courseStar4, courseStar5, ivAvatar, lCourse, lPaper, practiceStar1,
          practiceStar2, practiceStar3, practiceStar4, practiceStar5, tvCourseContent,
          tvPracticeContent, tvTime, tvUser);
    }
    // Resources.getResourceName throws Resources.NotFoundException if the id is not a known
    // resource, in which case that exception replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
