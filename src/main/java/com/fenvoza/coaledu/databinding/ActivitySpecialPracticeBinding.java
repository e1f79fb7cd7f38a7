/*
 * Collects the views of the activity_special_practice layout into typed fields, among them a
 * RecyclerView, a SmartRefreshLayout and an included empty-data section. inflate builds the view
 * tree and passes its root to bind. bind looks up each required view by id, turns the
 * layoutEmptyData include into its own binding, and only then constructs the object. A missing
 * view ends bind with a NullPointerException that names the id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.ClearEditText;

public final class ActivitySpecialPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lNotice;

  /**
   * Binding object for the included layout found under layoutEmptyData, not the included view
   * itself.
   */
  @NonNull
  public final LayoutEmptyDataBinding layoutEmptyData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as the app's ClearEditText widget. The view with this id must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditText searchKey;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvTitle;

  private ActivitySpecialPracticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout lNotice, @NonNull LayoutEmptyDataBinding layoutEmptyData,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ClearEditText searchKey, @NonNull View statusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lNotice = lNotice;
    this.layoutEmptyData = layoutEmptyData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchKey = searchKey;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView gives the same tree as attaching
   * directly. In both cases bind receives the inflated root, not the parent.
   */
  @NonNull
  public static ActivitySpecialPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_special_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialPracticeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    // Lookups run in the order of the constructor's parameters. The first null one breaks out
    // here, and no later view is searched for.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lNotice;
      LinearLayout lNotice = ViewBindings.findChildViewById(rootView, id);
      if (lNotice == null) {
        break missingId;
      }

      id = R.id.layoutEmptyData;
      View layoutEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyData == null) {
        break missingId;
      }
      // Built immediately after its include is found, so the included binding exists before the
      // remaining lookups run.
      LayoutEmptyDataBinding binding_layoutEmptyData = LayoutEmptyDataBinding.bind(layoutEmptyData);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchKey;
      ClearEditText searchKey = ViewBindings.findChildViewById(rootView, id);
      if (searchKey == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, even when every child lookup
      // passed.
      return new ActivitySpecialPracticeBinding((LinearLayout) rootView, ivBack, lNotice,
          binding_layoutEmptyData, recyclerView, refreshLayout, searchKey, statusBar, tvTitle);
    }
    // The message names the last id assigned before the break. For example, a layout lacking
    // searchKey reports that id, and the statusBar and tvTitle lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
