/*
 * Holds typed references to the thirteen views of the activity_work_experience layout, whose root
 * is a LinearLayout: four EditTexts, a RelativeLayout, two LinearLayouts, a plain status bar View
 * and five TextViews. Both inflate overloads inflate the layout and pass its root to bind. bind
 * walks the ids in a fixed order and builds the binding through the private constructor only when
 * every one is found. Otherwise it throws a NullPointerException naming the first id that failed.
 * Each field is final and non-null once construction succeeds.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ActivityWorkExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etDgreeName;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final EditText etWorkDes;

  /**
   * Declared as a RelativeLayout, so the view with this id in the layout must be one for bind to
   * succeed.
   */
  @NonNull
  public final RelativeLayout lName;

  @NonNull
  public final LinearLayout llLeftBack;

  @NonNull
  public final LinearLayout llRightSave;

  /**
   * Plain View with no subtype; bind checks only that it exists.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView txtDel;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtStartTime;

  /**
   * Private, with arguments in the same order as bind passes them; reached only after all thirteen
   * lookups have returned non-null.
   */
  private ActivityWorkExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCompanyName, @NonNull EditText etDgreeName, @NonNull EditText etOther,
      @NonNull EditText etWorkDes, @NonNull RelativeLayout lName, @NonNull LinearLayout llLeftBack,
      @NonNull LinearLayout llRightSave, @NonNull View statusBar, @NonNull TextView tvHeadTitle,
      @NonNull TextView txtDel, @NonNull TextView txtEndTime, @NonNull TextView txtRight,
      @NonNull TextView txtStartTime) {
    this.rootView = rootView;
    this.etCompanyName = etCompanyName;
    this.etDgreeName = etDgreeName;
    this.etOther = etOther;
    this.etWorkDes = etWorkDes;
    this.lName = lName;
    this.llLeftBack = llLeftBack;
    this.llRightSave = llRightSave;
    this.statusBar = statusBar;
    this.tvHeadTitle = tvHeadTitle;
    this.txtDel = txtDel;
    this.txtEndTime = txtEndTime;
    this.txtRight = txtRight;
    this.txtStartTime = txtStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; attaching happens
    // through addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_work_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkExperienceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The thirteen checks run top to bottom and each missing view breaks out at once, so later
    // views are never looked up. If txtDel and txtRight were both absent, id would hold
    // R.id.txtDel, the earlier of the two, and only that name would appear in the error.
    missingId: {
      id = R.id.etCompanyName;
      // The generic lookup is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of taking the missing-id path.
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etDgreeName;
      EditText etDgreeName = ViewBindings.findChildViewById(rootView, id);
      if (etDgreeName == null) {
        break missingId;
      }

      id = R.id.etOther;
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.etWorkDes;
      EditText etWorkDes = ViewBindings.findChildViewById(rootView, id);
      if (etWorkDes == null) {
        break missingId;
      }

      id = R.id.lName;
      RelativeLayout lName = ViewBindings.findChildViewById(rootView, id);
      if (lName == null) {
        break missingId;
      }

      id = R.id.llLeftBack;
      LinearLayout llLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBack == null) {
        break missingId;
      }

      id = R.id.llRightSave;
      LinearLayout llRightSave = ViewBindings.findChildViewById(rootView, id);
      if (llRightSave == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.txtDel;
      TextView txtDel = ViewBindings.findChildViewById(rootView, id);
      if (txtDel == null) {
        break missingId;
      }

      id = R.id.txtEndTime;
      TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txtRight;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      id = R.id.txtStartTime;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityWorkExperienceBinding((LinearLayout) rootView, etCompanyName, etDgreeName,
          etOther, etWorkDes, lName, llLeftBack, llRightSave, statusBar, tvHeadTitle, txtDel,
          txtEndTime, txtRight, txtStartTime);
    }
    // Reached only by a break; getResourceName gives a readable name for the numeric id held at
    // that moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
