/*
 * Binds the include_speed_def_select layout, a LinearLayout row of three TextViews for playback
 * definition, speed and episode selection. The layout ids use underscores while the fields are
 * camelCase, so tv_play_definition maps to tvPlayDefinition. inflate builds the row and calls
 * bind. bind requires all three texts and throws on the first one absent.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class IncludeSpeedDefSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the bound view cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 播放清晰度
   */
  @NonNull
  public final TextView tvPlayDefinition;

  /**
   * 播放倍速
   */
  @NonNull
  public final TextView tvPlaySpeed;

  /**
   * 视频选集
   */
  @NonNull
  public final TextView tvVideoSelect;

  private IncludeSpeedDefSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPlayDefinition, @NonNull TextView tvPlaySpeed,
      @NonNull TextView tvVideoSelect) {
    this.rootView = rootView;
    this.tvPlayDefinition = tvPlayDefinition;
    this.tvPlaySpeed = tvPlaySpeed;
    this.tvVideoSelect = tvVideoSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSpeedDefSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSpeedDefSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the row itself when attachToParent is true; a null
    // parent together with true fails at addView.
    View root = inflater.inflate(R.layout.include_speed_def_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSpeedDefSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are snake_case resource names; renaming one in the layout needs the matching R.id
      // reference changed here, or the code no longer compiles.
      id = R.id.tv_play_definition;
      TextView tvPlayDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayDefinition == null) {
        break missingId;
      }

      id = R.id.tv_play_speed;
      TextView tvPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySpeed == null) {
        break missingId;
      }

      // Checked last, so if every view is absent the message still names tv_play_definition, the
      // first id tried.
      id = R.id.tv_video_select;
      TextView tvVideoSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSelect == null) {
        break missingId;
      }

      return new IncludeSpeedDefSelectBinding((LinearLayout) rootView, tvPlayDefinition,
          tvPlaySpeed, tvVideoSelect);
    }
    // id is the number from the failed lookup; getResourceName maps it back to its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
