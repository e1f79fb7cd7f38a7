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
 * The type Item catalog item binding.
 */
public final class ItemCatalogItemBinding implements ViewBinding {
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
     * Both rootView and rlLayout receive the same root view from bind.
     */
    private ItemCatalogItemBinding(@NonNull RelativeLayout rootView,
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
     * Inflate item catalog item binding.
     *
     * @param inflater the inflater
     * @return the item catalog item binding
     */
    @NonNull
    public static ItemCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root's layout attributes unresolved and the view detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate item catalog item binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the item catalog item binding
     */
    @NonNull
    public static ItemCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done manually below. The parent here only shapes LayoutParams, and it must
        // be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_catalog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind item catalog item binding.
     *
     * @param rootView the root view
     * @return the item catalog item binding
     */
    @NonNull
    public static ItemCatalogItemBinding bind(@NonNull View rootView) {
        // rlLayout is the root cast to RelativeLayout. Any other root type throws
        // ClassCastException here, before txtContent is searched.
        RelativeLayout rlLayout = (RelativeLayout) rootView;

        int id = R.id.txtContent;
        TextView txtContent = ViewBindings.findChildViewById(rootView, id);
        // txtContent is the only child looked up. Its absence is reported with the id's resource
        // name.
        if (txtContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
        }

        return new ItemCatalogItemBinding((RelativeLayout) rootView, rlLayout, txtContent);
    }
}
