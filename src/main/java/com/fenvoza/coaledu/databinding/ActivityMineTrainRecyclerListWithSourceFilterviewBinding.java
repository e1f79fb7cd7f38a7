/*
 * Holds typed references to the views of the
 * activity_mine_train_recycler_list_with_source_filterview layout. These are an included head, an
 * included empty-data layout, a RecyclerView, a SmartRefreshLayout, a DataSourceFilterView, a
 * status bar view and the root. inflate builds the layout and passes the root to bind. bind
 * resolves six child ids in a fixed order and creates the instance only once every one is found. A
 * missing id ends bind with a NullPointerException carrying that id's resource name.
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
import com.fenvoza.coaledu.module.mine.view.DataSourceFilterView;

@SuppressWarnings({"unused", "ConstantConditions"})
public final class ActivityMineTrainRecyclerListWithSourceFilterviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeBlueHeadBinding includeBlueHead;

  @NonNull
  public final LayoutEmptyDataBinding layoutEmptyData;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  // A project view class, resolved by id just like the platform views.
  @NonNull
  public final DataSourceFilterView sourceFilterView;

  @NonNull
  public final View statusBar;

  private ActivityMineTrainRecyclerListWithSourceFilterviewBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBlueHeadBinding includeBlueHead,
      @NonNull LayoutEmptyDataBinding layoutEmptyData, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull DataSourceFilterView sourceFilterView, @NonNull View statusBar) {
    this.rootView = rootView;
    this.includeBlueHead = includeBlueHead;
    this.layoutEmptyData = layoutEmptyData;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sourceFilterView = sourceFilterView;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineTrainRecyclerListWithSourceFilterviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineTrainRecyclerListWithSourceFilterviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent. Attaching,
    // when requested, happens by hand just below.
    View root = inflater.inflate(R.layout.activity_mine_train_recycler_list_with_source_filterview, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineTrainRecyclerListWithSourceFilterviewBinding bind(
      @NonNull View rootView) {
    // Any missing child view breaks out with its id to report it below.
    int id;
    // Lookups run as includeBlueHead, layoutEmptyData, recyclerView, refreshLayout,
    // sourceFilterView, statusBar. If sourceFilterView is absent, the first four pass, id becomes
    // R.id.sourceFilterView, and statusBar is never searched.
    missingId: {
      id = R.id.includeBlueHead;
      View includeBlueHead = ViewBindings.findChildViewById(rootView, id);
      if (includeBlueHead == null) {
        break missingId;
      }
      // The nested bind resolves the header's own children and can throw its own missing-view
      // exception before the later ids here are checked.
      IncludeBlueHeadBinding binding_includeBlueHead = IncludeBlueHeadBinding.bind(includeBlueHead);

      id = R.id.layoutEmptyData;
      View layoutEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyData == null) {
        break missingId;
      }
      LayoutEmptyDataBinding binding_layoutEmptyData = LayoutEmptyDataBinding.bind(layoutEmptyData);

      // Uses the passed-in root directly rather than searching for it, so this needs no null
      // check. The cast fails if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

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

      id = R.id.sourceFilterView;
      // findChildViewById returns a generic type, so if the view under this id is not a
      // DataSourceFilterView, the assignment throws a ClassCastException rather than yielding
      // null.
      DataSourceFilterView sourceFilterView = ViewBindings.findChildViewById(rootView, id);
      if (sourceFilterView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ActivityMineTrainRecyclerListWithSourceFilterviewBinding((LinearLayout) rootView,
          binding_includeBlueHead, binding_layoutEmptyData, llRoot, recyclerView, refreshLayout,
          sourceFilterView, statusBar);
    }
    // Turns the integer id left by the failed step into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
