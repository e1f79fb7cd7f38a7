/*
 * Holds references to the views of layout_filter_qa: a LinearLayout root with the LinearLayouts
 * lLeft and lRight and the TextViews txtLeft and txtRight. Both inflate overloads feed bind, which
 * resolves the four children by id and either returns the holder or throws a NullPointerException
 * naming the missing id.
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

public final class LayoutFilterQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lLeft;

  @NonNull
  public final LinearLayout lRight;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtRight;

  private LayoutFilterQaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lLeft,
      @NonNull LinearLayout lRight, @NonNull TextView txtLeft, @NonNull TextView txtRight) {
    this.rootView = rootView;
    this.lLeft = lLeft;
    this.lRight = lRight;
    this.txtLeft = txtLeft;
    this.txtRight = txtRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and sized by the parent's layout params. Passing true with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_filter_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterQaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go lLeft, lRight, txtLeft, txtRight. With lRight and txtRight both missing, only
    // lRight is reported, because the search stops at the first null.
    missingId: {
      id = R.id.lLeft;
      LinearLayout lLeft = ViewBindings.findChildViewById(rootView, id);
      if (lLeft == null) {
        break missingId;
      }

      id = R.id.lRight;
      LinearLayout lRight = ViewBindings.findChildViewById(rootView, id);
      if (lRight == null) {
        break missingId;
      }

      id = R.id.txtLeft;
      TextView txtLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtLeft == null) {
        break missingId;
      }

      id = R.id.txtRight;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      return new LayoutFilterQaBinding((LinearLayout) rootView, lLeft, lRight, txtLeft, txtRight);
    }
    // getResourceName converts the int id into a package:id/entry string, for example one ending
    // in id/lRight, which the message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
