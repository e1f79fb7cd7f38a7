/*
 * Wraps the fragment_doctor_detail_recycle_nopadding layout, whose root is a NestedScrollView
 * holding an lEmpty include and a RecyclerView, in typed fields. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each child in order and then builds the
 * binding, and it also works on a view inflated elsewhere.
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
 * A view binding for the `fragment_doctor_detail_recycle_nopadding.xml` layout.
 */
public final class FragmentDoctorDetailRecycleNopaddingBinding implements ViewBinding {
    private final NestedScrollView rootView;

    /**
     * The binding for the `lEmpty` view.
     */
    public final PagerNoCommentBinding lEmpty;

    /**
     * The binding for the `recycle` view.
     */
    public final RecyclerView recycle;

    private FragmentDoctorDetailRecycleNopaddingBinding(NestedScrollView rootView,
            PagerNoCommentBinding lEmpty, RecyclerView recycle) {
        this.rootView = rootView;
        this.lEmpty = lEmpty;
        this.recycle = recycle;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentDoctorDetailRecycleNopaddingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, since addView is called on it directly.
     */
    public static FragmentDoctorDetailRecycleNopaddingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false lets a non-null parent supply layout params without attaching the view;
        // attaching is done below only when asked.
        View root = inflater.inflate(R.layout.fragment_doctor_detail_recycle_nopadding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDoctorDetailRecycleNopaddingBinding bind(View rootView) {
        int id;
        // No break exits this block; a failed lookup simply falls out of it with id still naming
        // the missing view.
        missingId: {
            View lEmpty;
            id = R.id.lEmpty;
            lEmpty = ViewBindings.findChildViewById(rootView, id);
            if (lEmpty != null) {
                PagerNoCommentBinding binding_lEmpty = PagerNoCommentBinding.bind(lEmpty);
                id = R.id.recycle;
                RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
                if (recycle != null) {
                    return new FragmentDoctorDetailRecycleNopaddingBinding((NestedScrollView) rootView,
                        binding_lEmpty, recycle);
                }
            }
        }
        // For example, if lEmpty is found but recycle is not, id holds R.id.recycle and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
