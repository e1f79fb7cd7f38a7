/*
 * Asks the server to release a replay lock for this device, and only status "1" logs and runs
 * successAction. Status "0" opens login only when loginExpired or otherDeviceLogin equals 1, "100"
 * toasts and opens login, and other statuses toast. Any exception, HTTP or not, is only logged,
 * with no toast or redirect.
 */
package com.fenvoza.coaledu.utils

import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.ext.toast
import com.fenvoza.module.util.LogUtils

/**
 * 释放回放
 */
suspend fun releaseReplayRequest(replayId: String?, liveId: String, successAction: () -> Unit) {
    try {
        val parameters = hashMapOf<String, String>()
        // recordID is added only for a non-empty id, so a null or empty replayId sends a map
        // holding just the platform entry.
        if (!replayId.isNullOrEmpty()) {
            parameters["recordID"] = replayId
        }
        parameters["platform"] = "android"

        val baseBean = RetrofitClient.instance.getService()
            .releaseReplayLock(
                liveId,
                DeviceUtils.getDeviceUtils(BaseApp.context).toString(),
                parameters
            )
        if ("1" == baseBean.status) {
            LogUtils.e("释放回放成功")
            successAction()
        } else if ("0" == baseBean.status) {
            LogUtils.e(baseBean.message)
            baseBean.let {
                if (1 == it.loginExpired || 1 == it.otherDeviceLogin)
                    ActivityManager.getInstance().toLogin()
            }
        } else if ("100" == baseBean.status) {
            toast(baseBean.message)
            ActivityManager.getInstance().toLogin()
        } else {
            toast(baseBean.message)
        }
    } catch (e: Exception) {
        LogUtils.e("释放回放异常")
    }
}
