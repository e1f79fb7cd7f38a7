/*
 * Binds the search result layout, a LinearLayout root with eight required children, among them an
 * included search header, two RecyclerViews and a MutilPointerViewPager. The inflate overloads
 * only create the view tree and optionally attach it. bind then walks the ids one by one inside a
 * labeled block: each lookup stores its id first, and a null result breaks out to a throw that
 * names that id. A binding therefore exists only when every view was found and the root really is
 * a LinearLayout.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.MutilPointerViewPager;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editLayout;

  /**
   * The include's binding object, not its root view; the header's own children are read through
   * it.
   */
  @NonNull
  public final IncludeSearchHeadWhiteBinding includeSearchHead;

  @NonNull
  public final RecyclerView rvSearchFilter;

  @NonNull
  public final RecyclerView rvSearchTab;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final MutilPointerViewPager viewPager;

  /**
   * Private, so the only way to get an instance is bind, which has already checked each argument
   * for null.
   */
  private ActivitySearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editLayout, @NonNull IncludeSearchHeadWhiteBinding includeSearchHead,
      @NonNull RecyclerView rvSearchFilter, @NonNull RecyclerView rvSearchTab,
      @NonNull View statusBar, @NonNull TextView tvCancel, @NonNull TextView tvSelectAll,
      @NonNull MutilPointerViewPager viewPager) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.includeSearchHead = includeSearchHead;
    this.rvSearchFilter = rvSearchFilter;
    this.rvSearchTab = rvSearchTab;
    this.statusBar = statusBar;
    this.tvCancel = tvCancel;
    this.tvSelectAll = tvSelectAll;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and nothing is attached, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the root is added with addView below
    // so that bind always receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block ends only with the return or with a break, so reaching the throw means id holds
    // the id whose lookup came back null.
    missingId: {
      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.includeSearchHead;
      // Looked up as a plain View because it is the root of an include and is wrapped in its own
      // binding right after.
      View includeSearchHead = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchHead == null) {
        break missingId;
      }
      IncludeSearchHeadWhiteBinding binding_includeSearchHead = IncludeSearchHeadWhiteBinding.bind(includeSearchHead);

      id = R.id.rvSearchFilter;
      RecyclerView rvSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchFilter == null) {
        break missingId;
      }

      id = R.id.rvSearchTab;
      RecyclerView rvSearchTab = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchTab == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Checked last; with every other view present but viewPager absent, the message names
      // viewPager only.
      id = R.id.viewPager;
      MutilPointerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every lookup passed; the cast still throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivitySearchResultBinding((LinearLayout) rootView, editLayout,
          binding_includeSearchHead, rvSearchFilter, rvSearchTab, statusBar, tvCancel, tvSelectAll,
          viewPager);
    }
    // Builds the full resource name, for example "…:id/tvCancel" when tvCancel was the first view
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
