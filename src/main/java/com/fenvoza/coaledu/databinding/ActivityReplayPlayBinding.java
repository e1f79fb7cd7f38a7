/*
 * Gives typed access to the four required child views of the replay playback layout, one of them a
 * ReplayRoomLayout from the com.bokecc.livemodule package. inflate builds
 * R.layout.activity_replay_play, adds it to a parent only on request, and hands the root to bind.
 * bind finds each child by id in a fixed order and builds the binding only when all four exist;
 * otherwise it throws with the resource name of the first missing view.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bokecc.livemodule.replay.room.ReplayRoomLayout;
import com.fenvoza.coaledu.R;

public final class ActivityReplayPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPcReplayMsgLayout;

  /**
   * Assigned straight from the lookup as ReplayRoomLayout, so the view under this id must be that
   * class, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final ReplayRoomLayout replayRoomLayout;

  @NonNull
  public final RelativeLayout rlPcLiveTopLayout;

  @NonNull
  public final RelativeLayout rlVideoContainer;

  private ActivityReplayPlayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPcReplayMsgLayout, @NonNull ReplayRoomLayout replayRoomLayout,
      @NonNull RelativeLayout rlPcLiveTopLayout, @NonNull RelativeLayout rlVideoContainer) {
    this.rootView = rootView;
    this.llPcReplayMsgLayout = llPcReplayMsgLayout;
    this.replayRoomLayout = replayRoomLayout;
    this.rlPcLiveTopLayout = rlPcLiveTopLayout;
    this.rlVideoContainer = rlVideoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplayPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes get no parent-specific layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplayPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the attach is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_replay_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplayPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still holding that view's id. For example, if only
    // rl_video_container is absent, the three earlier views are found and the message names
    // rl_video_container.
    missingId: {
      id = R.id.ll_pc_replay_msg_layout;
      LinearLayout llPcReplayMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPcReplayMsgLayout == null) {
        break missingId;
      }

      id = R.id.replay_room_layout;
      ReplayRoomLayout replayRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (replayRoomLayout == null) {
        break missingId;
      }

      id = R.id.rl_pc_live_top_layout;
      RelativeLayout rlPcLiveTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPcLiveTopLayout == null) {
        break missingId;
      }

      id = R.id.rl_video_container;
      RelativeLayout rlVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoContainer == null) {
        break missingId;
      }

      // Reached only with all four views found; the cast requires the root to be a LinearLayout.
      return new ActivityReplayPlayBinding((LinearLayout) rootView, llPcReplayMsgLayout,
          replayRoomLayout, rlPcLiveTopLayout, rlVideoContainer);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
