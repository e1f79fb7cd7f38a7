/*
 * Binds activity_doctor_lecture_list, a LinearLayout root with three included sub-layouts, a
 * RecyclerView and a SmartRefreshLayout. For each include, bind finds the include's root as a
 * plain View and passes it to that sub-layout's own binding class, so those three fields hold
 * nested bindings instead of views. Lookups run in declaration order, and the first absent ID ends
 * in a NullPointerException naming it.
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

public final class ActivityDoctorLectureListBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A nested binding for the included title bar; its inner views are reached through this object,
   * not as fields of this class.
   */
  public final IncludeSkillTitleBarBinding includeTitleBar;

  public final LayoutSkillEmptyDataBinding layoutEmptyData;

  public final LayoutFilterDoctorListBinding layoutFilter;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Receives the nested bindings that bind has already built, alongside the two directly found
   * views.
   */
  private ActivityDoctorLectureListBinding(LinearLayout rootView,
      IncludeSkillTitleBarBinding includeTitleBar, LayoutSkillEmptyDataBinding layoutEmptyData,
      LayoutFilterDoctorListBinding layoutFilter, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.includeTitleBar = includeTitleBar;
    this.layoutEmptyData = layoutEmptyData;
    this.layoutFilter = layoutFilter;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDoctorLectureListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDoctorLectureListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root joins parent only through the explicit addView below; bind runs whether or not it
    // is attached.
    View root = inflater.inflate(R.layout.activity_doctor_lecture_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDoctorLectureListBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.includeTitleBar;
      // Looked up as a plain View because only the include's root is needed here; the typed
      // wrapping happens on the next line.
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The nested bind is called right after its null check and before any later lookup, so it
      // always receives an existing view.
      IncludeSkillTitleBarBinding binding_includeTitleBar = IncludeSkillTitleBarBinding.bind(includeTitleBar);

      // id moves on only after the previous include has been wrapped, so if layoutEmptyData is
      // missing, the error names it rather than layoutFilter.
      id = R.id.layoutEmptyData;
      View layoutEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyData == null) {
        break missingId;
      }
      LayoutSkillEmptyDataBinding binding_layoutEmptyData = LayoutSkillEmptyDataBinding.bind(layoutEmptyData);

      id = R.id.layoutFilter;
      View layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }
      LayoutFilterDoctorListBinding binding_layoutFilter = LayoutFilterDoctorListBinding.bind(layoutFilter);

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

      // Hands the constructor the nested bindings, not the raw include views; the root is cast to
      // LinearLayout only at this point.
      return new ActivityDoctorLectureListBinding((LinearLayout) rootView, binding_includeTitleBar,
          binding_layoutEmptyData, binding_layoutFilter, recyclerView, refreshLayout);
    }
    // Resolves the numeric ID left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
