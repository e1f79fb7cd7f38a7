/*
 * Wraps the include_audio_view layout, which has no child views exposed by id, so the holder
 * carries only its root LinearLayout.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvoza.coaledu.R;

public final class IncludeAudioViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeAudioViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAudioViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here, not by the inflater; passing true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.include_audio_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAudioViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit null check is the only guard; a root that is not a
    // LinearLayout instead fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeAudioViewBinding((LinearLayout) rootView);
  }
}
