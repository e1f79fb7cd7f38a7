/*
 * Binds the line_ee layout, whose only view is its root; that one view is exposed both by getRoot
 * and as lineF5. The inflate overloads load the layout and delegate to bind, which has no children
 * to look up.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvoza.coaledu.R;

public final class LineEeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View lineF5;

  private LineEeBinding(@NonNull View rootView, @NonNull View lineF5) {
    this.rootView = rootView;
    this.lineF5 = lineF5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineEeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineEeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_ee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineEeBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this turns a null argument into an exception naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields reference the same view.
    View lineF5 = rootView;

    return new LineEeBinding(rootView, lineF5);
  }
}
