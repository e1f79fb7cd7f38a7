/*
 * Binds the fragment_doctor_room_timeplan layout, whose NestedScrollView root is the only view it
 * exposes, so bind performs no child lookups. inflate creates the tree and passes it to bind.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenvoza.coaledu.R;

/**
 * A view binding for the `fragment_doctor_room_timeplan.xml` layout.
 */
public final class FragmentDoctorRoomTimeplanBinding implements ViewBinding {
    private final NestedScrollView rootView;

    private FragmentDoctorRoomTimeplanBinding(NestedScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentDoctorRoomTimeplanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDoctorRoomTimeplanBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; the root is added to parent below only when attachToParent
        // is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_doctor_room_timeplan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDoctorRoomTimeplanBinding bind(View rootView) {
        // With no children to look up, a null root is rejected explicitly with the message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentDoctorRoomTimeplanBinding((NestedScrollView) rootView);
    }
}
