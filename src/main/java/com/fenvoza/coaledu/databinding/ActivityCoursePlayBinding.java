/*
 * Binds the views of the activity_course_play layout into one object with a typed, non-null field
 * for each required view, so callers reach them without repeated lookups. Callers get an instance
 * through inflate, which creates the layout and hands its root to bind, or they call bind directly
 * on an existing root. bind looks up each ID under the root and wraps the four included
 * sub-layouts in their own binding objects. It then either builds the instance through the private
 * constructor or throws, naming the first absent ID. The root must be a DrawerLayout, and that
 * same object is exposed both by getRoot() and as drawerLayout.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.luck.lib.camerax.CoalCameraView;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.module.course.view.AskQuestionView;
import com.fenvoza.coaledu.module.course.view.CoursePlayView;
import com.fenvoza.coaledu.module.course.view.PlayHandoutsView;
import com.fenvoza.coaledu.module.course.view.PlayPracticeView;
import com.fenvoza.coaledu.widget.MoveImageView;

public final class ActivityCoursePlayBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and handed out through getRoot().
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AskQuestionView askQuestionView;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final CoursePlayView coursePlayView;

  /**
   * Same object as rootView: bind takes it from a cast of the root, not from an ID lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MoveImageView ivAskQuestion;

  @NonNull
  public final ImageView ivShowDirectory;

  @NonNull
  public final LinearLayout lNotice;

  /**
   * Binding of an included layout rather than a raw view; that layout's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final IncludeCoursePlayBottomBinding layoutBottomBar;

  @NonNull
  public final IncludeCoursePlayDirectoryListBinding layoutDirectory;

  @NonNull
  public final IncludeWhiteHeadBinding layoutTitle;

  @NonNull
  public final CoalCameraView mCameraView;

  @NonNull
  public final PlayHandoutsView playHandoutsView;

  @NonNull
  public final LayoutCoursePlayNoteBinding playNoteView;

  @NonNull
  public final PlayPracticeView playPracticeView;

  @NonNull
  public final RecyclerView rvViedos;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvLine;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null; the constructor itself only stores them.
   */
  private ActivityCoursePlayBinding(@NonNull DrawerLayout rootView,
      @NonNull AskQuestionView askQuestionView, @NonNull LinearLayout centerLayout,
      @NonNull CoursePlayView coursePlayView, @NonNull DrawerLayout drawerLayout,
      @NonNull MoveImageView ivAskQuestion, @NonNull ImageView ivShowDirectory,
      @NonNull LinearLayout lNotice, @NonNull IncludeCoursePlayBottomBinding layoutBottomBar,
      @NonNull IncludeCoursePlayDirectoryListBinding layoutDirectory,
      @NonNull IncludeWhiteHeadBinding layoutTitle, @NonNull CoalCameraView mCameraView,
      @NonNull PlayHandoutsView playHandoutsView, @NonNull LayoutCoursePlayNoteBinding playNoteView,
      @NonNull PlayPracticeView playPracticeView, @NonNull RecyclerView rvViedos,
      @NonNull TabLayout tabLayout, @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.askQuestionView = askQuestionView;
    this.centerLayout = centerLayout;
    this.coursePlayView = coursePlayView;
    this.drawerLayout = drawerLayout;
    this.ivAskQuestion = ivAskQuestion;
    this.ivShowDirectory = ivShowDirectory;
    this.lNotice = lNotice;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutDirectory = layoutDirectory;
    this.layoutTitle = layoutTitle;
    this.mCameraView = mCameraView;
    this.playHandoutsView = playHandoutsView;
    this.playNoteView = playNoteView;
    this.playPracticeView = playPracticeView;
    this.rvViedos = rvViedos;
    this.tabLayout = tabLayout;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets parent supply layout params for the root
    // while attachment stays under the flag.
    View root = inflater.inflate(R.layout.activity_course_play, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePlayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // A full pass returns from inside the block, so the throw after it runs only on a break. id is
    // declared outside the block so it still holds the failing ID there.
    missingId: {
      id = R.id.askQuestionView;
      // The result is cast to the declared type, so a view of another class under this ID fails
      // with ClassCastException instead of the missing-view error.
      AskQuestionView askQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionView == null) {
        break missingId;
      }

      id = R.id.centerLayout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.coursePlayView;
      CoursePlayView coursePlayView = ViewBindings.findChildViewById(rootView, id);
      if (coursePlayView == null) {
        break missingId;
      }

      // No lookup here: the root itself is the drawer, so a root that is not a DrawerLayout throws
      // ClassCastException at this point, after the first three lookups have passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ivAskQuestion;
      MoveImageView ivAskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivAskQuestion == null) {
        break missingId;
      }

      id = R.id.ivShowDirectory;
      ImageView ivShowDirectory = ViewBindings.findChildViewById(rootView, id);
      if (ivShowDirectory == null) {
        break missingId;
      }

      id = R.id.lNotice;
      LinearLayout lNotice = ViewBindings.findChildViewById(rootView, id);
      if (lNotice == null) {
        break missingId;
      }

      id = R.id.layoutBottomBar;
      View layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }
      // The included view is handed to the sub-binding's bind, which is left to check that
      // layout's own children; this method only checks that the include itself exists.
      IncludeCoursePlayBottomBinding binding_layoutBottomBar = IncludeCoursePlayBottomBinding.bind(layoutBottomBar);

      id = R.id.layoutDirectory;
      View layoutDirectory = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectory == null) {
        break missingId;
      }
      IncludeCoursePlayDirectoryListBinding binding_layoutDirectory = IncludeCoursePlayDirectoryListBinding.bind(layoutDirectory);

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      IncludeWhiteHeadBinding binding_layoutTitle = IncludeWhiteHeadBinding.bind(layoutTitle);

      id = R.id.mCameraView;
      CoalCameraView mCameraView = ViewBindings.findChildViewById(rootView, id);
      if (mCameraView == null) {
        break missingId;
      }

      id = R.id.playHandoutsView;
      PlayHandoutsView playHandoutsView = ViewBindings.findChildViewById(rootView, id);
      if (playHandoutsView == null) {
        break missingId;
      }

      id = R.id.playNoteView;
      View playNoteView = ViewBindings.findChildViewById(rootView, id);
      if (playNoteView == null) {
        break missingId;
      }
      LayoutCoursePlayNoteBinding binding_playNoteView = LayoutCoursePlayNoteBinding.bind(playNoteView);

      id = R.id.playPracticeView;
      PlayPracticeView playPracticeView = ViewBindings.findChildViewById(rootView, id);
      if (playPracticeView == null) {
        break missingId;
      }

      id = R.id.rvViedos;
      RecyclerView rvViedos = ViewBindings.findChildViewById(rootView, id);
      if (rvViedos == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and drawerLayout hold the same
      // DrawerLayout.
      return new ActivityCoursePlayBinding((DrawerLayout) rootView, askQuestionView, centerLayout,
          coursePlayView, drawerLayout, ivAskQuestion, ivShowDirectory, lNotice,
          binding_layoutBottomBar, binding_layoutDirectory, binding_layoutTitle, mCameraView,
          playHandoutsView, binding_playNoteView, playPracticeView, rvViedos, tabLayout, tvLine);
    }
    // id still holds the last ID tried. For example, if only tvLine is absent, every earlier check
    // passed and id is R.id.tvLine. getResourceName turns that ID into its qualified
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so nothing at compile time prompts callers to
    // handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
