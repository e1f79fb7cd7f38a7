// Stand-in for the CC video SDK's MarqueeInfo: the running-text watermark a video may carry.
package com.bokecc.sdk.mobile.play;

public class MarqueeInfo {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
