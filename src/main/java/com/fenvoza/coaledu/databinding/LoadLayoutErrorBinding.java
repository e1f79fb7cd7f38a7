/*
 * Binds the load_layout_error layout, whose single exposed view is its root LinearLayout,
 * available both by getRoot and as llError. The inflate overloads load the layout and pass it to
 * bind, which performs no ID lookups.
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

public final class LoadLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llError;

  private LoadLayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llError) {
    this.rootView = rootView;
    this.llError = llError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching with true requires a non-null parent.
    View root = inflater.inflate(R.layout.load_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadLayoutErrorBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this rejects null with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the layout's root to be a LinearLayout, or it throws ClassCastException;
    // llError and the root are one object.
    LinearLayout llError = (LinearLayout) rootView;

    return new LoadLayoutErrorBinding((LinearLayout) rootView, llError);
  }
}
