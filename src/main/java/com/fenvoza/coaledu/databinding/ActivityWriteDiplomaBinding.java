/*
 * Wraps the activity_write_diploma layout so code reaches its twenty child views through typed
 * final fields instead of repeated lookups. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only when all are found. A missing view ends binding with a NullPointerException
 * naming its id, so an instance never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ActivityWriteDiplomaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed LinearLayout because bind casts the root view
   * to that class before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, set once in the constructor and never null afterwards,
   * because bind reaches the constructor only after each lookup has returned a view.
   */
  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout lInTime;

  @NonNull
  public final LinearLayout lName;

  @NonNull
  public final LinearLayout lOutTime;

  @NonNull
  public final LinearLayout lPic;

  @NonNull
  public final LinearLayout lPosition;

  @NonNull
  public final LinearLayout lSchool;

  @NonNull
  public final LinearLayout lSkill;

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
  public final TextView txtInTime;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOutTime;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtSchool;

  @NonNull
  public final TextView txtSkill;

  /**
   * Private, so bind is the only path to an instance; it copies its arguments and relies on bind
   * for the null checks.
   */
  private ActivityWriteDiplomaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUpload,
      @NonNull LinearLayout lInTime, @NonNull LinearLayout lName, @NonNull LinearLayout lOutTime,
      @NonNull LinearLayout lPic, @NonNull LinearLayout lPosition, @NonNull LinearLayout lSchool,
      @NonNull LinearLayout lSkill, @NonNull LinearLayout llLeftBack,
      @NonNull LinearLayout llRightSave, @NonNull View statusBar, @NonNull TextView tvHeadTitle,
      @NonNull TextView txPic, @NonNull TextView txtInTime, @NonNull TextView txtName,
      @NonNull TextView txtOutTime, @NonNull TextView txtPosition, @NonNull TextView txtRight,
      @NonNull TextView txtSchool, @NonNull TextView txtSkill) {
    this.rootView = rootView;
    this.ivUpload = ivUpload;
    this.lInTime = lInTime;
    this.lName = lName;
    this.lOutTime = lOutTime;
    this.lPic = lPic;
    this.lPosition = lPosition;
    this.lSchool = lSchool;
    this.lSkill = lSkill;
    this.llLeftBack = llLeftBack;
    this.llRightSave = llRightSave;
    this.statusBar = statusBar;
    this.tvHeadTitle = tvHeadTitle;
    this.txPic = txPic;
    this.txtInTime = txtInTime;
    this.txtName = txtName;
    this.txtOutTime = txtOutTime;
    this.txtPosition = txtPosition;
    this.txtRight = txtRight;
    this.txtSchool = txtSchool;
    this.txtSkill = txtSkill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteDiplomaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no parent LayoutParams; the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteDiplomaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because with true the inflater returns
    // the parent instead of the new root and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_write_diploma, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, so the flag
      // needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteDiplomaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id just tried. A
    // full set of views returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookups stop at the first miss, so if ivUpload and txtSkill were both absent, the
      // exception would name only ivUpload.
      id = R.id.ivUpload;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result
      // takes the declared variable type, so a view of another class under this id raises
      // ClassCastException rather than giving null.
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.lInTime;
      LinearLayout lInTime = ViewBindings.findChildViewById(rootView, id);
      if (lInTime == null) {
        break missingId;
      }

      id = R.id.lName;
      LinearLayout lName = ViewBindings.findChildViewById(rootView, id);
      if (lName == null) {
        break missingId;
      }

      id = R.id.lOutTime;
      LinearLayout lOutTime = ViewBindings.findChildViewById(rootView, id);
      if (lOutTime == null) {
        break missingId;
      }

      id = R.id.lPic;
      LinearLayout lPic = ViewBindings.findChildViewById(rootView, id);
      if (lPic == null) {
        break missingId;
      }

      id = R.id.lPosition;
      LinearLayout lPosition = ViewBindings.findChildViewById(rootView, id);
      if (lPosition == null) {
        break missingId;
      }

      id = R.id.lSchool;
      LinearLayout lSchool = ViewBindings.findChildViewById(rootView, id);
      if (lSchool == null) {
        break missingId;
      }

      id = R.id.lSkill;
      LinearLayout lSkill = ViewBindings.findChildViewById(rootView, id);
      if (lSkill == null) {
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

      // Declared as plain View, so this id may belong to any view class.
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

      id = R.id.txtInTime;
      TextView txtInTime = ViewBindings.findChildViewById(rootView, id);
      if (txtInTime == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtOutTime;
      TextView txtOutTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOutTime == null) {
        break missingId;
      }

      id = R.id.txtPosition;
      TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txtRight;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      id = R.id.txtSchool;
      TextView txtSchool = ViewBindings.findChildViewById(rootView, id);
      if (txtSchool == null) {
        break missingId;
      }

      id = R.id.txtSkill;
      TextView txtSkill = ViewBindings.findChildViewById(rootView, id);
      if (txtSkill == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a LinearLayout; any other root
      // class raises ClassCastException.
      return new ActivityWriteDiplomaBinding((LinearLayout) rootView, ivUpload, lInTime, lName,
          lOutTime, lPic, lPosition, lSchool, lSkill, llLeftBack, llRightSave, statusBar,
          tvHeadTitle, txPic, txtInTime, txtName, txtOutTime, txtPosition, txtRight, txtSchool,
          txtSkill);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry, e.g.
    // com.fenvoza.coaledu:id/lName when lName was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
