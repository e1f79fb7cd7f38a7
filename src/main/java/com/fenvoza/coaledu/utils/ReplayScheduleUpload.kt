/*
 * Sends replay watch progress for one live ID to the server as JSON with a device code, using the
 * same status handling as the live upload. Status "1" runs nextAction, which defaults to a
 * do-nothing callback; "0" shows the message and goes to login when otherDeviceLogin is 1; "100"
 * always goes to login.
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
 * 上传回放进度
 */
internal suspend fun uploadReplaySchedule(liveId: String, datas: List<LiveScheduleData>, nextAction: () -> Unit = ReplayScheduleNoOp) {
    try {
        val service = RetrofitClient.getInstance().service
        val deviceCode = DeviceUtils.getDeviceUtils(BaseApp.context).toString()
        val hashMap = HashMap<String, String>()
        hashMap["datas"] = GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.PROTECTED)
                .setExclusionStrategies(ExclusionImpl())
                .create()
                .toJson(datas)
        val bean = service.replayWatchSchedule(liveId, deviceCode, hashMap)
        // Status is matched by its text form; an exception anywhere, including the network call,
        // is only logged and skips nextAction.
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
