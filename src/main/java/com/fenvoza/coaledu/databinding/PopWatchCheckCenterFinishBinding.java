/*
 * Gives typed access to the RelativeLayout root and the one TextView txtNext of the
 * pop_watch_check_center_finish layout; both inflate overloads reach the private constructor
 * through bind.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class PopWatchCheckCenterFinishBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView txtNext;

    /**
     * Private; bind calls it only after txtNext was found.
     */
    private PopWatchCheckCenterFinishBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtNext) {
        this.rootView = rootView;
        this.txtNext = txtNext;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopWatchCheckCenterFinishBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is built without generated layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopWatchCheckCenterFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false keeps the layout root as the returned view; a null parent is fine
        // here but not below when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_watch_check_center_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopWatchCheckCenterFinishBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // One lookup, so a failure always names txtNext in the exception.
        missingId: {
            id = R.id.txtNext;
            TextView txtNext = ViewBindings.findChildViewById(rootView, id);
            if (txtNext == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new PopWatchCheckCenterFinishBinding((RelativeLayout) rootView, txtNext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
