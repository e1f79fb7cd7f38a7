/*
 * Inflates the item_brush_question layout and gives typed access to its root LinearLayout and
 * eight child views: an edit text, two images, two nested linear layouts and three text views. The
 * one-argument inflate delegates to the three-argument inflate, which loads the layout, optionally
 * adds it to a parent, then hands the root to bind. bind looks up each child by its id and either
 * builds an instance through the private constructor or throws. Instances hold only final
 * references, so each one stays tied to the views it was bound to.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * The type Item brush question binding.
 */
public final class ItemBrushQuestionBinding implements ViewBinding {
    /**
     * Root passed to bind, returned by getRoot; it is what gets added to a list or parent.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Et tk.
     */
    @NonNull
    public final EditText etTk;

    /**
     * The Iv is correct.
     */
    @NonNull
    public final ImageView ivIsCorrect;

    /**
     * The Iv tk result.
     */
    @NonNull
    public final ImageView ivTkResult;

    /**
     * The Ll parent.
     */
    @NonNull
    public final LinearLayout llParent;

    /**
     * The Ll tk parent.
     */
    @NonNull
    public final LinearLayout llTkParent;

    /**
     * The Tv content.
     */
    @NonNull
    public final TextView tvContent;

    /**
     * The Tv option.
     */
    @NonNull
    public final TextView tvOption;

    /**
     * The Txt tk option.
     */
    @NonNull
    public final TextView txtTkOption;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded.
     */
    private ItemBrushQuestionBinding(@NonNull LinearLayout rootView, @NonNull EditText etTk,
            @NonNull ImageView ivIsCorrect, @NonNull ImageView ivTkResult,
            @NonNull LinearLayout llParent, @NonNull LinearLayout llTkParent,
            @NonNull TextView tvContent, @NonNull TextView tvOption, @NonNull TextView txtTkOption) {
        this.rootView = rootView;
        this.etTk = etTk;
        this.ivIsCorrect = ivIsCorrect;
        this.ivTkResult = ivTkResult;
        this.llParent = llParent;
        this.llTkParent = llTkParent;
        this.tvContent = tvContent;
        this.tvOption = tvOption;
        this.txtTkOption = txtTkOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate item brush question binding.
     *
     * @param inflater the inflater
     * @return the item brush question binding
     */
    @NonNull
    public static ItemBrushQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate item brush question binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the item brush question binding
     */
    @NonNull
    public static ItemBrushQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use the parent's layout params without
        // attaching; attaching, if wanted, happens in the next step.
        View root = inflater.inflate(R.layout.item_brush_question, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind item brush question binding.
     *
     * @param rootView the root view
     * @return the item brush question binding
     */
    @NonNull
    public static ItemBrushQuestionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break leaves id holding the first
        // missing view's id for the error message below; views are checked in this fixed order and
        // later ones are not looked up.
        missingId: {
            id = R.id.etTk;
            EditText etTk = ViewBindings.findChildViewById(rootView, id);
            if (etTk == null) {
                break missingId;
            }

            id = R.id.ivIsCorrect;
            ImageView ivIsCorrect = ViewBindings.findChildViewById(rootView, id);
            if (ivIsCorrect == null) {
                break missingId;
            }

            id = R.id.ivTkResult;
            ImageView ivTkResult = ViewBindings.findChildViewById(rootView, id);
            if (ivTkResult == null) {
                break missingId;
            }

            id = R.id.llParent;
            LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
            if (llParent == null) {
                break missingId;
            }

            id = R.id.llTkParent;
            LinearLayout llTkParent = ViewBindings.findChildViewById(rootView, id);
            if (llTkParent == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvOption;
            TextView tvOption = ViewBindings.findChildViewById(rootView, id);
            if (tvOption == null) {
                break missingId;
            }

            id = R.id.txtTkOption;
            TextView txtTkOption = ViewBindings.findChildViewById(rootView, id);
            if (txtTkOption == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // type throws ClassCastException here.
            return new ItemBrushQuestionBinding((LinearLayout) rootView, etTk, ivIsCorrect,
                    ivTkResult, llParent, llTkParent, tvContent, tvOption, txtTkOption);
        }
        // getResourceName turns the numeric id into its readable resource name so the exception
        // points at the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
