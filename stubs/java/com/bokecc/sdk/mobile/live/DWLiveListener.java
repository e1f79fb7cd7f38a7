// Stand-in for the CC live SDK's DWLiveListener: events of the live room a viewer is in. Each has a
// default that ignores it, so a listener overrides the events it shows.
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;

public interface DWLiveListener {
    default void onLiveStatus(DWLive.PlayStatus status) {
    }

    default void onStreamEnd(boolean isNormal) {
    }

    default void onPublicChatMessage(ChatMessage message) {
    }

    default void onAnnouncement(boolean isRemove, String announcement) {
    }

    default void onException(DWLiveException e) {
    }
}
