/*
 * Gives typed access to the item_skill_duty_list layout, a RelativeLayout root containing an
 * ImageView, three LinearLayouts, two plain Views and five TextViews. Inflation through either
 * inflate overload, or an already inflated root passed in directly, ends in bind. bind checks the
 * children one by one and builds the holder only if none is missing. Each field is final and
 * assigned once by the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ItemSkillDutyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDotNotice;

  @NonNull
  public final LinearLayout lLeft;

  @NonNull
  public final LinearLayout lRight;

  /**
   * This is the root view itself, stored a second time under this name.
   */
  @NonNull
  public final RelativeLayout lRoot;

  @NonNull
  public final LinearLayout lState;

  /**
   * Typed as plain View, like lineTop, so bind accepts a view of any class that has this id.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView txtDoctorState;

  @NonNull
  public final TextView txtQuery;

  @NonNull
  public final TextView txtSignText;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTime;

  private ItemSkillDutyListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDotNotice, @NonNull LinearLayout lLeft, @NonNull LinearLayout lRight,
      @NonNull RelativeLayout lRoot, @NonNull LinearLayout lState, @NonNull View lineBottom,
      @NonNull View lineTop, @NonNull TextView txtDoctorState, @NonNull TextView txtQuery,
      @NonNull TextView txtSignText, @NonNull TextView txtState, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.ivDotNotice = ivDotNotice;
    this.lLeft = lLeft;
    this.lRight = lRight;
    this.lRoot = lRoot;
    this.lState = lState;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.txtDoctorState = txtDoctorState;
    this.txtQuery = txtQuery;
    this.txtSignText = txtSignText;
    this.txtState = txtState;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillDutyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillDutyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never told to attach; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_skill_duty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillDutyListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Lookups follow field order and stop at the first null. With lLeft and txtTime both absent,
    // id holds R.id.lLeft when the block is left, so lLeft is the one named.
    missingId: {
      id = R.id.ivDotNotice;
      ImageView ivDotNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivDotNotice == null) {
        break missingId;
      }

      id = R.id.lLeft;
      LinearLayout lLeft = ViewBindings.findChildViewById(rootView, id);
      if (lLeft == null) {
        break missingId;
      }

      id = R.id.lRight;
      LinearLayout lRight = ViewBindings.findChildViewById(rootView, id);
      if (lRight == null) {
        break missingId;
      }

      // This cast is the only check on the root type. A root other than RelativeLayout throws
      // ClassCastException here, not the missing-view exception, while id still holds R.id.lRight.
      RelativeLayout lRoot = (RelativeLayout) rootView;

      id = R.id.lState;
      LinearLayout lState = ViewBindings.findChildViewById(rootView, id);
      if (lState == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      // The generic lookup returns whatever view has this id with no narrowing cast. The TextView
      // lookups are different: a mismatched type there throws ClassCastException on assignment.
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.txtDoctorState;
      TextView txtDoctorState = ViewBindings.findChildViewById(rootView, id);
      if (txtDoctorState == null) {
        break missingId;
      }

      id = R.id.txtQuery;
      TextView txtQuery = ViewBindings.findChildViewById(rootView, id);
      if (txtQuery == null) {
        break missingId;
      }

      id = R.id.txtSignText;
      TextView txtSignText = ViewBindings.findChildViewById(rootView, id);
      if (txtSignText == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // All eleven looked-up children are non-null at this point, so the @NonNull contract of the
      // fields holds.
      return new ItemSkillDutyListBinding((RelativeLayout) rootView, ivDotNotice, lLeft, lRight,
          lRoot, lState, lineBottom, lineTop, txtDoctorState, txtQuery, txtSignText, txtState,
          txtTime);
    }
    // Resolves the last assigned id, for example to package:id/lLeft, so the error names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
