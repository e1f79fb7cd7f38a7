/*
 * Asks the server to release the lock on a live session for this device. Only status "1" logs and
 * runs nextAction. Status "0" logs the message and opens login only when loginExpired or
 * otherDeviceLogin equals 1. Status "100" toasts and opens login, and any other status just
 * toasts. HTTP 401 or 403 shows any parsed server message and opens login without calling
 * nextAction, and other exceptions toast a generic error.
 */
package com.fenvoza.coaledu.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.util.LogUtils
import retrofit2.HttpException

/**
 * 释放直播
 */
suspend fun releaseLiveRequest(liveId: String, nextAction: () -> Unit) {
    try {
        val baseBean = RetrofitClient.instance.getService()
            .releaseLiveLock(liveId, DeviceUtils.getDeviceUtils(BaseApp.context).toString())
        if ("1" == baseBean.status) {
            LogUtils.e("释放直播成功")
            nextAction()
        } else if ("0" == baseBean.status) {
            LogUtils.e(baseBean.message)
            // For example, status "0" with loginExpired 0 and otherDeviceLogin 0 only logs, so the
            // user stays on the current screen and nextAction never runs.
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
        if (e is HttpException) {
            if ("401" == e.code().toString() || "403" == e.code().toString()) {
                // 401/403：提示服务端返回的信息并转到登录页
                val responseString = e.response()?.errorBody()?.string()
                if (null != responseString) {
                    val errorBean: BaseBean<*>? = runCatching {
                        Gson().fromJson<BaseBean<*>?>(responseString, object : TypeToken<BaseBean<*>?>() {}.type)
                    }.getOrNull()
                    errorBean?.let {
                        toast(it.message)
                    }
                }
                ActivityManager.getInstance().toLogin()
            } else {
                toast("释放直播异常")
            }
        } else {
            toast("释放直播异常")
        }
    }
}
