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

/**
 * Binding for R.layout.pop_choose_brush_model, choosing between practice in order and at random.
 */
public final class PopChooseBrushModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lList;

  @NonNull
  public final LinearLayout lRandom;

  private PopChooseBrushModelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lList,
      @NonNull LinearLayout lRandom) {
    this.rootView = rootView;
    this.lList = lList;
    this.lRandom = lRandom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChooseBrushModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChooseBrushModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind() gets the layout's own root; parent only lends its
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pop_choose_brush_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChooseBrushModelBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, for the message when a view is missing.
    int id;
    // The first view not found leaves this block; the views after it are not checked.
    missingId: {
      id = R.id.lList;
      LinearLayout lList = ViewBindings.findChildViewById(rootView, id);
      if (lList == null) {
        break missingId;
      }

      id = R.id.lRandom;
      LinearLayout lRandom = ViewBindings.findChildViewById(rootView, id);
      if (lRandom == null) {
        break missingId;
      }

      return new PopChooseBrushModelBinding((LinearLayout) rootView, lList, lRandom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
