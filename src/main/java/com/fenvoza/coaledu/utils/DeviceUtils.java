/*
 * Builds the JSON object describing this device. getDeviceUtils collects fixed platform text,
 * Build fields, the installed version name and the id from getUniqueId. getUniqueId prefers the
 * system ANDROID_ID and otherwise falls back to a random id saved in the device_info preferences.
 * That fallback id therefore stays the same across launches until the app's data is cleared.
 */
package com.fenvoza.coaledu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * 设备信息：每个接口都以 deviceinfo 参数带上它的 JSON 文本
 */
public class DeviceUtils {

    private static final String PREFS = "device_info";
    private static final String KEY_UUID = "uuid";

    private DeviceUtils() {
    }

    /**
     * The device as JSON: {"deviceId", "platform", "brand", "model", "osVersion", "appVersion"}.
     */
    public static JSONObject getDeviceUtils(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", getUniqueId(context));
            json.put("platform", "Android");
            // String.valueOf turns a null Build field into the text "null", so the key is never
            // left out.
            json.put("brand", String.valueOf(Build.BRAND));
            json.put("model", String.valueOf(Build.MODEL));
            json.put("osVersion", String.valueOf(Build.VERSION.RELEASE));
            json.put("appVersion", getVersionName(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The system's ANDROID_ID, or else a random id made once and kept in preferences.
     */
    public static String getUniqueId(Context context) {
        // The application context keeps the preferences lookup from depending on whichever
        // activity called.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences sp = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, null);
        if (uuid == null) {
            // A UUID without dashes: 32 hex characters.
            uuid = UUID.randomUUID().toString().replace("-", "");
            // apply writes to disk later, but the in-memory preferences hold the value at once, so
            // the next call finds it instead of making another.
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    private static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A missing version name, or a failed lookup below, sends "" rather than null.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
