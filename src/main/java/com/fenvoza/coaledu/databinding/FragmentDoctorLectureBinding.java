/*
 * Binds the fragment_doctor_lecture layout, a LinearLayout root whose children are reached through
 * typed fields. These are three included layouts, each wrapped as its own binding, a RecyclerView
 * and a SmartRefreshLayout. inflate creates the tree and defers to bind, which fetches the five
 * children in a fixed order and constructs the binding only once all are present. A single missing
 * child aborts binding with a NullPointerException naming that view.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvoza.coaledu.R;

/**
 * A view binding for the `fragment_doctor_lecture.xml` layout.
 */
public final class FragmentDoctorLectureBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The binding for the `lBar` view.
     */
    public final IncludeSkillTitleBarBinding lBar;

    /**
     * The binding for the `layoutSkillFilterCourse` view.
     */
    public final LayoutSkillFilterCourseBinding layoutSkillFilterCourse;

    /**
     * The binding for the `llEmptyData` view.
     */
    public final LayoutSkillEmptyDataBinding llEmptyData;

    /**
     * The binding for the `recyclerView` view.
     */
    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    private FragmentDoctorLectureBinding(LinearLayout rootView, IncludeSkillTitleBarBinding lBar,
            LayoutSkillFilterCourseBinding layoutSkillFilterCourse,
            LayoutSkillEmptyDataBinding llEmptyData, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.lBar = lBar;
        this.layoutSkillFilterCourse = layoutSkillFilterCourse;
        this.llEmptyData = llEmptyData;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDoctorLectureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, as it is dereferenced for addView; with
     * it false, parent may be null.
     */
    public static FragmentDoctorLectureBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater never attaches; the view is added by hand below
        // when requested.
        View root = inflater.inflate(R.layout.fragment_doctor_lecture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDoctorLectureBinding bind(View rootView) {
        int id;
        // Lookups run in the order lBar, layoutSkillFilterCourse, llEmptyData, recyclerView,
        // refreshLayout. id is reassigned before each one, so falling out of the block reports the
        // first view not found.
        missingId: {
            View lBar;
            id = R.id.lBar;
            lBar = ViewBindings.findChildViewById(rootView, id);
            if (lBar != null) {
                // Each include is bound as a nested binding as soon as it is found, before the
                // next lookup runs.
                IncludeSkillTitleBarBinding binding_lBar = IncludeSkillTitleBarBinding.bind(lBar);
                id = R.id.layoutSkillFilterCourse;
                View layoutSkillFilterCourse = ViewBindings.findChildViewById(rootView, id);
                if (layoutSkillFilterCourse != null) {
                    LayoutSkillFilterCourseBinding binding_layoutSkillFilterCourse = LayoutSkillFilterCourseBinding.bind(layoutSkillFilterCourse);
                    id = R.id.llEmptyData;
                    View llEmptyData = ViewBindings.findChildViewById(rootView, id);
                    if (llEmptyData != null) {
                        LayoutSkillEmptyDataBinding binding_llEmptyData = LayoutSkillEmptyDataBinding.bind(llEmptyData);
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.refreshLayout;
                            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                            if (refreshLayout != null) {
                                // The root is cast to LinearLayout, so a layout whose root is
                                // another type fails here with ClassCastException.
                                return new FragmentDoctorLectureBinding((LinearLayout) rootView, binding_lBar,
                                    binding_layoutSkillFilterCourse, binding_llEmptyData, recyclerView, refreshLayout
                                );
                            }
                        }
                    }
                }
            }
        }
        // For example, if recyclerView is null, id was last set to R.id.recyclerView, so that name
        // is reported even though refreshLayout was never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
