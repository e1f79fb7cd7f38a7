/*
 * Holds references to the views of layout_filter_doctor_list: a LinearLayout root with the same
 * lFilterLeft, lFilterRight, txtFilterLeft and txtFilterRight ids that LayoutFilterCatalogBinding
 * binds. The inflate overloads produce the tree and bind turns it into a holder. Callers get typed
 * fields in place of repeated lookups, or a NullPointerException that names the first missing
 * view.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class LayoutFilterDoctorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lFilterLeft;

  @NonNull
  public final LinearLayout lFilterRight;

  @NonNull
  public final TextView txtFilterLeft;

  @NonNull
  public final TextView txtFilterRight;

  private LayoutFilterDoctorListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lFilterLeft, @NonNull LinearLayout lFilterRight,
      @NonNull TextView txtFilterLeft, @NonNull TextView txtFilterRight) {
    this.rootView = rootView;
    this.lFilterLeft = lFilterLeft;
    this.lFilterRight = lFilterRight;
    this.txtFilterLeft = txtFilterLeft;
    this.txtFilterRight = txtFilterRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static LayoutFilterDoctorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here. The flag below decides attachment, and it
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_filter_doctor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterDoctorListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break happens right after id is assigned, so the code after the block always has the
    // id of the view that was not found.
    missingId: {
      id = R.id.lFilterLeft;
      LinearLayout lFilterLeft = ViewBindings.findChildViewById(rootView, id);
      if (lFilterLeft == null) {
        break missingId;
      }

      id = R.id.lFilterRight;
      LinearLayout lFilterRight = ViewBindings.findChildViewById(rootView, id);
      if (lFilterRight == null) {
        break missingId;
      }

      id = R.id.txtFilterLeft;
      TextView txtFilterLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterLeft == null) {
        break missingId;
      }

      id = R.id.txtFilterRight;
      TextView txtFilterRight = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterRight == null) {
        break missingId;
      }

      // The cast of the root is the last check, so a non-LinearLayout root with all four children
      // throws ClassCastException, not the missing-view exception.
      return new LayoutFilterDoctorListBinding((LinearLayout) rootView, lFilterLeft, lFilterRight,
          txtFilterLeft, txtFilterRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
