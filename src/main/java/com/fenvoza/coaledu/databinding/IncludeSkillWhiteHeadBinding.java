/*
 * Wraps the include_skill_white_head layout, a RelativeLayout holding a back area, a share area
 * and a title text, in a holder with one final field per view. inflate creates the tree and always
 * finishes in bind. bind checks llLeftBack, llRightShare and tvHeadTitle in that order. The first
 * one it cannot find ends bind with a NullPointerException that carries that view's resource name.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class IncludeSkillWhiteHeadBinding implements ViewBinding {
  /**
   * Unlike the title-bar binding, the root here must be a RelativeLayout; any other root class
   * makes the cast in bind throw ClassCastException once all three children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 返回整体布局
   */
  @NonNull
  public final LinearLayout llLeftBack;

  /**
   * 分享整体布局
   */
  @NonNull
  public final LinearLayout llRightShare;

  @NonNull
  public final TextView tvHeadTitle;

  private IncludeSkillWhiteHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLeftBack, @NonNull LinearLayout llRightShare,
      @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.llLeftBack = llLeftBack;
    this.llRightShare = llRightShare;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSkillWhiteHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSkillWhiteHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the boolean only controls the manual addView below, which
    // keeps attaching and binding in a single order.
    View root = inflater.inflate(R.layout.include_skill_white_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSkillWhiteHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llLeftBack;
      // findChildViewById searches only below rootView, so the root's own id could never satisfy
      // any of these lookups.
      LinearLayout llLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBack == null) {
        break missingId;
      }

      id = R.id.llRightShare;
      LinearLayout llRightShare = ViewBindings.findChildViewById(rootView, id);
      if (llRightShare == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      return new IncludeSkillWhiteHeadBinding((RelativeLayout) rootView, llLeftBack, llRightShare,
          tvHeadTitle);
    }
    // Reached only through a break, with id naming the first absent view; getResourceName turns
    // that number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
