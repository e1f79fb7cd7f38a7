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

import com.fenvoza.coaledu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.layout_fragment_search_qa, the question results of the skill search: sort
 * bar, list and the search empty view.
 */
public final class LayoutFragmentSearchQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutSkillFilterCourseBinding layoutSkillFilterCourse;

  @NonNull
  public final LayoutSkillSearchEmptyDataBinding llEmptyData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutFragmentSearchQaBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSkillFilterCourseBinding layoutSkillFilterCourse,
      @NonNull LayoutSkillSearchEmptyDataBinding llEmptyData, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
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
  public static LayoutFragmentSearchQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentSearchQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind() gets the layout's own root; parent only lends its
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_fragment_search_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentSearchQaBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, for the message when a view is missing.
    int id;
    // The first view not found leaves this block; the views after it are not checked.
    missingId: {
      id = R.id.layoutSkillFilterCourse;
      // The included layout is found as a plain View and bound by its own binding, which
      // throws for a view missing inside it.
      View layoutSkillFilterCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkillFilterCourse == null) {
        break missingId;
      }
      LayoutSkillFilterCourseBinding binding_layoutSkillFilterCourse =
          LayoutSkillFilterCourseBinding.bind(layoutSkillFilterCourse);

      id = R.id.llEmptyData;
      // The included layout is found as a plain View and bound by its own binding, which
      // throws for a view missing inside it.
      View llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }
      LayoutSkillSearchEmptyDataBinding binding_llEmptyData =
          LayoutSkillSearchEmptyDataBinding.bind(llEmptyData);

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

      return new LayoutFragmentSearchQaBinding((LinearLayout) rootView,
          binding_layoutSkillFilterCourse, binding_llEmptyData, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
