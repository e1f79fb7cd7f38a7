/*
 * Binds the include_blue_head layout: a root LinearLayout holding an ImageView, a LinearLayout, a
 * RelativeLayout and three TextViews. Either inflate overload hands the root to bind, which looks
 * the six children up in a fixed order and throws on the first one absent. Callers therefore get
 * either a fully populated holder or an exception, never a holder with null fields.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class IncludeBlueHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llLeftBack;

  /**
   * Although the name starts with ll, this is a RelativeLayout; bind casts whatever holds
   * R.id.llRightShare to that type, so changing the layout's view class needs a matching change
   * here.
   */
  @NonNull
  public final RelativeLayout llRightShare;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvSave;

  private IncludeBlueHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llLeftBack, @NonNull RelativeLayout llRightShare,
      @NonNull TextView tvHeadTitle, @NonNull TextView tvMessageCount, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llLeftBack = llLeftBack;
    this.llRightShare = llRightShare;
    this.tvHeadTitle = tvHeadTitle;
    this.tvMessageCount = tvMessageCount;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBlueHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBlueHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; attaching is done by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_blue_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBlueHeadBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order. For example, if both tvHeadTitle and tvSave are missing, the
      // break at tvHeadTitle leaves id at R.id.tvHeadTitle, and only that name appears in the
      // message.
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llLeftBack;
      LinearLayout llLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBack == null) {
        break missingId;
      }

      id = R.id.llRightShare;
      RelativeLayout llRightShare = ViewBindings.findChildViewById(rootView, id);
      if (llRightShare == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; this cast is the only type check on
      // rootView itself.
      return new IncludeBlueHeadBinding((LinearLayout) rootView, ivSearch, llLeftBack, llRightShare,
          tvHeadTitle, tvMessageCount, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
