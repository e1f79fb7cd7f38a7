/*
 * Exposes the views of the activity_mine_setting layout as final fields: a blue header binding,
 * one ImageView, a set of LinearLayout rows and the TextViews placed among them. inflate builds
 * the layout and passes the root to bind. bind looks up all seventeen children in declaration
 * order and stops at the first one missing, throwing with that id's resource name. The private
 * constructor receives the found views, so every instance has all fields non-null. The class only
 * holds references; it sets no text and attaches no listeners.
 */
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
 * 设置页面
 */
public final class ActivityMineSettingBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. bind obtains it by casting, so the layout root must
     * be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the included blue header, built from the view under R.id.includeBlueHead.
     */
    @NonNull
    public final IncludeBlueHeadBinding includeBlueHead;

    /**
     * Must be an ImageView in the layout; a view of another class under R.id.ivOutlog makes the
     * typed assignment in bind throw a ClassCastException.
     */
    @NonNull
    public final ImageView ivOutlog;

    /**
     * The ten LinearLayout fields from here through llweChatAccount are row containers. Their ids
     * must match the field names exactly, including unusual casing such as llweChatAccount.
     */
    @NonNull
    public final LinearLayout llAboutUs;

    @NonNull
    public final LinearLayout llAccount;

    @NonNull
    public final LinearLayout llCache;

    @NonNull
    public final LinearLayout llCheck;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final LinearLayout llQQAccount;

    @NonNull
    public final LinearLayout llVersionCode;

    @NonNull
    public final LinearLayout llYhxy;

    @NonNull
    public final LinearLayout llYszc;

    /**
     * Spelled with a lowercase w, matching R.id.llweChatAccount; a layout id written with a
     * capital W would be a different id, and bind would fail on it.
     */
    @NonNull
    public final LinearLayout llweChatAccount;

    /**
     * The five TextView fields from here on start with whatever text the layout declares. Nothing
     * in this class changes them, so any value shown is set by the caller after bind.
     */
    @NonNull
    public final TextView tvCache;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvQQNumber;

    @NonNull
    public final TextView tvVersionCode;

    @NonNull
    public final TextView tvWechatNumber;

    /**
     * Private; bind is the only caller, and it passes each view only after its null check.
     */
    private ActivityMineSettingBinding(@NonNull LinearLayout rootView,
        @NonNull IncludeBlueHeadBinding includeBlueHead, @NonNull ImageView ivOutlog,
        @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llAccount,
        @NonNull LinearLayout llCache, @NonNull LinearLayout llCheck, @NonNull LinearLayout llPhone,
        @NonNull LinearLayout llQQAccount, @NonNull LinearLayout llVersionCode,
        @NonNull LinearLayout llYhxy, @NonNull LinearLayout llYszc,
        @NonNull LinearLayout llweChatAccount, @NonNull TextView tvCache, @NonNull TextView tvMobile,
        @NonNull TextView tvQQNumber, @NonNull TextView tvVersionCode,
        @NonNull TextView tvWechatNumber) {
        this.rootView = rootView;
        this.includeBlueHead = includeBlueHead;
        this.ivOutlog = ivOutlog;
        this.llAboutUs = llAboutUs;
        this.llAccount = llAccount;
        this.llCache = llCache;
        this.llCheck = llCheck;
        this.llPhone = llPhone;
        this.llQQAccount = llQQAccount;
        this.llVersionCode = llVersionCode;
        this.llYhxy = llYhxy;
        this.llYszc = llYszc;
        this.llweChatAccount = llweChatAccount;
        this.tvCache = tvCache;
        this.tvMobile = tvMobile;
        this.tvQQNumber = tvQQNumber;
        this.tvVersionCode = tvVersionCode;
        this.tvWechatNumber = tvWechatNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so attaching depends only on the flag below.
        View root = inflater.inflate(R.layout.activity_mine_setting, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, since addView is called
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break from this labeled block leaves id naming the
        // exact view that was not found.
        missingId: {
            id = R.id.includeBlueHead;
            View includeBlueHead = ViewBindings.findChildViewById(rootView, id);
            if (includeBlueHead == null) {
                break missingId;
            }
            // The header's own bind runs right away, so a view missing inside the header layout
            // fails there before any later lookup here.
            IncludeBlueHeadBinding binding_includeBlueHead = IncludeBlueHeadBinding.bind(includeBlueHead);

            id = R.id.ivOutlog;
            ImageView ivOutlog = ViewBindings.findChildViewById(rootView, id);
            if (ivOutlog == null) {
                break missingId;
            }

            id = R.id.llAboutUs;
            LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (llAboutUs == null) {
                break missingId;
            }

            id = R.id.llAccount;
            LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
            if (llAccount == null) {
                break missingId;
            }

            id = R.id.llCache;
            LinearLayout llCache = ViewBindings.findChildViewById(rootView, id);
            if (llCache == null) {
                break missingId;
            }

            id = R.id.llCheck;
            LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
            if (llCheck == null) {
                break missingId;
            }

            id = R.id.llPhone;
            LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.llQQAccount;
            LinearLayout llQQAccount = ViewBindings.findChildViewById(rootView, id);
            if (llQQAccount == null) {
                break missingId;
            }

            id = R.id.llVersionCode;
            LinearLayout llVersionCode = ViewBindings.findChildViewById(rootView, id);
            if (llVersionCode == null) {
                break missingId;
            }

            id = R.id.llYhxy;
            LinearLayout llYhxy = ViewBindings.findChildViewById(rootView, id);
            if (llYhxy == null) {
                break missingId;
            }

            id = R.id.llYszc;
            LinearLayout llYszc = ViewBindings.findChildViewById(rootView, id);
            if (llYszc == null) {
                break missingId;
            }

            // Lookups run in field order, so when several views are missing, the earliest in this
            // sequence is the one reported.
            id = R.id.llweChatAccount;
            LinearLayout llweChatAccount = ViewBindings.findChildViewById(rootView, id);
            if (llweChatAccount == null) {
                break missingId;
            }

            id = R.id.tvCache;
            TextView tvCache = ViewBindings.findChildViewById(rootView, id);
            if (tvCache == null) {
                break missingId;
            }

            id = R.id.tvMobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tvQQNumber;
            TextView tvQQNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvQQNumber == null) {
                break missingId;
            }

            id = R.id.tvVersionCode;
            TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionCode == null) {
                break missingId;
            }

            id = R.id.tvWechatNumber;
            TextView tvWechatNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatNumber == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed. Many arguments share a type (ten
            // LinearLayouts, five TextViews), so a swapped argument order would still compile but
            // bind the wrong views. The order must match the constructor's parameter list.
            return new ActivityMineSettingBinding((LinearLayout) rootView, binding_includeBlueHead,
                ivOutlog, llAboutUs, llAccount, llCache, llCheck, llPhone, llQQAccount,
                llVersionCode, llYhxy, llYszc, llweChatAccount, tvCache, tvMobile, tvQQNumber,
                tvVersionCode, tvWechatNumber);
        }
        // Example: if only tvMobile is absent, the sixteen lookups before it succeed, id holds
        // R.id.tvMobile, and the message ends with its resource name; tvQQNumber and the two after
        // it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
