package com.bokecc.livemodule.live.room.rightview;

/**
 * The quality list of a room's side panel; its callback hears the description of the quality
 * the user switched to (the replay quality view reports through it too).
 */
public class LiveQualityView {

    public interface QualityCallBack {
        void qualityChange(String desp);
    }
}
