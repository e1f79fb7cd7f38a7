/*
 * Binds a layout whose LinearLayout root holds a ClientWebView and exposes both through one
 * holder. inflate builds the tree and passes it to bind, which needs only one child lookup.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.ClientWebView;

/**
 * 富文本
 */
public final class LayoutCoalRichtextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ClientWebView webView;

  private LayoutCoalRichtextBinding(@NonNull LinearLayout rootView,
                                    @NonNull LinearLayout container, @NonNull ClientWebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoalRichtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoalRichtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive LayoutParams; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_coal_richtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoalRichtextBinding bind(@NonNull View rootView) {
    // container is the root itself, cast here and again for the rootView field, so both fields
    // point at the same LinearLayout; a root of another class throws ClassCastException.
    LinearLayout container = (LinearLayout) rootView;

    // With only one required ID, a direct null check replaces the labeled block, and the error
    // names R.id.webView explicitly.
    ClientWebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.webView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutCoalRichtextBinding((LinearLayout) rootView, container, webView);
  }
}
