/*
 * Binds activity_coal_facetrain to typed final fields, holding the two included layouts through
 * their own binding classes and the rest as plain views. Inflating through either inflate overload
 * ends in bind. bind resolves every id in a fixed order and builds the instance only if all seven
 * views exist; otherwise it throws a NullPointerException naming the first id it could not find.
 * The root must be a LinearLayout, since bind casts it.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvoza.coaledu.R;

public final class ActivityCoalFacetrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included header layout, not its raw view, because bind wraps the
   * found view with IncludeTransHeadBinding.bind.
   */
  @NonNull
  public final IncludeTransHeadBinding includeTransHead;

  @NonNull
  public final LayoutEmptyDataTransBinding layoutEmptyDataTrans;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlDateSelector;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvDateRange;

  /**
   * Private, so callers obtain instances only through bind or the inflate overloads.
   */
  private ActivityCoalFacetrainBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTransHeadBinding includeTransHead,
      @NonNull LayoutEmptyDataTransBinding layoutEmptyDataTrans,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlDateSelector, @NonNull View statusBar,
      @NonNull TextView tvDateRange) {
    this.rootView = rootView;
    this.includeTransHead = includeTransHead;
    this.layoutEmptyDataTrans = layoutEmptyDataTrans;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlDateSelector = rlDateSelector;
    this.statusBar = statusBar;
    this.tvDateRange = tvDateRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoalFacetrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a given parent still supplies layout parameters. Attaching then
   * happens by hand only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityCoalFacetrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coal_facetrain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoalFacetrainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out here with id still naming the missing view, skipping construction
    // and falling through to the exception below.
    missingId: {
      id = R.id.includeTransHead;
      // findChildViewById searches below rootView and returns null when the id is absent, which
      // triggers the break.
      View includeTransHead = ViewBindings.findChildViewById(rootView, id);
      if (includeTransHead == null) {
        break missingId;
      }
      IncludeTransHeadBinding binding_includeTransHead = IncludeTransHeadBinding.bind(includeTransHead);

      id = R.id.layoutEmptyDataTrans;
      View layoutEmptyDataTrans = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyDataTrans == null) {
        break missingId;
      }
      LayoutEmptyDataTransBinding binding_layoutEmptyDataTrans = LayoutEmptyDataTransBinding.bind(layoutEmptyDataTrans);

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

      id = R.id.rlDateSelector;
      RelativeLayout rlDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (rlDateSelector == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvDateRange;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, so each non-null parameter is satisfied.
      return new ActivityCoalFacetrainBinding((LinearLayout) rootView, binding_includeTransHead,
          binding_layoutEmptyDataTrans, recyclerView, refreshLayout, rlDateSelector, statusBar,
          tvDateRange);
    }
    // Looks up the resource name of the failing id, so the message names the view instead of
    // printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
