/*
 * Maps the item_skill_live_big layout onto fields: an ImageView, an inner LinearLayout and three
 * TextViews under a LinearLayout root. Both inflate overloads end in bind, and bind is also the
 * entry point for a view inflated elsewhere. It fetches the five children one by one and builds
 * the binding only after all are found; otherwise it throws with the missing view's resource name.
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

public final class ItemSkillLiveBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLiveLoge;

  @NonNull
  public final LinearLayout lLiveState;

  @NonNull
  public final TextView txtLiveState;

  @NonNull
  public final TextView txtLiveTitle;

  @NonNull
  public final TextView txtLiveViewCount;

  private ItemSkillLiveBigBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLiveLoge,
      @NonNull LinearLayout lLiveState, @NonNull TextView txtLiveState,
      @NonNull TextView txtLiveTitle, @NonNull TextView txtLiveViewCount) {
    this.rootView = rootView;
    this.ivLiveLoge = ivLiveLoge;
    this.lLiveState = lLiveState;
    this.txtLiveState = txtLiveState;
    this.txtLiveTitle = txtLiveTitle;
    this.txtLiveViewCount = txtLiveViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillLiveBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillLiveBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The root only takes layout params from the
    // parent here, and attaching happens below.
    View root = inflater.inflate(R.layout.item_skill_live_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillLiveBigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block with break skips the return and falls through to the throw, so
    // the throw is reached only when a view is missing.
    missingId: {
      id = R.id.ivLiveLoge;
      ImageView ivLiveLoge = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLoge == null) {
        break missingId;
      }

      id = R.id.lLiveState;
      // ViewBindings.findChildViewById searches only beneath rootView, so this inner LinearLayout
      // must be a descendant; an id on the root itself would not be found.
      LinearLayout lLiveState = ViewBindings.findChildViewById(rootView, id);
      if (lLiveState == null) {
        break missingId;
      }

      id = R.id.txtLiveState;
      TextView txtLiveState = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveState == null) {
        break missingId;
      }

      id = R.id.txtLiveTitle;
      TextView txtLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveTitle == null) {
        break missingId;
      }

      id = R.id.txtLiveViewCount;
      TextView txtLiveViewCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveViewCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with a
      // ClassCastException rather than with the missing-view message.
      return new ItemSkillLiveBigBinding((LinearLayout) rootView, ivLiveLoge, lLiveState,
          txtLiveState, txtLiveTitle, txtLiveViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
