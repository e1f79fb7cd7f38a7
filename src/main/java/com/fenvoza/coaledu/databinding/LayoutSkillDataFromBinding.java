/*
 * Binds the layout_skill_data_from layout, a LinearLayout root with three TextViews, into typed
 * final fields. bind treats the root itself as lFilter and then finds txtALL, txtCoal and txtSkill
 * in that order. As a result, lFilter and getRoot() return the same object.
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

import com.fenvoza.coaledu.R;

public final class LayoutSkillDataFromBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout lFilter;

  @NonNull
  public final TextView txtALL;

  @NonNull
  public final TextView txtCoal;

  @NonNull
  public final TextView txtSkill;

  private LayoutSkillDataFromBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lFilter, @NonNull TextView txtALL, @NonNull TextView txtCoal,
      @NonNull TextView txtSkill) {
    this.rootView = rootView;
    this.lFilter = lFilter;
    this.txtALL = txtALL;
    this.txtCoal = txtCoal;
    this.txtSkill = txtSkill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkillDataFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkillDataFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards by addView, so bind always gets the inflated root and
    // never the parent.
    View root = inflater.inflate(R.layout.layout_skill_data_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkillDataFromBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID set, which is then reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than a missing-ID error. It sits inside the labeled block but
      // never breaks out of it.
      LinearLayout lFilter = (LinearLayout) rootView;

      TextView txtALL;
      id = R.id.txtALL;
      txtALL = ViewBindings.findChildViewById(rootView, id);
      if (txtALL == null) {
        break missingId;
      }

      TextView txtCoal;
      id = R.id.txtCoal;
      txtCoal = ViewBindings.findChildViewById(rootView, id);
      if (txtCoal == null) {
        break missingId;
      }

      TextView txtSkill;
      id = R.id.txtSkill;
      txtSkill = ViewBindings.findChildViewById(rootView, id);
      if (txtSkill == null) {
        break missingId;
      }

      return new LayoutSkillDataFromBinding((LinearLayout) rootView, lFilter, txtALL, txtCoal,
          txtSkill);
    }
    // Reached only by a break in the block, with id holding the first of txtALL, txtCoal and
    // txtSkill that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
