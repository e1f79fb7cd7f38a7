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

/**
 * Binding for R.layout.item_person_center_original_data, included by fragment_person_center: the
 * course the user studied last (name, finished percentage, last study time).
 */
public final class ItemPersonCenterOriginalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCourseName;

  @NonNull
  public final TextView txtFinishPercent;

  @NonNull
  public final TextView txtLastTime;

  private ItemPersonCenterOriginalDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCourseName, @NonNull TextView txtFinishPercent,
      @NonNull TextView txtLastTime) {
    this.rootView = rootView;
    this.txtCourseName = txtCourseName;
    this.txtFinishPercent = txtFinishPercent;
    this.txtLastTime = txtLastTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonCenterOriginalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonCenterOriginalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind() gets the layout's own root; parent only lends its
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_person_center_original_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonCenterOriginalDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.txtCourseName;
      TextView txtCourseName = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseName == null) {
        break missingId;
      }

      id = R.id.txtFinishPercent;
      TextView txtFinishPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishPercent == null) {
        break missingId;
      }

      id = R.id.txtLastTime;
      TextView txtLastTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLastTime == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new ItemPersonCenterOriginalDataBinding((LinearLayout) rootView, txtCourseName,
          txtFinishPercent, txtLastTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
