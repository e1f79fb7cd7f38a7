/*
 * Inflates the score shop layout and gives typed access to its one required child, a ClientWebView
 * under a LinearLayout root. Both inflate overloads end in bind, which looks the web view up by id
 * and throws a NullPointerException naming that id when it is absent, so a returned binding never
 * holds a null view.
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
 * 积分商城
 */
public final class ActivityScoreShopBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClientWebView webView;

  private ActivityScoreShopBinding(@NonNull LinearLayout rootView,
      @NonNull ClientWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_score_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.webView;
      ClientWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityScoreShopBinding((LinearLayout) rootView, webView);
    }
    // getResourceName gives the full name, so the message reads like "Missing required view with
    // ID: …:id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
