/*
 * Binds the fragment_skill_doctor_lives layout, whose root is a LinearLayout. bind checks the
 * required children in order. It wraps two included subtrees, lLiving and layoutSkillFilterCourse,
 * in their own bindings as soon as each is found. The first missing id raises a
 * NullPointerException with that id's resource name.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvoza.coaledu.R;

public final class FragmentSkillDoctorLivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout cLayout;

  /**
   * The same ItemSkillLiveBigBinding type the discover screen uses, so both screens reach the live
   * item's views through identical fields.
   */
  @NonNull
  public final ItemSkillLiveBigBinding lLiving;

  /**
   * A nested binding over the included filter layout; its own views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final LayoutSkillFilterCourseBinding layoutSkillFilterCourse;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLive;

  private FragmentSkillDoctorLivesBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout cLayout,
      @NonNull ItemSkillLiveBigBinding lLiving,
      @NonNull LayoutSkillFilterCourseBinding layoutSkillFilterCourse,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvLive) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cLayout = cLayout;
    this.lLiving = lLiving;
    this.layoutSkillFilterCourse = layoutSkillFilterCourse;
    this.refreshLayout = refreshLayout;
    this.rvLive = rvLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillDoctorLivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkillDoctorLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is handled below so that bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_skill_doctor_lives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillDoctorLivesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cLayout;
      CoordinatorLayout cLayout = ViewBindings.findChildViewById(rootView, id);
      if (cLayout == null) {
        break missingId;
      }

      id = R.id.lLiving;
      // Found as a plain View and handed to ItemSkillLiveBigBinding.bind, which binds the included
      // item's children.
      View lLiving = ViewBindings.findChildViewById(rootView, id);
      if (lLiving == null) {
        break missingId;
      }
      ItemSkillLiveBigBinding lLiving_ = ItemSkillLiveBigBinding.bind(lLiving);

      id = R.id.layoutSkillFilterCourse;
      View layoutSkillFilterCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkillFilterCourse == null) {
        break missingId;
      }
      // Bound before refreshLayout and rvLive are checked, so the included layout is processed
      // even if a later lookup then fails.
      LayoutSkillFilterCourseBinding layoutSkillFilterCourse_ = LayoutSkillFilterCourseBinding.bind(layoutSkillFilterCourse);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvLive;
      RecyclerView rvLive = ViewBindings.findChildViewById(rootView, id);
      if (rvLive == null) {
        break missingId;
      }

      // Every value here has passed its null check. The cast to LinearLayout throws
      // ClassCastException if the layout root is a different type.
      return new FragmentSkillDoctorLivesBinding((LinearLayout) rootView, appBar, cLayout, lLiving_,
          layoutSkillFilterCourse_, refreshLayout, rvLive);
    }
    // id still holds the lookup that failed, for example R.id.rvLive when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
