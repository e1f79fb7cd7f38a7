/*
 * Wraps the book detail screen's layout in one object whose final fields hold its required child
 * views, so callers reach each view without looking it up themselves. Callers either use inflate,
 * which inflates R.layout.activity_book_detail and hands the root to bind, or call bind directly
 * on a tree inflated elsewhere. bind resolves twenty child ids in a fixed order and either builds
 * the instance from all of them or throws on the first one that is absent, so an instance never
 * holds a null view. The CoordinatorLayout root is kept privately and exposed through getRoot.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.richtext.CoalRichTextView;

public final class ActivityBookDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it was given to CoordinatorLayout and stores that
   * same object here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up under R.id.app_bar, the only field in this class whose id is spelled differently
   * from its name.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout lRelate;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAuthor;

  /**
   * txtContent and txtDes are typed as CoalRichTextView, so bind's lookups assign them as that
   * type, and a layout that puts a plain TextView under these ids fails with a ClassCastException
   * at that assignment.
   */
  @NonNull
  public final CoalRichTextView txtContent;

  @NonNull
  public final CoalRichTextView txtDes;

  @NonNull
  public final TextView txtISBN;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPublish;

  @NonNull
  public final TextView txtPublishDate;

  @NonNull
  public final TextView txtRelate;

  @NonNull
  public final TextView txtViewer;

  @NonNull
  public final NestedScrollView viewPager;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a non-null view and passes them in field order.
   */
  private ActivityBookDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout headerContainer, @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull ImageView ivMore, @NonNull LinearLayout lRelate, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llPublish, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView txtAuthor, @NonNull CoalRichTextView txtContent,
      @NonNull CoalRichTextView txtDes, @NonNull TextView txtISBN, @NonNull TextView txtName,
      @NonNull TextView txtPublish, @NonNull TextView txtPublishDate, @NonNull TextView txtRelate,
      @NonNull TextView txtViewer, @NonNull NestedScrollView viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerContainer = headerContainer;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivMore = ivMore;
    this.lRelate = lRelate;
    this.llParent = llParent;
    this.llPublish = llPublish;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtAuthor = txtAuthor;
    this.txtContent = txtContent;
    this.txtDes = txtDes;
    this.txtISBN = txtISBN;
    this.txtName = txtName;
    this.txtPublish = txtPublish;
    this.txtPublishDate = txtPublishDate;
    this.txtRelate = txtRelate;
    this.txtViewer = txtViewer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params for the root, and
   * the root's own layout attributes are not applied until it is added to a container.
   */
  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params, but false is always
    // given here; attaching during inflation would make the inflater return the parent rather than
    // the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    // With attachToParent true, parent must be non-null; otherwise addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several ids are missing the exception names the first one
   * checked: if both ivBack and toolbar are absent, the message reports ivBack. rootView must also
   * be a CoordinatorLayout, or the cast in the final return throws.
   */
  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.lRelate;
      LinearLayout lRelate = ViewBindings.findChildViewById(rootView, id);
      if (lRelate == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.llPublish;
      LinearLayout llPublish = ViewBindings.findChildViewById(rootView, id);
      if (llPublish == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtAuthor;
      TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txtContent;
      CoalRichTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtDes;
      CoalRichTextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtISBN;
      TextView txtISBN = ViewBindings.findChildViewById(rootView, id);
      if (txtISBN == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPublish;
      TextView txtPublish = ViewBindings.findChildViewById(rootView, id);
      if (txtPublish == null) {
        break missingId;
      }

      id = R.id.txtPublishDate;
      TextView txtPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPublishDate == null) {
        break missingId;
      }

      id = R.id.txtRelate;
      TextView txtRelate = ViewBindings.findChildViewById(rootView, id);
      if (txtRelate == null) {
        break missingId;
      }

      id = R.id.txtViewer;
      TextView txtViewer = ViewBindings.findChildViewById(rootView, id);
      if (txtViewer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NestedScrollView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityBookDetailBinding((CoordinatorLayout) rootView, appBar, headerContainer,
          ivBack, ivLogo, ivMore, lRelate, llParent, llPublish, recyclerView, toolbar, txtAuthor,
          txtContent, txtDes, txtISBN, txtName, txtPublish, txtPublishDate, txtRelate, txtViewer,
          viewPager);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
