/*
 * Inflates or wraps the item_doctor_list layout, whose root is a FrameLayout, and keeps references
 * to its avatar image, three text views and the root itself. bind checks the four child views in a
 * fixed order below the root, then either constructs the holder or throws naming the first id not
 * found.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.utils.CircleImageView;

public final class ItemDoctorListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Same instance as rootView, so getRoot and lRoot give the same FrameLayout.
   */
  @NonNull
  public final FrameLayout lRoot;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txtOnline;

  private ItemDoctorListBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull FrameLayout lRoot, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull TextView txtOnline) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.lRoot = lRoot;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.txtOnline = txtOnline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is this layout's root, not the parent,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.item_doctor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Taken directly from the root because the child lookup never returns the root itself. A
      // root that is not a FrameLayout throws ClassCastException here, but only once ivAvatar has
      // been found.
      FrameLayout lRoot = (FrameLayout) rootView;

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txtOnline;
      TextView txtOnline = ViewBindings.findChildViewById(rootView, id);
      if (txtOnline == null) {
        break missingId;
      }

      return new ItemDoctorListBinding((FrameLayout) rootView, ivAvatar, lRoot, tvInfo, tvName,
          txtOnline);
    }
    // For example, with every view present except txtOnline, id holds R.id.txtOnline and the
    // message ends with <package>:id/txtOnline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
