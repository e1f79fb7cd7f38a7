// Stand-in for the CC live SDK's DWBasePlayer: only its playback State, which the live module reports.
package com.bokecc.sdk.mobile.live.player;

public class DWBasePlayer {
    public enum State {
        IDLE, PREPARING, PREPARED, BUFFERING, PLAYING, PAUSED, COMPLETED, ERROR
    }
}
