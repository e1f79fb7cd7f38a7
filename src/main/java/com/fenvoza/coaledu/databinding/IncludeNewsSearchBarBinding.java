/*
 * Holds typed references to the LinearLayout root of include_news_search_bar and its two children,
 * a ClearEditText and a TextView. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks the children up by id and throws a NullPointerException naming the first one
 * missing.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.ClearEditText;

public final class IncludeNewsSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText searchKey;

  @NonNull
  public final TextView tvCancel;

  private IncludeNewsSearchBarBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText searchKey, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.searchKey = searchKey;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNewsSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNewsSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. When attachToParent is true,
    // addView attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.include_news_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNewsSearchBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // searchKey is checked before tvCancel, so if both are missing the message names searchKey.
    missingId: {
      id = R.id.searchKey;
      ClearEditText searchKey = ViewBindings.findChildViewById(rootView, id);
      if (searchKey == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, which happens
      // only after both children were found.
      return new IncludeNewsSearchBarBinding((LinearLayout) rootView, searchKey, tvCancel);
    }
    // Maps the integer id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
