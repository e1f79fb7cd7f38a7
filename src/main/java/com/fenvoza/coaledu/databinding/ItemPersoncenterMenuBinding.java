/*
 * Wraps the item_personcenter_menu layout, a RelativeLayout root with one TextView, in a holder
 * with typed fields. inflate inflates the layout and passes the root to bind, which checks for the
 * single child and throws, naming its id, if it is absent.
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

public final class ItemPersoncenterMenuBinding implements ViewBinding {
  /**
   * rlLayout refers to this same view; both are the cast root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView txtOrder;

  private ItemPersoncenterMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLayout, @NonNull TextView txtOrder) {
    this.rootView = rootView;
    this.rlLayout = rlLayout;
    this.txtOrder = txtOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersoncenterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersoncenterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attachment happens in the next
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_personcenter_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersoncenterMenuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before txtOrder is
      // looked up.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.id.txtOrder;
      TextView txtOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtOrder == null) {
        break missingId;
      }

      return new ItemPersoncenterMenuBinding((RelativeLayout) rootView, rlLayout, txtOrder);
    }
    // Only reached after a break, when id still holds R.id.txtOrder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
