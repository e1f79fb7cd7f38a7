/*
 * Binds the include_trans_head layout: a back area, a title, a search icon, a right-hand
 * RelativeLayout, a navigation area, and an embedded search bar wrapped in its own
 * IncludeNewsSearchBarBinding. The inflate overloads build the tree and call bind. bind locates
 * the included layout's root by id and hands it to the nested binding's bind. It then checks the
 * remaining five children, throwing with the resource name of the first one missing.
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

public final class IncludeTransHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its own fields are reached through it, and its root is
   * the view found under R.id.includeNewsSearchBar.
   */
  @NonNull
  public final IncludeNewsSearchBarBinding includeNewsSearchBar;

  @NonNull
  public final ImageView ivSearch;

  /**
   * 返回整体布局
   */
  @NonNull
  public final LinearLayout llLeftBack;

  /**
   * Typed as RelativeLayout, so the view with this id must be that class or bind throws
   * ClassCastException when assigning it.
   */
  @NonNull
  public final RelativeLayout llRight;

  @NonNull
  public final LinearLayout navigationNews;

  @NonNull
  public final TextView tvHeadTitle;

  private IncludeTransHeadBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeNewsSearchBarBinding includeNewsSearchBar, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llLeftBack, @NonNull RelativeLayout llRight,
      @NonNull LinearLayout navigationNews, @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.includeNewsSearchBar = includeNewsSearchBar;
    this.ivSearch = ivSearch;
    this.llLeftBack = llLeftBack;
    this.llRight = llRight;
    this.navigationNews = navigationNews;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTransHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTransHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually only when asked, so the same bind path runs whether
    // or not a parent is given.
    View root = inflater.inflate(R.layout.include_trans_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTransHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.includeNewsSearchBar;
      // Looked up as a plain View because the included layout's root class is left to the nested
      // binding; only its presence is checked here.
      View includeNewsSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (includeNewsSearchBar == null) {
        break missingId;
      }
      // Anything thrown by the nested bind leaves this method at once, before ivSearch and the
      // later views are looked up, so its failure is reported ahead of any missing view below.
      IncludeNewsSearchBarBinding binding_includeNewsSearchBar = IncludeNewsSearchBarBinding.bind(includeNewsSearchBar);

      // If includeNewsSearchBar is found but ivSearch is not, id is now ivSearch's, so the message
      // names ivSearch.
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llLeftBack;
      LinearLayout llLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBack == null) {
        break missingId;
      }

      id = R.id.llRight;
      RelativeLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.navigationNews;
      LinearLayout navigationNews = ViewBindings.findChildViewById(rootView, id);
      if (navigationNews == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      // The nested binding, not the raw include view, is stored, so callers go through
      // includeNewsSearchBar for the search bar's children.
      return new IncludeTransHeadBinding((LinearLayout) rootView, binding_includeNewsSearchBar,
          ivSearch, llLeftBack, llRight, navigationNews, tvHeadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
