// Stand-in for the CC live SDK's ReplayQualityinfo: one quality (definition) a recording is served in.
package com.bokecc.sdk.mobile.live.replay.pojo;

public class ReplayQualityinfo {
    private final int quality;
    private final String desc;

    public ReplayQualityinfo(int quality, String desc) {
        this.quality = quality;
        this.desc = desc;
    }

    public int getQuality() {
        return quality;
    }

    public String getDesc() {
        return desc;
    }
}
