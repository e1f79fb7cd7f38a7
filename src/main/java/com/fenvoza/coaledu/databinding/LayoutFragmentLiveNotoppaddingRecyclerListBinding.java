/*
 * Holds references to the views of layout_fragment_live_notoppadding_recycler_list: the
 * LinearLayout root, a RecyclerView, a SmartRefreshLayout and a nested empty-data block exposed as
 * a LayoutEmptyDataBinding. bind resolves these children in order and delegates the nested block
 * to LayoutEmptyDataBinding.bind. One call therefore binds both layouts, or throws on the first
 * missing view at either level.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvoza.coaledu.R;

public final class LayoutFragmentLiveNotoppaddingRecyclerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lRoot;

  /**
   * Nested holder whose root is the view with id layoutEmptyData in this layout, not a separate
   * inflation.
   */
  @NonNull
  public final LayoutEmptyDataBinding layoutEmptyData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutFragmentLiveNotoppaddingRecyclerListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lRoot, @NonNull LayoutEmptyDataBinding layoutEmptyData,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.lRoot = lRoot;
    this.layoutEmptyData = layoutEmptyData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLiveNotoppaddingRecyclerListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLiveNotoppaddingRecyclerListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_live_notoppadding_recycler_list, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLiveNotoppaddingRecyclerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // lRoot is the root itself by cast, so it equals getRoot(), and a non-LinearLayout root
      // fails with ClassCastException before any lookup.
      LinearLayout lRoot = (LinearLayout) rootView;

      id = R.id.layoutEmptyData;
      // Found as a plain View because it is handed to LayoutEmptyDataBinding.bind, which casts it
      // to LinearLayout and checks for btnLogin and tvEmpty itself.
      View layoutEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyData == null) {
        break missingId;
      }
      // If btnLogin or tvEmpty is absent inside the nested block, the nested bind throws with that
      // id, so such an error surfaces before recyclerView and refreshLayout are even looked up.
      LayoutEmptyDataBinding binding_layoutEmptyData = LayoutEmptyDataBinding.bind(layoutEmptyData);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new LayoutFragmentLiveNotoppaddingRecyclerListBinding((LinearLayout) rootView, lRoot,
          binding_layoutEmptyData, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
