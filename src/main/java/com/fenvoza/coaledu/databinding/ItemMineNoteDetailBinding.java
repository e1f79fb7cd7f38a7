/*
 * Gives typed, non-null access to the item_mine_note_detail layout: a root LinearLayout with a
 * delete icon, an llTitle LinearLayout and three text views. Callers get an instance from inflate
 * or bind, and both paths end in bind. bind resolves the five children in order and either returns
 * a complete binding or throws, so the public fields are always set.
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

public final class ItemMineNoteDetailBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the view handed to bind, cast to LinearLayout and exposed through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  private ItemMineNoteDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llTitle, @NonNull TextView tvAddTime, @NonNull TextView tvLine,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llTitle = llTitle;
    this.tvAddTime = tvAddTime;
    this.tvLine = tvLine;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so any layout_ attributes on the root are not turned into LayoutParams.
   */
  @NonNull
  public static ItemMineNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with true would return the parent
    // instead of the layout root. The addView below does the attaching and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_mine_note_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineNoteDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order ivDelete, llTitle, tvAddTime, tvLine, tvName; the first null result
    // ends the block early.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvAddTime;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMineNoteDetailBinding((LinearLayout) rootView, ivDelete, llTitle, tvAddTime,
          tvLine, tvName);
    }
    // getResourceName turns the failed id into its full name; for example, a missing tvLine yields
    // a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
