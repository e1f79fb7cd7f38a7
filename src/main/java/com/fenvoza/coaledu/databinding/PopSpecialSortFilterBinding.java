/*
 * Gives typed access to the NestedScrollView root of the pop_special_sort_filter layout, with one
 * ImageView, two LinearLayouts and two TextViews. Both inflate overloads pass the inflated root to
 * bind, which looks the five children up in order and builds the binding only when none is null.
 * Both members of each name pair, rowFree with txtFree and rowPublishTime with txtPublishTime, are
 * required.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class PopSpecialSortFilterBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView ivChoose;

    @NonNull
    public final LinearLayout rowFree;

    @NonNull
    public final LinearLayout rowPublishTime;

    @NonNull
    public final TextView txtFree;

    @NonNull
    public final TextView txtPublishTime;

    private PopSpecialSortFilterBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivChoose,
            @NonNull LinearLayout rowFree, @NonNull LinearLayout rowPublishTime, @NonNull TextView txtFree,
            @NonNull TextView txtPublishTime) {
        this.rootView = rootView;
        this.ivChoose = ivChoose;
        this.rowFree = rowFree;
        this.rowPublishTime = rowPublishTime;
        this.txtFree = txtFree;
        this.txtPublishTime = txtPublishTime;
    }

    /**
     * Returns the root as NestedScrollView instead of plain View, so callers get scroll-view
     * methods without casting.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSpecialSortFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSpecialSortFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from returning parent, so bind gets the
        // pop_special_sort_filter root itself.
        View root = inflater.inflate(R.layout.pop_special_sort_filter, parent, false);
        // A null parent with attachToParent true ends in NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSpecialSortFilterBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Order is ivChoose, rowFree, rowPublishTime, txtFree, txtPublishTime; if only txtFree is
        // missing, the first three lookups succeed and the message then names txtFree.
        missingId: {
            id = R.id.ivChoose;
            ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
            if (ivChoose == null) {
                break missingId;
            }

            id = R.id.rowFree;
            LinearLayout rowFree = ViewBindings.findChildViewById(rootView, id);
            if (rowFree == null) {
                break missingId;
            }

            id = R.id.rowPublishTime;
            LinearLayout rowPublishTime = ViewBindings.findChildViewById(rootView, id);
            if (rowPublishTime == null) {
                break missingId;
            }

            id = R.id.txtFree;
            TextView txtFree = ViewBindings.findChildViewById(rootView, id);
            if (txtFree == null) {
                break missingId;
            }

            id = R.id.txtPublishTime;
            TextView txtPublishTime = ViewBindings.findChildViewById(rootView, id);
            if (txtPublishTime == null) {
                break missingId;
            }

            return new PopSpecialSortFilterBinding((NestedScrollView) rootView, ivChoose, rowFree, rowPublishTime,
                    txtFree, txtPublishTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
