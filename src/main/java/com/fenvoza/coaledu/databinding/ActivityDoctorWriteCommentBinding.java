/*
 * Binds the views of the layout R.layout.activity_doctor_write_comment to typed public fields: an
 * EditText, three ScaleRatingBar widgets, several LinearLayout containers, a status bar View and
 * five TextViews. The two inflate overloads create the view tree and pass its root to bind, which
 * looks up each of the fourteen children by id in a fixed order. bind returns a binding only when
 * every child is found; otherwise it throws with the first id that failed, so a returned instance
 * never holds a null field.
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

/**
 * Instances come only from bind, since the constructor is private; every view field is final and
 * set once there.
 */
public final class ActivityDoctorWriteCommentBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot; bind fills it by casting the inflated
   * root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContentCourse;

  @NonNull
  public final LinearLayout lCourse;

  @NonNull
  public final LinearLayout lDoctorInput;

  @NonNull
  public final LinearLayout llLeftBack;

  @NonNull
  public final LinearLayout llRightSave;

  @NonNull
  public final ScaleRatingBar simpleRatingBarHeart;

  @NonNull
  public final ScaleRatingBar simpleRatingBarSpecial;

  @NonNull
  public final ScaleRatingBar simpleRatingSkills;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView txtCountHeart;

  @NonNull
  public final TextView txtCountSkills;

  @NonNull
  public final TextView txtCountSpecial;

  @NonNull
  public final TextView txtRight;

  /**
   * Only stores references, with no checks of its own, because bind, its only caller, has already
   * rejected every null lookup.
   */
  private ActivityDoctorWriteCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContentCourse, @NonNull LinearLayout lCourse,
      @NonNull LinearLayout lDoctorInput, @NonNull LinearLayout llLeftBack,
      @NonNull LinearLayout llRightSave, @NonNull ScaleRatingBar simpleRatingBarHeart,
      @NonNull ScaleRatingBar simpleRatingBarSpecial, @NonNull ScaleRatingBar simpleRatingSkills,
      @NonNull View statusBar, @NonNull TextView tvHeadTitle, @NonNull TextView txtCountHeart,
      @NonNull TextView txtCountSkills, @NonNull TextView txtCountSpecial, @NonNull TextView txtRight) {
    this.rootView = rootView;
    this.etContentCourse = etContentCourse;
    this.lCourse = lCourse;
    this.lDoctorInput = lDoctorInput;
    this.llLeftBack = llLeftBack;
    this.llRightSave = llRightSave;
    this.simpleRatingBarHeart = simpleRatingBarHeart;
    this.simpleRatingBarSpecial = simpleRatingBarSpecial;
    this.simpleRatingSkills = simpleRatingSkills;
    this.statusBar = statusBar;
    this.tvHeadTitle = tvHeadTitle;
    this.txtCountHeart = txtCountHeart;
    this.txtCountSkills = txtCountSkills;
    this.txtCountSpecial = txtCountSpecial;
    this.txtRight = txtRight;
  }

  /**
   * Returns the narrower LinearLayout type in place of View, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root's layout
   * parameters are not built against any parent.
   */
  @NonNull
  public static ActivityDoctorWriteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the
   * parent.addView call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityDoctorWriteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attach false lets it build layout parameters suited to
    // that parent without adding the view yet; the explicit addView below does the attaching when
    // asked.
    View root = inflater.inflate(R.layout.activity_doctor_write_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorWriteCommentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when a required view is missing.
    int id;
    // The labelled block lets any failed lookup skip the constructor call, and id keeps the last
    // id tried, so after a break it names the view that was not found.
    missingId: {
      id = R.id.etContentCourse;
      EditText etContentCourse = ViewBindings.findChildViewById(rootView, id);
      if (etContentCourse == null) {
        break missingId;
      }

      id = R.id.lCourse;
      LinearLayout lCourse = ViewBindings.findChildViewById(rootView, id);
      if (lCourse == null) {
        break missingId;
      }

      id = R.id.lDoctorInput;
      LinearLayout lDoctorInput = ViewBindings.findChildViewById(rootView, id);
      if (lDoctorInput == null) {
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

      id = R.id.simpleRatingBarHeart;
      ScaleRatingBar simpleRatingBarHeart = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBarHeart == null) {
        break missingId;
      }

      id = R.id.simpleRatingBarSpecial;
      ScaleRatingBar simpleRatingBarSpecial = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBarSpecial == null) {
        break missingId;
      }

      id = R.id.simpleRatingSkills;
      ScaleRatingBar simpleRatingSkills = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingSkills == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.txtCountHeart;
      TextView txtCountHeart = ViewBindings.findChildViewById(rootView, id);
      if (txtCountHeart == null) {
        break missingId;
      }

      id = R.id.txtCountSkills;
      TextView txtCountSkills = ViewBindings.findChildViewById(rootView, id);
      if (txtCountSkills == null) {
        break missingId;
      }

      id = R.id.txtCountSpecial;
      TextView txtCountSpecial = ViewBindings.findChildViewById(rootView, id);
      if (txtCountSpecial == null) {
        break missingId;
      }

      id = R.id.txtRight;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws a ClassCastException if
      // rootView is not a LinearLayout, for example when bind is handed the root of a different
      // layout.
      return new ActivityDoctorWriteCommentBinding((LinearLayout) rootView, etContentCourse, lCourse,
          lDoctorInput, llLeftBack, llRightSave, simpleRatingBarHeart, simpleRatingBarSpecial,
          simpleRatingSkills, statusBar, tvHeadTitle, txtCountHeart, txtCountSkills,
          txtCountSpecial, txtRight);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
