/*
 * Gives typed access to the views of activity_coal_brush_record_history, holding its two included
 * layouts through their own binding classes. The inflate overloads inflate the layout and pass its
 * root to bind. bind checks each id in order and returns an instance only when all six views are
 * present; otherwise it throws a NullPointerException with the name of the first missing id.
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

public final class ActivityCoalBrushRecordHistoryBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to LinearLayout, so a different root type
   * throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeWhiteHeadBinding includeWhiteHead;

  @NonNull
  public final LayoutEmptyDataBinding layoutEmptyData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvTimeFilter;

  private ActivityCoalBrushRecordHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeWhiteHeadBinding includeWhiteHead,
      @NonNull LayoutEmptyDataBinding layoutEmptyData, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View statusBar,
      @NonNull TextView tvTimeFilter) {
    this.rootView = rootView;
    this.includeWhiteHead = includeWhiteHead;
    this.layoutEmptyData = layoutEmptyData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
    this.tvTimeFilter = tvTimeFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoalBrushRecordHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated with attachToRoot false, then added to parent by hand only when attachToParent is
   * true; parent must be non-null in that case or addView throws.
   */
  @NonNull
  public static ActivityCoalBrushRecordHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coal_brush_record_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoalBrushRecordHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so breaking out of this block after a null leaves it on the
    // missing view's id.
    missingId: {
      id = R.id.includeWhiteHead;
      View includeWhiteHead = ViewBindings.findChildViewById(rootView, id);
      if (includeWhiteHead == null) {
        break missingId;
      }
      // Included layouts are located as plain Views and then bound, so the fields hold their
      // bindings rather than the views.
      IncludeWhiteHeadBinding binding_includeWhiteHead = IncludeWhiteHeadBinding.bind(includeWhiteHead);

      id = R.id.layoutEmptyData;
      View layoutEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyData == null) {
        break missingId;
      }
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

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvTimeFilter;
      TextView tvTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFilter == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so all constructor arguments are
      // non-null.
      return new ActivityCoalBrushRecordHistoryBinding((LinearLayout) rootView,
          binding_includeWhiteHead, binding_layoutEmptyData, recyclerView, refreshLayout, statusBar,
          tvTimeFilter);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
