/*
 * Holds the views of the item_skill_special_list row: a cover image, an inner container and three
 * text fields. inflate builds the tree from the layout resource and passes its root to bind. bind
 * looks up each view by id in a fixed order, and it either returns a holder with every field set
 * or throws at the first view it cannot find. The fields are final, so a holder stays tied to the
 * one view tree it was bound to.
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

// CHECKSTYLE:OFF
public final class ItemSkillSpecialListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * Found by id below the root, so this is a separate LinearLayout from the one returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout lRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtSignCount;

  @NonNull
  public final TextView txtState;

  private ItemSkillSpecialListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull LinearLayout lRoot, @NonNull TextView tvTitle,
      @NonNull TextView txtSignCount, @NonNull TextView txtState) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.lRoot = lRoot;
    this.tvTitle = tvTitle;
    this.txtSignCount = txtSignCount;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is deferred, so attachToParent set to
    // true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_skill_special_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillSpecialListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the first missing view, and
      // the views after it are never searched.
      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.lRoot;
      LinearLayout lRoot = ViewBindings.findChildViewById(rootView, id);
      if (lRoot == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtSignCount;
      TextView txtSignCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSignCount == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new ItemSkillSpecialListBinding((LinearLayout) rootView, ivVideoCover, lRoot, tvTitle,
          txtSignCount, txtState);
    }
    // Example: if ivVideoCover and lRoot are found but tvTitle is missing, id was last set to
    // R.id.tvTitle, and the message ends with that id's resource name, of the form
    // package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// CHECKSTYLE:ON
