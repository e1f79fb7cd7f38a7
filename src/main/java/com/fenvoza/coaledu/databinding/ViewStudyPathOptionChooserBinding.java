/*
 * Binds the view tree from R.layout.view_study_path_option_chooser: a title, a close image, a
 * confirm text view, a RecyclerView of options, and an included empty-data block exposed as its
 * own LayoutEmptyDataBinding. inflate builds the tree and passes it to bind. bind resolves each
 * child once and fails with the name of the first id it cannot find.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ViewStudyPathOptionChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  /**
   * Held as a nested binding rather than a View, so callers reach the empty-data children through
   * it. bind creates it from the view found under llEmptyData.
   */
  @NonNull
  public final LayoutEmptyDataBinding llEmptyData;

  /**
   * Same object as rootView. bind fills it by casting the root, not by searching for it.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvTitle;

  private ViewStudyPathOptionChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ImageView ivClose,
      @NonNull LayoutEmptyDataBinding llEmptyData, @NonNull ConstraintLayout rootContainer,
      @NonNull RecyclerView rvOptions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.llEmptyData = llEmptyData;
    this.rootContainer = rootContainer;
    this.rvOptions = rvOptions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudyPathOptionChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudyPathOptionChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens below through addView. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_study_path_option_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudyPathOptionChooserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llEmptyData;
      // Looked up as a plain View because its children are resolved by LayoutEmptyDataBinding.bind
      // in the next step, which runs only after this null check passes.
      View llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }
      LayoutEmptyDataBinding binding_llEmptyData = LayoutEmptyDataBinding.bind(llEmptyData);

      // A root that is not a ConstraintLayout fails here with ClassCastException, before rvOptions
      // and tvTitle are checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewStudyPathOptionChooserBinding((ConstraintLayout) rootView, btnConfirm, ivClose,
          binding_llEmptyData, rootContainer, rvOptions, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
