/*
 * Gives typed access to the views of the include_skill_title_bar layout: a menu icon, a right-hand
 * area, a back area and a title text under a LinearLayout root. The inflate overloads build the
 * view tree and pass it to bind. bind finds each required child by id and wraps them all in one
 * immutable holder. If any child is missing, bind throws instead of returning a partial object, so
 * every public field is non-null once an instance exists.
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

public final class IncludeSkillTitleBarBinding implements ViewBinding {
  /**
   * Top view of the layout, handed out by getRoot; it is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRightMenu;

  /**
   * 右侧整体布局
   */
  @NonNull
  public final LinearLayout lRight;

  /**
   * 返回整体布局
   */
  @NonNull
  public final LinearLayout llLeftBack;

  @NonNull
  public final TextView txtBarTitle;

  private IncludeSkillTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRightMenu,
      @NonNull LinearLayout lRight, @NonNull LinearLayout llLeftBack, @NonNull TextView txtBarTitle) {
    this.rootView = rootView;
    this.ivRightMenu = ivRightMenu;
    this.lRight = lRight;
    this.llLeftBack = llLeftBack;
    this.txtBarTitle = txtBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSkillTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated without attaching, so the parent only supplies its LayoutParams;
   * the view is added by hand afterwards, and attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static IncludeSkillTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_skill_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSkillTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivRightMenu;
      // The result is cast to the local's declared class, so a view with this id of another type
      // throws ClassCastException here rather than coming back null.
      ImageView ivRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMenu == null) {
        break missingId;
      }

      id = R.id.lRight;
      LinearLayout lRight = ViewBindings.findChildViewById(rootView, id);
      if (lRight == null) {
        break missingId;
      }

      id = R.id.llLeftBack;
      LinearLayout llLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBack == null) {
        break missingId;
      }

      id = R.id.txtBarTitle;
      TextView txtBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBarTitle == null) {
        break missingId;
      }

      return new IncludeSkillTitleBarBinding((LinearLayout) rootView, ivRightMenu, lRight,
          llLeftBack, txtBarTitle);
    }
    // id still holds the lookup that failed: with lRight absent, the message names lRight's
    // resource entry, because ivRightMenu was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
