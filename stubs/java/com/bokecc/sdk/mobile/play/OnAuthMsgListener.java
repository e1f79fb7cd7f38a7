// Stand-in for the CC video SDK's OnAuthMsgListener: the service's free-watch limits for a video
// (enable 0 allows only freetime seconds). The stand-in service sets no limits and never calls it.
package com.bokecc.sdk.mobile.play;

public interface OnAuthMsgListener {
    void onAuthMsg(int enable, int freetime, String message, MarqueeInfo marqueeInfo);
}
