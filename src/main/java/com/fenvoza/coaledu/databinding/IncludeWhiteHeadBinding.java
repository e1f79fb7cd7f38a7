/*
 * Wraps the include_white_head layout so callers reach its root LinearLayout and four required
 * child views through final fields instead of repeated lookups. Both inflate overloads lead into
 * bind, the only caller of the private constructor, so every instance holds non-null views. bind
 * checks the children in a fixed order and throws on the first one absent from the layout.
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

public final class IncludeWhiteHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llLeftBack;

  @NonNull
  public final LinearLayout llRightShare;

  @NonNull
  public final TextView tvHeadTitle;

  private IncludeWhiteHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull LinearLayout llLeftBack, @NonNull LinearLayout llRightShare,
      @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.llLeftBack = llLeftBack;
    this.llRightShare = llRightShare;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWhiteHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout_ attributes from the
    // XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWhiteHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false so the parent only supplies layout params;
    // attaching is done by hand below, which means passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.include_white_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWhiteHeadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Children are checked as ivRight, llLeftBack, llRightShare, tvHeadTitle; if both llLeftBack
    // and tvHeadTitle are missing, only llLeftBack is reported.
    missingId: {
      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llLeftBack;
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

      return new IncludeWhiteHeadBinding((LinearLayout) rootView, ivRight, llLeftBack, llRightShare,
          tvHeadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
