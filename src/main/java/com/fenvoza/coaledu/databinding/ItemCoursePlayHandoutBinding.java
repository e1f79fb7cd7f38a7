/*
 * Inflates or wraps the item_course_play_handout layout, whose root must be a LinearLayout, and
 * exposes its ivHandout child through a holder that only bind creates; bind throws if that child
 * is absent.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ItemCoursePlayHandoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHandout;

  private ItemCoursePlayHandoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHandout) {
    this.rootView = rootView;
    this.ivHandout = ivHandout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePlayHandoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePlayHandoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so this call returns the layout root rather than the parent; addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.item_course_play_handout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePlayHandoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivHandout;
      ImageView ivHandout = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under the root has this id. Control jumps past the return, and
      // the error reports the id's resource name, such as <package>:id/ivHandout.
      if (ivHandout == null) {
        break missingId;
      }

      return new ItemCoursePlayHandoutBinding((LinearLayout) rootView, ivHandout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
