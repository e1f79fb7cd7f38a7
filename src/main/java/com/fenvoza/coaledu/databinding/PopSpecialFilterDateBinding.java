/*
 * Gives typed access to the NestedScrollView root of the pop_special_filter_date layout, two
 * LinearLayouts and four TextViews. Both inflate overloads hand the inflated root to bind, which
 * checks all six children in a fixed order and calls the private constructor only when each was
 * found. The public fields are final, so a binding keeps pointing at the views it was built from;
 * a fresh inflate yields a separate hierarchy and a separate binding.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class PopSpecialFilterDateBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Typed as LinearLayout; if the view with id lEnd is of another type, bind fails with
     * ClassCastException at its assignment rather than with the missing-view message.
     */
    @NonNull
    public final LinearLayout lEnd;

    @NonNull
    public final LinearLayout lStart;

    @NonNull
    public final TextView txtAll;

    @NonNull
    public final TextView txtClean;

    @NonNull
    public final TextView txtEndTime;

    @NonNull
    public final TextView txtStartTime;

    private PopSpecialFilterDateBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout lEnd,
            @NonNull LinearLayout lStart, @NonNull TextView txtAll, @NonNull TextView txtClean,
            @NonNull TextView txtEndTime, @NonNull TextView txtStartTime) {
        this.rootView = rootView;
        this.lEnd = lEnd;
        this.lStart = lStart;
        this.txtAll = txtAll;
        this.txtClean = txtClean;
        this.txtEndTime = txtEndTime;
        this.txtStartTime = txtStartTime;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSpecialFilterDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSpecialFilterDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is only used for layout params here; attaching is done after, so bind
        // receives the layout root even when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_special_filter_date, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSpecialFilterDateBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Checked in the order lEnd, lStart, txtAll, txtClean, txtEndTime, txtStartTime; with
        // lStart missing, the message names lStart and the four TextViews are never looked up.
        missingId: {
            id = R.id.lEnd;
            LinearLayout lEnd = ViewBindings.findChildViewById(rootView, id);
            if (lEnd == null) {
                break missingId;
            }

            id = R.id.lStart;
            LinearLayout lStart = ViewBindings.findChildViewById(rootView, id);
            if (lStart == null) {
                break missingId;
            }

            id = R.id.txtAll;
            TextView txtAll = ViewBindings.findChildViewById(rootView, id);
            if (txtAll == null) {
                break missingId;
            }

            id = R.id.txtClean;
            TextView txtClean = ViewBindings.findChildViewById(rootView, id);
            if (txtClean == null) {
                break missingId;
            }

            id = R.id.txtEndTime;
            TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
            if (txtEndTime == null) {
                break missingId;
            }

            id = R.id.txtStartTime;
            TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
            if (txtStartTime == null) {
                break missingId;
            }

            // Requires the root to be a NestedScrollView, else ClassCastException.
            return new PopSpecialFilterDateBinding((NestedScrollView) rootView, lEnd, lStart, txtAll, txtClean,
                    txtEndTime, txtStartTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
