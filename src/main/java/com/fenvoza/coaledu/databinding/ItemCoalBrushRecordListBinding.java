/*
 * Binds the item_coal_brush_record_list layout, a RelativeLayout root with ten required
 * descendants: an ImageView, two LinearLayouts, a FrameLayout, two plain Views and four TextViews.
 * It also exposes the root a second time as lRoot. Both inflate methods end in bind, which
 * resolves the children in declaration order and throws on the first one absent, so every public
 * field is non-null once an instance exists.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ItemCoalBrushRecordListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDotNotice;

    @NonNull
    public final LinearLayout lLeft;

    @NonNull
    public final LinearLayout lRight;

    /**
     * The same object as rootView, so getRoot() and lRoot refer to one view and changing either
     * changes both.
     */
    @NonNull
    public final RelativeLayout lRoot;

    @NonNull
    public final FrameLayout lState;

    /**
     * lineBottom and lineTop are typed as plain View, so any widget class carrying these ids
     * satisfies bind.
     */
    @NonNull
    public final View lineBottom;

    @NonNull
    public final View lineTop;

    @NonNull
    public final TextView txtDoctorState;

    @NonNull
    public final TextView txtSignText;

    @NonNull
    public final TextView txtState;

    @NonNull
    public final TextView txtTime;

    /**
     * Private; bind passes rootView twice, as the root and again as lRoot.
     */
    private ItemCoalBrushRecordListBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivDotNotice, @NonNull LinearLayout lLeft, @NonNull LinearLayout lRight,
            @NonNull RelativeLayout lRoot, @NonNull FrameLayout lState, @NonNull View lineBottom,
            @NonNull View lineTop, @NonNull TextView txtDoctorState, @NonNull TextView txtSignText,
            @NonNull TextView txtState, @NonNull TextView txtTime) {
        this.rootView = rootView;
        this.ivDotNotice = ivDotNotice;
        this.lLeft = lLeft;
        this.lRight = lRight;
        this.lRoot = lRoot;
        this.lState = lState;
        this.lineBottom = lineBottom;
        this.lineTop = lineTop;
        this.txtDoctorState = txtDoctorState;
        this.txtSignText = txtSignText;
        this.txtState = txtState;
        this.txtTime = txtTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCoalBrushRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so bind receives the layout root rather than the parent;
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static ItemCoalBrushRecordListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_coal_brush_record_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCoalBrushRecordListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Example: if lLeft is missing, only ivDotNotice has been found, the break leaves id at
        // R.id.lLeft, and the lRoot cast is never reached.
        missingId: {
            id = R.id.ivDotNotice;
            ImageView ivDotNotice = ViewBindings.findChildViewById(rootView, id);
            if (ivDotNotice == null) {
                break missingId;
            }

            id = R.id.lLeft;
            LinearLayout lLeft = ViewBindings.findChildViewById(rootView, id);
            if (lLeft == null) {
                break missingId;
            }

            id = R.id.lRight;
            LinearLayout lRight = ViewBindings.findChildViewById(rootView, id);
            if (lRight == null) {
                break missingId;
            }

            // findChildViewById never matches the root itself, so lRoot comes from casting
            // rootView and id is not updated. A root that is not a RelativeLayout throws
            // ClassCastException here, before lState and the later views are checked.
            RelativeLayout lRoot = (RelativeLayout) rootView;

            id = R.id.lState;
            FrameLayout lState = ViewBindings.findChildViewById(rootView, id);
            if (lState == null) {
                break missingId;
            }

            id = R.id.lineBottom;
            View lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.lineTop;
            View lineTop = ViewBindings.findChildViewById(rootView, id);
            if (lineTop == null) {
                break missingId;
            }

            id = R.id.txtDoctorState;
            TextView txtDoctorState = ViewBindings.findChildViewById(rootView, id);
            if (txtDoctorState == null) {
                break missingId;
            }

            id = R.id.txtSignText;
            TextView txtSignText = ViewBindings.findChildViewById(rootView, id);
            if (txtSignText == null) {
                break missingId;
            }

            id = R.id.txtState;
            TextView txtState = ViewBindings.findChildViewById(rootView, id);
            if (txtState == null) {
                break missingId;
            }

            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            // rootView is cast again for the root field; the lRoot cast above has already shown
            // that this succeeds.
            return new ItemCoalBrushRecordListBinding((RelativeLayout) rootView, ivDotNotice, lLeft,
                    lRight, lRoot, lState, lineBottom, lineTop, txtDoctorState, txtSignText, txtState,
                    txtTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
