/*
 * Holds typed references to the layout_coal_hot_course layout: a RelativeLayout root containing a
 * CardView, a FrameLayout, an ImageView, two LinearLayouts, a plain View and eight TextViews. Both
 * inflate overloads inflate the resource and hand the root to bind. bind looks up fourteen
 * children in a fixed order and takes rlHotCourse from the root itself. It constructs the binding
 * only once every lookup succeeds; the first missing ID ends the search and is reported by name in
 * a NullPointerException.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class LayoutCoalHotCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout fCover;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final LinearLayout lPay;

  @NonNull
  public final LinearLayout lPrice;

  /**
   * Typed only as View, so code using it can rely on View methods alone.
   */
  @NonNull
  public final View line;

  /**
   * The same RelativeLayout as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout rlHotCourse;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView txtBuy;

  @NonNull
  public final TextView txtCourseStudyCount;

  @NonNull
  public final TextView txtCourseTeacher;

  @NonNull
  public final TextView txtFree;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtSellPrice;

  @NonNull
  public final TextView txtStudy;

  /**
   * Takes sixteen arguments in the order bind passes them; reordering parameters of the same type,
   * such as the TextViews, would silently swap fields.
   */
  private LayoutCoalHotCourseBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull FrameLayout fCover, @NonNull ImageView ivCourseCover, @NonNull LinearLayout lPay,
      @NonNull LinearLayout lPrice, @NonNull View line, @NonNull RelativeLayout rlHotCourse,
      @NonNull TextView tvCourseTitle, @NonNull TextView txtBuy,
      @NonNull TextView txtCourseStudyCount, @NonNull TextView txtCourseTeacher,
      @NonNull TextView txtFree, @NonNull TextView txtOldPrice, @NonNull TextView txtSellPrice,
      @NonNull TextView txtStudy) {
    this.rootView = rootView;
    this.card = card;
    this.fCover = fCover;
    this.ivCourseCover = ivCourseCover;
    this.lPay = lPay;
    this.lPrice = lPrice;
    this.line = line;
    this.rlHotCourse = rlHotCourse;
    this.tvCourseTitle = tvCourseTitle;
    this.txtBuy = txtBuy;
    this.txtCourseStudyCount = txtCourseStudyCount;
    this.txtCourseTeacher = txtCourseTeacher;
    this.txtFree = txtFree;
    this.txtOldPrice = txtOldPrice;
    this.txtSellPrice = txtSellPrice;
    this.txtStudy = txtStudy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoalHotCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoalHotCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a given parent only contributes layout params for the root.
    View root = inflater.inflate(R.layout.layout_coal_hot_course, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoalHotCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it on the failing ID; for example, if
    // txtBuy is absent, the seven lookups before it have succeeded and the six after it never run.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.fCover;
      FrameLayout fCover = ViewBindings.findChildViewById(rootView, id);
      if (fCover == null) {
        break missingId;
      }

      id = R.id.ivCourseCover;
      ImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.lPay;
      LinearLayout lPay = ViewBindings.findChildViewById(rootView, id);
      if (lPay == null) {
        break missingId;
      }

      id = R.id.lPrice;
      LinearLayout lPrice = ViewBindings.findChildViewById(rootView, id);
      if (lPrice == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Taken from the root without a null check; the cast is reached only after the first six
      // lookups succeed, so a root of the wrong type shows up here as ClassCastException, not as a
      // missing-view error.
      RelativeLayout rlHotCourse = (RelativeLayout) rootView;

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.txtBuy;
      TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
        break missingId;
      }

      id = R.id.txtCourseStudyCount;
      TextView txtCourseStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseStudyCount == null) {
        break missingId;
      }

      id = R.id.txtCourseTeacher;
      TextView txtCourseTeacher = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseTeacher == null) {
        break missingId;
      }

      id = R.id.txtFree;
      TextView txtFree = ViewBindings.findChildViewById(rootView, id);
      if (txtFree == null) {
        break missingId;
      }

      id = R.id.txtOldPrice;
      TextView txtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPrice == null) {
        break missingId;
      }

      id = R.id.txtSellPrice;
      TextView txtSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSellPrice == null) {
        break missingId;
      }

      id = R.id.txtStudy;
      TextView txtStudy = ViewBindings.findChildViewById(rootView, id);
      if (txtStudy == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, which yields the same object as
      // rlHotCourse.
      return new LayoutCoalHotCourseBinding((RelativeLayout) rootView, card, fCover, ivCourseCover,
          lPay, lPrice, line, rlHotCourse, tvCourseTitle, txtBuy, txtCourseStudyCount,
          txtCourseTeacher, txtFree, txtOldPrice, txtSellPrice, txtStudy);
    }
    // Reached only through a break; the resource name makes the message readable instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
