// Stand-in for the hjq Toast library's ToastUtils: shows a Toast from any thread, with the
// application context given to init (or the running application).
package com.hjq.toast;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Context context;

    private ToastUtils() {
    }

    public static void init(Application application) {
        context = application;
    }

    public static void show(int resId) {
        show(app().getString(resId));
    }

    public static void show(CharSequence text) {
        if (text == null || text.length() == 0) return;
        Runnable show = () -> Toast.makeText(app(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }

    private static Context app() {
        return context != null ? context : ActivityThread.currentApplication();
    }
}
