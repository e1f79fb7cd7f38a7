/*
 * Holds typed references to the views of one course row rooted in a LinearLayout: an inner
 * LinearLayout, an ImageView and four TextViews. inflate builds the row and passes its root to
 * bind. bind resolves each child by id in a fixed order and throws on the first that cannot be
 * found.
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

public final class ItemMineCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final TextView txtTime;

  private ItemMineCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseLayout, @NonNull ImageView ivCover, @NonNull TextView line,
      @NonNull TextView tvSpeaker, @NonNull TextView tvTitle, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.courseLayout = courseLayout;
    this.ivCover = ivCover;
    this.line = line;
    this.tvSpeaker = tvSpeaker;
    this.tvTitle = tvTitle;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is the row itself and bind can
    // cast it to LinearLayout.
    View root = inflater.inflate(R.layout.item_mine_course_list, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null from any lookup breaks out with id naming that child, and the later children are
   * skipped. For example, if line is absent, tvSpeaker, tvTitle and txtTime are never searched.
   * The LinearLayout cast of the root happens last, after all six lookups.
   */
  @NonNull
  public static ItemMineCourseListBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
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

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ItemMineCourseListBinding((LinearLayout) rootView, courseLayout, ivCover, line,
          tvSpeaker, tvTitle, txtTime);
    }
    // getResourceName gives a string such as one ending in id/line, which the exception message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
