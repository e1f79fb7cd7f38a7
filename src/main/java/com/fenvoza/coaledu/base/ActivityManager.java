/*
 * Tracks the foreground activity through one eagerly created shared instance and drives the forced
 * return to the login screen. The activity is held by a weak reference, so lookups yield null
 * before setCurrentActivity first runs or once the activity is collected. toLogin lets the current
 * activity veto or react through reflectively called hooks, then clears the stored user info,
 * posts a login-status event on the default EventBus and starts LoginActivity from that activity.
 */
package com.fenvoza.coaledu.base;

import android.app.Activity;
import android.content.Intent;

import com.fenvoza.coaledu.bean.BaseEvent;
import com.fenvoza.coaledu.bean.EventCode;
import com.fenvoza.coaledu.module.login.activity.LoginActivity;
import com.fenvoza.coaledu.utils.SPUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class ActivityManager {
    private static ActivityManager mInstance = new ActivityManager();
    /**
     * Replaced on every setCurrentActivity call and stays null until the first one.
     */
    private WeakReference<Activity> sCurrentActivityWeakRef;

    public static ActivityManager getInstance() {
        return mInstance;
    }

    public Activity getCurrentActivity() {
        Activity currentActivity = null;
        if (sCurrentActivityWeakRef != null) {
            currentActivity = sCurrentActivityWeakRef.get();
        }
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        sCurrentActivityWeakRef = new WeakReference<>(activity);
    }

    /**
     * Does nothing while LoginActivity is current. With no current activity the hooks are skipped,
     * but user info is still cleared and the event posted, and only the navigation is dropped.
     */
    public void toLogin() {
        if (!(getCurrentActivity() instanceof LoginActivity)) {
            if (shouldInterceptLogin()) return;

            notifyBeforeAutoLogin();
            SPUtils.INSTANCE.setUserInfo("");
            EventBus.getDefault().post(new BaseEvent(EventCode.UPDATE_LOGIN_STATUS));
            // Read again because the weak reference may have been cleared since the earlier
            // checks.
            Activity activity = getCurrentActivity();
            if (activity != null) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        }
    }

    //跳转登录页前通知当前 Activity（调用其 onBeforeAutoLogin()）
    private void notifyBeforeAutoLogin() {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) return;
        try {
            // getMethod finds only public no-argument methods, inherited ones included, and any
            // lookup or invocation failure is swallowed.
            currentActivity.getClass().getMethod("onBeforeAutoLogin").invoke(currentActivity);
        } catch (Exception ignored) {}
    }

    //调用当前 Activity 的 shouldSuppressAutoLogin()，若返回 true 则不自动跳登录
    private boolean shouldInterceptLogin() {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) return false;
        try {
            Object result = currentActivity.getClass().getMethod("shouldSuppressAutoLogin").invoke(currentActivity);
            // A hook returning anything but a Boolean, such as a String, counts as false and login
            // proceeds.
            if (result instanceof Boolean) return (boolean) result;
        } catch (Exception ignored) {}
        return false;
    }
}
