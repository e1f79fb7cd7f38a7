/*
 * Binds the layout_recyclerview_list layout into typed final fields: a LinearLayout holding a blue
 * header include, an empty-data include, a RecyclerView and a status bar view. inflate builds the
 * tree and calls bind, which finds each child by ID in the declared order, wraps the two includes
 * in their own binding types and then constructs the binding. It carries the same views as
 * LayoutRecyclerListBinding, except that there is no SmartRefreshLayout here.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class LayoutRecyclerviewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeBlueHeadBinding includeBlueHead;

  @NonNull
  public final LayoutEmptyDataBinding layoutEmptyData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held as a plain View with no narrower type, so only generic View calls such as setting its
   * height or visibility apply.
   */
  @NonNull
  public final View statusBar;

  private LayoutRecyclerviewListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBlueHeadBinding includeBlueHead,
      @NonNull LayoutEmptyDataBinding layoutEmptyData, @NonNull RecyclerView recyclerView,
      @NonNull View statusBar) {
    this.rootView = rootView;
    this.includeBlueHead = includeBlueHead;
    this.layoutEmptyData = layoutEmptyData;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; it is attached to parent only
    // if asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_recyclerview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID set, which is then reported.
    int id;
    missingId: {
      View includeBlueHead;
      id = R.id.includeBlueHead;
      includeBlueHead = ViewBindings.findChildViewById(rootView, id);
      if (includeBlueHead == null) {
        break missingId;
      }
      // The raw include view is used only to build its binding; the field keeps the
      // IncludeBlueHeadBinding.
      IncludeBlueHeadBinding binding_includeBlueHead = IncludeBlueHeadBinding.bind(includeBlueHead);

      View layoutEmptyData;
      id = R.id.layoutEmptyData;
      layoutEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyData == null) {
        break missingId;
      }
      LayoutEmptyDataBinding binding_layoutEmptyData = LayoutEmptyDataBinding.bind(layoutEmptyData);

      RecyclerView recyclerView;
      id = R.id.recyclerView;
      recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      View statusBar;
      id = R.id.statusBar;
      statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new LayoutRecyclerviewListBinding((LinearLayout) rootView, binding_includeBlueHead,
          binding_layoutEmptyData, recyclerView, statusBar);
    }
    // For example, if the layout lacks recyclerView, the block breaks with id = R.id.recyclerView
    // and the message ends with that ID's full resource name; statusBar is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
