/*
 * Gives typed access to the views of the activity_mine_search_recycler_list layout: a search
 * header, an empty-data placeholder, a refresh layout wrapping a RecyclerView, and a status-bar
 * spacer. inflate builds the layout and passes its root to bind. bind looks up each required child
 * in a fixed order, turning the two included layouts into their own nested bindings, and throws
 * naming the first missing id. Only when every lookup succeeds does it call the private
 * constructor, so a returned binding never has a null field.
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

/**
 * 搜索-下拉刷新列表
 */
public final class ActivityMineSearchRecyclerListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the search header, created from the view under R.id.includeSearchHead.
     */
    @NonNull
    public final IncludeSearchHeadBinding includeSearchHead;

    /**
     * Nested binding for the empty-data placeholder, created from the view under R.id.llEmptyData.
     */
    @NonNull
    public final LayoutEmptyDataBinding llEmptyData;

    /**
     * The same object as rootView, exposed under its own name; it is not looked up, so it can
     * never be the missing view.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Refresh container from the SmartRefreshLayout library. The view under R.id.refreshLayout
     * must be of this class, or the typed assignment in bind throws.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final View statusBar;

    private ActivityMineSearchRecyclerListBinding(@NonNull LinearLayout rootView,
        @NonNull IncludeSearchHeadBinding includeSearchHead,
        @NonNull LayoutEmptyDataBinding llEmptyData, @NonNull LinearLayout llRoot,
        @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
        @NonNull View statusBar) {
        this.rootView = rootView;
        this.includeSearchHead = includeSearchHead;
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
    public static ActivityMineSearchRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineSearchRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to the inflater as false, so parent only supplies layout
        // parameters; the manual addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_mine_search_recycler_list, parent, false);
        // When the flag is true, parent must be non-null, because addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineSearchRecyclerListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block, leaving id set to the id that could
        // not be found.
        missingId: {
            id = R.id.includeSearchHead;
            View includeSearchHead = ViewBindings.findChildViewById(rootView, id);
            if (includeSearchHead == null) {
                break missingId;
            }
            IncludeSearchHeadBinding binding_includeSearchHead = IncludeSearchHeadBinding.bind(includeSearchHead);

            id = R.id.llEmptyData;
            View llEmptyData = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyData == null) {
                break missingId;
            }
            // The placeholder is bound only after the header lookup succeeds, so a missing header
            // is reported even when the placeholder is also absent.
            LayoutEmptyDataBinding binding_llEmptyData = LayoutEmptyDataBinding.bind(llEmptyData);

            // A plain cast of the root with no lookup; a non-LinearLayout root throws a
            // ClassCastException here.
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

            // Reached only after all five lookups succeed. rootView and llRoot are passed as the
            // same object.
            return new ActivityMineSearchRecyclerListBinding((LinearLayout) rootView,
                binding_includeSearchHead, binding_llEmptyData, llRoot, recyclerView, refreshLayout,
                statusBar);
        }
        // Example: if refreshLayout is missing, id holds R.id.refreshLayout, the message ends with
        // that id's resource name, and statusBar is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
