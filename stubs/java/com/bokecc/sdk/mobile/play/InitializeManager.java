// Stand-in for the CC video SDK's InitializeManager: the one-time set-up of the video service client.
// There is no service to register with; it records that initialise ran and with which mode.
package com.bokecc.sdk.mobile.play;

import android.content.Context;

public class InitializeManager {
    private static InitializeManager instance;
    private boolean initializeStatue;
    private VerificationMode mode;

    public static synchronized InitializeManager getInstance(Context context) {
        if (instance == null) instance = new InitializeManager();
        return instance;
    }

    public void initialize(boolean debug, VerificationMode mode) {
        this.mode = mode;
        initializeStatue = true;
    }

    public boolean isInitializeStatue() {
        return initializeStatue;
    }

    public VerificationMode getVerificationMode() {
        return mode;
    }
}
