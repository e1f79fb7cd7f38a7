/*
 * Asks the server whether this device may enter the live session and runs nextAction only on
 * status "1"; any other status only shows the reply message.
 */
package com.fenvoza.coaledu.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.base.BaseBean
import retrofit2.HttpException

/**
 * 直播锁*/
suspend fun checkLive(liveId: String, nextAction: () -> Unit) {
    try {
        val bean = RetrofitClient.getInstance().service.checkLiveLock(
            liveId,
            DeviceUtils.getDeviceUtils(BaseApp.context).toString()
        )
        if ("1" == bean.status) {
            nextAction.invoke()
        } else {
            bean.message.toast()
        }
    } catch (e: Exception) {
        if (e is HttpException) {
            // On 401 or 403, the error body is parsed as BaseBean to show its message, and then
            // the user is sent to login even if parsing fails.
            if ("401" == e.code().toString() || "403" == e.code().toString()) {
                e.response()?.let {
                    it.errorBody()?.let {
                        it.string()?.apply {
                            // runCatching keeps a malformed body from throwing out of the catch
                            // block, so the toast is simply skipped.
                            runCatching {
                                Gson().fromJson<BaseBean<Any?>>(
                                    this,
                                    object : TypeToken<BaseBean<Any?>>() {}.type
                                )
                            }.getOrNull()?.let {
                                it.message.toast()
                            }
                        }
                    }
                }
                ActivityManager.getInstance().toLogin()
            } else {
                "检测异常".toast()
            }
        } else {
            "检测异常".toast()
        }
    }
}
