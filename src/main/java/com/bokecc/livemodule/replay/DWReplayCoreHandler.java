package com.bokecc.livemodule.replay;

import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;
import com.bokecc.sdk.mobile.live.replay.ReplayChangeSourceListener;

/**
 * The one place the replay room's parts share: the player the replay video view made, the parts
 * the room's template has (document, chat, Q&A), the record being watched, and quality switches
 * through the SDK.
 */
public class DWReplayCoreHandler {

    private static final DWReplayCoreHandler instance = new DWReplayCoreHandler();

    private DWReplayPlayer player;
    private String recordTag;

    public static DWReplayCoreHandler getInstance() {
        return instance;
    }

    public void setPlayer(DWReplayPlayer player) {
        this.player = player;
    }

    public DWReplayPlayer getPlayer() {
        return player;
    }

    public void setRecordTag(String recordTag) {
        this.recordTag = recordTag;
    }

    public String getRecordTag() {
        return recordTag;
    }

    public boolean hasDocView() {
        TemplateInfo info = DWLiveReplay.getInstance().getTemplateInfo();
        return info != null && "1".equals(info.getPdfView());
    }

    public boolean hasChatView() {
        TemplateInfo info = DWLiveReplay.getInstance().getTemplateInfo();
        return info != null && "1".equals(info.getChatView());
    }

    public boolean hasQaView() {
        TemplateInfo info = DWLiveReplay.getInstance().getTemplateInfo();
        return info != null && "1".equals(info.getQaView());
    }

    /** Switches the recording to the given quality; the listener hears 0 when it is done. */
    public void changeQuality(int quality, ReplayChangeSourceListener listener) {
        DWLiveReplay.getInstance().changeQuality(quality, listener);
    }
}
