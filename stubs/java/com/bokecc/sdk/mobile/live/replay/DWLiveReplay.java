// Stand-in for the CC live SDK's DWLiveReplay. Replays are a service: this one opens a recording
// (callbacks on the main looper; no room, user or record id is refused), offers the qualities a
// recording is served in and switches between them, keeps the position to resume from, and plays
// nothing itself (a replay view plays through the IjkMediaPlayer stand-in).
package com.bokecc.sdk.mobile.live.replay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQualityinfo;

import java.util.Arrays;
import java.util.List;

public class DWLiveReplay {
    public enum PlayMode {
        VIDEO, SOUND
    }

    private static final List<ReplayQualityinfo> QUALITIES = Arrays.asList(
            new ReplayQualityinfo(0, "原画"), new ReplayQualityinfo(1, "高清"), new ReplayQualityinfo(2, "标清"));
    // After QUALITIES: the instance's first quality is read from it.
    private static final DWLiveReplay instance = new DWLiveReplay();
    private final Handler main = new Handler(Looper.getMainLooper());
    private ReplayLoginInfo loginInfo;
    private TemplateInfo templateInfo;
    private long lastPosition;
    private ReplayQualityinfo quality = QUALITIES.get(0);

    public static DWLiveReplay getInstance() {
        return instance;
    }

    public void startLogin(ReplayLoginInfo info, DWLiveReplayLoginListener listener) {
        main.post(() -> {
            if (info == null || TextUtils.isEmpty(info.getRoomId()) || TextUtils.isEmpty(info.getUserId())
                    || TextUtils.isEmpty(info.getRecordId())) {
                listener.onException(new DWLiveException(DWLiveException.ErrorCode.LOGIN_FAIL, "room, user or record id missing"));
                return;
            }
            loginInfo = info;
            templateInfo = new TemplateInfo("5", true, true, true);
            quality = QUALITIES.get(0);
            listener.onLogin(templateInfo, new Marquee());
        });
    }

    public ReplayLoginInfo getLoginInfo() {
        return loginInfo;
    }

    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public void setLastPosition(long millis) {
        lastPosition = millis;
    }

    public long getLastPosition() {
        return lastPosition;
    }

    public List<ReplayQualityinfo> getQualityList() {
        return QUALITIES;
    }

    public ReplayQualityinfo getCurrentQuality() {
        return quality;
    }

    public void changeQuality(int value, ReplayChangeSourceListener listener) {
        main.post(() -> {
            for (ReplayQualityinfo q : QUALITIES) {
                if (q.getQuality() == value && loginInfo != null) {
                    quality = q;
                    listener.onChange(0);
                    return;
                }
            }
            listener.onChange(-1);
        });
    }

    public void stop() {
        lastPosition = 0;
    }

    public void onDestroy() {
        stop();
        loginInfo = null;
        templateInfo = null;
    }
}
