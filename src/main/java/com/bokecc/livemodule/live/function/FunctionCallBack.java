package com.bokecc.livemodule.live.function;

/**
 * Hears the room's function pop-ups (vote, practice): minimized (true for a vote, false for a
 * practice) and closed. Both do nothing by default, so a room overrides only what it shows.
 */
public class FunctionCallBack {

    public void onMinimize(boolean minimized) {
    }

    public void onClose() {
    }
}
