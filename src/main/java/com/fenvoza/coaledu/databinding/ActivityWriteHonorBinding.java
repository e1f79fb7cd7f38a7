/*
 * Binds the activity_write_honor layout to sixteen typed final view fields, one of them an
 * EditText. Either inflate overload produces the root view and passes it to bind. bind resolves
 * the children one id at a time and calls the private constructor only after every lookup has
 * succeeded; otherwise it throws with the name of the first id it could not find. The instance
 * therefore always holds non-null views, and getRoot returns the LinearLayout that bind cast and
 * stored.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ActivityWriteHonorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed EditText, so the view under etDes must be an EditText or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final EditText etDes;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout lDes;

  @NonNull
  public final LinearLayout lLimit;

  @NonNull
  public final LinearLayout lName;

  @NonNull
  public final LinearLayout lPic;

  @NonNull
  public final LinearLayout lTime;

  @NonNull
  public final LinearLayout llLeftBack;

  @NonNull
  public final LinearLayout llRightSave;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView txPic;

  @NonNull
  public final TextView txtLimit;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtTime;

  /**
   * Reachable only from bind, which has already checked every argument for null.
   */
  private ActivityWriteHonorBinding(@NonNull LinearLayout rootView, @NonNull EditText etDes,
      @NonNull ImageView ivUpload, @NonNull LinearLayout lDes, @NonNull LinearLayout lLimit,
      @NonNull LinearLayout lName, @NonNull LinearLayout lPic, @NonNull LinearLayout lTime,
      @NonNull LinearLayout llLeftBack, @NonNull LinearLayout llRightSave, @NonNull View statusBar,
      @NonNull TextView tvHeadTitle, @NonNull TextView txPic, @NonNull TextView txtLimit,
      @NonNull TextView txtName, @NonNull TextView txtRight, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.etDes = etDes;
    this.ivUpload = ivUpload;
    this.lDes = lDes;
    this.lLimit = lLimit;
    this.lName = lName;
    this.lPic = lPic;
    this.lTime = lTime;
    this.llLeftBack = llLeftBack;
    this.llRightSave = llRightSave;
    this.statusBar = statusBar;
    this.tvHeadTitle = tvHeadTitle;
    this.txPic = txPic;
    this.txtLimit = txtLimit;
    this.txtName = txtName;
    this.txtRight = txtRight;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteHonorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller has to add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the parent's
    // type without adding the view. The new root, not the parent, is what bind must search.
    View root = inflater.inflate(R.layout.activity_write_honor, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteHonorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Reaching the end of this block means a lookup returned null. The code after it uses id,
    // which still holds the failing id, to build the error message.
    missingId: {
      // etDes is tried first, so a layout missing it reports etDes whatever else is also missing.
      id = R.id.etDes;
      // Only descendants of rootView are searched, so a matching id on rootView itself would not
      // be found.
      EditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.lDes;
      LinearLayout lDes = ViewBindings.findChildViewById(rootView, id);
      if (lDes == null) {
        break missingId;
      }

      id = R.id.lLimit;
      LinearLayout lLimit = ViewBindings.findChildViewById(rootView, id);
      if (lLimit == null) {
        break missingId;
      }

      id = R.id.lName;
      LinearLayout lName = ViewBindings.findChildViewById(rootView, id);
      if (lName == null) {
        break missingId;
      }

      id = R.id.lPic;
      LinearLayout lPic = ViewBindings.findChildViewById(rootView, id);
      if (lPic == null) {
        break missingId;
      }

      id = R.id.lTime;
      LinearLayout lTime = ViewBindings.findChildViewById(rootView, id);
      if (lTime == null) {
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

      // Held as plain View, so any view class may carry this id.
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

      id = R.id.txPic;
      TextView txPic = ViewBindings.findChildViewById(rootView, id);
      if (txPic == null) {
        break missingId;
      }

      id = R.id.txtLimit;
      TextView txtLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtLimit == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtRight;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast requires the root element of activity_write_honor to be a LinearLayout.
      return new ActivityWriteHonorBinding((LinearLayout) rootView, etDes, ivUpload, lDes, lLimit,
          lName, lPic, lTime, llLeftBack, llRightSave, statusBar, tvHeadTitle, txPic, txtLimit,
          txtName, txtRight, txtTime);
    }
    // getResourceName maps the id to text such as com.fenvoza.coaledu:id/txtTime. Only the first
    // absent view is reported, not all of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
