/*
 * Holds references to the views of layout_filter_catalog_gray, binding the same four child ids as
 * LayoutFilterCatalogBinding: two LinearLayouts and two TextViews, left and right, under a
 * LinearLayout root. inflate creates the tree and bind resolves it. bind returns a holder only
 * when every child is found, and otherwise throws a NullPointerException naming the first missing
 * one.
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

public final class LayoutFilterCatalogGrayBinding implements ViewBinding {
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

  private LayoutFilterCatalogGrayBinding(@NonNull LinearLayout rootView,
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
    // Same object bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static LayoutFilterCatalogGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterCatalogGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent, if any, is used only for layout
    // params, and attachment follows below.
    View root = inflater.inflate(R.layout.layout_filter_catalog_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterCatalogGrayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run left before right and layouts before texts. The first null stops the search, so
    // a layout missing several of these views reports only the first in this order.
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

      // A root that is not a LinearLayout throws ClassCastException only here, after all four
      // lookups succeeded.
      return new LayoutFilterCatalogGrayBinding((LinearLayout) rootView, lFilterLeft, lFilterRight,
          txtFilterLeft, txtFilterRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
