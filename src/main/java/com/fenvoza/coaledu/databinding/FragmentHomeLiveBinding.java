/*
 * Binds the fragment_home_live layout, whose root is a LinearLayout, to typed fields, including a
 * nested binding for an included empty-data layout. inflate creates the view tree and passes its
 * root to bind. bind finds each required child by id in order and throws, naming the first one
 * that is absent.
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

public final class FragmentHomeLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout lSearch;

  /**
   * A nested binding rather than a view: callers reach the included layout's children through it,
   * and its root is the view found under the layoutEmptyData id.
   */
  @NonNull
  public final LayoutEmptyDataBinding layoutEmptyData;

  @NonNull
  public final RecyclerView recycleLives;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchKey;

  private FragmentHomeLiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout lSearch, @NonNull LayoutEmptyDataBinding layoutEmptyData,
      @NonNull RecyclerView recycleLives, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView searchKey) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.lSearch = lSearch;
    this.layoutEmptyData = layoutEmptyData;
    this.recycleLives = recycleLives;
    this.refreshLayout = refreshLayout;
    this.searchKey = searchKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false and the view is added by hand, so the returned root is the layout
    // itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.lSearch;
      LinearLayout lSearch = ViewBindings.findChildViewById(rootView, id);
      if (lSearch == null) {
        break missingId;
      }

      id = R.id.layoutEmptyData;
      // Found as a plain View because it is the root of an included layout whose own binding is
      // built on the next step.
      View layoutEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyData == null) {
        break missingId;
      }
      // The nested bind runs before recycleLives and the later views are checked, so any exception
      // it throws surfaces ahead of a missing id further down this method.
      LayoutEmptyDataBinding binding_layoutEmptyData = LayoutEmptyDataBinding.bind(layoutEmptyData);

      id = R.id.recycleLives;
      RecyclerView recycleLives = ViewBindings.findChildViewById(rootView, id);
      if (recycleLives == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchKey;
      TextView searchKey = ViewBindings.findChildViewById(rootView, id);
      if (searchKey == null) {
        break missingId;
      }

      return new FragmentHomeLiveBinding((LinearLayout) rootView, ivTopBg, lSearch,
          binding_layoutEmptyData, recycleLives, refreshLayout, searchKey);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
