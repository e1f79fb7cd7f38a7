package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.CircleProgressBar;

/**
 * The type Item brush record list binding.
 */
public final class ItemBrushRecordListBinding implements ViewBinding {
    /**
     * Root of the record item layout, a FrameLayout. bind guarantees all five child fields are
     * set.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The Progress.
     */
    @NonNull
    public final CircleProgressBar progress;

    /**
     * The Txt count.
     */
    @NonNull
    public final TextView txtCount;

    /**
     * The Txt model.
     */
    @NonNull
    public final TextView txtModel;

    /**
     * The Txt rate.
     */
    @NonNull
    public final TextView txtRate;

    /**
     * The Txt time.
     */
    @NonNull
    public final TextView txtTime;

    /**
     * Reached only from bind, after every view has been found.
     */
    private ItemBrushRecordListBinding(@NonNull FrameLayout rootView,
            @NonNull CircleProgressBar progress, @NonNull TextView txtCount,
            @NonNull TextView txtModel, @NonNull TextView txtRate, @NonNull TextView txtTime) {
        this.rootView = rootView;
        this.progress = progress;
        this.txtCount = txtCount;
        this.txtModel = txtModel;
        this.txtRate = txtRate;
        this.txtTime = txtTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate item brush record list binding.
     *
     * @param inflater the inflater
     * @return the item brush record list binding
     */
    @NonNull
    public static ItemBrushRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not resolved against any
        // container and the view is left detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate item brush record list binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the item brush record list binding
     */
    @NonNull
    public static ItemBrushRecordListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends LayoutParams only. Attachment happens in addView below, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_brush_record_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind item brush record list binding.
     *
     * @param rootView the root view
     * @return the item brush record list binding
     */
    @NonNull
    public static ItemBrushRecordListBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block with id still set to it, and the remaining
        // lookups are skipped.
        missingId: {
            id = R.id.progress;
            // The app's CircleProgressBar is expected under this id. A view of any other type here
            // throws ClassCastException at the assignment.
            CircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.txtCount;
            TextView txtCount = ViewBindings.findChildViewById(rootView, id);
            if (txtCount == null) {
                break missingId;
            }

            id = R.id.txtModel;
            TextView txtModel = ViewBindings.findChildViewById(rootView, id);
            if (txtModel == null) {
                break missingId;
            }

            id = R.id.txtRate;
            TextView txtRate = ViewBindings.findChildViewById(rootView, id);
            if (txtRate == null) {
                break missingId;
            }

            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws.
            return new ItemBrushRecordListBinding((FrameLayout) rootView, progress, txtCount,
                    txtModel, txtRate, txtTime);
        }
        // All five views are required. A missing one is reported by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
