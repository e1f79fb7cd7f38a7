/*
 * Wraps the views of the item_search_live layout so callers reach its children through typed final
 * fields instead of repeated id lookups. Each inflate overload inflates the layout and hands the
 * root to bind. bind finds all twenty-one required descendants and passes them, with the root cast
 * to LinearLayout, to the private constructor. The binding keeps no state beyond these references,
 * so one instance stays tied to the single view tree it was built from. If any required child is
 * absent, binding stops with a NullPointerException that names that child's resource.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenvoza.coaledu.R;

/**
 * The constructor is private, so instances come only from bind. Every field is non-null once an
 * instance exists, because bind returns before construction whenever a view is missing.
 */
public final class ItemSearchLiveBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as LinearLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCoverContainer;

  @NonNull
  public final FrameLayout flState;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ShapeableImageView ivTeacherAvatar1;

  @NonNull
  public final ShapeableImageView ivTeacherAvatar2;

  @NonNull
  public final ShapeableImageView ivTeacherAvatar3;

  @NonNull
  public final ShapeableImageView ivTeacherAvatar4;

  @NonNull
  public final LinearLayout lLiveStateTag;

  @NonNull
  public final LinearLayout lPay;

  @NonNull
  public final FlexboxLayout lTeacher;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtIntegral;

  @NonNull
  public final TextView txtMoreTeachers;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNowPrice;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtStudy;

  @NonNull
  public final TextView txtTeacherName;

  /**
   * Only stores references and runs no checks. It relies on bind having found every view, so no
   * partly filled binding can be built.
   */
  private ItemSearchLiveBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCoverContainer, @NonNull FrameLayout flState,
      @NonNull ShapeableImageView ivLogo, @NonNull ImageView ivState,
      @NonNull ShapeableImageView ivTeacherAvatar1,
      @NonNull ShapeableImageView ivTeacherAvatar2,
      @NonNull ShapeableImageView ivTeacherAvatar3,
      @NonNull ShapeableImageView ivTeacherAvatar4, @NonNull LinearLayout lLiveStateTag,
      @NonNull LinearLayout lPay, @NonNull FlexboxLayout lTeacher, @NonNull TextView line,
      @NonNull LinearLayout liveLayout, @NonNull TextView txtCount, @NonNull TextView txtIntegral,
      @NonNull TextView txtMoreTeachers, @NonNull TextView txtName, @NonNull TextView txtNowPrice,
      @NonNull TextView txtOldPrice, @NonNull TextView txtStudy, @NonNull TextView txtTeacherName) {
    this.rootView = rootView;
    this.flCoverContainer = flCoverContainer;
    this.flState = flState;
    this.ivLogo = ivLogo;
    this.ivState = ivState;
    this.ivTeacherAvatar1 = ivTeacherAvatar1;
    this.ivTeacherAvatar2 = ivTeacherAvatar2;
    this.ivTeacherAvatar3 = ivTeacherAvatar3;
    this.ivTeacherAvatar4 = ivTeacherAvatar4;
    this.lLiveStateTag = lLiveStateTag;
    this.lPay = lPay;
    this.lTeacher = lTeacher;
    this.line = line;
    this.liveLayout = liveLayout;
    this.txtCount = txtCount;
    this.txtIntegral = txtIntegral;
    this.txtMoreTeachers = txtMoreTeachers;
    this.txtName = txtName;
    this.txtNowPrice = txtNowPrice;
    this.txtOldPrice = txtOldPrice;
    this.txtStudy = txtStudy;
    this.txtTeacherName = txtTeacherName;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, the class bind cast the root to,
   * so callers can use LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent to build layout parameters from. The returned root is unattached and
   * carries none until it is added to a container.
   */
  @NonNull
  public static ItemSearchLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the layout's outer layout attributes become parameters for that container.
    // It always passes false, so attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.item_search_live, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument overload always passes
    // false, so its null parent is never dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a view turns out to be missing, the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemSearchLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each break jumps past the return to the code after this block, with id still holding the
    // failed lookup. Reaching the return means all twenty-one views were found.
    missingId: {
      // Lookups run in field-name order. If both flState and ivLogo were absent, the exception
      // would name flState, the earlier one.
      id = R.id.flCoverContainer;
      // findChildViewById is generic, so the assignment casts to the declared type. A view with
      // this id of another class therefore throws ClassCastException instead of yielding null.
      FrameLayout flCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCoverContainer == null) {
        break missingId;
      }

      id = R.id.flState;
      FrameLayout flState = ViewBindings.findChildViewById(rootView, id);
      if (flState == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ivTeacherAvatar1;
      ShapeableImageView ivTeacherAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivTeacherAvatar2;
      ShapeableImageView ivTeacherAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivTeacherAvatar3;
      ShapeableImageView ivTeacherAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivTeacherAvatar4;
      ShapeableImageView ivTeacherAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar4 == null) {
        break missingId;
      }

      id = R.id.lLiveStateTag;
      LinearLayout lLiveStateTag = ViewBindings.findChildViewById(rootView, id);
      if (lLiveStateTag == null) {
        break missingId;
      }

      id = R.id.lPay;
      LinearLayout lPay = ViewBindings.findChildViewById(rootView, id);
      if (lPay == null) {
        break missingId;
      }

      id = R.id.lTeacher;
      FlexboxLayout lTeacher = ViewBindings.findChildViewById(rootView, id);
      if (lTeacher == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.liveLayout;
      LinearLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtIntegral;
      TextView txtIntegral = ViewBindings.findChildViewById(rootView, id);
      if (txtIntegral == null) {
        break missingId;
      }

      id = R.id.txtMoreTeachers;
      TextView txtMoreTeachers = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreTeachers == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNowPrice;
      TextView txtNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtNowPrice == null) {
        break missingId;
      }

      id = R.id.txtOldPrice;
      TextView txtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPrice == null) {
        break missingId;
      }

      id = R.id.txtStudy;
      TextView txtStudy = ViewBindings.findChildViewById(rootView, id);
      if (txtStudy == null) {
        break missingId;
      }

      id = R.id.txtTeacherName;
      TextView txtTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout. It runs only
      // after every child lookup has succeeded.
      return new ItemSearchLiveBinding((LinearLayout) rootView, flCoverContainer, flState, ivLogo,
          ivState, ivTeacherAvatar1, ivTeacherAvatar2, ivTeacherAvatar3, ivTeacherAvatar4,
          lLiveStateTag, lPay, lTeacher, line, liveLayout, txtCount, txtIntegral, txtMoreTeachers,
          txtName, txtNowPrice, txtOldPrice, txtStudy, txtTeacherName);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the view rather than showing a bare integer. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Here the NullPointerException signals a mismatch between layout and binding, not a null
    // argument. It is unchecked, so callers of inflate and bind receive it without a throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
