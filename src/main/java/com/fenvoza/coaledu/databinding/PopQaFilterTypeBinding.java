/*
 * Gives typed access to the root LinearLayout and the four TextViews txt01 through txt04 of the
 * pop_qa_filter_type layout. Callers start from either inflate overload or from bind on an
 * existing view; every path reaches the private constructor through bind, and only once all four
 * lookups succeed.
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

public final class PopQaFilterTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txt01;

    @NonNull
    public final TextView txt02;

    @NonNull
    public final TextView txt03;

    @NonNull
    public final TextView txt04;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null.
     */
    private PopQaFilterTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView txt01, @NonNull TextView txt02,
            @NonNull TextView txt03, @NonNull TextView txt04) {
        this.rootView = rootView;
        this.txt01 = txt01;
        this.txt02 = txt02;
        this.txt03 = txt03;
        this.txt04 = txt04;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopQaFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params are generated from one and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopQaFilterTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is split from inflating so the returned view is the layout root, which is what
        // bind is given.
        View root = inflater.inflate(R.layout.pop_qa_filter_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopQaFilterTypeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Lookups run txt01 to txt04; if txt02 and txt04 are both absent, only txt02 is reported,
        // since the block exits at the first null.
        missingId: {
            id = R.id.txt01;
            TextView txt01 = ViewBindings.findChildViewById(rootView, id);
            if (txt01 == null) {
                break missingId;
            }

            id = R.id.txt02;
            TextView txt02 = ViewBindings.findChildViewById(rootView, id);
            if (txt02 == null) {
                break missingId;
            }

            id = R.id.txt03;
            TextView txt03 = ViewBindings.findChildViewById(rootView, id);
            if (txt03 == null) {
                break missingId;
            }

            id = R.id.txt04;
            TextView txt04 = ViewBindings.findChildViewById(rootView, id);
            if (txt04 == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout makes this cast throw ClassCastException.
            return new PopQaFilterTypeBinding((LinearLayout) rootView, txt01, txt02, txt03, txt04);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
