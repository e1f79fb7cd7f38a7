/*
 * Binds the floating_coal_menu layout, whose root is a CardView, and exposes an ImageView child
 * plus the root again as shadowLayout. bind looks up only the icon by id. The root is cast rather
 * than searched for, so getRoot and shadowLayout return the same CardView object.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class FloatingCoalMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView shadowLayout;

  private FloatingCoalMenuBinding(@NonNull CardView rootView, @NonNull ImageView icon,
      @NonNull CardView shadowLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingCoalMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingCoalMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_coal_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingCoalMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById searches only descendants. The root is taken by
      // cast instead, which requires the layout's root element to be a CardView.
      CardView shadowLayout = (CardView) rootView;

      return new FloatingCoalMenuBinding((CardView) rootView, icon, shadowLayout);
    }
    // Only the icon lookup can reach this point, so the message always names icon's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
