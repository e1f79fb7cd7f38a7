/*
 * Gives typed access to the RelativeLayout root of the pop_watch_check_center layout, four
 * TextViews and a MutilPointerViewPager. Both inflate overloads pass the inflated root to bind,
 * which resolves the five children in order and calls the private constructor only when all were
 * found.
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
import com.fenvoza.coaledu.widget.MutilPointerViewPager;

public final class PopWatchCheckCenterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView txtNext;

    @NonNull
    public final TextView txtUp;

    /**
     * The view with id viewPager must be a MutilPointerViewPager or subclass; otherwise its
     * assignment in bind throws ClassCastException, not the missing-view exception.
     */
    @NonNull
    public final MutilPointerViewPager viewPager;

    /**
     * Private; reached only from bind after each of the five arguments was null-checked.
     */
    private PopWatchCheckCenterBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvIndex,
            @NonNull TextView tvTotal, @NonNull TextView txtNext, @NonNull TextView txtUp,
            @NonNull MutilPointerViewPager viewPager) {
        this.rootView = rootView;
        this.tvIndex = tvIndex;
        this.tvTotal = tvTotal;
        this.txtNext = txtNext;
        this.txtUp = txtUp;
        this.viewPager = viewPager;
    }

    /**
     * Typed as RelativeLayout, so callers get the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopWatchCheckCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopWatchCheckCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false flag stops the inflater from attaching and returning parent, so the
        // RelativeLayout root reaches bind.
        View root = inflater.inflate(R.layout.pop_watch_check_center, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopWatchCheckCenterBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // viewPager is checked last, so if it and tvTotal are both missing the message names
        // tvTotal.
        missingId: {
            id = R.id.tvIndex;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.txtNext;
            TextView txtNext = ViewBindings.findChildViewById(rootView, id);
            if (txtNext == null) {
                break missingId;
            }

            id = R.id.txtUp;
            TextView txtUp = ViewBindings.findChildViewById(rootView, id);
            if (txtUp == null) {
                break missingId;
            }

            id = R.id.viewPager;
            MutilPointerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast needs the root to be a RelativeLayout, else ClassCastException.
            return new PopWatchCheckCenterBinding((RelativeLayout) rootView, tvIndex, tvTotal, txtNext, txtUp,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
