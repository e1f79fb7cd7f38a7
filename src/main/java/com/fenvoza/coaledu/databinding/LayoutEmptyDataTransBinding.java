/*
 * Holds references to the views of layout_empty_data_trans: the LinearLayout root and one
 * TextView. The inflate overloads build the tree and pass it to bind, which also accepts a view
 * inflated elsewhere and either returns a complete holder or throws.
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

public final class LayoutEmptyDataTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyData;

  @NonNull
  public final TextView tvEmpty;

  private LayoutEmptyDataTransBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyData, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llEmptyData = llEmptyData;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyDataTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyDataTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params without the root being attached. A true attachToParent
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_empty_data_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyDataTransBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as llEmptyData, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup runs.
      LinearLayout llEmptyData = (LinearLayout) rootView;

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LayoutEmptyDataTransBinding((LinearLayout) rootView, llEmptyData, tvEmpty);
    }
    // Only the tvEmpty lookup can break out of the block, so this message always names the tvEmpty
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
