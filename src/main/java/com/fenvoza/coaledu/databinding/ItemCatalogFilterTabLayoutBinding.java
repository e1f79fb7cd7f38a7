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

/**
 * The type Item catalog filter tab layout binding.
 */
public final class ItemCatalogFilterTabLayoutBinding implements ViewBinding {
    /**
     * Root of the filter tab layout. rlLayout below holds the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The Rl layout.
     */
    @NonNull
    public final RelativeLayout rlLayout;

    /**
     * The Txt content.
     */
    @NonNull
    public final TextView txtContent;

    /**
     * Called only from bind, where txtContent has already been checked.
     */
    private ItemCatalogFilterTabLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlLayout, @NonNull TextView txtContent) {
        this.rootView = rootView;
        this.rlLayout = rlLayout;
        this.txtContent = txtContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate item catalog filter tab layout binding.
     *
     * @param inflater the inflater
     * @return the item catalog filter tab layout binding
     */
    @NonNull
    public static ItemCatalogFilterTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate item catalog filter tab layout binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the item catalog filter tab layout binding
     */
    @NonNull
    public static ItemCatalogFilterTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only. addView attaches it, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_catalog_filter_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind item catalog filter tab layout binding.
     *
     * @param rootView the root view
     * @return the item catalog filter tab layout binding
     */
    @NonNull
    public static ItemCatalogFilterTabLayoutBinding bind(@NonNull View rootView) {
        // rlLayout is the root view itself, not a child found by id. The cast runs first, so a
        // root of another type throws ClassCastException before any lookup.
        RelativeLayout rlLayout = (RelativeLayout) rootView;

        int id = R.id.txtContent;
        TextView txtContent = ViewBindings.findChildViewById(rootView, id);
        // There is only one lookup, so the failure is thrown right away instead of through a
        // labeled block.
        if (txtContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
        }

        return new ItemCatalogFilterTabLayoutBinding((RelativeLayout) rootView, rlLayout, txtContent);
    }
}
