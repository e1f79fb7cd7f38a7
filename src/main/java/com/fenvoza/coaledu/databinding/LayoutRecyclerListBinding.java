/*
 * Wraps the views of the layout_recycler_list layout so callers reach them through typed final
 * fields instead of repeated lookups. Either inflate overload creates the view tree and hands its
 * root to bind. bind finds the blue header include, the empty-data include, the RecyclerView, the
 * SmartRefreshLayout and the status bar view, in that order, and then builds the binding. The two
 * includes are wrapped in their own binding types, so their inner views are reached through
 * includeBlueHead and layoutEmptyData. bind needs a root that is a LinearLayout and contains every
 * listed ID, or it throws.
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

public final class LayoutRecyclerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included header, built from the view found under R.id.includeBlueHead and
   * stored in place of the raw View.
   */
  @NonNull
  public final IncludeBlueHeadBinding includeBlueHead;

  @NonNull
  public final LayoutEmptyDataBinding layoutEmptyData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusBar;

  private LayoutRecyclerListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBlueHeadBinding includeBlueHead,
      @NonNull LayoutEmptyDataBinding layoutEmptyData, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View statusBar) {
    this.rootView = rootView;
    this.includeBlueHead = includeBlueHead;
    this.layoutEmptyData = layoutEmptyData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off so parent only supplies layout params, and attaches by
    // hand below. An attaching inflate would return parent, but this way bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.layout_recycler_list, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID set, which is then reported.
    int id;
    missingId: {
      View includeBlueHead;
      id = R.id.includeBlueHead;
      includeBlueHead = ViewBindings.findChildViewById(rootView, id);
      if (includeBlueHead == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind only ever receives a view
      // that was found, and a missing include is reported under its own ID.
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

      SmartRefreshLayout refreshLayout;
      id = R.id.refreshLayout;
      refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      View statusBar;
      id = R.id.statusBar;
      statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new LayoutRecyclerListBinding((LinearLayout) rootView, binding_includeBlueHead,
          binding_layoutEmptyData, recyclerView, refreshLayout, statusBar);
    }
    // getResourceName gives the full name, for example package:id/refreshLayout when the refresh
    // layout is absent; only the first missing ID in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
