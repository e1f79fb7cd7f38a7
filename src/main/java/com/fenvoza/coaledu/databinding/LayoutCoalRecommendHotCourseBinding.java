/*
 * Holds typed references to every view of a hot-course card: cover frame and image, avatar, course
 * title, teacher name, study count, price rows, the text views txtBuy, txtFree and txtStudy, and
 * the singleSpeaker and stackSpeakers containers. inflate creates the tree from
 * R.layout.layout_coal_recommend_hot_course and passes it to bind. bind checks each required child
 * in a fixed order and either returns a fully populated holder or throws with the first absent ID.
 * Nothing is cached between calls, so each bind builds a fresh holder from the tree it receives,
 * and calling it twice on one tree gives two holders sharing the same views.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.fenvoza.coaledu.R;

public final class LayoutCoalRecommendHotCourseBinding implements ViewBinding {
  /**
   * Same RelativeLayout object as rlHotCourse, because bind casts the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout fCover;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final LinearLayout lCourseInfo;

  @NonNull
  public final LinearLayout lPay;

  @NonNull
  public final LinearLayout lPrice;

  @NonNull
  public final LinearLayout lSpeakerLeft;

  /**
   * line is held as a plain View, so any widget class with that ID passes the lookup; the check
   * only tests that it is present.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlHotCourse;

  @NonNull
  public final LinearLayout singleSpeaker;

  /**
   * Comes from the Flexbox library, so the view under R.id.stackSpeakers must be a FlexboxLayout
   * or a subclass, or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final FlexboxLayout stackSpeakers;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView txtBuy;

  @NonNull
  public final TextView txtCourseStudyCount;

  @NonNull
  public final TextView txtCourseTeacherName;

  @NonNull
  public final TextView txtFree;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtSellPrice;

  @NonNull
  public final TextView txtStudy;

  /**
   * Private, so a holder is only built by bind after every argument has passed its null check.
   */
  private LayoutCoalRecommendHotCourseBinding(@NonNull RelativeLayout rootView,
                                              @NonNull CardView card, @NonNull FrameLayout fCover,
                                              @NonNull ImageView ivAvatar,
                                              @NonNull ImageView ivCourseCover,
                                              @NonNull LinearLayout lCourseInfo,
                                              @NonNull LinearLayout lPay,
                                              @NonNull LinearLayout lPrice,
                                              @NonNull LinearLayout lSpeakerLeft, @NonNull View line,
                                              @NonNull RelativeLayout rlHotCourse,
                                              @NonNull LinearLayout singleSpeaker,
                                              @NonNull FlexboxLayout stackSpeakers,
                                              @NonNull TextView tvCourseTitle,
                                              @NonNull TextView txtBuy,
                                              @NonNull TextView txtCourseStudyCount,
                                              @NonNull TextView txtCourseTeacherName,
                                              @NonNull TextView txtFree,
                                              @NonNull TextView txtOldPrice,
                                              @NonNull TextView txtSellPrice,
                                              @NonNull TextView txtStudy) {
    this.rootView = rootView;
    this.card = card;
    this.fCover = fCover;
    this.ivAvatar = ivAvatar;
    this.ivCourseCover = ivCourseCover;
    this.lCourseInfo = lCourseInfo;
    this.lPay = lPay;
    this.lPrice = lPrice;
    this.lSpeakerLeft = lSpeakerLeft;
    this.line = line;
    this.rlHotCourse = rlHotCourse;
    this.singleSpeaker = singleSpeaker;
    this.stackSpeakers = stackSpeakers;
    this.tvCourseTitle = tvCourseTitle;
    this.txtBuy = txtBuy;
    this.txtCourseStudyCount = txtCourseStudyCount;
    this.txtCourseTeacherName = txtCourseTeacherName;
    this.txtFree = txtFree;
    this.txtOldPrice = txtOldPrice;
    this.txtSellPrice = txtSellPrice;
    this.txtStudy = txtStudy;
  }

  /**
   * Returns the RelativeLayout given to the constructor; callers add this view to a parent or use
   * it as an item view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoalRecommendHotCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout attributes are dropped; use the
    // three-argument form when the root must size itself against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoalRecommendHotCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the card's own root and the optional
    // addView below does the attaching. attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_coal_recommend_hot_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoalRecommendHotCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before each search, so when a break leaves the block, id holds the ID whose
    // lookup just failed. When several views are missing, only the first in the order card,
    // fCover, ivAvatar, ivCourseCover and onward is reported.
    missingId: {
      id = R.id.card;
      // findChildViewById infers its return type from the assignment target, so a view of the
      // wrong class under R.id.card fails here with ClassCastException instead of returning null.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.fCover;
      FrameLayout fCover = ViewBindings.findChildViewById(rootView, id);
      if (fCover == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCourseCover;
      ImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.lCourseInfo;
      LinearLayout lCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (lCourseInfo == null) {
        break missingId;
      }

      id = R.id.lPay;
      LinearLayout lPay = ViewBindings.findChildViewById(rootView, id);
      if (lPay == null) {
        break missingId;
      }

      id = R.id.lPrice;
      LinearLayout lPrice = ViewBindings.findChildViewById(rootView, id);
      if (lPrice == null) {
        break missingId;
      }

      id = R.id.lSpeakerLeft;
      LinearLayout lSpeakerLeft = ViewBindings.findChildViewById(rootView, id);
      if (lSpeakerLeft == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is never matched by findChildViewById, which searches only its descendants, so
      // rlHotCourse is taken by casting; a root of another class throws ClassCastException before
      // the remaining lookups run.
      RelativeLayout rlHotCourse = (RelativeLayout) rootView;

      id = R.id.singleSpeaker;
      LinearLayout singleSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (singleSpeaker == null) {
        break missingId;
      }

      id = R.id.stackSpeakers;
      // A FlexboxLayout is found the same way as platform widgets; ViewBindings does not care
      // which library the class comes from.
      FlexboxLayout stackSpeakers = ViewBindings.findChildViewById(rootView, id);
      if (stackSpeakers == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.txtBuy;
      TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
        break missingId;
      }

      id = R.id.txtCourseStudyCount;
      TextView txtCourseStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseStudyCount == null) {
        break missingId;
      }

      id = R.id.txtCourseTeacherName;
      TextView txtCourseTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseTeacherName == null) {
        break missingId;
      }

      id = R.id.txtFree;
      TextView txtFree = ViewBindings.findChildViewById(rootView, id);
      if (txtFree == null) {
        break missingId;
      }

      id = R.id.txtOldPrice;
      TextView txtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPrice == null) {
        break missingId;
      }

      id = R.id.txtSellPrice;
      TextView txtSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSellPrice == null) {
        break missingId;
      }

      id = R.id.txtStudy;
      TextView txtStudy = ViewBindings.findChildViewById(rootView, id);
      if (txtStudy == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups returned non-null. The root is cast again
      // because the rootView field is typed RelativeLayout.
      return new LayoutCoalRecommendHotCourseBinding((RelativeLayout) rootView, card, fCover,
          ivAvatar, ivCourseCover, lCourseInfo, lPay, lPrice, lSpeakerLeft, line, rlHotCourse,
          singleSpeaker, stackSpeakers, tvCourseTitle, txtBuy, txtCourseStudyCount,
          txtCourseTeacherName, txtFree, txtOldPrice, txtSellPrice, txtStudy);
    }
    // getResourceName turns the failing int into a readable name, for example
    // com.fenvoza.coaledu:id/txtSellPrice, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
