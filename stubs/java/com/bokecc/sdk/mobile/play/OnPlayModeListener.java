// Stand-in for the CC video SDK's OnPlayModeListener: told which media mode the player settled on.
package com.bokecc.sdk.mobile.play;

public interface OnPlayModeListener {
    void onPlayMode(MediaMode mediaMode);
}
