package com.fenvoza.coaledu.module.course.activity

import android.content.pm.ActivityInfo
import android.view.WindowManager
import com.fenvoza.coaledu.bean.Directory
import com.fenvoza.coaledu.databinding.ActivityCoursePlayBinding
import com.fenvoza.coaledu.module.course.manager.CoursePhotoAndCheckManager
import com.fenvoza.coaledu.module.course.manager.CoursePlayProgressManager
import com.fenvoza.coaledu.module.course.manager.CourseSignAndTimeManager
import com.fenvoza.coaledu.module.course.manager.CourseUIManager
import com.fenvoza.coaledu.module.course.view.CoursePlayView
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.DownLoadUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.toast
import com.fenvoza.module.netobserver.NetStateChangeObserver
import com.fenvoza.module.util.LogUtils

class CoursePlayActivity : BaseVMActivity<CourseVModel>(), CoursePlayView.CourseVideoListener,
    NetStateChangeObserver {

    lateinit var binding: ActivityCoursePlayBinding

    private var courseId: String? = ""
    private var videoId: String? = ""
    private var hasPermission: String? = ""
    private var isSafetyTrainingClassCourse: String? = ""
    private var isTrainingClassCourse: String? = ""


    private var remainingPhotoCount = 0

    // 标记是否已经进入页面时自动拍照
    private var hasAutoCapturedOnEnter = false

    // 自动拍照点结束后，若系统权限尚未返回，则保留到权限到位后再拍
    private var pendingAutoCaptureUntilPermissionGranted = false

    lateinit var progressManager: CoursePlayProgressManager

    lateinit var tempDirectory: Directory
    private lateinit var uiManager: CourseUIManager
    private lateinit var photoCheckManager: CoursePhotoAndCheckManager

    lateinit var signTimeManager: CourseSignAndTimeManager

    private var nowLastPositon = 0

    private fun shouldTakePhotoForCurrentCourse(): Boolean {
        return isSafetyTrainingClassCourse == "Y" || isTrainingClassCourse == "Y"
    }

    private fun triggerAutoCaptureIfPending() {
        LogUtils.d(
            "[PHOTO] triggerAutoCaptureIfPending videoId=$videoId hasPermission=$hasPermission pending=$pendingAutoCaptureUntilPermissionGranted hasAutoCaptured=$hasAutoCapturedOnEnter"
        )
        if (hasPermission != "Y" || !pendingAutoCaptureUntilPermissionGranted) {
            return
        }
        pendingAutoCaptureUntilPermissionGranted = false
        if (!hasAutoCapturedOnEnter) {
            maybeAutoCaptureOnEnter()
        }
    }

    override fun onUploadSchedule() {
        photoCheckManager.handlePhoto()
        progressManager.uploadSchedule(finish = true)
    }

    override fun setRequestedOrientation() {
        uiManager.toggleScreenOrientation()
    }

    private fun changeToPortrait() {
        if (uiManager.isLandscape()) {
            uiManager.changeToPortrait()
        }
    }

    fun onBeforeAutoLogin() {
        restorePortraitBeforeLogin()
    }

    private fun restorePortraitBeforeLogin() {
        if (::uiManager.isInitialized) {
            uiManager.restorePortraitIfFullscreen()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun backBtn() {
        backBtnOption()
    }

    override fun notifyPst(nowPst: Long, totalPst: Long) {
        if (hasPermission != "Y") {
            LogUtils.d("[PHOTO] notifyPst skip: no permission videoId=$videoId hasPermission=$hasPermission now=$nowPst total=$totalPst")
            return
        }
        LogUtils.d(
            "[PHOTO] notifyPst videoId=$videoId now=$nowPst total=$totalPst lastPosition=$nowLastPositon remaining=${photoCheckManager.getRemainingPhotoCount()} isSafety=$isSafetyTrainingClassCourse isTraining=$isTrainingClassCourse remainTimeFinish=${signTimeManager.isRemainTimeFinish()}"
        )
        if (signTimeManager.isRemainTimeFinish()) {
            photoCheckManager.handleWatchCheck(nowPst, totalPst, nowLastPositon)

            if (shouldTakePhotoForCurrentCourse()) {
                photoCheckManager.addCameraListener()
                if (!hasAutoCapturedOnEnter && remainingPhotoCount > 0) {
                    val handled = photoCheckManager.handlePhoto()
                    LogUtils.d("[PHOTO] notifyPst handlePhoto result=$handled videoId=$videoId remaining=${photoCheckManager.getRemainingPhotoCount()}")
                    if (handled) {
                        hasAutoCapturedOnEnter = true
                    }
                } else {
                    LogUtils.d("[PHOTO] notifyPst skip immediate photo videoId=$videoId hasAutoCaptured=$hasAutoCapturedOnEnter lastPosition=$nowLastPositon remaining=$remainingPhotoCount")
                }
                photoCheckManager.handleRandomPhotoPosition()
            } else {
                LogUtils.d("[PHOTO] notifyPst skip: not safety/training videoId=$videoId isSafety=$isSafetyTrainingClassCourse isTraining=$isTrainingClassCourse")
            }
        } else {
            LogUtils.d("[PHOTO] notifyPst skip: remain time unavailable videoId=$videoId")
            binding.coursePlayView.pauseVideo()
        }

        // Keep the video paused while the check dialog is shown
        if (photoCheckManager.isGJShow()) {
            binding.coursePlayView?.pauseVideo()
        }
    }

    override fun notifySeekChangeListener(startPosition: Int, endPositon: Int, isSeekStart: Boolean) {
        if (isSeekStart) {
            progressManager.clearRecordWatchTimer(1, isSeekStart)
        } else {
            LogUtils.d("notifySeekChangeListener  $startPosition   === $endPositon")
            if (endPositon > startPosition) {
                // Forward seek: only allowed up to the furthest position already watched
                if (progressManager.getRecordByVideoId(videoId) == null) {
                    toast("初次学习，禁止快进")
                    binding.coursePlayView.seekToPosition(startPosition)
                } else {
                    val coursePlayRecordItem = progressManager.getRecordByVideoId(videoId)
                    coursePlayRecordItem?.let {
                        LogUtils.d("++++++++++++=${coursePlayRecordItem.getMaxPosition()}")
                        if (coursePlayRecordItem.getMaxPosition() >= endPositon / 1000) {
                            binding.coursePlayView.seekToPosition(endPositon)
                        } else {
                            toast(
                                "最大拖拽到" + CommonUtil.stringForTime(
                                    coursePlayRecordItem.getMaxPosition() * 1000L
                                )
                            )
                            binding.coursePlayView.seekToPosition(coursePlayRecordItem.getMaxPosition() * 1000)
                        }
                    }
                }
            } else {
                binding.coursePlayView.seekToPosition(endPositon)
            }
        }
        photoCheckManager.resetLimitLast()
    }

    override fun videoPlayState(isPlay: Boolean) {
        LogUtils.d("videoPlayState  $isPlay")

        if (hasPermission != "Y") {
            return
        }

        photoCheckManager.startContinueWatchTimer()

        if (isPlay) {
            signTimeManager.resumeTimers()
            photoCheckManager.resumeTimers()
            progressManager.startRecordWatchTimer()
        } else {
            signTimeManager.pauseTimers()
            photoCheckManager.pauseTimers()
            progressManager.clearRecordWatchTimer()
        }
    }

    override fun playProgressListener(nowPosition: Int, totalPosition: Int) {
        if (nowPosition <= totalPosition) {
            progressManager.addOrUpdateProgressRecord(videoId, nowPosition)
        }

        if (hasPermission == "Y") {
            if (nowPosition == 0 || nowPosition % 30 == 0) {
                LogUtils.d("[PHOTO] playProgress checkpoint videoId=$videoId nowPosition=$nowPosition totalPosition=$totalPosition managerRemaining=${photoCheckManager.getRemainingPhotoCount()}")
            }
            photoCheckManager.checkPhotoPosition(nowPosition.toLong())

            if (photoCheckManager.checkWatchPosition(nowPosition.toLong())) {
                showWatchPop()
            }
        }

        if (nowPosition == 0) {
            photoCheckManager.resetLimitLast()
        }
    }

    private fun showWatchPop() {
        if (hasPermission != "Y") return

        if (signTimeManager.isRemainTimeFinish()) {
            photoCheckManager.showWatchCheckDialog(supportFragmentManager)
        }
    }

    private fun backBtnOption() {
        if (uiManager.isLandscape()) {
            uiManager.changeToPortrait()
        } else {
            if (SPUtils.getUserLogined()) {
                if (!videoId.isNullOrEmpty()) {
                    DownLoadUtil.updateLastWatchVideoID(courseId, videoId)
                }
            }
            binding.coursePlayView.onBackPressed()
            finish()
        }
    }

}
