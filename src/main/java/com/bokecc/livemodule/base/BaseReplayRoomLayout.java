/*
 * Holds the callbacks a replay room's bar reports through: a status listener for room actions
 * (switching or opening video and document, closing, full screen, document scale, play mode), the
 * replay player's progress, error, state and completion listeners, a share click and a seek
 * listener. Each setter only stores its listener in a protected field for a subclass to call.
 * Nothing is set at construction, so a subclass must check each field for null before calling it.
 * Setting a listener again replaces the earlier one.
 */
package com.bokecc.livemodule.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bokecc.livemodule.replay.DWReplayOnCompleteListener;
import com.bokecc.livemodule.replay.DWReplayOnPlayErrorListener;
import com.bokecc.livemodule.replay.DWReplayOnProgressListener;
import com.bokecc.livemodule.replay.DWReplayPlayStateListener;
import com.bokecc.livemodule.view.BaseRelativeLayout;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;

/**
 * Base of the replay room's bar: the listeners the replay activity hears the room and the player
 * through.
 */
public abstract class BaseReplayRoomLayout extends BaseRelativeLayout {

    /**
     * The actions the bar hands to the replay activity; in switchVideoDoc, isVideoMain tells which
     * of video and document goes to the main area.
     */
    public interface ReplayRoomStatusListener {
        void switchVideoDoc(boolean isVideoMain);

        void openVideoDoc();

        void closeRoom();

        void fullScreen();

        void onClickDocScaleType(int scaleType);

        void onChangePlayMode(DWLiveReplay.PlayMode playMode);
    }

    /** A page that follows the replay's position (the chat shows what was said until then). */
    public interface SeekListener {
        void onSeek(long position);
    }

    protected ReplayRoomStatusListener replayRoomStatusListener;
    protected DWReplayOnProgressListener mReplayProgressListener;
    protected DWReplayOnPlayErrorListener mErrorListener;
    protected DWReplayPlayStateListener mPlayerStateListener;
    protected DWReplayOnCompleteListener mCompleteListener;
    protected View.OnClickListener mShareListener;
    protected SeekListener mSeekListener;

    /**
     * Takes the XML attributes, so the bar can be inflated from a layout file.
     */
    public BaseReplayRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReplayRoomStatusListener(ReplayRoomStatusListener listener) {
        this.replayRoomStatusListener = listener;
    }

    public void setmReplayProgressListener(DWReplayOnProgressListener listener) {
        this.mReplayProgressListener = listener;
    }

    public void setmErrorListener(DWReplayOnPlayErrorListener listener) {
        this.mErrorListener = listener;
    }

    public void setmPlayerStateListener(DWReplayPlayStateListener listener) {
        this.mPlayerStateListener = listener;
    }

    public void setmCompleteListener(DWReplayOnCompleteListener listener) {
        this.mCompleteListener = listener;
    }

    public void setmShareListener(View.OnClickListener listener) {
        this.mShareListener = listener;
    }

    public void setSeekListener(SeekListener listener) {
        this.mSeekListener = listener;
    }
}
