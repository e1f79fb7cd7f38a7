/*
 * Gives typed access to the root LinearLayout and three TextViews of the pop_photo_choose layout.
 * Both inflate overloads end in bind, which finds each child by id and calls the private
 * constructor only after all are found, so no instance holds a null view.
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

public final class PopPhotoChooseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtAblum;

    @NonNull
    public final TextView txtCancel;

    @NonNull
    public final TextView txtCapture;

    private PopPhotoChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAblum,
            @NonNull TextView txtCancel, @NonNull TextView txtCapture) {
        this.rootView = rootView;
        this.txtAblum = txtAblum;
        this.txtCancel = txtCancel;
        this.txtCapture = txtCapture;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopPhotoChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopPhotoChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is passed for layout params, but attaching is left to the next step; inflating
        // with true would return the parent, not the layout root that bind expects.
        View root = inflater.inflate(R.layout.pop_photo_choose, parent, false);
        // With true, parent must be non-null, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopPhotoChooseBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.txtAblum;
            TextView txtAblum = ViewBindings.findChildViewById(rootView, id);
            if (txtAblum == null) {
                break missingId;
            }

            id = R.id.txtCancel;
            TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtCancel == null) {
                break missingId;
            }

            id = R.id.txtCapture;
            TextView txtCapture = ViewBindings.findChildViewById(rootView, id);
            if (txtCapture == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new PopPhotoChooseBinding((LinearLayout) rootView, txtAblum, txtCancel, txtCapture);
        }
        // Example: with txtCancel absent, id still holds R.id.txtCancel, the message ends in its
        // resource name, and txtCapture is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
