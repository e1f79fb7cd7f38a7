/*
 * Contract for being told that replay playback has reached its end.
 */
package com.bokecc.livemodule.replay;

public interface DWReplayOnCompleteListener {
    public void onReplayComplete();
}
