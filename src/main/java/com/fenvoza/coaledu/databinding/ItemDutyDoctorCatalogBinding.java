/*
 * Inflates or wraps the item_duty_doctor_catalog layout, keeping its RelativeLayout root and its
 * txtContent text view. bind casts the root before checking for the child, then either builds the
 * holder or throws naming the missing id.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ItemDutyDoctorCatalogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView, so changes made through either one affect the single
   * root.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView txtContent;

  private ItemDutyDoctorCatalogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLayout, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.rlLayout = rlLayout;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDutyDoctorCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDutyDoctorCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_duty_doctor_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDutyDoctorCatalogBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type throws ClassCastException even
    // when txtContent would also be missing.
    RelativeLayout rlLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new ItemDutyDoctorCatalogBinding((RelativeLayout) rootView, rlLayout, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only when txtContent is absent, since it is the only view checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
