/*
 * Binds the layout_catalog_detail_panel layout, whose RelativeLayout root contains a FlexboxLayout
 * and a MediumBoldTextView. inflate goes through bind, which looks up the two children by ID and
 * reuses the root itself as lTop. bind then constructs the binding, or throws naming the missing
 * ID.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.MediumBoldTextView;

public final class LayoutCatalogDetailPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  /**
   * Refers to the same RelativeLayout as rootView; it is not a separate child.
   */
  @NonNull
  public final RelativeLayout lTop;

  @NonNull
  public final MediumBoldTextView txtRoot;

  private LayoutCatalogDetailPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout flexbox, @NonNull RelativeLayout lTop,
      @NonNull MediumBoldTextView txtRoot) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.lTop = lTop;
    this.txtRoot = txtRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCatalogDetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCatalogDetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here; a given parent only supplies layout params, and the next step
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_catalog_detail_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCatalogDetailPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      // No lookup and no null check for lTop: the root is cast directly after flexbox has been
      // found, so a root that is not a RelativeLayout throws ClassCastException only when flexbox
      // exists.
      RelativeLayout lTop = (RelativeLayout) rootView;

      id = R.id.txtRoot;
      MediumBoldTextView txtRoot = ViewBindings.findChildViewById(rootView, id);
      if (txtRoot == null) {
        break missingId;
      }

      return new LayoutCatalogDetailPanelBinding((RelativeLayout) rootView, flexbox, lTop, txtRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
