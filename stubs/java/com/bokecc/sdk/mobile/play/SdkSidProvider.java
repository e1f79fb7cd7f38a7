// Stand-in for the CC video SDK's SdkSidProvider: the app hands the video service a sid for a video id.
package com.bokecc.sdk.mobile.play;

public interface SdkSidProvider {
    String getVerificationKey(String vid);
}
