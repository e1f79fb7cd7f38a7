package com.bokecc.livemodule.live.video;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bokecc.livemodule.live.DWLiveCoreHandler;
import com.bokecc.livemodule.live.DWLiveEventListener;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.player.DWBasePlayer;

/**
 * The live room's video area. Starting hands the room's events to DWLiveCoreHandler and starts the
 * stream; during a video speak session the RTC view takes its place.
 */
public class LiveVideoView extends RelativeLayout {

    private DWLiveEventListener eventListener;

    public LiveVideoView(Context context) {
        super(context);
    }

    public void setEventStateListener(DWLiveEventListener listener) {
        eventListener = listener;
    }

    /** Keeps the stream out of screenshots and screen recordings. */
    public void setAntiRecordScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void start() {
        DWLive.getInstance().setDWLivePlayParams(DWLiveCoreHandler.getInstance(), getContext());
        DWLive.getInstance().start(null);
        report(DWBasePlayer.State.PREPARING);
    }

    public void stop() {
        DWLive.getInstance().stop();
        report(DWBasePlayer.State.IDLE);
    }

    public void destroy() {
        DWLive.getInstance().onDestroy();
    }

    /** While speaking the stream pauses; in a video speak the RTC view shows instead of this one. */
    public void enterRtcMode(boolean isAudioRoom) {
        DWLive.getInstance().pause();
        if (!isAudioRoom) setVisibility(INVISIBLE);
    }

    public void exitRtcMode() {
        setVisibility(VISIBLE);
        DWLive.getInstance().restartVideo();
    }

    private void report(DWBasePlayer.State state) {
        if (eventListener != null) eventListener.onPlayStateChange(state);
    }
}
