/*
 * Gives typed access to the views of the item_skill_datasource_factory layout, a RelativeLayout
 * root with one required TextView. Both inflate overloads end in bind, which can also be called on
 * a root that already exists. bind checks the child and only then builds the holder, so a returned
 * binding has every field set.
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

public final class ItemSkillDatasourceFactoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView txtALL;

  private ItemSkillDatasourceFactoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLayout, @NonNull TextView txtALL) {
    this.rootView = rootView;
    this.rlLayout = rlLayout;
    this.txtALL = txtALL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillDatasourceFactoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillDatasourceFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, and parent only supplies layout params. The
    // addView call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_skill_datasource_factory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillDatasourceFactoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    RelativeLayout rlLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.txtALL;
      TextView txtALL = ViewBindings.findChildViewById(rootView, id);
      if (txtALL == null) {
        break missingId;
      }

      // rlLayout is rootView under another name, so it and getRoot() return the same view.
      return new ItemSkillDatasourceFactoryBinding((RelativeLayout) rootView, rlLayout, txtALL);
    }
    // For a missing txtALL this resolves to a name of the form package:id/txtALL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
