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
 * The type Item catalog item second binding.
 */
public final class ItemCatalogItemSecondBinding implements ViewBinding {
    /**
     * Root of the second-level catalog item. After bind it is the same object as rlLayout.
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
     * Only bind creates instances, passing the root twice, as rootView and as rlLayout.
     */
    private ItemCatalogItemSecondBinding(@NonNull RelativeLayout rootView,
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
     * Inflate item catalog item second binding.
     *
     * @param inflater the inflater
     * @return the item catalog item second binding
     */
    @NonNull
    public static ItemCatalogItemSecondBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved against a container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate item catalog item second binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the item catalog item second binding
     */
    @NonNull
    public static ItemCatalogItemSecondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. The parent gives LayoutParams, and addView attaches
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_catalog_item_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind item catalog item second binding.
     *
     * @param rootView the root view
     * @return the item catalog item second binding
     */
    @NonNull
    public static ItemCatalogItemSecondBinding bind(@NonNull View rootView) {
        // The root must itself be a RelativeLayout. It serves as rlLayout with no id lookup, and
        // the cast fails before txtContent is searched.
        RelativeLayout rlLayout = (RelativeLayout) rootView;

        int id = R.id.txtContent;
        TextView txtContent = ViewBindings.findChildViewById(rootView, id);
        // A single required child, so the missing-view error is thrown inline with its resource
        // name.
        if (txtContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
        }

        return new ItemCatalogItemSecondBinding((RelativeLayout) rootView, rlLayout, txtContent);
    }
}
