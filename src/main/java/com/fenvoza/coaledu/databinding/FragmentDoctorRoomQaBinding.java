/*
 * Binds the fragment_doctor_room_qa layout, a NestedScrollView root with one RecyclerView child
 * named recycle. inflate builds the tree and passes it to bind, which looks up recycle and either
 * returns the binding or throws naming the missing id.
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
 * A view binding for the `fragment_doctor_room_qa.xml` layout.
 */
public final class FragmentDoctorRoomQaBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final RecyclerView recycle;

    private FragmentDoctorRoomQaBinding(NestedScrollView rootView, RecyclerView recycle) {
        this.rootView = rootView;
        this.recycle = recycle;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentDoctorRoomQaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching requires a non-null parent; the inflater itself is told not to attach, so the tree
     * is added here only on request.
     */
    public static FragmentDoctorRoomQaBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_doctor_room_qa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDoctorRoomQaBinding bind(View rootView) {
        int id;
        // With only one lookup, falling out of this block always leaves id as R.id.recycle.
        missingId: {
            RecyclerView recycle;
            id = R.id.recycle;
            recycle = ViewBindings.findChildViewById(rootView, id);
            if (recycle != null) {
                // Throws ClassCastException if the root is not a NestedScrollView.
                return new FragmentDoctorRoomQaBinding((NestedScrollView) rootView, recycle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
