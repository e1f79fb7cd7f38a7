/*
 * Sends live watch progress for one live session to the server as JSON, together with a device
 * code, and reacts to the returned status. On success it runs the caller's nextAction; otherwise
 * it shows the server message and may send the user to login. Any exception is caught and only
 * logged, so nextAction does not run after a failure.
 */
package com.fenvoza.coaledu.utils

import com.google.gson.GsonBuilder
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.ExclusionImpl
import com.fenvoza.coaledu.bean.LiveScheduleData
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.ext.toast
import com.fenvoza.module.util.LogUtils
import java.lang.reflect.Modifier

/**
 * 上传直播进度
 */
internal suspend fun uploadLiveSchedule(liveId: String, datas: List<LiveScheduleData>, nextAction: () -> Unit) {
    try {
        val service = RetrofitClient.getInstance().service
        val deviceCode = DeviceUtils.getDeviceUtils(BaseApp.context).toString()
        val hashMap = HashMap<String, String>()
        // Gson skips protected fields and whatever ExclusionImpl rejects; the JSON array is sent
        // under the single form key "datas".
        hashMap["datas"] = GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.PROTECTED)
                .setExclusionStrategies(ExclusionImpl())
                .create()
                .toJson(datas)
        val bean = service.liveWatchSchedule(liveId, deviceCode, hashMap)
        when {
            "1" == bean.status.toString() -> {
                nextAction.invoke()
            }
            "0" == bean.status.toString() -> {
                toast(bean.message)
                if (1 == bean.otherDeviceLogin) {
                    ActivityManager.getInstance().toLogin()
                }
            }
            "100" == bean.status.toString() -> {
                toast(bean.message)
                ActivityManager.getInstance().toLogin()
            }
            else -> {
                toast(bean.message)
            }
        }
    }catch (e:Exception){
        LogUtils.e("上传进度异常")
    }


}
