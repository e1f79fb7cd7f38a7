/*
 * Binds the item_coal_brush_case_simple_question layout, a LinearLayout root with two required
 * TextViews, tvTitle and txtCatalogName. Both inflate methods end in bind, which throws if either
 * child is missing, so the fields are never null.
 */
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

public final class ItemCoalBrushCaseSimpleQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView txtCatalogName;

    /**
     * Private, reached only from bind once both children have been found.
     */
    private ItemCoalBrushCaseSimpleQuestionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTitle, @NonNull TextView txtCatalogName) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.txtCatalogName = txtCatalogName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCoalBrushCaseSimpleQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the returned view is the layout root itself; attachToParent
     * true requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static ItemCoalBrushCaseSimpleQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_coal_brush_case_simple_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCoalBrushCaseSimpleQuestionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // When both children are missing, tvTitle is the one reported, because its lookup runs
        // first and breaks before txtCatalogName is tried.
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.txtCatalogName;
            TextView txtCatalogName = ViewBindings.findChildViewById(rootView, id);
            if (txtCatalogName == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only here, so a root of another type fails with
            // ClassCastException after both children have been found.
            return new ItemCoalBrushCaseSimpleQuestionBinding((LinearLayout) rootView, tvTitle,
                    txtCatalogName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
