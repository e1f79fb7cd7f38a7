// Stand-in for the CC live SDK's DWLive. Live streaming is a service: this room logs a viewer in
// (callbacks on the main looper; a login without room or user id is refused), delivers the room,
// viewer and template it set up (no announcement), echoes the viewer's public chat lines to
// the room listener, and plays nothing (start only reports the room as playing). Its rooms share one
// template (video, document, chat, Q&A), so the template is known before a login and after a room.
package com.bokecc.sdk.mobile.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DWLive {
    public enum PlayStatus {
        PREPARING, PLAYING
    }

    private static final DWLive instance = new DWLive();
    private final Handler main = new Handler(Looper.getMainLooper());
    private DWLiveListener listener;
    private RoomInfo roomInfo;
    private Viewer viewer;
    private TemplateInfo templateInfo = new TemplateInfo("5", true, true, true);
    private PlayStatus playStatus = PlayStatus.PREPARING;

    public static DWLive getInstance() {
        return instance;
    }

    public void startLogin(LoginInfo info, DWLiveLoginListener loginListener) {
        main.post(() -> {
            if (info == null || TextUtils.isEmpty(info.getRoomId()) || TextUtils.isEmpty(info.getUserId())) {
                loginListener.onException(new DWLiveException(DWLiveException.ErrorCode.LOGIN_FAIL, "room or user id missing"));
                return;
            }
            String name = TextUtils.isEmpty(info.getViewerName()) ? "guest" : info.getViewerName();
            roomInfo = new RoomInfo(info.getRoomId(), info.getRoomId());
            viewer = new Viewer(info.getUserId() + ":" + name, name);
            playStatus = PlayStatus.PREPARING;
            loginListener.onLogin(templateInfo, viewer, roomInfo, new PublishInfo(false));
        });
    }

    public void setDWLivePlayParams(DWLiveListener listener, Context context) {
        this.listener = listener;
    }

    public void start(Surface surface) {
        if (roomInfo == null) return;
        playStatus = PlayStatus.PLAYING;
        main.post(() -> {
            if (listener != null) listener.onLiveStatus(playStatus);
        });
    }

    public void restartVideo() {
        start(null);
    }

    public void pause() {
    }

    public void stop() {
        playStatus = PlayStatus.PREPARING;
    }

    public void onDestroy() {
        stop();
        listener = null;
        roomInfo = null;
        viewer = null;
    }

    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    /** The stand-in room publishes no practice of its own; the app reads practices from its backend. */
    public void getPracticeInformation() {
    }

    public String getAnnouncement() {
        return null;
    }

    public void sendPublicChatMsg(String msg) {
        if (viewer == null || TextUtils.isEmpty(msg)) return;
        String time = new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
        ChatMessage message = new ChatMessage(viewer.getId(), viewer.getName(), msg, time);
        main.post(() -> {
            if (listener != null) listener.onPublicChatMessage(message);
        });
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public Viewer getViewer() {
        return viewer;
    }

    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }
}
