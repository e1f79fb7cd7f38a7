// Stand-in for the CC live SDK's DWReplayPlayer: the player of a replay room. Like every player
// here it decodes nothing (see IjkMediaPlayer); the replay login names the recording it plays.
package com.bokecc.sdk.mobile.live.replay;

import android.content.Context;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class DWReplayPlayer extends IjkMediaPlayer {
    public DWReplayPlayer(Context context) {
    }
}
