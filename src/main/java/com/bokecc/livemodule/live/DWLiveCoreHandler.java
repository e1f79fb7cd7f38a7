package com.bokecc.livemodule.live;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;

/**
 * The one place a live room's parts share: which parts the room's template has (document, chat,
 * Q&A), the co-streaming state and its listener. It is the room's DWLiveListener (the video view
 * hands it to DWLive) and passes the room's events on to the room layout and its chat to the chat.
 */
public class DWLiveCoreHandler implements DWLiveListener {

    private static final DWLiveCoreHandler instance = new DWLiveCoreHandler();

    private DWLiveRTCListener dwLiveRTCListener;
    // Co-streaming starts only when the teacher lets a viewer speak; until then both stay false.
    private boolean rtcing;
    private boolean videoRtc;

    public static DWLiveCoreHandler getInstance() {
        return instance;
    }

    public void setDwLiveRTCListener(DWLiveRTCListener listener) {
        dwLiveRTCListener = listener;
    }

    private DWLiveListener roomListener;
    private DWLiveListener chatListener;

    public void setDwLiveRoomListener(DWLiveListener listener) {
        roomListener = listener;
    }

    public void setDwLiveChatListener(DWLiveListener listener) {
        chatListener = listener;
    }

    @Override
    public void onLiveStatus(DWLive.PlayStatus status) {
        if (roomListener != null) roomListener.onLiveStatus(status);
    }

    @Override
    public void onStreamEnd(boolean isNormal) {
        if (roomListener != null) roomListener.onStreamEnd(isNormal);
    }

    @Override
    public void onPublicChatMessage(ChatMessage message) {
        if (chatListener != null) chatListener.onPublicChatMessage(message);
    }

    public boolean hasPdfView() {
        TemplateInfo info = DWLive.getInstance().getTemplateInfo();
        return info != null && "1".equals(info.getPdfView());
    }

    public boolean hasChatView() {
        TemplateInfo info = DWLive.getInstance().getTemplateInfo();
        return info != null && "1".equals(info.getChatView());
    }

    public boolean hasQaView() {
        TemplateInfo info = DWLive.getInstance().getTemplateInfo();
        return info != null && "1".equals(info.getQaView());
    }

    /** A template with the video alone: no document, chat or Q&A. */
    public boolean isOnlyVideoTemplate() {
        return !hasPdfView() && !hasChatView() && !hasQaView();
    }

    public boolean isRtcing() {
        return rtcing;
    }

    public boolean isVideoRtc() {
        return videoRtc;
    }
}
