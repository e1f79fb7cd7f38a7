/*
 * Contract for being told whether replay playback is running or paused.
 */
package com.bokecc.livemodule.replay;

public interface DWReplayPlayStateListener {
    void onReplayPlayerState(boolean isPlaying);
}
