// Stand-in for the CC video SDK's VerificationMode: how the video service checks the app (API key or sid).
package com.bokecc.sdk.mobile.play;

public enum VerificationMode {
    ORDINARY, SID
}
