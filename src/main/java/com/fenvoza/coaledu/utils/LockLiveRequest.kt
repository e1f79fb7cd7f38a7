/*
 * Asks the server to lock a live session for this device, sending the device helper's string form.
 * Any status other than "1" runs failAction and then toasts the server message, and success runs
 * nothing. HTTP 401 or 403 runs failAction and opens login, while every other exception only
 * toasts a generic error and does not call failAction.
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
 * 锁定直播
 */
suspend fun lockLiveRequest(liveId: String, failAction: () -> Unit) {
    try {
        val baseBean = RetrofitClient.instance.getService()
            .lockLive(liveId, DeviceUtils.getDeviceUtils(BaseApp.context).toString())
        if ("1" != baseBean.status) {
            failAction()
            toast(baseBean.message)
        }
    } catch (e: Exception) {
        if (e is HttpException) {
            if ("401" == e.code().toString() || "403" == e.code().toString()) {
                // 401/403：提示服务端返回的信息并转到登录页
                val responseString = e.response()?.errorBody()?.string()
                if (null != responseString) {
                    // runCatching turns a body that Gson cannot parse into null. That skips the
                    // toast, but the code still reaches failAction and the login redirect.
                    val errorBean: BaseBean<*>? = runCatching {
                        Gson().fromJson<BaseBean<*>?>(responseString, object : TypeToken<BaseBean<*>?>() {}.type)
                    }.getOrNull()
                    errorBean?.let {
                        toast(it.message)
                    }
                }
                failAction()
                ActivityManager.getInstance().toLogin()

            } else {
                toast("锁定直播异常")
            }
        } else {
            toast("锁定直播异常")
        }
    }
}
