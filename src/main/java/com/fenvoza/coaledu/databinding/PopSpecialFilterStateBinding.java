/*
 * Gives typed access to the NestedScrollView root of the pop_special_filter_state layout and its
 * eight named children: one ImageView, three LinearLayouts and four TextViews. Both inflate
 * overloads end in bind, and bind alone calls the private constructor, only after each of the
 * eight lookups returned a view. Fields are final and public, so callers read the views directly
 * and a binding stays tied to one inflated hierarchy.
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

public final class PopSpecialFilterStateBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Typed as ImageView; a view with this id of another type makes its assignment in bind throw
     * ClassCastException.
     */
    @NonNull
    public final ImageView ivChoose;

    @NonNull
    public final LinearLayout rowLiving;

    @NonNull
    public final LinearLayout rowNotStart;

    @NonNull
    public final LinearLayout rowReback;

    @NonNull
    public final TextView txtAll;

    @NonNull
    public final TextView txtLiving;

    @NonNull
    public final TextView txtNotStart;

    @NonNull
    public final TextView txtReback;

    /**
     * Arguments must come in the order bind passes them; same-typed neighbours such as the three
     * LinearLayouts or four TextViews could be swapped without a compile error.
     */
    private PopSpecialFilterStateBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivChoose,
            @NonNull LinearLayout rowLiving, @NonNull LinearLayout rowNotStart, @NonNull LinearLayout rowReback,
            @NonNull TextView txtAll, @NonNull TextView txtLiving, @NonNull TextView txtNotStart,
            @NonNull TextView txtReback) {
        this.rootView = rootView;
        this.ivChoose = ivChoose;
        this.rowLiving = rowLiving;
        this.rowNotStart = rowNotStart;
        this.rowReback = rowReback;
        this.txtAll = txtAll;
        this.txtLiving = txtLiving;
        this.txtNotStart = txtNotStart;
        this.txtReback = txtReback;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSpecialFilterStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the root is inflated with no generated layout params and left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSpecialFilterStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false keeps the return value the layout root, which bind casts to
        // NestedScrollView; attaching follows only if asked.
        View root = inflater.inflate(R.layout.pop_special_filter_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSpecialFilterStateBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Eight lookups in field order; with rowNotStart and txtReback both missing, the message
        // names rowNotStart because the block exits at the first null.
        missingId: {
            id = R.id.ivChoose;
            ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
            if (ivChoose == null) {
                break missingId;
            }

            id = R.id.rowLiving;
            LinearLayout rowLiving = ViewBindings.findChildViewById(rootView, id);
            if (rowLiving == null) {
                break missingId;
            }

            id = R.id.rowNotStart;
            LinearLayout rowNotStart = ViewBindings.findChildViewById(rootView, id);
            if (rowNotStart == null) {
                break missingId;
            }

            id = R.id.rowReback;
            LinearLayout rowReback = ViewBindings.findChildViewById(rootView, id);
            if (rowReback == null) {
                break missingId;
            }

            id = R.id.txtAll;
            TextView txtAll = ViewBindings.findChildViewById(rootView, id);
            if (txtAll == null) {
                break missingId;
            }

            id = R.id.txtLiving;
            TextView txtLiving = ViewBindings.findChildViewById(rootView, id);
            if (txtLiving == null) {
                break missingId;
            }

            id = R.id.txtNotStart;
            TextView txtNotStart = ViewBindings.findChildViewById(rootView, id);
            if (txtNotStart == null) {
                break missingId;
            }

            id = R.id.txtReback;
            TextView txtReback = ViewBindings.findChildViewById(rootView, id);
            if (txtReback == null) {
                break missingId;
            }

            // The cast to NestedScrollView throws ClassCastException for any other root type.
            return new PopSpecialFilterStateBinding((NestedScrollView) rootView, ivChoose, rowLiving, rowNotStart,
                    rowReback, txtAll, txtLiving, txtNotStart, txtReback);
        }
        // Reached only through a break, so id is the resource id of the first child found missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
