/*
 * Gives typed, final references to the root LinearLayout and nine child views of the
 * include_course_play_directory_list layout. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated root to bind. Both inflate paths end in bind,
 * which looks up every child by id and is the only caller of the private constructor. If any
 * lookup fails, no binding is returned and a NullPointerException names the missing resource; once
 * built, the binding's fields never change.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class IncludeCoursePlayDirectoryListBinding implements ViewBinding {
  /**
   * The inflated layout root: bind stores the view it was given, cast to LinearLayout, and getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseDirectory;

  @NonNull
  public final LinearLayout llDrawer;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar pbLearnProgress;

  @NonNull
  public final RecyclerView rvDirectory;

  @NonNull
  public final RecyclerView rvDownLoad;

  @NonNull
  public final TextView tvDirectory;

  @NonNull
  public final TextView tvDownLoad;

  @NonNull
  public final TextView tvLearnPercent;

  private IncludeCoursePlayDirectoryListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseDirectory, @NonNull LinearLayout llDrawer,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar pbLearnProgress,
      @NonNull RecyclerView rvDirectory, @NonNull RecyclerView rvDownLoad,
      @NonNull TextView tvDirectory, @NonNull TextView tvDownLoad, @NonNull TextView tvLearnPercent) {
    this.rootView = rootView;
    this.ivCloseDirectory = ivCloseDirectory;
    this.llDrawer = llDrawer;
    this.llProgress = llProgress;
    this.pbLearnProgress = pbLearnProgress;
    this.rvDirectory = rvDirectory;
    this.rvDownLoad = rvDownLoad;
    this.tvDirectory = tvDirectory;
    this.tvDownLoad = tvDownLoad;
    this.tvLearnPercent = tvLearnPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCoursePlayDirectoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCoursePlayDirectoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root. Attaching with false
    // makes the call return the layout root itself rather than parent. The attach is then done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_course_play_directory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCoursePlayDirectoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and id is set before each one, so the exception names the first
    // absent view in that order. For example, if llDrawer and rvDirectory are both missing, the
    // message reports llDrawer and rvDirectory is never searched.
    missingId: {
      id = R.id.ivCloseDirectory;
      ImageView ivCloseDirectory = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDirectory == null) {
        break missingId;
      }

      id = R.id.llDrawer;
      LinearLayout llDrawer = ViewBindings.findChildViewById(rootView, id);
      if (llDrawer == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pbLearnProgress;
      ProgressBar pbLearnProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbLearnProgress == null) {
        break missingId;
      }

      id = R.id.rvDirectory;
      RecyclerView rvDirectory = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectory == null) {
        break missingId;
      }

      id = R.id.rvDownLoad;
      RecyclerView rvDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (rvDownLoad == null) {
        break missingId;
      }

      id = R.id.tvDirectory;
      TextView tvDirectory = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectory == null) {
        break missingId;
      }

      id = R.id.tvDownLoad;
      TextView tvDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLoad == null) {
        break missingId;
      }

      id = R.id.tvLearnPercent;
      TextView tvLearnPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnPercent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout; this
      // happens only after all nine children were found.
      return new IncludeCoursePlayDirectoryListBinding((LinearLayout) rootView, ivCloseDirectory,
          llDrawer, llProgress, pbLearnProgress, rvDirectory, rvDownLoad, tvDirectory, tvDownLoad,
          tvLearnPercent);
    }
    // Turns the numeric id into its full resource name so the message is readable, then reports
    // the absence as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
