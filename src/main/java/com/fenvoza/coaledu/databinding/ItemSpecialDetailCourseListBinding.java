/*
 * Binds the item_special_detail_course_list row: a progress frame, a view with id line, an inner
 * RelativeLayout and two text fields for name and progress. inflate builds the tree under a
 * LinearLayout root and passes it to bind. bind looks up the five children in a fixed order and
 * either returns a holder with all of them set or throws for the first id it cannot find.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

// CHECKSTYLE:OFF
public final class ItemSpecialDetailCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  /**
   * This is typed only as View, so a view of any widget class with id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Found by id below the root, so this is a separate container from the LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtProgress;

  private ItemSpecialDetailCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull View line, @NonNull RelativeLayout rlRoot,
      @NonNull TextView txtName, @NonNull TextView txtProgress) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.line = line;
    this.rlRoot = rlRoot;
    this.txtName = txtName;
    this.txtProgress = txtProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialDetailCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialDetailCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is deferred, so attachToParent set to
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_special_detail_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialDetailCourseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id changes before each lookup, so after a break it identifies the first missing view, and
      // the later views are not searched.
      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown.
      return new ItemSpecialDetailCourseListBinding((LinearLayout) rootView, flProgress, line,
          rlRoot, txtName, txtProgress);
    }
    // Example: with flProgress and line present but rlRoot missing, id is R.id.rlRoot, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// CHECKSTYLE:ON
