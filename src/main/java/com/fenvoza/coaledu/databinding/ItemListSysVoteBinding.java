/*
 * Holds typed references to the views of one vote list card: three ImageViews, four TextViews and
 * the card itself. inflate builds the layout and passes its root to bind. bind looks up the seven
 * children by id in order and throws on the first that is missing. getRoot and rlRoot both give
 * back that card.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ItemListSysVoteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Filled from the root view by a cast, not by an id lookup, so it can never be the view reported
   * as missing.
   */
  @NonNull
  public final CardView rlRoot;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSpecialName;

  @NonNull
  public final TextView txtTitle;

  private ItemListSysVoteBinding(@NonNull CardView rootView, @NonNull ImageView ivFlag,
      @NonNull ImageView ivNew, @NonNull ImageView ivStatus, @NonNull CardView rlRoot,
      @NonNull TextView tvEndTime, @NonNull TextView txtName, @NonNull TextView txtSpecialName,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.ivNew = ivNew;
    this.ivStatus = ivStatus;
    this.rlRoot = rlRoot;
    this.tvEndTime = tvEndTime;
    this.txtName = txtName;
    this.txtSpecialName = txtSpecialName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSysVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSysVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so bind receives the inflated root rather than the parent
    // that attaching would return.
    View root = inflater.inflate(R.layout.item_list_sys_vote, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three ImageView lookups run before the CardView cast, then four TextView lookups follow. A
   * root that is not a CardView therefore fails with ClassCastException only if those three images
   * are present; otherwise the missing image is reported first.
   */
  @NonNull
  public static ItemListSysVoteBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      CardView rlRoot = (CardView) rootView;

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtSpecialName;
      TextView txtSpecialName = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialName == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemListSysVoteBinding((CardView) rootView, ivFlag, ivNew, ivStatus, rlRoot,
          tvEndTime, txtName, txtSpecialName, txtTitle);
    }
    // id still names the child whose lookup broke out, for example tvEndTime if that one was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
