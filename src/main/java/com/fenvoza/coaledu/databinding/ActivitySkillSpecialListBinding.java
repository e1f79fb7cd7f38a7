/*
 * Wraps the activity_skill_special_list layout, which combines three included layouts with a
 * RecyclerView and a SmartRefreshLayout. bind finds each part by ID in order. For each of the
 * three includes, it finds the included root as a plain View and converts it with that layout's
 * own binding class, so the include's children are reached as nested fields. Any absent ID ends in
 * one NullPointerException that names it, and the private constructor runs only when every part is
 * present.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvoza.coaledu.R;

public final class ActivitySkillSpecialListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title bar, built by IncludeSkillTitleBarBinding.bind from the
   * include's root view.
   */
  @NonNull
  public final IncludeSkillTitleBarBinding includeSkillTitleBar;

  @NonNull
  public final LayoutSkillFilterCourseBinding layoutSkillFilterCourse;

  /**
   * Holds a LayoutSkillEmptyDataBinding rather than a view, so the included views are reached
   * through that binding.
   */
  @NonNull
  public final LayoutSkillEmptyDataBinding llEmptyData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after every part
   * has been found.
   */
  private ActivitySkillSpecialListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeSkillTitleBarBinding includeSkillTitleBar,
      @NonNull LayoutSkillFilterCourseBinding layoutSkillFilterCourse,
      @NonNull LayoutSkillEmptyDataBinding llEmptyData, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.includeSkillTitleBar = includeSkillTitleBar;
    this.layoutSkillFilterCourse = layoutSkillFilterCourse;
    this.llEmptyData = llEmptyData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView is called by hand when requested, so the root passed to bind is
    // this layout's LinearLayout, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_skill_special_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillSpecialListBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to one shared throw, where id names the view that was
    // missing.
    missingId: {
      id = R.id.includeSkillTitleBar;
      View includeSkillTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeSkillTitleBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as its include is found, so anything it throws propagates
      // before layoutSkillFilterCourse and the later views are looked up.
      IncludeSkillTitleBarBinding binding_includeSkillTitleBar = IncludeSkillTitleBarBinding.bind(includeSkillTitleBar);

      id = R.id.layoutSkillFilterCourse;
      View layoutSkillFilterCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkillFilterCourse == null) {
        break missingId;
      }
      // Same pattern: the include's own layout is bound through LayoutSkillFilterCourseBinding
      // before the method moves on.
      LayoutSkillFilterCourseBinding binding_layoutSkillFilterCourse = LayoutSkillFilterCourseBinding.bind(layoutSkillFilterCourse);

      id = R.id.llEmptyData;
      View llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }
      // Only the outer llEmptyData ID is checked here; the views inside are handled by
      // LayoutSkillEmptyDataBinding.bind.
      LayoutSkillEmptyDataBinding binding_llEmptyData = LayoutSkillEmptyDataBinding.bind(llEmptyData);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes last, after all five lookups have succeeded.
      return new ActivitySkillSpecialListBinding((LinearLayout) rootView,
          binding_includeSkillTitleBar, binding_layoutSkillFilterCourse, binding_llEmptyData,
          recyclerView, refreshLayout);
    }
    // Example: with recyclerView missing but all three includes present, the includes are already
    // bound, id equals R.id.recyclerView, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
