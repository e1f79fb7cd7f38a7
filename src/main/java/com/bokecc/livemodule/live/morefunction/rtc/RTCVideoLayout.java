package com.bokecc.livemodule.live.morefunction.rtc;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The co-streaming (speak) area of a live room: hidden until the viewer enters a speak session,
 * shown while it lasts, hidden again when it ends or fails. The picture itself is a device (the
 * camera and the remote stream), which the live stand-in does not provide.
 */
public class RTCVideoLayout extends RelativeLayout {

    public RTCVideoLayout(Context context) {
        super(context);
        setVisibility(GONE);
    }

    /** An audio room shows no picture, so the area stays hidden. */
    public void enterSpeak(boolean isAudioRoom, boolean isTeacher, String cameraId) {
        setVisibility(isAudioRoom ? GONE : VISIBLE);
    }

    public void disconnectSpeak() {
        setVisibility(GONE);
    }

    public void speakError(Exception e) {
        disconnectSpeak();
    }

    public void destroy() {
        disconnectSpeak();
        removeAllViews();
    }
}
