/*
 * Binds the load_layout_loading layout. Its root LinearLayout is the only view exposed, through
 * getRoot and also as llLoading. Both inflate overloads end in bind, which checks for null and
 * casts, with no child lookups.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvoza.coaledu.R;

public final class LoadLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  private LoadLayoutLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoading) {
    this.rootView = rootView;
    this.llLoading = llLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent to supply layout params; the caller adds the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attaching to addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.load_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadLayoutLoadingBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time; this gives a null argument an exception naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view serves as root and llLoading; a root of another type throws ClassCastException
    // on this cast.
    LinearLayout llLoading = (LinearLayout) rootView;

    return new LoadLayoutLoadingBinding((LinearLayout) rootView, llLoading);
  }
}
