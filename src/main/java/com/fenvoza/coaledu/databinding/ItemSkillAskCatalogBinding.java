/*
 * Binds the item_skill_ask_catalog layout, whose root is a FrameLayout, to typed fields for that
 * root and its single required child txtName. inflate inflates the layout and delegates to bind.
 * bind casts the root, finds txtName, and either returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ItemSkillAskCatalogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout lRoot;

  @NonNull
  public final TextView txtName;

  private ItemSkillAskCatalogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout lRoot,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.lRoot = lRoot;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillAskCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillAskCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView is called separately. Attaching therefore
    // happens only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_skill_ask_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillAskCatalogBinding bind(@NonNull View rootView) {
    // The root view itself doubles as lRoot.
    FrameLayout lRoot = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // rootView and lRoot are the same object, so changes made through either field affect the
      // one root view.
      return new ItemSkillAskCatalogBinding((FrameLayout) rootView, lRoot, txtName);
    }
    // Only a missing txtName can bring control here, since the root needs no lookup. A root that
    // is not a FrameLayout fails earlier with ClassCastException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
