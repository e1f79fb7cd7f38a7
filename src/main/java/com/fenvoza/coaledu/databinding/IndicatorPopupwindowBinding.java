/*
 * Binds the indicator_popupwindow layout: an arrow ImageView and a description TextView under a
 * LinearLayout root. inflate builds the view tree and hands it to bind. bind looks both children
 * up and throws naming the first absent id; otherwise it calls the private constructor, so the
 * public fields are never null.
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

public final class IndicatorPopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIndicator;

  @NonNull
  public final TextView hotspotDesc;

  private IndicatorPopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIndicator, @NonNull TextView hotspotDesc) {
    this.rootView = rootView;
    this.arrowIndicator = arrowIndicator;
    this.hotspotDesc = hotspotDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens in the next step so the returned
    // root is the inflated view, not the parent.
    View root = inflater.inflate(R.layout.indicator_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorPopupwindowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // arrow_indicator is checked before hotspot_desc, so if both are absent the message names
    // arrow_indicator.
    missingId: {
      id = R.id.arrow_indicator;
      ImageView arrowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (arrowIndicator == null) {
        break missingId;
      }

      id = R.id.hotspot_desc;
      TextView hotspotDesc = ViewBindings.findChildViewById(rootView, id);
      if (hotspotDesc == null) {
        break missingId;
      }

      return new IndicatorPopupwindowBinding((LinearLayout) rootView, arrowIndicator, hotspotDesc);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
