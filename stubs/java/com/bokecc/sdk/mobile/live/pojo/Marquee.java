// Stand-in for the CC live SDK's Marquee: the running-text watermark of a replay room.
package com.bokecc.sdk.mobile.live.pojo;

public class Marquee {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
