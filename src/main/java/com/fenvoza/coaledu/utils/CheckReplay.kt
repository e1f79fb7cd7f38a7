/*
 * Checks whether this device may watch a live replay, running successAction on status "1" and
 * failAction before the message toast for any other reply status.
 */
package com.fenvoza.coaledu.utils

import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.ext.toast

/**
 * 直播回放锁*/
suspend fun checkReplay(
    replayId: String?,
    liveId: String,
    successAction: () -> Unit,
    failAction: () -> Unit
) {
    // A thrown exception runs neither callback and only shows the generic error toast.
    try {
        val param = HashMap<String, String>() // the API takes Map<String, String>
        if (!replayId.isNullOrEmpty()) {
            param["recordID"] = replayId
        }
        // platform is always sent, while recordID is added only for a non-empty replay id.
        param["platform"] = "android"
        val bean = RetrofitClient.getInstance().service.checkReplayLock(
            liveId, DeviceUtils.getDeviceUtils(BaseApp.context).toString(), param
        )
        if ("1" == bean.status) {
            successAction.invoke()
        } else if ("0" == bean.status) {
            failAction.invoke()
            bean.message.toast()
            if (1 == bean.loginExpired || 1 == bean.otherDeviceLogin) {
                ActivityManager.getInstance().toLogin()
            }
        } else if ("100" == bean.status) {
            failAction.invoke()
            bean.message.toast()
            ActivityManager.getInstance().toLogin()
        } else {
            failAction.invoke()
            bean.message.toast()
        }
    } catch (e: Exception) {
        "检测异常".toast()
    }
}
