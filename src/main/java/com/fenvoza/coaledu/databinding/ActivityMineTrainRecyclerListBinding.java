/*
 * Holds typed references to the views of the activity_mine_train_recycler_list layout. These are
 * two included sub-layouts, each wrapped in its own binding, plus a RecyclerView, a
 * SmartRefreshLayout, a status bar view and the root itself. inflate builds the layout and passes
 * its root to bind. bind looks up the required children in a fixed order and throws a
 * NullPointerException naming the first missing id, so a returned instance has no null fields.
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

@SuppressWarnings({"unused", "ConstantConditions"})
public final class ActivityMineTrainRecyclerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeBlueHeadBinding layoutHead;

  @NonNull
  public final LayoutEmptyDataBinding llEmptyData;

  // The same object as rootView, exposed publicly under this name while rootView stays private
  // behind getRoot.
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusBar;

  private ActivityMineTrainRecyclerListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBlueHeadBinding layoutHead, @NonNull LayoutEmptyDataBinding llEmptyData,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View statusBar) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.llEmptyData = llEmptyData;
    this.llRoot = llRoot;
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
  public static ActivityMineTrainRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineTrainRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, because inflating with attachToRoot true would return
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_mine_train_recycler_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineTrainRecyclerListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to report it below.
    int id;
    // The lookups run in the order layoutHead, llEmptyData, recyclerView, refreshLayout,
    // statusBar. If refreshLayout is missing, id is R.id.refreshLayout when the block exits and
    // statusBar is never checked.
    missingId: {
      id = R.id.layoutHead;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      IncludeBlueHeadBinding binding_layoutHead = IncludeBlueHeadBinding.bind(layoutHead);

      id = R.id.llEmptyData;
      View llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }
      // Both included layouts go through their own binding classes. Their bind calls can fail on
      // their own children before this method reaches the remaining lookups.
      LayoutEmptyDataBinding binding_llEmptyData = LayoutEmptyDataBinding.bind(llEmptyData);

      // The root is taken as llRoot with no lookup or null check, since it is the view passed in.
      // The cast fails with a ClassCastException if the root is not a LinearLayout.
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

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new ActivityMineTrainRecyclerListBinding((LinearLayout) rootView, binding_layoutHead,
          binding_llEmptyData, llRoot, recyclerView, refreshLayout, statusBar);
    }
    // id still holds the last lookup assigned, which is the one that returned null, and its
    // resource name builds the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
