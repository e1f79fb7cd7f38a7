package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvoza.coaledu.R;

/**
 * Binding for R.layout.item_person_center_original_data, included by fragment_person_center. No
 * code reads a view inside it, so only the root is bound.
 */
public final class ItemPersonCenterOriginalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPersonCenterOriginalDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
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
    // @NonNull is not checked at run time, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing is looked up; a root of another type throws ClassCastException here.
    return new ItemPersonCenterOriginalDataBinding((LinearLayout) rootView);
  }
}
