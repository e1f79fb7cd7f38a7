/*
 * Exposes only the root LinearLayout of include_load_video. No child views are looked up, so
 * inflate and bind reduce to inflating, null-checking and casting the root.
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

public final class IncludeLoadVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeLoadVideoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; addView attaches it only on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_load_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoadVideoBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here would reject null, and casting null succeeds in
    // Java. The explicit check keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeLoadVideoBinding((LinearLayout) rootView);
  }
}
