/*
 * Binds the load_layout_empty_with_login layout: a Button and a TextView found by ID, plus the
 * root LinearLayout, which is exposed both by getRoot and as llEmpty. Both inflate overloads
 * delegate to bind. bind throws naming the first missing ID, and only then creates the object
 * through the private constructor.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class LoadLayoutEmptyWithLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvEmpty;

  private LoadLayoutEmptyWithLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.llEmpty = llEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadLayoutEmptyWithLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadLayoutEmptyWithLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.load_layout_empty_with_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadLayoutEmptyWithLoginBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btnLogin;
      // The button is checked first, so a missing btnLogin is reported before the root cast below
      // could fail.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup. A non-LinearLayout root throws
      // ClassCastException here rather than reaching the missing-ID message.
      LinearLayout llEmpty = (LinearLayout) rootView;

      id = R.id.tv_empty;
      // The generic lookup is cast to TextView on assignment; a view of the wrong class throws
      // instead of returning null.
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llEmpty.
      return new LoadLayoutEmptyWithLoginBinding((LinearLayout) rootView, btnLogin, llEmpty,
          tvEmpty);
    }
    // id holds whichever lookup failed, either btnLogin or tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
