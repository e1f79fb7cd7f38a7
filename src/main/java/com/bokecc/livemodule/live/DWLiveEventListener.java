/*
 * Callback that reports a change in the player's playback state.
 */
package com.bokecc.livemodule.live;

import com.bokecc.sdk.mobile.live.player.DWBasePlayer;

public interface DWLiveEventListener {
    void onPlayStateChange(DWBasePlayer.State frontLiveState);
}
