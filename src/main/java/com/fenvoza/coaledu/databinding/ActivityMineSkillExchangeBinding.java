/*
 * Binds the views of the activity_mine_skill_exchange layout: a blue header under the id
 * layoutHead, a status-bar spacer, a TabLayout and a MutilPointerViewPager. inflate creates the
 * layout and passes the root to bind. bind looks up each child in turn and throws naming the first
 * missing id, so a returned instance has every field set. llRoot is the root view itself rather
 * than a looked-up child.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.MutilPointerViewPager;

/**
 * 技能兑换
 */
public final class ActivityMineSkillExchangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding of type IncludeBlueHeadBinding, found under R.id.layoutHead, not under the
     * includeBlueHead id used by other screens.
     */
    @NonNull
    public final IncludeBlueHeadBinding layoutHead;

    /**
     * Same object as rootView, taken by casting the root, so it is never reported missing.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final View statusBar;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Typed as MutilPointerViewPager, so the view under R.id.viewPager must be of that class or
     * the assignment in bind throws.
     */
    @NonNull
    public final MutilPointerViewPager viewPager;

    private ActivityMineSkillExchangeBinding(@NonNull LinearLayout rootView,
        @NonNull IncludeBlueHeadBinding layoutHead, @NonNull LinearLayout llRoot,
        @NonNull View statusBar, @NonNull TabLayout tabLayout,
        @NonNull MutilPointerViewPager viewPager) {
        this.rootView = rootView;
        this.layoutHead = layoutHead;
        this.llRoot = llRoot;
        this.statusBar = statusBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineSkillExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineSkillExchangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; parent only supplies layout parameters, and attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.activity_mine_skill_exchange, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineSkillExchangeBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id set to the view that was not
        // found.
        missingId: {
            id = R.id.layoutHead;
            View layoutHead = ViewBindings.findChildViewById(rootView, id);
            if (layoutHead == null) {
                break missingId;
            }
            IncludeBlueHeadBinding binding_layoutHead = IncludeBlueHeadBinding.bind(layoutHead);

            // A cast with no lookup; a root that is not a LinearLayout throws a ClassCastException
            // here.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.statusBar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            MutilPointerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed.
            return new ActivityMineSkillExchangeBinding((LinearLayout) rootView, binding_layoutHead,
                llRoot, statusBar, tabLayout, viewPager);
        }
        // Example: if tabLayout is missing, id holds R.id.tabLayout, the message ends with its
        // resource name, and viewPager is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
