/*
 * Binds the activity_mine_work layout: a LinearLayout root holding a search header, an empty-data
 * block and a RecyclerView. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds the three children in that order and wraps the two included layouts in their own
 * binding classes. It throws a NullPointerException naming the first id that is missing.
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

public final class ActivityMineWorkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeSearchHeadBinding includeSearchHead;

    /**
     * Holds a LayoutEmptyDataBinding built from the view with id llEmptyData, not a LinearLayout,
     * so the empty-state views are reached through that nested binding.
     */
    @NonNull
    public final LayoutEmptyDataBinding llEmptyData;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityMineWorkBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeSearchHeadBinding includeSearchHead,
            @NonNull LayoutEmptyDataBinding llEmptyData, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.includeSearchHead = includeSearchHead;
        this.llEmptyData = llEmptyData;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout's root rather than the parent; the
        // attach happens through addView just below.
        View root = inflater.inflate(R.layout.activity_mine_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineWorkBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Success returns from inside this block; only a break reaches the resource-name lookup
        // after it.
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
            // Built right after its lookup, before the RecyclerView is searched, so a missing
            // RecyclerView is reported only after both nested bindings exist.
            LayoutEmptyDataBinding binding_llEmptyData = LayoutEmptyDataBinding.bind(llEmptyData);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three lookups pass.
            return new ActivityMineWorkBinding((LinearLayout) rootView, binding_includeSearchHead,
                binding_llEmptyData, recyclerView);
        }
        // id still holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
