/*
 * Binds the item_search_his_keyword layout, whose RelativeLayout root is also exposed as rlLayout
 * and which has one looked-up child, txtContent. inflate passes the new root to bind, and bind
 * either returns the binding or throws naming the missing id.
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

public final class ItemSearchHisKeywordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView, so changes made through either field affect one object.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView txtContent;

  private ItemSearchHisKeywordBinding(@NonNull RelativeLayout rootView,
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
  public static ItemSearchHisKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHisKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds to parent only on request; attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_search_his_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHisKeywordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as rlLayout, so no id lookup is done for it; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      // Missing txtContent is the only path to the exception below, so the reported name is always
      // that of R.id.txtContent.
      if (txtContent == null) {
        break missingId;
      }

      return new ItemSearchHisKeywordBinding((RelativeLayout) rootView, rlLayout, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
