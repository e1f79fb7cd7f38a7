package com.bokecc.livemodule.live;

/**
 * Hears the co-streaming (speak) state of a live room: entering it, leaving it, and its errors.
 */
public interface DWLiveRTCListener {
    void onEnterSpeak(boolean isAudioRoom, boolean isTeacher, String cameraId);

    void onDisconnectSpeak();

    void onSpeakError(Exception e);
}
