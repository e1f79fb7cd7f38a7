/*
 * Gives typed access to the item_skill_h_course layout: a LinearLayout root with a CheckBox, a
 * nested LinearLayout, an ImageView and three TextViews. Both inflate overloads end in bind, which
 * checks the six children in declaration order and builds the holder only when all are present.
 * The root is reachable only through getRoot().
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ItemSkillHCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCourse;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvTitle;

  private ItemSkillHCourseBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCourse,
      @NonNull LinearLayout courseLayout, @NonNull ImageView ivCover, @NonNull TextView line,
      @NonNull TextView tvSpeaker, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbCourse = cbCourse;
    this.courseLayout = courseLayout;
    this.ivCover = ivCover;
    this.line = line;
    this.tvSpeaker = tvSpeaker;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillHCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillHCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, never by the inflater, and it requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_skill_h_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillHCourseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // The first absent child decides the message. With cbCourse and tvTitle both missing, id is
    // R.id.cbCourse at the break.
    missingId: {
      id = R.id.cbCourse;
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

      // The view with id line must be a TextView. A view of another class throws
      // ClassCastException at this assignment rather than reaching the missing-view path.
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

      // The cast is the only check that the root is a LinearLayout. A different root class throws
      // ClassCastException after all six lookups have succeeded.
      return new ItemSkillHCourseBinding((LinearLayout) rootView, cbCourse, courseLayout, ivCover,
          line, tvSpeaker, tvTitle);
    }
    // Yields a package:id/name string, such as package:id/cbCourse in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
