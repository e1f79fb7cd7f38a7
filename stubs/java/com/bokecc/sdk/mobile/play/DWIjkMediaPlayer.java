// Stand-in for the CC video SDK's DWIjkMediaPlayer: the course video player fed by a video id
// (online, through the video service) or by a downloaded file. It plays nothing (see IjkMediaPlayer);
// the source it would fetch is kept as the data source.
package com.bokecc.sdk.mobile.play;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class DWIjkMediaPlayer extends IjkMediaPlayer {
    private boolean autoPlay;
    private int drmServerPort;
    private MediaMode playMode = MediaMode.VIDEO;
    private OnAuthMsgListener authMsgListener;

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setDRMServerPort(int port) {
        drmServerPort = port;
    }

    public void setDefaultPlayMode(MediaMode mode, OnPlayModeListener listener) {
        playMode = mode;
        if (listener != null) listener.onPlayMode(mode);
    }

    public void setOnAuthMsgListener(OnAuthMsgListener listener) {
        authMsgListener = listener;
    }

    /** Online play with the API key. */
    public void setVideoPlayInfo(String vid, String userId, String apiKey, String verificationCode, Context context) {
        setDataSource("cc://" + userId + "/" + vid);
    }

    /** Online play with a sid from the provider. */
    public void setVideoPlayInfo(String vid, String userId, String verificationCode, Context context, SdkSidProvider provider) {
        setDataSource("cc://" + userId + "/" + vid);
    }

    public void setOfflineVideoPath(String path, Context context) throws IOException {
        if (!new File(path).isFile()) throw new FileNotFoundException(path);
        setDataSource(path);
    }
}
