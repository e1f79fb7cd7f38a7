/*
 * Exposes typed references to the views of the item_list_bottom_course_comment layout, including
 * two rating bars and two included line views. Both inflate overloads build the view tree and hand
 * its root to bind. bind resolves every required child by ID in a fixed order, turns each included
 * view into its nested binding, and then calls the private constructor. If any child is absent,
 * bind stops at the first gap and throws an exception naming that ID, so no partly filled instance
 * is ever returned.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.utils.CircleImageView;

public final class ItemListBottomCourseCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout lCourse;

  @NonNull
  public final LinearLayout lPaper;

  @NonNull
  public final LinearLayout lPaperRating;

  @NonNull
  public final LinearLayout lRating;

  /**
   * Nested binding of type LineF4Binding, unlike lineDiver, which uses LineEeBinding; each
   * included view is bound with its own binding class.
   */
  @NonNull
  public final LineF4Binding lineCourse;

  @NonNull
  public final LineEeBinding lineDiver;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  /**
   * A second, separate rating bar; simpleRatingBar and simpleRatingBarPaper come from different
   * IDs and are never the same view.
   */
  @NonNull
  public final ScaleRatingBar simpleRatingBarPaper;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtPaperContent;

  @NonNull
  public final TextView txtTime;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * argument is null.
   */
  private ItemListBottomCourseCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout lCourse,
      @NonNull LinearLayout lPaper, @NonNull LinearLayout lPaperRating,
      @NonNull LinearLayout lRating, @NonNull LineF4Binding lineCourse,
      @NonNull LineEeBinding lineDiver, @NonNull LinearLayout llName,
      @NonNull ScaleRatingBar simpleRatingBar, @NonNull ScaleRatingBar simpleRatingBarPaper,
      @NonNull TextView tvUser, @NonNull TextView txtContent, @NonNull TextView txtPaperContent,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.lCourse = lCourse;
    this.lPaper = lPaper;
    this.lPaperRating = lPaperRating;
    this.lRating = lRating;
    this.lineCourse = lineCourse;
    this.lineDiver = lineDiver;
    this.llName = llName;
    this.simpleRatingBar = simpleRatingBar;
    this.simpleRatingBarPaper = simpleRatingBarPaper;
    this.tvUser = tvUser;
    this.txtContent = txtContent;
    this.txtPaperContent = txtPaperContent;
    this.txtTime = txtTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBottomCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so parent-dependent layout attributes on the
    // root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBottomCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the view itself when asked; with attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_list_bottom_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBottomCourseCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID that failed. Because
    // checks stop at the first null, a layout missing both lCourse and txtTime reports only
    // lCourse.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.lCourse;
      LinearLayout lCourse = ViewBindings.findChildViewById(rootView, id);
      if (lCourse == null) {
        break missingId;
      }

      id = R.id.lPaper;
      LinearLayout lPaper = ViewBindings.findChildViewById(rootView, id);
      if (lPaper == null) {
        break missingId;
      }

      id = R.id.lPaperRating;
      LinearLayout lPaperRating = ViewBindings.findChildViewById(rootView, id);
      if (lPaperRating == null) {
        break missingId;
      }

      id = R.id.lRating;
      LinearLayout lRating = ViewBindings.findChildViewById(rootView, id);
      if (lRating == null) {
        break missingId;
      }

      id = R.id.lineCourse;
      View lineCourse = ViewBindings.findChildViewById(rootView, id);
      if (lineCourse == null) {
        break missingId;
      }
      // The included view is converted to its nested binding at once; an error inside
      // LineF4Binding.bind propagates out of this method before the later lookups run.
      LineF4Binding binding_lineCourse = LineF4Binding.bind(lineCourse);

      id = R.id.lineDiver;
      View lineDiver = ViewBindings.findChildViewById(rootView, id);
      if (lineDiver == null) {
        break missingId;
      }
      // Same pattern for the second included view, using a different binding class.
      LineEeBinding binding_lineDiver = LineEeBinding.bind(lineDiver);

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.simpleRatingBarPaper;
      ScaleRatingBar simpleRatingBarPaper = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBarPaper == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtPaperContent;
      TextView txtPaperContent = ViewBindings.findChildViewById(rootView, id);
      if (txtPaperContent == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException instead of the missing-view exception.
      return new ItemListBottomCourseCommentBinding((LinearLayout) rootView, ivAvatar, lCourse,
          lPaper, lPaperRating, lRating, binding_lineCourse, binding_lineDiver, llName,
          simpleRatingBar, simpleRatingBarPaper, tvUser, txtContent, txtPaperContent, txtTime);
    }
    // Only reachable by breaking out of the block. The resource name takes the form
    // package:id/entry, so it identifies exactly which lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
