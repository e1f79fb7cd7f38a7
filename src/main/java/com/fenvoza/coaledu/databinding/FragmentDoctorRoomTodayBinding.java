/*
 * Binds the fragment_doctor_room_today layout and exposes only its NestedScrollView root. bind
 * needs no child lookups, and inflate simply creates the tree and hands it to bind.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenvoza.coaledu.R;

/**
 * A view binding for the `fragment_doctor_room_today.xml` layout.
 */
public final class FragmentDoctorRoomTodayBinding implements ViewBinding {
    private final NestedScrollView rootView;

    private FragmentDoctorRoomTodayBinding(NestedScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentDoctorRoomTodayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent fails at addView, since the inflater is told
     * not to attach and attaching is done by hand.
     */
    public static FragmentDoctorRoomTodayBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_doctor_room_today, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDoctorRoomTodayBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a NestedScrollView fails this cast with ClassCastException.
        return new FragmentDoctorRoomTodayBinding((NestedScrollView) rootView);
    }
}
