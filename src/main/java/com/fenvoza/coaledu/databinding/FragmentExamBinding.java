/*
 * Binds the fragment_exam layout, a LinearLayout root holding a content LinearLayout, a status bar
 * view, a TabLayout, a TextView and a MutilPointerViewPager. inflate builds the tree and calls
 * bind, which resolves the five children in order. bind constructs the binding only when all are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.MutilPointerViewPager;

/**
 * A view binding for the `fragment_exam.xml` layout.
 */
public final class FragmentExamBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, since bind sets both from the root view.
     */
    public final LinearLayout container;

    public final LinearLayout lContent;

    public final View statusBar;

    public final TabLayout tabLayout;

    public final TextView tvMyExam;

    public final MutilPointerViewPager viewPager;

    private FragmentExamBinding(LinearLayout rootView, LinearLayout container, LinearLayout lContent,
            View statusBar, TabLayout tabLayout, TextView tvMyExam, MutilPointerViewPager viewPager) {
        this.rootView = rootView;
        this.container = container;
        this.lContent = lContent;
        this.statusBar = statusBar;
        this.tabLayout = tabLayout;
        this.tvMyExam = tvMyExam;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentExamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null because addView is called on it; the
     * inflater is given attachToRoot false so it never attaches on its own.
     */
    public static FragmentExamBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_exam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentExamBinding bind(View rootView) {
        // The root itself serves as container, so it is cast before any lookup and a
        // non-LinearLayout root fails here with ClassCastException.
        LinearLayout container = (LinearLayout) rootView;

        int id;
        // Lookups run lContent, statusBar, tabLayout, tvMyExam, viewPager; id is updated before
        // each, so leaving the block early keeps the id of the view that was null.
        missingId: {
            LinearLayout lContent;
            id = R.id.lContent;
            lContent = ViewBindings.findChildViewById(rootView, id);
            if (lContent != null) {
                View statusBar;
                id = R.id.statusBar;
                statusBar = ViewBindings.findChildViewById(rootView, id);
                if (statusBar != null) {
                    TabLayout tabLayout;
                    id = R.id.tabLayout;
                    tabLayout = ViewBindings.findChildViewById(rootView, id);
                    if (tabLayout != null) {
                        TextView tvMyExam;
                        id = R.id.tvMyExam;
                        tvMyExam = ViewBindings.findChildViewById(rootView, id);
                        if (tvMyExam != null) {
                            MutilPointerViewPager viewPager;
                            id = R.id.viewPager;
                            viewPager = ViewBindings.findChildViewById(rootView, id);
                            if (viewPager != null) {
                                return new FragmentExamBinding((LinearLayout) rootView, container, lContent,
                                    statusBar, tabLayout, tvMyExam, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // For example, if tabLayout is absent, id was last set to R.id.tabLayout and its resource
        // name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
