/*
 * Checks the exam paper lock for this device and runs nextAction only on status "1"; every other
 * reply shows its message, and some replies also send the user to login.
 */
package com.fenvoza.coaledu.utils

import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.ext.toast

/**
 * 考试试卷锁*/
suspend fun checkPaper(paperId: String?, ruleId: String?, nextAction: () -> Unit) {
    try {
        val param = HashMap<String, String>() // the API takes Map<String, String>
        // A null or empty id is left out of the map rather than sent as an empty value.
        if (!paperId.isNullOrEmpty()) {
            param["paperID"] = paperId
        }
        if (!ruleId.isNullOrEmpty()) {
            param["ruleID"] = ruleId
        }
        val bean = RetrofitClient.getInstance().service.checkPaperLock(
            DeviceUtils.getDeviceUtils(BaseApp.context).toString(), param
        )
        if ("1" == bean.status) {
            nextAction.invoke()
        } else if ("0" == bean.status) {
            bean.message.toast()
            // With status "0", the user goes to login only if the reply flags an expired session
            // or a login from another device.
            if (1 == bean.loginExpired || 1 == bean.otherDeviceLogin) {
                ActivityManager.getInstance().toLogin()
            }
        } else if ("100" == bean.status) {
            bean.message.toast()
            ActivityManager.getInstance().toLogin()
        } else {
            bean.message.toast()
        }
    } catch (e: Exception) {
        "检测异常".toast()
    }
}
