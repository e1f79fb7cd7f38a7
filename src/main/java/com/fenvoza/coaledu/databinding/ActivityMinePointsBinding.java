/*
 * Holds typed references to the views of the activity_mine_points layout, so callers never look
 * them up by id themselves. Either inflate overload builds the layout and hands its root to bind.
 * bind finds each required child in a fixed order, wraps the included header in its own
 * IncludeBlueHeadBinding, and calls the private constructor only once every view is found. After
 * that the instance just keeps the views in final fields, and getRoot returns the root for use as
 * the screen's content.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.ClientWebView;

/**
 * 积分中心 页面
 */
public final class ActivityMinePointsBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a layout
     * whose root is any other type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the included header, built by IncludeBlueHeadBinding.bind from the view
     * found under R.id.includeBlueHead, not the raw view.
     */
    @NonNull
    public final IncludeBlueHeadBinding includeBlueHead;

    @NonNull
    public final CardView rlRoot;

    @NonNull
    public final TextView txtNow;

    @NonNull
    public final TextView txtRecord;

    @NonNull
    public final TextView txtTotal;

    /**
     * The lookup result is assigned to this custom type, so the view under R.id.webView must be a
     * ClientWebView or the assignment throws a ClassCastException.
     */
    @NonNull
    public final ClientWebView webView;

    /**
     * Private, so instances come only from bind, after each argument has been checked for null.
     */
    private ActivityMinePointsBinding(@NonNull LinearLayout rootView,
        @NonNull IncludeBlueHeadBinding includeBlueHead, @NonNull CardView rlRoot,
        @NonNull TextView txtNow, @NonNull TextView txtRecord, @NonNull TextView txtTotal,
        @NonNull ClientWebView webView) {
        this.rootView = rootView;
        this.includeBlueHead = includeBlueHead;
        this.rlRoot = rlRoot;
        this.txtNow = txtNow;
        this.txtRecord = txtRecord;
        this.txtTotal = txtTotal;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMinePointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMinePointsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to the inflater as false, so parent only supplies layout
        // parameters; attaching is done by hand below, and bind runs on the same root either way.
        View root = inflater.inflate(R.layout.activity_mine_points, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMinePointsBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below, and id then holds
        // the id that was just searched for and not found.
        missingId: {
            id = R.id.includeBlueHead;
            View includeBlueHead = ViewBindings.findChildViewById(rootView, id);
            if (includeBlueHead == null) {
                break missingId;
            }
            IncludeBlueHeadBinding binding_includeBlueHead = IncludeBlueHeadBinding.bind(includeBlueHead);

            id = R.id.rlRoot;
            CardView rlRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlRoot == null) {
                break missingId;
            }

            id = R.id.txtNow;
            TextView txtNow = ViewBindings.findChildViewById(rootView, id);
            if (txtNow == null) {
                break missingId;
            }

            id = R.id.txtRecord;
            TextView txtRecord = ViewBindings.findChildViewById(rootView, id);
            if (txtRecord == null) {
                break missingId;
            }

            id = R.id.txtTotal;
            TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtTotal == null) {
                break missingId;
            }

            id = R.id.webView;
            ClientWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed.
            return new ActivityMinePointsBinding((LinearLayout) rootView, binding_includeBlueHead,
                rlRoot, txtNow, txtRecord, txtTotal, webView);
        }
        // Example: if txtRecord is absent, includeBlueHead, rlRoot and txtNow were already found,
        // id holds R.id.txtRecord, and the message ends with its resource name. txtTotal and
        // webView are never searched, so only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
