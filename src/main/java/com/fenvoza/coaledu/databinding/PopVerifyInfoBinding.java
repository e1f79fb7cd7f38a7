/*
 * Gives typed access to the CardView root of the pop_verify_info layout and its ten named
 * children, two ImageViews and eight TextViews. Both inflate overloads end in bind, which runs ten
 * lookups in a fixed order and reaches the private constructor only when every one of them found a
 * view. A failed lookup never yields a partial binding: bind throws instead, so code holding an
 * instance can use all its public fields without null checks.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class PopVerifyInfoBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it typed as CardView, matching the cast in bind.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView txtDown;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtPid;

    @NonNull
    public final TextView txtPosition;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtType;

    @NonNull
    public final TextView txtUpdate;

    @NonNull
    public final TextView txtWorkPosition;

    /**
     * Parameters follow bind's order; eight are TextViews, so two of them could be swapped in a
     * call without any compile error, binding a field to the wrong view.
     */
    private PopVerifyInfoBinding(@NonNull CardView rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivClose,
            @NonNull TextView txtDown, @NonNull TextView txtName, @NonNull TextView txtPid,
            @NonNull TextView txtPosition, @NonNull TextView txtTitle, @NonNull TextView txtType,
            @NonNull TextView txtUpdate, @NonNull TextView txtWorkPosition) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.txtDown = txtDown;
        this.txtName = txtName;
        this.txtPid = txtPid;
        this.txtPosition = txtPosition;
        this.txtTitle = txtTitle;
        this.txtType = txtType;
        this.txtUpdate = txtUpdate;
        this.txtWorkPosition = txtWorkPosition;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopVerifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the caller to place getRoot in a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopVerifyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false so the returned view is the CardView root; true here
        // would hand bind the parent instead.
        View root = inflater.inflate(R.layout.pop_verify_info, parent, false);
        // Attaching after inflation requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopVerifyInfoBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // With ten checks the order decides which id gets reported: if both txtName and txtTitle
        // are missing, the exception names txtName because its check comes first.
        missingId: {
            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.txtDown;
            TextView txtDown = ViewBindings.findChildViewById(rootView, id);
            if (txtDown == null) {
                break missingId;
            }

            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtPid;
            TextView txtPid = ViewBindings.findChildViewById(rootView, id);
            if (txtPid == null) {
                break missingId;
            }

            id = R.id.txtPosition;
            TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
            if (txtPosition == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtType;
            TextView txtType = ViewBindings.findChildViewById(rootView, id);
            if (txtType == null) {
                break missingId;
            }

            id = R.id.txtUpdate;
            TextView txtUpdate = ViewBindings.findChildViewById(rootView, id);
            if (txtUpdate == null) {
                break missingId;
            }

            id = R.id.txtWorkPosition;
            TextView txtWorkPosition = ViewBindings.findChildViewById(rootView, id);
            if (txtWorkPosition == null) {
                break missingId;
            }

            // A root that is not a CardView makes this cast throw ClassCastException.
            return new PopVerifyInfoBinding((CardView) rootView, ivAvatar, ivClose, txtDown, txtName, txtPid,
                    txtPosition, txtTitle, txtType, txtUpdate, txtWorkPosition);
        }
        // getResourceName yields the full package:type/entry name, so for a missing ivClose the
        // message ends in id/ivClose.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
