/*
 * Runs the replay controls from a one-second loop. Attaching to a window posts progressTask, which
 * calls updateProgress and then re-posts itself; detaching removes it. updateProgress is the only
 * place that reads the player and pushes its state into the bar and the listeners, and the
 * play/pause button also calls it right after toggling. The boolean fields carry state between
 * ticks, clicks and touches: dragging freezes the thumb, wasPlaying limits state reports to real
 * changes, and completed limits the end report to one until a seek-bar drag clears it.
 */
package com.bokecc.livemodule.replay.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.base.BaseReplayRoomLayout;
import com.bokecc.livemodule.replay.DWReplayCoreHandler;
import com.bokecc.livemodule.replay.room.rightview.ReplayQualityView;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;

/**
 * The bar over the replay video: play/pause, the progress bar and time, the quality list, and the
 * close, share, full-screen and video/document switch buttons. Once a second it reads the player
 * and reports progress, play state changes and the end to the replay activity.
 */
public class ReplayRoomLayout extends BaseReplayRoomLayout {

    private TextView mPlayPause, mTime, mQuality, mSwitch;
    private SeekBar mSeekBar;
    private FrameLayout mQualityLayout;
    private ReplayQualityView mQualityView;
    /**
     * isVideoMain is set by init and flipped by the switch button. floatClosed holds the last
     * setSwitchText value. wasPlaying starts false, so the first tick that finds the player
     * playing reports it. completed and dragging are written by updateProgress and the seek bar
     * listener.
     */
    private boolean isVideoMain, floatClosed, wasPlaying, completed, dragging;

    /**
     * It re-posts itself after each run, so a single post keeps it ticking every 1000 ms until
     * removeCallbacks stops it on detach.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            postDelayed(this, 1000);
        }
    };

    public ReplayRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        LayoutInflater.from(mContext).inflate(R.layout.replay_room_top_layout, this, true);
        mPlayPause = findViewById(R.id.iv_play_pause);
        mTime = findViewById(R.id.tv_play_time);
        mQuality = findViewById(R.id.tv_quality);
        mSwitch = findViewById(R.id.tv_video_doc_switch);
        mSeekBar = findViewById(R.id.replay_progressbar);
        mQualityLayout = findViewById(R.id.fl_quality);
        // The quality list sits in a frame that the quality button shows and hides; picking a
        // quality puts its description on the button and hides the frame again.
        mQualityView = new ReplayQualityView(mContext);
        mQualityLayout.addView(mQualityView);
        mQualityView.setQualityCallBack(desp -> {
            mQuality.setText(desp);
            mQualityLayout.setVisibility(GONE);
        });
        mQuality.setOnClickListener(v -> mQualityLayout.setVisibility(mQualityLayout.getVisibility() == VISIBLE ? GONE : VISIBLE));
        mPlayPause.setOnClickListener(v -> changePlayerStatus());
        findViewById(R.id.iv_portrait_live_close).setOnClickListener(v -> {
            if (replayRoomStatusListener != null) replayRoomStatusListener.closeRoom();
        });
        findViewById(R.id.iv_portrait_live_full).setOnClickListener(v -> {
            if (replayRoomStatusListener != null) replayRoomStatusListener.fullScreen();
        });
        findViewById(R.id.iv_live_share).setOnClickListener(v -> {
            if (mShareListener != null) mShareListener.onClick(v);
        });
        // With the small window closed, the button reopens it and goes back to the 切换 text.
        // Otherwise it flips which view holds the main area and reports the new choice.
        mSwitch.setOnClickListener(v -> {
            if (replayRoomStatusListener == null) return;
            if (floatClosed) {
                setSwitchText(false);
                replayRoomStatusListener.openVideoDoc();
            } else {
                isVideoMain = !isVideoMain;
                replayRoomStatusListener.switchVideoDoc(isVideoMain);
            }
        });
        setSwitchText(false);
        // A drag the user ends seeks the player, and the activity records it as a drag.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // This keeps updateProgress from moving the thumb while the finger holds it.
                dragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dragging = false;
                DWReplayPlayer player = DWReplayCoreHandler.getInstance().getPlayer();
                if (player == null) return;
                // The bar counts whole seconds, so progress 90 seeks to 90000 ms.
                long position = seekBar.getProgress() * 1000L;
                player.seekTo(position);
                // Seeking away from the end re-arms the one-time completion report in
                // updateProgress.
                completed = false;
                if (mReplayProgressListener != null)
                    mReplayProgressListener.replaySeekChangeListener((int) position, (int) player.getDuration(), true);
                if (mSeekListener != null) mSeekListener.onSeek(position);
            }
        });
    }

    /** After the replay login: the recording's qualities, and which view is in the main area. */
    public void init(boolean isVideoMain) {
        this.isVideoMain = isVideoMain;
        DWLiveReplay replay = DWLiveReplay.getInstance();
        mQualityView.setData(replay.getQualityList(), replay.getCurrentQuality());
        // getCurrentQuality may be null, and the quality button then keeps its layout text.
        if (replay.getCurrentQuality() != null) mQuality.setText(replay.getCurrentQuality().getDesc());
    }

    public boolean isVideoMain() {
        return isVideoMain;
    }

    public void setSwitchText(boolean floatClosed) {
        // The switch click reads this flag to choose between reopening the small window and
        // swapping views.
        this.floatClosed = floatClosed;
        mSwitch.setText(floatClosed ? "打开小窗" : "切换");
    }

    /** Plays a paused replay and pauses a playing one. */
    public void changePlayerStatus() {
        DWReplayPlayer player = DWReplayCoreHandler.getInstance().getPlayer();
        if (player == null) return;
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        // This updates the button text and reports the new play state now rather than at the next
        // tick.
        updateProgress();
    }

    private void updateProgress() {
        DWReplayPlayer player = DWReplayCoreHandler.getInstance().getPlayer();
        if (player == null) return;
        boolean playing = player.isPlaying();
        long position = player.getCurrentPosition(), duration = player.getDuration();
        mPlayPause.setText(playing ? "暂停" : "播放");
        // Max and progress are in seconds: a position of 185000 ms in a 600000 ms recording sets
        // progress 185 of max 600.
        mSeekBar.setMax((int) (duration / 1000));
        if (!dragging) mSeekBar.setProgress((int) (position / 1000));
        mTime.setText(time(position) + "/" + time(duration));
        if (mReplayProgressListener != null) mReplayProgressListener.replayProgress(position, duration);
        // Listeners hear only transitions, not every tick.
        if (playing != wasPlaying) {
            wasPlaying = playing;
            if (mPlayerStateListener != null) mPlayerStateListener.onReplayPlayerState(playing);
        }
        // The end means stopped at or past a known nonzero duration. A zero duration (not yet
        // known) never counts as ended.
        if (!playing && duration > 0 && position >= duration && !completed) {
            completed = true;
            if (mCompleteListener != null) mCompleteListener.onReplayComplete();
        }
    }

    private static String time(long millis) {
        // Whole seconds are split into minutes and seconds with no hour part: 125000 ms gives
        // 02:05, and 3725000 ms gives 62:05.
        long seconds = millis / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This starts the loop each time the view joins a window.
        post(progressTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // This drops the queued tick; without it, a later attach would start a second loop beside
        // the one still queued.
        removeCallbacks(progressTask);
        super.onDetachedFromWindow();
    }
}
