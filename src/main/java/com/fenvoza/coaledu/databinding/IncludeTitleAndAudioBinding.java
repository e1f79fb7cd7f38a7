/*
 * Holds the views of the include_title_and_audio layout: four ImageView buttons for back, more
 * settings, portrait projection and switching to audio, plus a video title, under a LinearLayout
 * root. The inflate overloads produce the tree and bind it. bind looks up the five children in the
 * order declared and builds the holder only when all exist. As in the other bindings, a missing
 * view is reported by resource name through a NullPointerException.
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

public final class IncludeTitleAndAudioBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind takes whatever view it is given and casts it to
   * LinearLayout after the five children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMoreSettings;

  @NonNull
  public final ImageView ivPortraitProjection;

  @NonNull
  public final ImageView ivSwitchToAudio;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Assigns each argument to its final field once; the holder has no setters, so a new bind call
   * is needed to point at a different tree.
   */
  private IncludeTitleAndAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMoreSettings, @NonNull ImageView ivPortraitProjection,
      @NonNull ImageView ivSwitchToAudio, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMoreSettings = ivMoreSettings;
    this.ivPortraitProjection = ivPortraitProjection;
    this.ivSwitchToAudio = ivSwitchToAudio;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleAndAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: inflates with no parent and never attaches, leaving the caller to add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleAndAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToParent keeps the return value equal to the inflated root rather
    // than the parent, which bind needs as its search root.
    View root = inflater.inflate(R.layout.include_title_and_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleAndAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Four of the five lookups expect ImageView; a view with one of these ids declared as
      // another class fails with ClassCastException rather than taking the missing-id branch.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more_settings;
      ImageView ivMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSettings == null) {
        break missingId;
      }

      id = R.id.iv_portrait_projection;
      ImageView ivPortraitProjection = ViewBindings.findChildViewById(rootView, id);
      if (ivPortraitProjection == null) {
        break missingId;
      }

      id = R.id.iv_switch_to_audio;
      ImageView ivSwitchToAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchToAudio == null) {
        break missingId;
      }

      // The title is looked up last, so a layout missing only this view walks through all four
      // image lookups before breaking out.
      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      return new IncludeTitleAndAudioBinding((LinearLayout) rootView, ivBack, ivMoreSettings,
          ivPortraitProjection, ivSwitchToAudio, tvVideoTitle);
    }
    // When several views are missing, only the first checked is reported; iv_back wins over all
    // the others.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
