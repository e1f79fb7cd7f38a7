/*
 * Wraps the activity_course_detail layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Creation runs one way: inflate turns the layout resource into a
 * view tree, bind looks up every required id under that tree's root, and only when all are found
 * does the private constructor store them. The two included sections are not stored as raw views
 * but wrapped in their own binding classes, so their children are reached one level deeper. A
 * missing view stops construction with an exception naming the first absent id, so a returned
 * binding holds no null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.module.course.view.CourseChapterView;
import com.fenvoza.coaledu.module.course.view.CourseHandoutsView;
import com.fenvoza.coaledu.module.course.view.CoursePracticeView;
import com.fenvoza.coaledu.module.course.view.CourseTeachersView;
import com.fenvoza.coaledu.utils.CircleImageView;
import com.fenvoza.coaledu.widget.richtext.CoalRichTextView;

/**
 * Instances are immutable: every field is final and assigned once, and the private constructor
 * leaves bind as the only way to build one, either directly or through inflate.
 */
public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * RelativeLayout, so the layout's root element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared with the app's own view class, so the view under this id must be that class or a
   * subclass; otherwise bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CourseChapterView chapterView;

  @NonNull
  public final CourseHandoutsView handoutsView;

  /**
   * Holds the binding of the included top section, built by running that class's own bind on the
   * included view; children of the include are reached through this object, not through fields
   * here.
   */
  @NonNull
  public final IncludeCourseDetailTopBinding includeCourseDetailTop;

  @NonNull
  public final ImageView ivAttention;

  /**
   * Declared as CircleImageView, so the view with this id must be that class or a subclass; the
   * same holds for the three numbered avatar fields that follow.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivAvatarFirst;

  @NonNull
  public final CircleImageView ivAvatarSecond;

  @NonNull
  public final CircleImageView ivAvatarThird;

  @NonNull
  public final ImageView ivShare;

  /**
   * Like includeCourseDetailTop, a nested binding rather than a view;
   * IncludeCourseDetailBottomBinding.bind has already run on the included root before this object
   * exists.
   */
  @NonNull
  public final IncludeCourseDetailBottomBinding layoutBottom;

  @NonNull
  public final LinearLayout llLeftBack;

  @NonNull
  public final LinearLayout llRightShare;

  @NonNull
  public final LinearLayout llSpeaker;

  @NonNull
  public final LinearLayout llTeacherRec;

  @NonNull
  public final LinearLayout llTeacherRecFirst;

  @NonNull
  public final LinearLayout llTeacherRecSecond;

  @NonNull
  public final LinearLayout llTeacherRecThird;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CoursePracticeView practiceView;

  @NonNull
  public final RecyclerView rvCourseRec;

  @NonNull
  public final RecyclerView rvSpeaker;

  @NonNull
  public final LinearLayout speakerView;

  /**
   * Declared as a plain View, so bind only checks that the id exists, and callers get only View
   * methods on it without casting.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CourseTeachersView teacherView;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Declared as CoalRichTextView, so any methods that class adds are available here without
   * casting, and a plain TextView under this id would fail in bind.
   */
  @NonNull
  public final CoalRichTextView tvCourseInfo;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoFirst;

  @NonNull
  public final TextView tvInfoSecond;

  @NonNull
  public final TextView tvInfoThird;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameFirst;

  @NonNull
  public final TextView tvNameSecond;

  @NonNull
  public final TextView tvNameThird;

  @NonNull
  public final TextView tvRecCourse;

  @NonNull
  public final TextView tvSpeakerTip;

  @NonNull
  public final TextView tvTeacherRec;

  /**
   * Called only from bind after each argument was checked non-null; it stores references with no
   * further checks, so the argument order must match the field list exactly, since arguments of
   * the same type could be swapped without any compile error.
   */
  private ActivityCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CourseChapterView chapterView, @NonNull CourseHandoutsView handoutsView,
      @NonNull IncludeCourseDetailTopBinding includeCourseDetailTop, @NonNull ImageView ivAttention,
      @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivAvatarFirst,
      @NonNull CircleImageView ivAvatarSecond, @NonNull CircleImageView ivAvatarThird,
      @NonNull ImageView ivShare, @NonNull IncludeCourseDetailBottomBinding layoutBottom,
      @NonNull LinearLayout llLeftBack, @NonNull LinearLayout llRightShare,
      @NonNull LinearLayout llSpeaker, @NonNull LinearLayout llTeacherRec,
      @NonNull LinearLayout llTeacherRecFirst, @NonNull LinearLayout llTeacherRecSecond,
      @NonNull LinearLayout llTeacherRecThird, @NonNull NestedScrollView nestedScrollView,
      @NonNull CoursePracticeView practiceView, @NonNull RecyclerView rvCourseRec,
      @NonNull RecyclerView rvSpeaker, @NonNull LinearLayout speakerView, @NonNull View statusBar,
      @NonNull TabLayout tabLayout, @NonNull CourseTeachersView teacherView,
      @NonNull RelativeLayout topBar, @NonNull CoalRichTextView tvCourseInfo,
      @NonNull TextView tvHeadTitle, @NonNull TextView tvInfo, @NonNull TextView tvInfoFirst,
      @NonNull TextView tvInfoSecond, @NonNull TextView tvInfoThird, @NonNull TextView tvName,
      @NonNull TextView tvNameFirst, @NonNull TextView tvNameSecond, @NonNull TextView tvNameThird,
      @NonNull TextView tvRecCourse, @NonNull TextView tvSpeakerTip,
      @NonNull TextView tvTeacherRec) {
    this.rootView = rootView;
    this.chapterView = chapterView;
    this.handoutsView = handoutsView;
    this.includeCourseDetailTop = includeCourseDetailTop;
    this.ivAttention = ivAttention;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFirst = ivAvatarFirst;
    this.ivAvatarSecond = ivAvatarSecond;
    this.ivAvatarThird = ivAvatarThird;
    this.ivShare = ivShare;
    this.layoutBottom = layoutBottom;
    this.llLeftBack = llLeftBack;
    this.llRightShare = llRightShare;
    this.llSpeaker = llSpeaker;
    this.llTeacherRec = llTeacherRec;
    this.llTeacherRecFirst = llTeacherRecFirst;
    this.llTeacherRecSecond = llTeacherRecSecond;
    this.llTeacherRecThird = llTeacherRecThird;
    this.nestedScrollView = nestedScrollView;
    this.practiceView = practiceView;
    this.rvCourseRec = rvCourseRec;
    this.rvSpeaker = rvSpeaker;
    this.speakerView = speakerView;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.teacherView = teacherView;
    this.topBar = topBar;
    this.tvCourseInfo = tvCourseInfo;
    this.tvHeadTitle = tvHeadTitle;
    this.tvInfo = tvInfo;
    this.tvInfoFirst = tvInfoFirst;
    this.tvInfoSecond = tvInfoSecond;
    this.tvInfoThird = tvInfoThird;
    this.tvName = tvName;
    this.tvNameFirst = tvNameFirst;
    this.tvNameSecond = tvNameSecond;
    this.tvNameThird = tvNameThird;
    this.tvRecCourse = tvRecCourse;
    this.tvSpeakerTip = tvSpeakerTip;
    this.tvTeacherRec = tvTeacherRec;
  }

  /**
   * Satisfies ViewBinding; returns the view bind was given, never the parent that inflate may have
   * attached it to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the XML root's layout params are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so LayoutInflater returns the layout's own root;
    // with true it would return parent instead, and bind would then search and cast the wrong
    // view. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    // Attaching is done by hand afterwards; callers passing true must also pass a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw if the inflated tree lacks a required id; when attachToParent was true, the
    // root is already added to parent by that point.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree, not just one from inflate; the lookups are scoped to
   * rootView, so a matching id elsewhere in the window is not found.
   */
  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which names it in the exception.
    int id;
    // The labeled block lets each failed lookup jump past the constructor straight to the throw
    // below; id is assigned before each search, so it always holds the id that failed. Checks run
    // in field order and the first gap wins: if both ivShare and tvName were absent, the message
    // would name ivShare only.
    missingId: {
      id = R.id.chapterView;
      // findChildViewById returns its result cast to the declared variable type, so an id that
      // exists but belongs to another class throws ClassCastException here instead of breaking out
      // of the block.
      CourseChapterView chapterView = ViewBindings.findChildViewById(rootView, id);
      if (chapterView == null) {
        break missingId;
      }

      id = R.id.handoutsView;
      CourseHandoutsView handoutsView = ViewBindings.findChildViewById(rootView, id);
      if (handoutsView == null) {
        break missingId;
      }

      id = R.id.includeCourseDetailTop;
      View includeCourseDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (includeCourseDetailTop == null) {
        break missingId;
      }
      // The include is first checked as a plain View, then handed to the nested bind, which runs
      // its own lookups and can throw its own missing-view exception for ids inside the included
      // layout.
      IncludeCourseDetailTopBinding binding_includeCourseDetailTop = IncludeCourseDetailTopBinding.bind(includeCourseDetailTop);

      id = R.id.ivAttention;
      ImageView ivAttention = ViewBindings.findChildViewById(rootView, id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFirst;
      CircleImageView ivAvatarFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFirst == null) {
        break missingId;
      }

      id = R.id.ivAvatarSecond;
      CircleImageView ivAvatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSecond == null) {
        break missingId;
      }

      id = R.id.ivAvatarThird;
      CircleImageView ivAvatarThird = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarThird == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Same two-step pattern as the top include; a failure inside the bottom layout surfaces from
      // IncludeCourseDetailBottomBinding.bind before any of the remaining ids below are checked.
      IncludeCourseDetailBottomBinding binding_layoutBottom = IncludeCourseDetailBottomBinding.bind(layoutBottom);

      id = R.id.llLeftBack;
      LinearLayout llLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBack == null) {
        break missingId;
      }

      id = R.id.llRightShare;
      LinearLayout llRightShare = ViewBindings.findChildViewById(rootView, id);
      if (llRightShare == null) {
        break missingId;
      }

      id = R.id.llSpeaker;
      LinearLayout llSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (llSpeaker == null) {
        break missingId;
      }

      id = R.id.llTeacherRec;
      LinearLayout llTeacherRec = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherRec == null) {
        break missingId;
      }

      id = R.id.llTeacherRecFirst;
      LinearLayout llTeacherRecFirst = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherRecFirst == null) {
        break missingId;
      }

      id = R.id.llTeacherRecSecond;
      LinearLayout llTeacherRecSecond = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherRecSecond == null) {
        break missingId;
      }

      id = R.id.llTeacherRecThird;
      LinearLayout llTeacherRecThird = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherRecThird == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.practiceView;
      CoursePracticeView practiceView = ViewBindings.findChildViewById(rootView, id);
      if (practiceView == null) {
        break missingId;
      }

      id = R.id.rvCourseRec;
      RecyclerView rvCourseRec = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseRec == null) {
        break missingId;
      }

      id = R.id.rvSpeaker;
      RecyclerView rvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeaker == null) {
        break missingId;
      }

      id = R.id.speakerView;
      LinearLayout speakerView = ViewBindings.findChildViewById(rootView, id);
      if (speakerView == null) {
        break missingId;
      }

      // Only existence is checked; any View subclass under this id is accepted.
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

      id = R.id.teacherView;
      CourseTeachersView teacherView = ViewBindings.findChildViewById(rootView, id);
      if (teacherView == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCourseInfo;
      CoalRichTextView tvCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseInfo == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInfoFirst;
      TextView tvInfoFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoFirst == null) {
        break missingId;
      }

      id = R.id.tvInfoSecond;
      TextView tvInfoSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSecond == null) {
        break missingId;
      }

      id = R.id.tvInfoThird;
      TextView tvInfoThird = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoThird == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameFirst;
      TextView tvNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFirst == null) {
        break missingId;
      }

      id = R.id.tvNameSecond;
      TextView tvNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSecond == null) {
        break missingId;
      }

      id = R.id.tvNameThird;
      TextView tvNameThird = ViewBindings.findChildViewById(rootView, id);
      if (tvNameThird == null) {
        break missingId;
      }

      id = R.id.tvRecCourse;
      TextView tvRecCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvRecCourse == null) {
        break missingId;
      }

      id = R.id.tvSpeakerTip;
      TextView tvSpeakerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerTip == null) {
        break missingId;
      }

      id = R.id.tvTeacherRec;
      TextView tvTeacherRec = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherRec == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast of rootView is checked only here, so a
      // root that is not a RelativeLayout fails now with ClassCastException, after every child
      // lookup has succeeded.
      return new ActivityCourseDetailBinding((RelativeLayout) rootView, chapterView, handoutsView,
          binding_includeCourseDetailTop, ivAttention, ivAvatar, ivAvatarFirst, ivAvatarSecond,
          ivAvatarThird, ivShare, binding_layoutBottom, llLeftBack, llRightShare, llSpeaker,
          llTeacherRec, llTeacherRecFirst, llTeacherRecSecond, llTeacherRecThird, nestedScrollView,
          practiceView, rvCourseRec, rvSpeaker, speakerView, statusBar, tabLayout, teacherView,
          topBar, tvCourseInfo, tvHeadTitle, tvInfo, tvInfoFirst, tvInfoSecond, tvInfoThird, tvName,
          tvNameFirst, tvNameSecond, tvNameThird, tvRecCourse, tvSpeakerTip, tvTeacherRec);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // ends in id/tvName when that view is the absent one, instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly built binding and
    // need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
