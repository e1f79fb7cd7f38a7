/*
 * Binds the include_progress_and_fullscreen layout: a LinearLayout root, eight child views and one
 * nested binding. Both inflate overloads inflate the layout and hand the root to bind, which looks
 * up each child by id in a fixed order. The view with id ll_speed_def_select is not stored
 * directly: bind passes it to IncludeSpeedDefSelectBinding.bind and keeps the resulting binding,
 * so callers reach its contents through llSpeedDefSelect. A lookup that returns null stops the
 * search and raises a NullPointerException with the resource name of that id.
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
import com.fenvoza.coaledu.module.course.view.HotspotSeekBar;

public final class IncludeProgressAndFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNextVideo;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivVideoFullScreen;

  @NonNull
  public final LinearLayout llPlayPause;

  /**
   * A binding object, not a view: it wraps the ll_speed_def_select view found inside this layout.
   */
  @NonNull
  public final IncludeSpeedDefSelectBinding llSpeedDefSelect;

  @NonNull
  public final LinearLayout llVideoFullScreen;

  /**
   * Found under sb_progress as a HotspotSeekBar; a view of another class at that id would fail the
   * implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final HotspotSeekBar sbProgress;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvVideoTime;

  private IncludeProgressAndFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNextVideo, @NonNull ImageView ivPlayPause,
      @NonNull ImageView ivVideoFullScreen, @NonNull LinearLayout llPlayPause,
      @NonNull IncludeSpeedDefSelectBinding llSpeedDefSelect,
      @NonNull LinearLayout llVideoFullScreen, @NonNull HotspotSeekBar sbProgress,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivNextVideo = ivNextVideo;
    this.ivPlayPause = ivPlayPause;
    this.ivVideoFullScreen = ivVideoFullScreen;
    this.llPlayPause = llPlayPause;
    this.llSpeedDefSelect = llSpeedDefSelect;
    this.llVideoFullScreen = llVideoFullScreen;
    this.sbProgress = sbProgress;
    this.tvCurrentTime = tvCurrentTime;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProgressAndFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProgressAndFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent; addView then attaches it on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_progress_and_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProgressAndFullscreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in this order: iv_next_video, iv_play_pause, iv_video_full_screen,
    // ll_play_pause, ll_speed_def_select, ll_video_full_screen, sb_progress, tv_current_time,
    // tv_video_time. For example, with ll_play_pause and tv_video_time both absent, the message
    // names ll_play_pause.
    missingId: {
      id = R.id.iv_next_video;
      ImageView ivNextVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivNextVideo == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_video_full_screen;
      ImageView ivVideoFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFullScreen == null) {
        break missingId;
      }

      id = R.id.ll_play_pause;
      LinearLayout llPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (llPlayPause == null) {
        break missingId;
      }

      id = R.id.ll_speed_def_select;
      // Looked up as a plain View, because only its presence is checked here before it is handed
      // to the nested binding.
      View llSpeedDefSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedDefSelect == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by the nested bind escapes
      // before ll_video_full_screen and the later ids are checked.
      IncludeSpeedDefSelectBinding binding_llSpeedDefSelect = IncludeSpeedDefSelectBinding.bind(llSpeedDefSelect);

      id = R.id.ll_video_full_screen;
      LinearLayout llVideoFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (llVideoFullScreen == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      HotspotSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The nested binding, not the raw view, is stored. The root cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new IncludeProgressAndFullscreenBinding((LinearLayout) rootView, ivNextVideo,
          ivPlayPause, ivVideoFullScreen, llPlayPause, binding_llSpeedDefSelect, llVideoFullScreen,
          sbProgress, tvCurrentTime, tvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
