package com.bokecc.livemodule.replay.video;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bokecc.livemodule.replay.DWReplayCoreHandler;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

/**
 * The replay's video area and its player (shared through DWReplayCoreHandler). Starting opens the
 * recording the replay login named and plays it from the position to resume from.
 */
public class ReplayVideoView extends RelativeLayout {

    private final DWReplayPlayer player;

    public ReplayVideoView(Context context) {
        super(context);
        player = new DWReplayPlayer(context);
        DWReplayCoreHandler.getInstance().setPlayer(player);
    }

    public void start() {
        ReplayLoginInfo info = DWLiveReplay.getInstance().getLoginInfo();
        player.reset();
        player.setDataSource(info == null ? null : info.getRecordId());
        player.setOnPreparedListener(mp -> {
            mp.seekTo(DWLiveReplay.getInstance().getLastPosition());
            mp.start();
        });
        player.prepareAsync();
    }

    public void pause() {
        player.pause();
    }

    public void destroy() {
        player.release();
        DWReplayCoreHandler.getInstance().setPlayer(null);
        DWLiveReplay.getInstance().onDestroy();
    }

    /** Keeps the replay out of screenshots and screen recordings. */
    public void setAntiRecordScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /** Sound mode plays on without the picture. */
    public void changeModeLayout(DWLiveReplay.PlayMode playMode) {
        setVisibility(playMode == DWLiveReplay.PlayMode.SOUND ? INVISIBLE : VISIBLE);
    }
}
