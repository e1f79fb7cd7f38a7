package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * The type Item brush exam list binding.
 */
public final class ItemBrushExamListBinding implements ViewBinding {
    /**
     * Root of the inflated item layout, returned by getRoot. bind only builds an instance once
     * every child below has been found, so none of these fields is ever null.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Tv last point.
     */
    @NonNull
    public final TextView tvLastPoint;

    /**
     * The Tv test num.
     */
    @NonNull
    public final TextView tvTestNum;

    /**
     * The Tv test time.
     */
    @NonNull
    public final TextView tvTestTime;

    /**
     * The Tv title.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * The Tv total point.
     */
    @NonNull
    public final TextView tvTotalPoint;

    /**
     * The Txt query.
     */
    @NonNull
    public final TextView txtQuery;

    /**
     * The Txt start.
     */
    @NonNull
    public final TextView txtStart;

    /**
     * Private so that instances come only from bind, which has already checked every view.
     */
    private ItemBrushExamListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLastPoint,
            @NonNull TextView tvTestNum, @NonNull TextView tvTestTime, @NonNull TextView tvTitle,
            @NonNull TextView tvTotalPoint, @NonNull TextView txtQuery, @NonNull TextView txtStart) {
        this.rootView = rootView;
        this.tvLastPoint = tvLastPoint;
        this.tvTestNum = tvTestNum;
        this.tvTestTime = tvTestTime;
        this.tvTitle = tvTitle;
        this.tvTotalPoint = tvTotalPoint;
        this.txtQuery = txtQuery;
        this.txtStart = txtStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate item brush exam list binding.
     *
     * @param inflater the inflater
     * @return the item brush exam list binding
     */
    @NonNull
    public static ItemBrushExamListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout attributes set on the layout's root are not resolved against any
        // container, and the view stays unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate item brush exam list binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the item brush exam list binding
     */
    @NonNull
    public static ItemBrushExamListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets LayoutParams for that container. Attaching is
        // done by hand below, so attachToParent true needs a non-null parent or addView fails.
        View root = inflater.inflate(R.layout.item_brush_exam_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind item brush exam list binding.
     *
     * @param rootView the root view
     * @return the item brush exam list binding
     */
    @NonNull
    public static ItemBrushExamListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this fixed order and stop at the first miss. id still holds the failed id
        // when the block is left, which feeds the message below.
        missingId: {
            id = R.id.tvLastPoint;
            TextView tvLastPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvLastPoint == null) {
                break missingId;
            }

            id = R.id.tvTestNum;
            TextView tvTestNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTestNum == null) {
                break missingId;
            }

            id = R.id.tvTestTime;
            TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTestTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalPoint;
            TextView tvTotalPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPoint == null) {
                break missingId;
            }

            id = R.id.txtQuery;
            TextView txtQuery = ViewBindings.findChildViewById(rootView, id);
            if (txtQuery == null) {
                break missingId;
            }

            id = R.id.txtStart;
            TextView txtStart = ViewBindings.findChildViewById(rootView, id);
            if (txtStart == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemBrushExamListBinding((LinearLayout) rootView, tvLastPoint, tvTestNum,
                    tvTestTime, tvTitle, tvTotalPoint, txtQuery, txtStart);
        }
        // All seven views are required. A layout lacking any of them fails here with that id's
        // resource name instead of yielding a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
