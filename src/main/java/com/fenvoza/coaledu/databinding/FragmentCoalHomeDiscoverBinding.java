/*
 * Binds the fragment_coal_home_discover layout to typed fields: a banner pager, three
 * RecyclerViews, a refresh layout and three text views. inflate creates the layout, optionally
 * attaches it to a parent, then passes the root to bind. bind finds each view by id in order and
 * throws, naming the first id it cannot find.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.fenvoza.coaledu.R;

public final class FragmentCoalHomeDiscoverBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that bind stores in container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  /**
   * Set from the root view itself, not from an id lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recycleDt;

  @NonNull
  public final RecyclerView recycleGw;

  @NonNull
  public final RecyclerView recycleZx;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView txtGwMore;

  @NonNull
  public final TextView txtHyMore;

  @NonNull
  public final TextView txtZxMore;

  private FragmentCoalHomeDiscoverBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull FrameLayout container,
      @NonNull RecyclerView recycleDt, @NonNull RecyclerView recycleGw,
      @NonNull RecyclerView recycleZx, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView txtGwMore, @NonNull TextView txtHyMore, @NonNull TextView txtZxMore) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.container = container;
    this.recycleDt = recycleDt;
    this.recycleGw = recycleGw;
    this.recycleZx = recycleZx;
    this.refreshLayout = refreshLayout;
    this.txtGwMore = txtGwMore;
    this.txtHyMore = txtHyMore;
    this.txtZxMore = txtZxMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoalHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoalHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. Attachment is a separate step, so the
    // returned view is always the layout's root.
    View root = inflater.inflate(R.layout.fragment_coal_home_discover, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoalHomeDiscoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed check breaks out of this block with id left at the failing view's id, for the
    // message below.
    missingId: {
      id = R.id.banner_view;
      // Views from the banner and refresh libraries are found the same way as platform views. The
      // assignment casts the result to the declared type.
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a FrameLayout, but only after
      // banner_view has been found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.recycleDt;
      RecyclerView recycleDt = ViewBindings.findChildViewById(rootView, id);
      if (recycleDt == null) {
        break missingId;
      }

      id = R.id.recycleGw;
      RecyclerView recycleGw = ViewBindings.findChildViewById(rootView, id);
      if (recycleGw == null) {
        break missingId;
      }

      id = R.id.recycleZx;
      RecyclerView recycleZx = ViewBindings.findChildViewById(rootView, id);
      if (recycleZx == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.txtGwMore;
      TextView txtGwMore = ViewBindings.findChildViewById(rootView, id);
      if (txtGwMore == null) {
        break missingId;
      }

      id = R.id.txtHyMore;
      TextView txtHyMore = ViewBindings.findChildViewById(rootView, id);
      if (txtHyMore == null) {
        break missingId;
      }

      id = R.id.txtZxMore;
      TextView txtZxMore = ViewBindings.findChildViewById(rootView, id);
      if (txtZxMore == null) {
        break missingId;
      }

      return new FragmentCoalHomeDiscoverBinding((FrameLayout) rootView, bannerView, container,
          recycleDt, recycleGw, recycleZx, refreshLayout, txtGwMore, txtHyMore, txtZxMore);
    }
    // Converts the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
