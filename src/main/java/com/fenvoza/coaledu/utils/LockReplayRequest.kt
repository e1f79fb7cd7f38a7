/*
 * Asks the server to lock a replay of a live session for this device. It sends liveId, the device
 * string and a parameter map holding the record id, the isReleaseLock value as given and the
 * platform "android". Status "1" runs successAction, and any other status runs failAction and then
 * toasts the server message. HTTP 401 or 403 shows any parsed server message, runs failAction and
 * opens login. Every other failure only toasts a generic error and calls neither callback.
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
 * 锁定回放
 */
suspend fun lockReplayRequest(
    replayId: String,
    isReleaseLock: String,
    liveId: String,
    successAction: () -> Unit,
    failAction: () -> Unit
) {
    try {
        val parameters = hashMapOf<String, String>()
        parameters["recordID"] = replayId
        parameters["isReleaseLock"] = isReleaseLock
        parameters["platform"] = "android"
        val baseBean = RetrofitClient.instance.getService()
            .lockReplay(
                liveId,
                DeviceUtils.getDeviceUtils(BaseApp.context).toString(),
                parameters
            )
        if ("1" == baseBean.status) {
            successAction()
        } else {
            failAction()
            toast(baseBean.message)
        }
    } catch (e: Exception) {
        if (e is HttpException) {
            if ("401" == e.code().toString() || "403" == e.code().toString()) {
                // 401/403：提示服务端返回的信息并转到登录页
                try {
                    // Reading and parsing the error body both sit inside this inner try, so an
                    // exception from either is dropped and failAction and the login redirect below
                    // still run.
                    val responseString = e.response()?.errorBody()?.string()
                    if (null != responseString) {
                        val errorBean: BaseBean<*>? =
                            Gson().fromJson(responseString, object : TypeToken<BaseBean<*>?>() {}.type)
                        errorBean?.let {
                            toast(it.message)
                        }
                    }
                } catch (ignored: Exception) {
                }
                failAction()
                ActivityManager.getInstance().toLogin()

            } else {
                toast("锁定回放失败")
            }
        } else {
            toast("锁定回放失败")
        }
    }
}
