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

/**
 * Binding for R.layout.pop_course_pro_choose, the three course kinds to choose from, and a close
 * icon.
 */
public final class PopCourseProChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lType1;

  @NonNull
  public final LinearLayout lType2;

  @NonNull
  public final LinearLayout lType3;

  private PopCourseProChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout lType1, @NonNull LinearLayout lType2, @NonNull LinearLayout lType3) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lType1 = lType1;
    this.lType2 = lType2;
    this.lType3 = lType3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCourseProChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCourseProChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind() gets the layout's own root; parent only lends its
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pop_course_pro_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCourseProChooseBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, for the message when a view is missing.
    int id;
    // The first view not found leaves this block; the views after it are not checked.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lType1;
      LinearLayout lType1 = ViewBindings.findChildViewById(rootView, id);
      if (lType1 == null) {
        break missingId;
      }

      id = R.id.lType2;
      LinearLayout lType2 = ViewBindings.findChildViewById(rootView, id);
      if (lType2 == null) {
        break missingId;
      }

      id = R.id.lType3;
      LinearLayout lType3 = ViewBindings.findChildViewById(rootView, id);
      if (lType3 == null) {
        break missingId;
      }

      return new PopCourseProChooseBinding((LinearLayout) rootView, ivClose, lType1, lType2,
          lType3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
