/*
 * Runs the face-verification gate that comes before a course's directory is loaded, and reports
 * each step to the host through constructor callbacks. handleFaceVerifyResult sends a status code
 * either to one of two blocking confirm popups or straight to loading the directory. The
 * real-person popup collects the SDK meta info and passes it, with courseId, to onFaceVerify.
 * goFaceVerify then runs the SDK check for a certifyId and reports success or failure. Both popups
 * are built on first use, reused afterwards and dismissed by release.
 */
package com.fenvoza.coaledu.module.course.manager

import android.app.Activity
import android.content.Intent
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.module.mine.activity.UserInfoActivity
import com.fenvoza.module.ext.toast
import com.fenvoza.module.util.LogUtils
import com.fenvoza.module.util.UIUtils
import java.util.HashMap

/**
 * 课程面部验证管理类，负责面部识别和认证流程：
 * 1. 验证前人脸校验
 * 2. 身份证认证提示
 * 3. 实人认证
 * 4. 对外提供认证结果
 */
class CourseFaceVerifyManager(
    private val activity: Activity,
    private val courseId: String,
    private val onFaceCheck: () -> Unit,
    private val onFaceVerify: (courseId: String, metaInfos: String) -> Unit,
    private val onFaceVerifyResult: (certifyId: String) -> Unit,
    private val onGetCourseDirectory: () -> Unit,
    private val onFaceVerifyFailed: () -> Unit = {}
) {
    // 身份证认证提示弹窗
    private var facePidCheckPop: BasePopupView? = null

    // 实人认证提示弹窗
    private var faceVerifyPop: BasePopupView? = null

    /**
     * 发起面部识别
     */
    fun faceCheck() {
        // This only forwards to the host callback; the manager itself does no face check.
        onFaceCheck()
    }

    /**
     * 显示身份证认证提示
     */
    fun showFacePidNotice() {
        // The popup is built on the first call and reused after that. Back press and outside taps
        // cannot close it, so the user must choose one of the two buttons.
        if (facePidCheckPop == null) {
            facePidCheckPop = XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm(
                    "提示",
                    UIUtils.getString(R.string.pid_check_notice),
                    "关闭页面",
                    "身份证认证",
                    {
                        // The confirm button opens UserInfoActivity, while the cancel lambda below
                        // finishes the current activity instead.
                        activity.startActivity(Intent(activity, UserInfoActivity::class.java))
                    },
                    {
                        activity.finish()
                    },
                    false,
                    R.layout.pop_normal_center_confirm
                )
        }
        // This guard stops a repeated call from showing a popup that is already visible.
        if (facePidCheckPop?.isShow == false) {
            facePidCheckPop?.show()
        }
    }

    /**
     * 显示实人认证提示
     */
    fun showFaceVerifyNotice() {
        if (faceVerifyPop == null) {
            // Unlike the ID popup, autoDismiss(false) keeps this one open after a button tap. It
            // stays up while verification runs, until dismissFaceVerifyPop or release closes it.
            faceVerifyPop = XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoDismiss(false)
                .asConfirm(
                    "提示",
                    UIUtils.getString(R.string.face_check_notice),
                    "关闭页面",
                    "实人认证",
                    {
                        // The SDK is installed before its meta info is read, and the info goes to
                        // the host with courseId. goFaceVerify later expects a certifyId from its
                        // caller.
                        ZIMFacade.install(UIUtils.context)
                        val metaInfo: String = ZIMFacade.getMetaInfos(UIUtils.context)
                        onFaceVerify(courseId, metaInfo)
                    },
                    {
                        activity.finish()
                    },
                    false,
                    R.layout.pop_normal_center_confirm
                )
        }
        if (faceVerifyPop?.isShow == false) {
            faceVerifyPop?.show()
        }
    }

    /**
     * 进行实人认证
     * @param certifyId 认证ID
     */
    fun goFaceVerify(certifyId: String) {
        // This extra SDK parameter is sent with the verify call; the map's keys and values are all
        // Strings.
        val config = HashMap<String, String>()
        config["ext_params_key_use_video"] = "false"

        // The verify callback treats a null response, or any code other than 1000, as failure: it
        // logs, shows a toast and calls onFaceVerifyFailed.
        ZIMFacadeBuilder
            .create(activity)
            .verify(certifyId, true, config) { zimResponse ->
                // 1000 为认证成功
                if (null != zimResponse && 1000 == zimResponse.code) {
                    LogUtils.e("认证成功")
                    // 认证成功处理
                    onFaceVerifyResult(certifyId)
                } else {
                    LogUtils.e("认证失败$zimResponse")
                    toast("认证失败!")
                    // 认证失败处理
                    onFaceVerifyFailed()
                }
                true
            }
    }

    /**
     * 处理面部识别结果
     * @param code 识别结果码
     */
    fun handleFaceVerifyResult(code: Int) {
        // Codes 1 and 2 open their popups. Every other value, including 0 or negatives, goes
        // straight to loading the course directory.
        when (code) {
            1 -> {
                // 未认证身份证
                showFacePidNotice()
            }
            2 -> {
                // 未实名认证
                showFaceVerifyNotice()
            }
            else -> {
                // 获取课程目录
                onGetCourseDirectory()
            }
        }
    }

    /**
     * 关闭实人认证弹窗
     */
    fun dismissFaceVerifyPop() {
        faceVerifyPop?.dismiss()
    }

    /**
     * 释放资源
     */
    fun release() {
        // This only dismisses the popups and keeps the references, so a later show call reuses the
        // same instances.
        facePidCheckPop?.dismiss()
        faceVerifyPop?.dismiss()
    }
}
