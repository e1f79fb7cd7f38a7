/*
 * Gives typed access to five views of the activity_skill_search layout: a FlexboxLayout, a
 * LinearLayout, the ClearEditText searchKey and two TextViews. inflate inflates the layout,
 * optionally adds it to a parent, and hands the root to bind. bind finds each view by ID in a
 * fixed order, throws naming the first one that is missing, and otherwise builds the binding
 * around the root LinearLayout.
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

import com.google.android.flexbox.FlexboxLayout;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.ClearEditText;

public final class ActivitySkillSearchBinding implements ViewBinding {
  /**
   * The root LinearLayout returned by getRoot; bind casts the incoming view to this type, so a
   * root of any other type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxRecent;

  @NonNull
  public final LinearLayout lHistory;

  @NonNull
  public final ClearEditText searchKey;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClearWord;

  private ActivitySkillSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexboxRecent, @NonNull LinearLayout lHistory,
      @NonNull ClearEditText searchKey, @NonNull TextView tvCancel, @NonNull TextView tvClearWord) {
    this.rootView = rootView;
    this.flexboxRecent = flexboxRecent;
    this.lHistory = lHistory;
    this.searchKey = searchKey;
    this.tvCancel = tvCancel;
    this.tvClearWord = tvClearWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the manual addView keeps the returned view as this
    // layout's root, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_skill_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillSearchBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error path can report it.
    int id;
    // Breaking out of this labeled block skips the return and lands on the shared throw.
    missingId: {
      id = R.id.flexboxRecent;
      FlexboxLayout flexboxRecent = ViewBindings.findChildViewById(rootView, id);
      if (flexboxRecent == null) {
        break missingId;
      }

      id = R.id.lHistory;
      LinearLayout lHistory = ViewBindings.findChildViewById(rootView, id);
      if (lHistory == null) {
        break missingId;
      }

      id = R.id.searchKey;
      ClearEditText searchKey = ViewBindings.findChildViewById(rootView, id);
      if (searchKey == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvClearWord;
      TextView tvClearWord = ViewBindings.findChildViewById(rootView, id);
      if (tvClearWord == null) {
        break missingId;
      }

      // Reached only when all five lookups have found their views.
      return new ActivitySkillSearchBinding((LinearLayout) rootView, flexboxRecent, lHistory,
          searchKey, tvCancel, tvClearWord);
    }
    // Example: if tvCancel is absent, id is R.id.tvCancel at the break, so the message ends with
    // that ID's resource name; flexboxRecent, lHistory and searchKey were already found, and
    // tvClearWord is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
