/*
 * Wraps the inflated activity_coal_brush_case_list layout and exposes its views as typed final
 * fields, so callers do not have to look them up one by one. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated root to bind, and both paths
 * end in bind. bind looks up each required view by id, wraps the included empty-data layout in its
 * own binding, and calls the private constructor. A single missing id stops the lookup and raises
 * a NullPointerException naming that id, so an instance exists only when every view was found.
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

public final class ActivityCoalBrushCaseListBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to LinearLayout, so any other root type fails
   * with a ClassCastException before the instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout lFilter;

  /**
   * Holds the binding of the included empty-data layout rather than the raw view, because bind
   * wraps the found view with LayoutEmptyDataBinding.bind.
   */
  @NonNull
  public final LayoutEmptyDataBinding llEmptyData;

  @NonNull
  public final LinearLayout llLeftBack;

  @NonNull
  public final LinearLayout llRightShare;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ClearEditText searchKey;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView txtCatalog;

  @NonNull
  public final TextView txtRange;

  @NonNull
  public final TextView txtSort;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores
   * each argument in its field.
   */
  private ActivityCoalBrushCaseListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRight, @NonNull LinearLayout lFilter,
      @NonNull LayoutEmptyDataBinding llEmptyData, @NonNull LinearLayout llLeftBack,
      @NonNull LinearLayout llRightShare, @NonNull LinearLayout llSearchContainer,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ClearEditText searchKey, @NonNull View statusBar, @NonNull TextView tvCancelSearch,
      @NonNull TextView tvHeadTitle, @NonNull TextView txtCatalog, @NonNull TextView txtRange,
      @NonNull TextView txtSort) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.lFilter = lFilter;
    this.llEmptyData = llEmptyData;
    this.llLeftBack = llLeftBack;
    this.llRightShare = llRightShare;
    this.llSearchContainer = llSearchContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchKey = searchKey;
    this.statusBar = statusBar;
    this.tvCancelSearch = tvCancelSearch;
    this.tvHeadTitle = tvHeadTitle;
    this.txtCatalog = txtCatalog;
    this.txtRange = txtRange;
    this.txtSort = txtSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoalBrushCaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and the caller must attach it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent supplies layout
   * parameters without the root being added twice. The root is then added by hand only when
   * attachToParent is true, and parent must be non-null in that case or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityCoalBrushCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coal_brush_case_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoalBrushCaseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this labeled block
    // leaves it on the first view that was not found. Checks run in field order, so if both
    // ivRight and txtSort are absent the error names ivRight.
    missingId: {
      id = R.id.ivRight;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view carries the id.
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.lFilter;
      LinearLayout lFilter = ViewBindings.findChildViewById(rootView, id);
      if (lFilter == null) {
        break missingId;
      }

      id = R.id.llEmptyData;
      View llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }
      // The included view is found as a plain View and then handed to LayoutEmptyDataBinding.bind,
      // so the field holds that binding instead of the view.
      LayoutEmptyDataBinding binding_llEmptyData = LayoutEmptyDataBinding.bind(llEmptyData);

      id = R.id.llLeftBack;
      LinearLayout llLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBack == null) {
        break missingId;
      }

      id = R.id.llRightShare;
      LinearLayout llRightShare = ViewBindings.findChildViewById(rootView, id);
      if (llRightShare == null) {
        break missingId;
      }

      id = R.id.llSearchContainer;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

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

      id = R.id.tvCancelSearch;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.txtCatalog;
      TextView txtCatalog = ViewBindings.findChildViewById(rootView, id);
      if (txtCatalog == null) {
        break missingId;
      }

      id = R.id.txtRange;
      TextView txtRange = ViewBindings.findChildViewById(rootView, id);
      if (txtRange == null) {
        break missingId;
      }

      id = R.id.txtSort;
      TextView txtSort = ViewBindings.findChildViewById(rootView, id);
      if (txtSort == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, which is what lets every constructor
      // parameter be non-null.
      return new ActivityCoalBrushCaseListBinding((LinearLayout) rootView, ivRight, lFilter,
          binding_llEmptyData, llLeftBack, llRightShare, llSearchContainer, recyclerView,
          refreshLayout, searchKey, statusBar, tvCancelSearch, tvHeadTitle, txtCatalog, txtRange,
          txtSort);
    }
    // Converts the numeric id into its full resource name, so the exception message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
