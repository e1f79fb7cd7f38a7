/*
 * Gives typed access to the views of the layout_video_play resource, so callers use final fields
 * instead of repeated ID lookups. Either inflate overload loads the layout and passes its root to
 * bind. bind finds eleven children by ID and wraps six of them, which are roots of included
 * layouts, in their own binding types. It then hands everything to the private constructor. After
 * that the references are fixed, and getRoot returns the LinearLayout that the caller places on
 * screen.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.module.course.view.SubtitleView;

public final class LayoutVideoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCenterPlayPause;

  /**
   * Holds a binding rather than a raw view. The child with this ID is the root of an included
   * layout, so its own children are reached through this object; the other five include fields
   * work the same way.
   */
  @NonNull
  public final IncludeAudioViewBinding llAudioView;

  @NonNull
  public final IncludeLoadVideoBinding llLoadVideo;

  @NonNull
  public final IncludePlayErrorBinding llPlayError;

  @NonNull
  public final IncludePreWatchOverBinding llPreWatchOver;

  @NonNull
  public final IncludeProgressAndFullscreenBinding llProgressAndFullscreen;

  @NonNull
  public final IncludeTitleAndAudioBinding llTitleAndAudio;

  @NonNull
  public final RelativeLayout rlPlayVideo;

  @NonNull
  public final SubtitleView svSubtitle;

  @NonNull
  public final TextureView tvVideo;

  @NonNull
  public final TextView tvWatchTip;

  /**
   * Private, so the only instances are those bind creates after every lookup has succeeded.
   */
  private LayoutVideoPlayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCenterPlayPause, @NonNull IncludeAudioViewBinding llAudioView,
      @NonNull IncludeLoadVideoBinding llLoadVideo, @NonNull IncludePlayErrorBinding llPlayError,
      @NonNull IncludePreWatchOverBinding llPreWatchOver,
      @NonNull IncludeProgressAndFullscreenBinding llProgressAndFullscreen,
      @NonNull IncludeTitleAndAudioBinding llTitleAndAudio,
      @NonNull RelativeLayout rlPlayVideo, @NonNull SubtitleView svSubtitle,
      @NonNull TextureView tvVideo, @NonNull TextView tvWatchTip) {
    this.rootView = rootView;
    this.ivCenterPlayPause = ivCenterPlayPause;
    this.llAudioView = llAudioView;
    this.llLoadVideo = llLoadVideo;
    this.llPlayError = llPlayError;
    this.llPreWatchOver = llPreWatchOver;
    this.llProgressAndFullscreen = llProgressAndFullscreen;
    this.llTitleAndAudio = llTitleAndAudio;
    this.rlPlayVideo = rlPlayVideo;
    this.svSubtitle = svSubtitle;
    this.tvVideo = tvVideo;
    this.tvWatchTip = tvWatchTip;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast bind applies to the
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no container layout params and is not attached; the caller
   * must add getRoot() to a parent itself.
   */
  @NonNull
  public static LayoutVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params suited to it, while false leaves
    // the root unattached until the explicit addView below. With attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order, so when several are missing the exception names the
   * first one in this sequence.
   */
  @NonNull
  public static LayoutVideoPlayBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.iv_center_play_pause;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type on assignment, so a child of another class throws
      // ClassCastException here rather than yielding null.
      ImageView ivCenterPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterPlayPause == null) {
        break missingId;
      }

      id = R.id.ll_audio_view;
      View llAudioView = ViewBindings.findChildViewById(rootView, id);
      if (llAudioView == null) {
        break missingId;
      }
      // The included layout's own bind runs straight away, so a child missing inside it throws
      // from this call before the later IDs here are checked.
      IncludeAudioViewBinding binding_llAudioView = IncludeAudioViewBinding.bind(llAudioView);

      id = R.id.ll_load_video;
      View llLoadVideo = ViewBindings.findChildViewById(rootView, id);
      if (llLoadVideo == null) {
        break missingId;
      }
      IncludeLoadVideoBinding binding_llLoadVideo = IncludeLoadVideoBinding.bind(llLoadVideo);

      id = R.id.ll_play_error;
      View llPlayError = ViewBindings.findChildViewById(rootView, id);
      if (llPlayError == null) {
        break missingId;
      }
      IncludePlayErrorBinding binding_llPlayError = IncludePlayErrorBinding.bind(llPlayError);

      id = R.id.ll_pre_watch_over;
      View llPreWatchOver = ViewBindings.findChildViewById(rootView, id);
      if (llPreWatchOver == null) {
        break missingId;
      }
      IncludePreWatchOverBinding binding_llPreWatchOver = IncludePreWatchOverBinding.bind(llPreWatchOver);

      id = R.id.ll_progress_and_fullscreen;
      View llProgressAndFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (llProgressAndFullscreen == null) {
        break missingId;
      }
      IncludeProgressAndFullscreenBinding binding_llProgressAndFullscreen = IncludeProgressAndFullscreenBinding.bind(llProgressAndFullscreen);

      id = R.id.ll_title_and_audio;
      View llTitleAndAudio = ViewBindings.findChildViewById(rootView, id);
      if (llTitleAndAudio == null) {
        break missingId;
      }
      IncludeTitleAndAudioBinding binding_llTitleAndAudio = IncludeTitleAndAudioBinding.bind(llTitleAndAudio);

      id = R.id.rl_play_video;
      RelativeLayout rlPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayVideo == null) {
        break missingId;
      }

      id = R.id.sv_subtitle;
      SubtitleView svSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (svSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextureView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_watch_tip;
      TextView tvWatchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTip == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast requires the layout's top
      // element to be a LinearLayout.
      return new LayoutVideoPlayBinding((LinearLayout) rootView, ivCenterPlayPause,
          binding_llAudioView, binding_llLoadVideo, binding_llPlayError, binding_llPreWatchOver,
          binding_llProgressAndFullscreen, binding_llTitleAndAudio, rlPlayVideo, svSubtitle,
          tvVideo, tvWatchTip);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message says
    // which view is absent instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
