/*
 * Binds the activity_mine_about_us layout, whose LinearLayout root holds an included header and a
 * ClientWebView. inflate creates the tree and bind resolves the children in order. The included
 * header is wrapped in its own IncludeBlueHeadBinding, so callers reach the header's inner views
 * through that nested holder rather than through this class.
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

@SuppressWarnings("ALL")
public final class ActivityMineAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeBlueHeadBinding includeBlueHead;

  @NonNull
  public final ClientWebView webView;

  private ActivityMineAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBlueHeadBinding includeBlueHead, @NonNull ClientWebView webView) {
    this.rootView = rootView;
    this.includeBlueHead = includeBlueHead;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, when given, only supplies layout params. Attaching happens afterwards, so
    // passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAboutUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeBlueHead;
      View includeBlueHead = ViewBindings.findChildViewById(rootView, id);
      if (includeBlueHead == null) {
        break missingId;
      }
      // The header is found by its include id in this layout and then handed to
      // IncludeBlueHeadBinding.bind, which resolves the views inside it. This happens before the
      // web view lookup.
      IncludeBlueHeadBinding binding_includeBlueHead = IncludeBlueHeadBinding.bind(includeBlueHead);

      id = R.id.webView;
      ClientWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both views were found. The root cast throws ClassCastException if the
      // tree is not rooted in a LinearLayout.
      return new ActivityMineAboutUsBinding((LinearLayout) rootView, binding_includeBlueHead,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
