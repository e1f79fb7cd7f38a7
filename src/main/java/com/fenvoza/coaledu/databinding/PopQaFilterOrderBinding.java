/*
 * Gives typed access to the NestedScrollView root and the single TextView txtDefault of the
 * pop_qa_filter_order layout, with both inflate overloads ending in bind and bind alone calling
 * the private constructor.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class PopQaFilterOrderBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView txtDefault;

    private PopQaFilterOrderBinding(@NonNull NestedScrollView rootView, @NonNull TextView txtDefault) {
        this.rootView = rootView;
        this.txtDefault = txtDefault;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopQaFilterOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params generated from one and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopQaFilterOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false flag keeps the inflater from attaching, so it returns the layout root rather
        // than parent; attaching happens just below.
        View root = inflater.inflate(R.layout.pop_qa_filter_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopQaFilterOrderBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Only one lookup here, so any failure reports R.id.txtDefault.
        missingId: {
            id = R.id.txtDefault;
            TextView txtDefault = ViewBindings.findChildViewById(rootView, id);
            if (txtDefault == null) {
                break missingId;
            }

            // If the root is not a NestedScrollView, this cast throws ClassCastException.
            return new PopQaFilterOrderBinding((NestedScrollView) rootView, txtDefault);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
