/*
 * Holds references to the views of layout_filter_catalog: a LinearLayout root containing the
 * LinearLayouts lFilterLeft and lFilterRight and the TextViews txtFilterLeft and txtFilterRight.
 * The inflate overloads create the tree and pass it to bind. bind checks the four children in a
 * fixed order and either returns a holder whose fields are all set or throws.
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

public final class LayoutFilterCatalogBinding implements ViewBinding {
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

  private LayoutFilterCatalogBinding(@NonNull LinearLayout rootView,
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
    // Covariant override of ViewBinding.getRoot(), so callers receive the LinearLayout without a
    // cast.
    return rootView;
  }

  @NonNull
  public static LayoutFilterCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only provides layout params. With it true, the parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_filter_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterCatalogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks with id still set to the id it tried. If only txtFilterLeft is
    // missing, id is R.id.txtFilterLeft and txtFilterRight is never searched.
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

      return new LayoutFilterCatalogBinding((LinearLayout) rootView, lFilterLeft, lFilterRight,
          txtFilterLeft, txtFilterRight);
    }
    // getResourceName turns the numeric id into its package:id/entry form, so the message names
    // the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
