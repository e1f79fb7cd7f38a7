/*
 * Binds the activity_points_list layout to typed fields, including two included sub-layouts that
 * are exposed as their own binding objects rather than as plain views. inflate builds the tree and
 * calls bind, which checks six ids in order. Each included root is wrapped through that layout's
 * own bind before the next lookup. A missing id aborts with an exception naming it; otherwise the
 * private constructor stores all fields once.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvoza.coaledu.R;

public final class ActivityPointsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a nested binding, so views inside the included layout are read through this object
   * rather than looked up from rootView.
   */
  @NonNull
  public final LayoutFilterDateBinding layoutFilterDate;

  @NonNull
  public final LayoutEmptyDataBinding llEmptyData;

  @NonNull
  public final LinearLayout llLeftBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvHeadTitle;

  private ActivityPointsListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutFilterDateBinding layoutFilterDate,
      @NonNull LayoutEmptyDataBinding llEmptyData, @NonNull LinearLayout llLeftBack,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.layoutFilterDate = layoutFilterDate;
    this.llEmptyData = llEmptyData;
    this.llLeftBack = llLeftBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens in the
    // explicit addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_points_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.layoutFilterDate;
      // The include's root is fetched as a plain View and converted just below, so this null check
      // catches a missing include before its binding's bind is ever called.
      View layoutFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterDate == null) {
        break missingId;
      }
      // Wrapping happens before the later lookups, so any exception thrown by
      // LayoutFilterDateBinding.bind surfaces ahead of a missing id further down this layout.
      LayoutFilterDateBinding binding_layoutFilterDate = LayoutFilterDateBinding.bind(layoutFilterDate);

      id = R.id.llEmptyData;
      View llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }
      LayoutEmptyDataBinding binding_llEmptyData = LayoutEmptyDataBinding.bind(llEmptyData);

      id = R.id.llLeftBack;
      LinearLayout llLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBack == null) {
        break missingId;
      }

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

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; another root type fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityPointsListBinding((LinearLayout) rootView, binding_layoutFilterDate,
          binding_llEmptyData, llLeftBack, recyclerView, refreshLayout, tvHeadTitle);
    }
    // Example: if both includes are found but llLeftBack is absent, id still holds
    // R.id.llLeftBack, and the message gives that entry's full package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
