/*
 * Runs two separate timers for a course playback screen. The first is a daily remaining-study-time
 * countdown. When it ends, it pauses the video and shows a confirm dialog that finishes the
 * screen. The second is a five-minute sign-in countdown that calls onCourseSign when it ends. Sign
 * state is held as "Y"/"N" strings set through setSignStatus, and courseSign uses them to sign at
 * once, resume a running sign timer or start a new one. onSignSuccess, resetSignStatus and release
 * all drop the sign timer.
 */
package com.fenvoza.coaledu.module.course.manager

import android.app.Activity
import android.os.CountDownTimer

import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.utils.countdowntimer.CoalCountDownTimer
import com.fenvoza.coaledu.utils.countdowntimer.OnCountDownTimerListener
import com.fenvoza.module.util.LogUtils

/**
 * 课程剩余时间和签到管理器
 * 负责管理剩余时间倒计时、签到计时、弹窗提示等
 */
class CourseSignAndTimeManager(
    private val activity: Activity,
    private val courseId: String,
    private val onPauseVideo: () -> Unit,
    private val onFinishActivity: () -> Unit,
    private val onCourseSign: () -> Unit
) {
    
    // 计时器
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Null means no sign countdown is in progress. onFinish checks this field, so a timer dropped
     * by reset, success or release does not trigger a sign.
     */
    private var mSignTimer: CoalCountDownTimer? = null
    
    // 签到状态
    private var isSigned = "N"
    /**
     * When "Y", courseSign calls onCourseSign at once instead of starting the countdown.
     */
    private var isSignInNow = "N"
    /**
     * 5 × 60 × 1000 = 300000 ms.
     */
    private val MAX_SIGN_TIME = 5 * 60 * 1000L // 5分钟
    
    // 剩余时间
    var isRemainTimeFinish = true
    
    /**
     * 设置签到状态
     */
    fun setSignStatus(signed: String, signNow: String) {
        // Empty input becomes "N". In courseSign, any isSigned value other than "N" skips signing,
        // and only an isSignInNow of exactly "Y" signs immediately.
        this.isSigned = signed.ifEmpty { "N" }
        this.isSignInNow = signNow.ifEmpty { "N" }
        LogUtils.d("[SIGN] setSignStatus courseId=$courseId isSigned=$isSigned isSignInNow=$isSignInNow")
    }

    fun resetSignStatus() {
        LogUtils.d("[SIGN] resetSignStatus courseId=$courseId (before) isSigned=$isSigned isSignInNow=$isSignInNow timerActive=${mSignTimer != null}")
        isSigned = "N"
        isSignInNow = "N"
        // The field is cleared after the reset, so a finish callback that still arrives is ignored
        // by the null check in onFinish.
        mSignTimer?.reset()
        mSignTimer = null
    }
    
    /**
     * 开始或恢复签到计时
     */
    fun courseSign() {
        LogUtils.d("[SIGN] courseSign called courseId=$courseId isSigned=$isSigned isSignInNow=$isSignInNow")
        if (isSigned == "N") {
            if (isSignInNow == "Y") {
                LogUtils.d("[SIGN] -> immediate sign (isSignInNow=Y) courseId=$courseId")
                onCourseSign()
            } else {
                val existingTimer = mSignTimer
                // An unfinished timer is resumed so paused progress is kept instead of restarting
                // the full 300000 ms. A missing or finished timer is replaced.
                if (existingTimer != null && !existingTimer.isFinish()) {
                    LogUtils.d("[SIGN] -> resume existing sign timer courseId=$courseId")
                    existingTimer.resume()
                } else {
                    LogUtils.d("[SIGN] -> start new sign timer (5min) courseId=$courseId")
                    startSignTimer()
                }
            }
        } else {
            LogUtils.d("[SIGN] -> already signed today, skip courseId=$courseId")
        }
    }
    
    private fun startSignTimer() {
        LogUtils.d("[SIGN] startSignTimer duration=${MAX_SIGN_TIME}ms courseId=$courseId")
        mSignTimer = CoalCountDownTimer(
            activity,
            MAX_SIGN_TIME,
            1000L
        ).apply {
            setOnCountDownTimerListener(object : OnCountDownTimerListener {
                override fun onTick(millisUntilFinished: Long) {
                    val second = millisUntilFinished / 1000
                    // With 1000 ms ticks, this logs only on whole seconds divisible by 30, for
                    // example 270 s or 240 s.
                    if (second % 30 == 0L) {
                        LogUtils.d("[SIGN] sign timer tick remaining=${second}s courseId=$courseId")
                    }
                }

                override fun onFinish() {
                    // The timer was dropped by resetSignStatus, onSignSuccess or release before
                    // finishing, so no sign is sent.
                    if (mSignTimer == null) {
                        LogUtils.d("[SIGN] sign timer onFinish ignored after reset courseId=$courseId")
                        return
                    }
                    LogUtils.d("[SIGN] sign timer onFinish -> trigger sign courseId=$courseId")
                    onCourseSign()
                }

                override fun onCancel() {
                    LogUtils.d("[SIGN] sign timer onCancel courseId=$courseId")
                }
            })
        }
        mSignTimer?.start()
    }
    
    /**
     * 签到成功后更新状态
     */
    fun onSignSuccess() {
        LogUtils.d("[SIGN] onSignSuccess courseId=$courseId (isSigned Y)")
        isSigned = "Y"
        // Signing is done for this course, so the pending countdown is discarded.
        mSignTimer?.reset()
        mSignTimer = null
    }
    
    /**
     * 开始剩余时间计时器
     */
    fun startRemainingTimeTimer(remainingSeconds: Int) {
        LogUtils.d("startTimer == $remainingSeconds")
        // The Int is multiplied by a Long, so the product is computed as a Long. For example, 90
        // seconds gives 90000 ms with onFinish after about 90 s.
        mCountDownTimer = object : CountDownTimer(remainingSeconds * 1000L, 1000L) {
            override fun onFinish() {
                noticeNoRemainTime()
            }

            override fun onTick(remainingMills: Long) {}
        }.start()
    }
    
    /**
     * 显示无剩余时间提示
     */
    fun noticeNoRemainTime() {
        // Starts as true and becomes false once the daily time is used up.
        isRemainTimeFinish = false
        onPauseVideo()
        // Back presses and outside touches do not dismiss the dialog, so the user leaves through
        // the confirm button, which calls onFinishActivity.
        XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm(
                "提示",
                "您今日学时已达上限 请明日再学",
                "", "确定",
                {
                    onFinishActivity()
                }, null, true, R.layout.pop_normal_center_confirm
            )
            .show()
    }
    
    /**
     * 暂停签到计时器
     */
    fun pauseTimers() {
        // Only the sign timer is paused. The remaining-time countdown keeps running.
        mSignTimer?.pause()
    }
    
    /**
     * 恢复签到计时器
     */
    fun resumeTimers() {
        mSignTimer?.resume()
    }
    
    /**
     * 释放资源
     */
    fun release() {
        // Stops both timers and drops the sign timer so a later onFinish cannot trigger a sign.
        mCountDownTimer?.cancel()
        mSignTimer?.reset()
        mSignTimer = null
    }
}
