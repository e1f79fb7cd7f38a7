package com.bokecc.livemodule.live.chat;

/**
 * Hears the height of the soft keyboard (0 when it is hidden) and the screen orientation.
 */
public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, int orientation);
}
