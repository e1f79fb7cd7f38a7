// Stand-in for the CC live SDK's DWLiveEngine: the engine set up once for the app (null until init).
package com.bokecc.sdk.mobile.live;

import android.content.Context;

public class DWLiveEngine {
    private static DWLiveEngine instance;
    private final Context context;

    private DWLiveEngine(Context context) {
        this.context = context;
    }

    public static DWLiveEngine getInstance() {
        return instance;
    }

    public static synchronized void init(Context context, boolean debug, boolean rtc) {
        if (instance == null) instance = new DWLiveEngine(context.getApplicationContext());
    }

    public Context getContext() {
        return context;
    }
}
