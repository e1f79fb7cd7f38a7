/*
 * Gives typed access to the fragment_doctor_detail_recycle_special layout: a NestedScrollView root
 * with an lEmpty include, bound as a nested PagerNoCommentBinding, and a RecyclerView named
 * recycle. Inflation and binding are split: inflate builds the view tree, and bind resolves the
 * children and throws if any is absent.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * A view binding for the `fragment_doctor_detail_recycle_special.xml` layout.
 */
public final class FragmentDoctorDetailRecycleSpecialBinding implements ViewBinding {
    private final NestedScrollView rootView;

    /**
     * The binding for the `lEmpty` view.
     */
    public final PagerNoCommentBinding lEmpty;

    /**
     * The binding for the `recycle` view.
     */
    public final RecyclerView recycle;

    private FragmentDoctorDetailRecycleSpecialBinding(NestedScrollView rootView,
            PagerNoCommentBinding lEmpty, RecyclerView recycle) {
        this.rootView = rootView;
        this.lEmpty = lEmpty;
        this.recycle = recycle;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentDoctorDetailRecycleSpecialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails at addView, so callers that attach must pass
     * a parent.
     */
    public static FragmentDoctorDetailRecycleSpecialBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is only used here for layout params; the tree is attached below, not by the
        // inflater.
        View root = inflater.inflate(R.layout.fragment_doctor_detail_recycle_special, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDoctorDetailRecycleSpecialBinding bind(View rootView) {
        int id;
        // Lookups run lEmpty then recycle; the first null leaves the block with id set to that
        // view's id.
        missingId: {
            View lEmpty;
            id = R.id.lEmpty;
            lEmpty = ViewBindings.findChildViewById(rootView, id);
            if (lEmpty != null) {
                PagerNoCommentBinding binding_lEmpty = PagerNoCommentBinding.bind(lEmpty);
                id = R.id.recycle;
                RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
                if (recycle != null) {
                    // Throws ClassCastException if the layout's root view is not a
                    // NestedScrollView.
                    return new FragmentDoctorDetailRecycleSpecialBinding((NestedScrollView) rootView,
                        binding_lEmpty, recycle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
