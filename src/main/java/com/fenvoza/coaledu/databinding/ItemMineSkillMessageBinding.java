/*
 * Gives typed, non-null access to the item_mine_skill_message layout: a root LinearLayout holding
 * ivReadFlag, txtContent and txtTime. Both inflate overloads end in bind. bind checks the three
 * children in that order and either builds the binding or throws with the missing view's resource
 * name.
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

public final class ItemMineSkillMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReadFlag;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTime;

  private ItemMineSkillMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReadFlag,
      @NonNull TextView txtContent, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.ivReadFlag = ivReadFlag;
    this.txtContent = txtContent;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates the layout unattached, with no parent.
   */
  @NonNull
  public static ItemMineSkillMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineSkillMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind. Attaching, when
    // requested, is a separate addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.item_mine_skill_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineSkillMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Falling out of this block without returning always means one lookup came back null.
    missingId: {
      id = R.id.ivReadFlag;
      ImageView ivReadFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivReadFlag == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Only reached with all three children found; the cast assumes the layout root is a
      // LinearLayout.
      return new ItemMineSkillMessageBinding((LinearLayout) rootView, ivReadFlag, txtContent,
          txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
