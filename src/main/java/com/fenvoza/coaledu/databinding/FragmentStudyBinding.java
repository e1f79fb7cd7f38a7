/*
 * Binds the views of the fragment_study layout to typed, non-null fields so that callers reach
 * them without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate overloads, both of which end in bind, or passes an already inflated root straight to
 * bind. bind looks up each required child by resource id in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names it. A binding object therefore
 * exists only when every field has a view. The object holds nothing beyond these final references
 * and the root that getRoot returns.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.module.course.view.RecCourseView;

/**
 * The constructor is private, so instances come only from bind. Every reference is final, so a
 * binding always points at the views of the one root it was built from.
 */
public final class FragmentStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecCourseView firstCourseView;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout llCourseBest;

  @NonNull
  public final LinearLayout llCourseBestHeader;

  @NonNull
  public final ImageView llCourseBestHeaderMore;

  @NonNull
  public final LinearLayout llCourseHot;

  @NonNull
  public final LinearLayout llCourseHotRank;

  @NonNull
  public final LinearLayout llCourseLatest;

  @NonNull
  public final LinearLayout llCourseNice;

  @NonNull
  public final LinearLayout llCourseNiceHeader;

  @NonNull
  public final ImageView llCourseNiceHeaderMore;

  @NonNull
  public final LinearLayout llCourseRaise;

  @NonNull
  public final LinearLayout llCourseSorts;

  @NonNull
  public final LinearLayout llExpertise;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llManagement;

  @NonNull
  public final LinearLayout llModuleTab;

  @NonNull
  public final LinearLayout llPublicCourse;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llSkillOperation;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final RecyclerView raiseCourseView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RecyclerView rvBestCourse;

  @NonNull
  public final RecyclerView rvCourseCategory;

  @NonNull
  public final RecyclerView rvCourseHot;

  @NonNull
  public final RecyclerView rvCourseSorts;

  @NonNull
  public final RecyclerView rvHotRankCategory;

  @NonNull
  public final RecyclerView rvLatestCourse;

  @NonNull
  public final RecyclerView rvModuleSpecials;

  @NonNull
  public final RecyclerView rvModuleTab;

  @NonNull
  public final RecyclerView rvNiceCourse;

  @NonNull
  public final RecyclerView rvPublicCourse;

  @NonNull
  public final RecCourseView secondCourseView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final RecCourseView thirdCourseView;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvMoreLatest;

  @NonNull
  public final TextView tvMorePublicCourse;

  @NonNull
  public final TextView tvRecCourse;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Parameters follow the field order, and the call in bind must list its arguments in that same
   * order. Many neighbours share a type, so two swapped arguments would still compile and silently
   * bind the wrong views.
   */
  private FragmentStudyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecCourseView firstCourseView, @NonNull ImageView ivMessage,
      @NonNull LinearLayout llCourseBest, @NonNull LinearLayout llCourseBestHeader,
      @NonNull ImageView llCourseBestHeaderMore, @NonNull LinearLayout llCourseHot,
      @NonNull LinearLayout llCourseHotRank, @NonNull LinearLayout llCourseLatest,
      @NonNull LinearLayout llCourseNice, @NonNull LinearLayout llCourseNiceHeader,
      @NonNull ImageView llCourseNiceHeaderMore, @NonNull LinearLayout llCourseRaise,
      @NonNull LinearLayout llCourseSorts, @NonNull LinearLayout llExpertise,
      @NonNull LinearLayout llFirst, @NonNull LinearLayout llManagement,
      @NonNull LinearLayout llModuleTab, @NonNull LinearLayout llPublicCourse,
      @NonNull LinearLayout llSecond, @NonNull LinearLayout llSkillOperation,
      @NonNull LinearLayout llThird, @NonNull RecyclerView raiseCourseView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlMessage,
      @NonNull RecyclerView rvBestCourse, @NonNull RecyclerView rvCourseCategory,
      @NonNull RecyclerView rvCourseHot, @NonNull RecyclerView rvCourseSorts,
      @NonNull RecyclerView rvHotRankCategory, @NonNull RecyclerView rvLatestCourse,
      @NonNull RecyclerView rvModuleSpecials, @NonNull RecyclerView rvModuleTab,
      @NonNull RecyclerView rvNiceCourse, @NonNull RecyclerView rvPublicCourse,
      @NonNull RecCourseView secondCourseView, @NonNull View statusBar,
      @NonNull RecCourseView thirdCourseView, @NonNull TextView tvFirst,
      @NonNull TextView tvHeadTitle, @NonNull TextView tvMessageCount, @NonNull TextView tvMoreLatest,
      @NonNull TextView tvMorePublicCourse, @NonNull TextView tvRecCourse,
      @NonNull TextView tvSecond, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.container = container;
    this.firstCourseView = firstCourseView;
    this.ivMessage = ivMessage;
    this.llCourseBest = llCourseBest;
    this.llCourseBestHeader = llCourseBestHeader;
    this.llCourseBestHeaderMore = llCourseBestHeaderMore;
    this.llCourseHot = llCourseHot;
    this.llCourseHotRank = llCourseHotRank;
    this.llCourseLatest = llCourseLatest;
    this.llCourseNice = llCourseNice;
    this.llCourseNiceHeader = llCourseNiceHeader;
    this.llCourseNiceHeaderMore = llCourseNiceHeaderMore;
    this.llCourseRaise = llCourseRaise;
    this.llCourseSorts = llCourseSorts;
    this.llExpertise = llExpertise;
    this.llFirst = llFirst;
    this.llManagement = llManagement;
    this.llModuleTab = llModuleTab;
    this.llPublicCourse = llPublicCourse;
    this.llSecond = llSecond;
    this.llSkillOperation = llSkillOperation;
    this.llThird = llThird;
    this.raiseCourseView = raiseCourseView;
    this.refreshLayout = refreshLayout;
    this.rlMessage = rlMessage;
    this.rvBestCourse = rvBestCourse;
    this.rvCourseCategory = rvCourseCategory;
    this.rvCourseHot = rvCourseHot;
    this.rvCourseSorts = rvCourseSorts;
    this.rvHotRankCategory = rvHotRankCategory;
    this.rvLatestCourse = rvLatestCourse;
    this.rvModuleSpecials = rvModuleSpecials;
    this.rvModuleTab = rvModuleTab;
    this.rvNiceCourse = rvNiceCourse;
    this.rvPublicCourse = rvPublicCourse;
    this.secondCourseView = secondCourseView;
    this.statusBar = statusBar;
    this.thirdCourseView = thirdCourseView;
    this.tvFirst = tvFirst;
    this.tvHeadTitle = tvHeadTitle;
    this.tvMessageCount = tvMessageCount;
    this.tvMoreLatest = tvMoreLatest;
    this.tvMorePublicCourse = tvMorePublicCourse;
    this.tvRecCourse = tvRecCourse;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored by bind, which is the same instance as the container field.
    return rootView;
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflater has no parent from which to build layout
    // params for the root; the root's layout_ attributes are then not applied until something
    // later adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent;
    // parent is used only to produce matching layout params for that root.
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    if (attachToParent) {
      // Attaching happens here, before bind runs, so the root is already in parent when the
      // lookups start.
      parent.addView(root);
    }
    // Both inflate overloads end here, so a freshly inflated layout passes the same checks as a
    // root handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static FragmentStudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried, so the
    // code after the block knows which view was missing. The return inside the block is the only
    // path that skips the throw.
    missingId: {
      // The root cast runs before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException instead of the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run in the order written here, and findChildViewById returns null when no
      // descendant of rootView has the id. Example: if ivMessage is absent, the firstCourseView
      // lookup succeeds, the next returns null, and the break leaves id = R.id.ivMessage. The
      // exception then names ivMessage, and the ids after it are never tried.
      id = R.id.firstCourseView;
      // The generic result is cast to the declared local type on assignment. A view of a different
      // class carrying this id therefore throws a ClassCastException here rather than reaching the
      // null check.
      RecCourseView firstCourseView = ViewBindings.findChildViewById(rootView, id);
      if (firstCourseView == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.llCourseBest;
      LinearLayout llCourseBest = ViewBindings.findChildViewById(rootView, id);
      if (llCourseBest == null) {
        break missingId;
      }

      id = R.id.llCourseBestHeader;
      LinearLayout llCourseBestHeader = ViewBindings.findChildViewById(rootView, id);
      if (llCourseBestHeader == null) {
        break missingId;
      }

      id = R.id.llCourseBestHeaderMore;
      // Typed ImageView rather than LinearLayout, as is llCourseNiceHeaderMore. The local, the
      // constructor parameter and the field must all agree on this type.
      ImageView llCourseBestHeaderMore = ViewBindings.findChildViewById(rootView, id);
      if (llCourseBestHeaderMore == null) {
        break missingId;
      }

      id = R.id.llCourseHot;
      LinearLayout llCourseHot = ViewBindings.findChildViewById(rootView, id);
      if (llCourseHot == null) {
        break missingId;
      }

      id = R.id.llCourseHotRank;
      LinearLayout llCourseHotRank = ViewBindings.findChildViewById(rootView, id);
      if (llCourseHotRank == null) {
        break missingId;
      }

      id = R.id.llCourseLatest;
      LinearLayout llCourseLatest = ViewBindings.findChildViewById(rootView, id);
      if (llCourseLatest == null) {
        break missingId;
      }

      id = R.id.llCourseNice;
      LinearLayout llCourseNice = ViewBindings.findChildViewById(rootView, id);
      if (llCourseNice == null) {
        break missingId;
      }

      id = R.id.llCourseNiceHeader;
      LinearLayout llCourseNiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (llCourseNiceHeader == null) {
        break missingId;
      }

      id = R.id.llCourseNiceHeaderMore;
      ImageView llCourseNiceHeaderMore = ViewBindings.findChildViewById(rootView, id);
      if (llCourseNiceHeaderMore == null) {
        break missingId;
      }

      id = R.id.llCourseRaise;
      LinearLayout llCourseRaise = ViewBindings.findChildViewById(rootView, id);
      if (llCourseRaise == null) {
        break missingId;
      }

      id = R.id.llCourseSorts;
      LinearLayout llCourseSorts = ViewBindings.findChildViewById(rootView, id);
      if (llCourseSorts == null) {
        break missingId;
      }

      id = R.id.llExpertise;
      LinearLayout llExpertise = ViewBindings.findChildViewById(rootView, id);
      if (llExpertise == null) {
        break missingId;
      }

      id = R.id.llFirst;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.llManagement;
      LinearLayout llManagement = ViewBindings.findChildViewById(rootView, id);
      if (llManagement == null) {
        break missingId;
      }

      id = R.id.llModuleTab;
      LinearLayout llModuleTab = ViewBindings.findChildViewById(rootView, id);
      if (llModuleTab == null) {
        break missingId;
      }

      id = R.id.llPublicCourse;
      LinearLayout llPublicCourse = ViewBindings.findChildViewById(rootView, id);
      if (llPublicCourse == null) {
        break missingId;
      }

      id = R.id.llSecond;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.llSkillOperation;
      LinearLayout llSkillOperation = ViewBindings.findChildViewById(rootView, id);
      if (llSkillOperation == null) {
        break missingId;
      }

      id = R.id.llThird;
      LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.raiseCourseView;
      RecyclerView raiseCourseView = ViewBindings.findChildViewById(rootView, id);
      if (raiseCourseView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlMessage;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rvBestCourse;
      RecyclerView rvBestCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvBestCourse == null) {
        break missingId;
      }

      id = R.id.rvCourseCategory;
      RecyclerView rvCourseCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseCategory == null) {
        break missingId;
      }

      id = R.id.rvCourseHot;
      RecyclerView rvCourseHot = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseHot == null) {
        break missingId;
      }

      id = R.id.rvCourseSorts;
      RecyclerView rvCourseSorts = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseSorts == null) {
        break missingId;
      }

      id = R.id.rvHotRankCategory;
      RecyclerView rvHotRankCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvHotRankCategory == null) {
        break missingId;
      }

      id = R.id.rvLatestCourse;
      RecyclerView rvLatestCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvLatestCourse == null) {
        break missingId;
      }

      id = R.id.rvModuleSpecials;
      RecyclerView rvModuleSpecials = ViewBindings.findChildViewById(rootView, id);
      if (rvModuleSpecials == null) {
        break missingId;
      }

      id = R.id.rvModuleTab;
      RecyclerView rvModuleTab = ViewBindings.findChildViewById(rootView, id);
      if (rvModuleTab == null) {
        break missingId;
      }

      id = R.id.rvNiceCourse;
      RecyclerView rvNiceCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvNiceCourse == null) {
        break missingId;
      }

      id = R.id.rvPublicCourse;
      RecyclerView rvPublicCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvPublicCourse == null) {
        break missingId;
      }

      id = R.id.secondCourseView;
      RecCourseView secondCourseView = ViewBindings.findChildViewById(rootView, id);
      if (secondCourseView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // Declared as plain View, so this lookup only checks presence, never the view's class.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.thirdCourseView;
      RecCourseView thirdCourseView = ViewBindings.findChildViewById(rootView, id);
      if (thirdCourseView == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tvMoreLatest;
      TextView tvMoreLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLatest == null) {
        break missingId;
      }

      id = R.id.tvMorePublicCourse;
      TextView tvMorePublicCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePublicCourse == null) {
        break missingId;
      }

      id = R.id.tvRecCourse;
      TextView tvRecCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvRecCourse == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvThird;
      // The last lookup; getting past its check means every required view was found.
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the private root and once through the
      // already cast container local, so both fields hold one object. The argument order must
      // mirror the constructor's parameter list.
      return new FragmentStudyBinding((LinearLayout) rootView, container, firstCourseView, ivMessage,
          llCourseBest, llCourseBestHeader, llCourseBestHeaderMore, llCourseHot, llCourseHotRank,
          llCourseLatest, llCourseNice, llCourseNiceHeader, llCourseNiceHeaderMore, llCourseRaise,
          llCourseSorts, llExpertise, llFirst, llManagement, llModuleTab, llPublicCourse, llSecond,
          llSkillOperation, llThird, raiseCourseView, refreshLayout, rlMessage, rvBestCourse,
          rvCourseCategory, rvCourseHot, rvCourseSorts, rvHotRankCategory, rvLatestCourse,
          rvModuleSpecials, rvModuleTab, rvNiceCourse, rvPublicCourse, secondCourseView, statusBar,
          thirdCourseView, tvFirst, tvHeadTitle, tvMessageCount, tvMoreLatest, tvMorePublicCourse,
          tvRecCourse, tvSecond, tvThird);
    }
    // id still holds the failing id. getResourceName turns it into the package:type/entry form, so
    // a missing tvThird gives a name ending in ":id/tvThird".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, keeps the @NonNull promise on bind's result and on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
