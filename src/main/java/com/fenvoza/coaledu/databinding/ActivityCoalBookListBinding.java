/*
 * Binds the views of the activity_coal_book_list layout to typed fields: a white header include, a
 * filter row with publish-time and sort labels, a refreshable RecyclerView and an empty-data
 * include. inflate builds the view tree and hands its root to bind. bind looks up seven views in a
 * fixed order and either builds the binding or throws for the first one missing. Both included
 * layouts get their own binding during bind, so a view missing inside either also stops the outer
 * bind.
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

public final class ActivityCoalBookListBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included white header, built from the view found under includeWhiteHead.
   */
  @NonNull
  public final IncludeWhiteHeadBinding includeWhiteHead;

  /**
   * Filter row, bound as a LinearLayout; tvPublishTime and txtSort are looked up separately.
   */
  @NonNull
  public final LinearLayout lFilter;

  @NonNull
  public final LayoutEmptyDataBinding layoutEmptyData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView txtSort;

  private ActivityCoalBookListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeWhiteHeadBinding includeWhiteHead, @NonNull LinearLayout lFilter,
      @NonNull LayoutEmptyDataBinding layoutEmptyData, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvPublishTime,
      @NonNull TextView txtSort) {
    this.rootView = rootView;
    this.includeWhiteHead = includeWhiteHead;
    this.lFilter = lFilter;
    this.layoutEmptyData = layoutEmptyData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvPublishTime = tvPublishTime;
    this.txtSort = txtSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoalBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoalBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_coal_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoalBookListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.includeWhiteHead;
      View includeWhiteHead = ViewBindings.findChildViewById(rootView, id);
      if (includeWhiteHead == null) {
        break missingId;
      }
      // The header is bound before lFilter is looked up, so a view missing inside the header is
      // reported ahead of any later missing view.
      IncludeWhiteHeadBinding binding_includeWhiteHead = IncludeWhiteHeadBinding.bind(includeWhiteHead);

      id = R.id.lFilter;
      LinearLayout lFilter = ViewBindings.findChildViewById(rootView, id);
      if (lFilter == null) {
        break missingId;
      }

      id = R.id.layoutEmptyData;
      View layoutEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyData == null) {
        break missingId;
      }
      // As with the header, this nested bind throws with an id from the empty-data layout if one
      // of its views is absent.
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

      id = R.id.tvPublishTime;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.txtSort;
      TextView txtSort = ViewBindings.findChildViewById(rootView, id);
      if (txtSort == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded; the cast throws ClassCastException for a root
      // of another type.
      return new ActivityCoalBookListBinding((LinearLayout) rootView, binding_includeWhiteHead,
          lFilter, binding_layoutEmptyData, recyclerView, refreshLayout, tvPublishTime, txtSort);
    }
    // getResourceName gives the full name, e.g. "com.fenvoza.coaledu:id/lFilter", so the message
    // names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding is ever returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
