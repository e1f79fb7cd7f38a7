// Stand-in for the CC live SDK's PublishInfo: whether the room is publishing a stream now.
package com.bokecc.sdk.mobile.live.pojo;

public class PublishInfo {
    private final boolean publishing;

    public PublishInfo(boolean publishing) {
        this.publishing = publishing;
    }

    public boolean isPublishing() {
        return publishing;
    }
}
