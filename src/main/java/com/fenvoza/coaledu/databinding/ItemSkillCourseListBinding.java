/*
 * Binds the item_skill_course_list layout to typed fields: a LinearLayout root plus four required
 * descendants, among them a second LinearLayout named lRoot. inflate inflates the layout and
 * delegates to bind. bind resolves each view by id in a fixed order and constructs the binding
 * only when all four exist. Otherwise it throws a NullPointerException naming the first missing
 * one.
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

public final class ItemSkillCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * In this binding lRoot comes from an id lookup under the root rather than from the root itself,
   * so it is a separate descendant view.
   */
  @NonNull
  public final LinearLayout lRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtSignCount;

  private ItemSkillCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull LinearLayout lRoot, @NonNull TextView tvTitle,
      @NonNull TextView txtSignCount) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.lRoot = lRoot;
    this.tvTitle = tvTitle;
    this.txtSignCount = txtSignCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root joins parent only through the addView below, and only when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_skill_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillCourseListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.lRoot;
      // A missing lRoot breaks out like any other view, with id set to lRoot for the message.
      LinearLayout lRoot = ViewBindings.findChildViewById(rootView, id);
      if (lRoot == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtSignCount;
      TextView txtSignCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSignCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once all four
      // lookups have passed.
      return new ItemSkillCourseListBinding((LinearLayout) rootView, ivVideoCover, lRoot, tvTitle,
          txtSignCount);
    }
    // For example, if only txtSignCount is absent, the first three lookups pass and the message
    // names txtSignCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
