/*
 * Contract for receiving a replay playback failure with its error code.
 */
package com.bokecc.livemodule.replay;

public interface DWReplayOnPlayErrorListener {
    void onReplayPlayError(final int errorCode);
}
