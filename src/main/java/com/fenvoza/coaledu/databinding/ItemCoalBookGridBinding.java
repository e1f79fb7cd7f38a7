package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * The type Item coal book grid binding.
 */
public final class ItemCoalBookGridBinding implements ViewBinding {
    /**
     * Root of the book grid item. lRoot refers to this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Image.
     */
    @NonNull
    public final ImageView image;

    /**
     * The L root.
     */
    @NonNull
    public final LinearLayout lRoot;

    /**
     * The Tv title.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only via bind, after image and tvTitle have been found.
     */
    private ItemCoalBookGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull LinearLayout lRoot, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.image = image;
        this.lRoot = lRoot;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate item coal book grid binding.
     *
     * @param inflater the inflater
     * @return the item coal book grid binding
     */
    @NonNull
    public static ItemCoalBookGridBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes go unresolved and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate item coal book grid binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the item coal book grid binding
     */
    @NonNull
    public static ItemCoalBookGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for LayoutParams only. addView below does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_coal_book_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind item coal book grid binding.
     *
     * @param rootView the root view
     * @return the item coal book grid binding
     */
    @NonNull
    public static ItemCoalBookGridBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block early keeps id set to the first view that was not found.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // lRoot is the root itself, not a looked-up child. Because this cast comes after the
            // image lookup, a missing image is reported before a wrong root type can throw
            // ClassCastException.
            LinearLayout lRoot = (LinearLayout) rootView;

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemCoalBookGridBinding((LinearLayout) rootView, image, lRoot, tvTitle);
        }
        // Reached only when image or tvTitle is missing. Both are required.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
