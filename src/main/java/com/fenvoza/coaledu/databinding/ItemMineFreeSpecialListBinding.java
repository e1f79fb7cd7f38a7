/*
 * Gives typed, non-null access to the views of the item_mine_free_special_list layout: a root
 * LinearLayout plus eight children found by id. Both inflate overloads build the view tree and
 * hand it to bind. bind resolves each child once, in a fixed order, and either builds the instance
 * or throws, so no field is ever left null. The constructor is private, so bind is the only way to
 * get an instance; callers then read the public final fields directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ItemMineFreeSpecialListBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout lRoot;

  @NonNull
  public final TextView tvStudyBadge;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtPaper;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtVerify;

  @NonNull
  public final TextView txtWord;

  private ItemMineFreeSpecialListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout lRoot, @NonNull TextView tvStudyBadge, @NonNull TextView tvTitle,
      @NonNull TextView txtPaper, @NonNull TextView txtState, @NonNull TextView txtVerify,
      @NonNull TextView txtWord) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.lRoot = lRoot;
    this.tvStudyBadge = tvStudyBadge;
    this.tvTitle = tvTitle;
    this.txtPaper = txtPaper;
    this.txtState = txtState;
    this.txtVerify = txtVerify;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the inflated root gets no LayoutParams from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemMineFreeSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineFreeSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, while a non-null parent can
    // still supply LayoutParams. Attaching happens just below, only on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_mine_free_special_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineFreeSpecialListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw after this block; control reaches the return only when
    // all eight views are found.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.lRoot;
      LinearLayout lRoot = ViewBindings.findChildViewById(rootView, id);
      if (lRoot == null) {
        break missingId;
      }

      id = R.id.tvStudyBadge;
      TextView tvStudyBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyBadge == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtPaper;
      TextView txtPaper = ViewBindings.findChildViewById(rootView, id);
      if (txtPaper == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtVerify;
      TextView txtVerify = ViewBindings.findChildViewById(rootView, id);
      if (txtVerify == null) {
        break missingId;
      }

      id = R.id.txtWord;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ItemMineFreeSpecialListBinding((LinearLayout) rootView, ivCover, lRoot,
          tvStudyBadge, tvTitle, txtPaper, txtState, txtVerify, txtWord);
    }
    // id holds the last lookup tried, which is the one that failed. If ivCover is found but lRoot
    // is not, id is R.id.lRoot, and getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
