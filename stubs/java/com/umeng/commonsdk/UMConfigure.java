// Stand-in for Umeng's common SDK UMConfigure: the analytics/share SDK set-up. No service is
// contacted; it records that init ran so the app does not initialise twice.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static boolean isInit;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        isInit = true;
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
