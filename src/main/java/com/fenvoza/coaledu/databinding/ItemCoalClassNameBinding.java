/*
 * Binds the item_coal_class_name layout, whose root FrameLayout is exposed both through getRoot
 * and as lRoot, and whose only looked-up child is txtName. With a single lookup, bind needs no
 * labeled block: it checks txtName directly and throws at once if it is absent.
 */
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

public final class ItemCoalClassNameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout lRoot;

    @NonNull
    public final TextView txtName;

    private ItemCoalClassNameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout lRoot,
            @NonNull TextView txtName) {
        this.rootView = rootView;
        this.lRoot = lRoot;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCoalClassNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCoalClassNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so root is the inflated layout root; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_coal_class_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCoalClassNameBinding bind(@NonNull View rootView) {
        // Cast before the lookup, so a root that is not a FrameLayout fails with
        // ClassCastException even when txtName is present; lRoot and rootView end up as the same
        // object.
        FrameLayout lRoot = (FrameLayout) rootView;

        int id = R.id.txtName;
        TextView txtName = ViewBindings.findChildViewById(rootView, id);
        // The message carries the name from getResourceName, in the form package:id/txtName.
        if (txtName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemCoalClassNameBinding((FrameLayout) rootView, lRoot, txtName);
    }
}
