/*
 * Gives typed access to the views of R.layout.item_course_hot: a LinearLayout root holding a
 * CheckBox, an ImageView, a ConstraintLayout, three LinearLayouts and eight TextViews. The inflate
 * overloads build the tree and pass it to bind, which resolves all fourteen children by id in a
 * fixed order before calling the private constructor; the first lookup that fails ends bind with
 * an exception, so no binding ever exists with a null field.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ItemCourseHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCourse;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final ImageView ivCover;

  /**
   * lContent is typed ConstraintLayout, so the view with this id in the layout must be a
   * ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout lContent;

  @NonNull
  public final LinearLayout lPay;

  @NonNull
  public final LinearLayout lPrice;

  /**
   * Eight TextView fields follow, from line to txtStudy; each is bound to the view with the
   * matching id.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtFree;

  @NonNull
  public final TextView txtIntegral;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtSellPrice;

  @NonNull
  public final TextView txtStudy;

  /**
   * Eight of the parameters are TextViews in a row, so the argument order in bind's call is what
   * ties txtOldPrice, txtSellPrice and the others to their views; a swap would still compile.
   */
  private ItemCourseHotBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCourse,
      @NonNull LinearLayout courseLayout, @NonNull ImageView ivCover,
      @NonNull ConstraintLayout lContent, @NonNull LinearLayout lPay, @NonNull LinearLayout lPrice,
      @NonNull TextView line, @NonNull TextView tvSpeaker, @NonNull TextView tvTitle,
      @NonNull TextView txtFree, @NonNull TextView txtIntegral, @NonNull TextView txtOldPrice,
      @NonNull TextView txtSellPrice, @NonNull TextView txtStudy) {
    this.rootView = rootView;
    this.cbCourse = cbCourse;
    this.courseLayout = courseLayout;
    this.ivCover = ivCover;
    this.lContent = lContent;
    this.lPay = lPay;
    this.lPrice = lPrice;
    this.line = line;
    this.tvSpeaker = tvSpeaker;
    this.tvTitle = tvTitle;
    this.txtFree = txtFree;
    this.txtIntegral = txtIntegral;
    this.txtOldPrice = txtOldPrice;
    this.txtSellPrice = txtSellPrice;
    this.txtStudy = txtStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseHotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the view is attached by hand below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseHotBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failed lookup can name it.
    int id;
    // Each lookup sets id before searching, so a break carries the id of the first missing view;
    // e.g. if lPay is absent after cbCourse through lContent were found, the message names lPay
    // and the nine lookups after it never run.
    missingId: {
      id = R.id.cbCourse;
      // The type is inferred from the assignment, so a view with R.id.cbCourse that is not a
      // CheckBox fails with ClassCastException instead of reaching the break.
      CheckBox cbCourse = ViewBindings.findChildViewById(rootView, id);
      if (cbCourse == null) {
        break missingId;
      }

      id = R.id.courseLayout;
      LinearLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.lContent;
      ConstraintLayout lContent = ViewBindings.findChildViewById(rootView, id);
      if (lContent == null) {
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
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvSpeaker;
      TextView tvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtFree;
      TextView txtFree = ViewBindings.findChildViewById(rootView, id);
      if (txtFree == null) {
        break missingId;
      }

      id = R.id.txtIntegral;
      TextView txtIntegral = ViewBindings.findChildViewById(rootView, id);
      if (txtIntegral == null) {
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

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ItemCourseHotBinding((LinearLayout) rootView, cbCourse, courseLayout, ivCover,
          lContent, lPay, lPrice, line, tvSpeaker, tvTitle, txtFree, txtIntegral, txtOldPrice,
          txtSellPrice, txtStudy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
