package com.fenvoza.coaledu.module.course.activity

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Directory
import com.fenvoza.coaledu.databinding.ActivityCoursePlayBinding
import com.fenvoza.coaledu.module.course.manager.CourseNetworkManager
import com.fenvoza.coaledu.module.course.manager.CoursePhotoAndCheckManager
import com.fenvoza.coaledu.module.course.manager.CoursePlayProgressManager
import com.fenvoza.coaledu.module.course.manager.CourseSignAndTimeManager
import com.fenvoza.coaledu.module.course.view.CoursePlayView
import com.fenvoza.coaledu.utils.DateUtil
import com.fenvoza.coaledu.utils.NetworkManager
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.utils.VideoScheduleUtil
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.toast
import com.fenvoza.module.netobserver.NetStateChangeObserver
import com.fenvoza.module.util.LogUtils
import com.fenvoza.module.util.UIUtils

class CoursePlayActivity : BaseVMActivity<CourseVModel>(), CoursePlayView.CourseVideoListener,
    NetStateChangeObserver {
    lateinit var binding: ActivityCoursePlayBinding
    var isSwitchingStudyPath: Boolean = false
    private lateinit var networkManager: CourseNetworkManager
    private var nowLastPositon: Int = 0
    private var nowMaxPosition: Int = 0
    private var permissionNoticePop: BasePopupView? = null
    private lateinit var photoCheckManager: CoursePhotoAndCheckManager
    lateinit var progressManager: CoursePlayProgressManager
    private var remainingPhotoCount: Int = 0
    lateinit var signTimeManager: CourseSignAndTimeManager

    var courseId: String = ""
    var videoId: String = ""
    var classId: String = ""
    var specialId: String = ""
    private var videoName: String = ""
    private var mCCVID: String = ""
    private var FGJPaperID: String = ""
    private var verificationCode: String = ""
    private var hasPermission: String = ""
    private var isSafetyTrainingClassCourse: String = ""
    private var isTrainingClassCourse: String = ""
    private var nowLastWatchTime: String = ""
    private var tempDirectory: Directory = Directory()

    private fun startPlayCourse() {
        // While study-path authorisation is pending, the player is paused, auto-play is blocked
        // and the loading indicator is hidden, and nothing is recorded or signed for this video.
        if (isWaitingStudyPathAuth()) {
            binding.coursePlayView.pauseVideo()
            binding.coursePlayView.setBlockAutoPlay(true)
            binding.coursePlayView.hideVideoLoading()
            return
        }
        binding.coursePlayView.setBlockAutoPlay(false)
        // This runs before any permission or remaining-time check, so a progress record exists for
        // the video even if playback never starts.
        progressManager.addOrUpdateProgressRecord(videoId, nowMaxPosition)

        photoCheckManager.updateVideoInfo(videoId, FGJPaperID, remainingPhotoCount)

        // Signing in with camera checks applies only when hasPermission is "Y" and the course is a
        // safety-training or training-class course. Otherwise playback skips the permission
        // request entirely.
        val needSign = hasPermission == "Y" && (isSafetyTrainingClassCourse == "Y" || isTrainingClassCourse == "Y")
        if (needSign) {
            // Both the camera and the all-files storage permission must be granted. If only one is
            // granted, the request branch below runs.
            if (XXPermissions.isGranted(this, Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)) {
                photoCheckManager.addCameraListener()
                // Playback data is handed to the player only after the sign/time manager reports
                // the remaining time finished. Otherwise this call does nothing further.
                if (signTimeManager.isRemainTimeFinish()) {
                    if (SPUtils.getUserLogined() && hasPermission == "Y") {
                        progressManager.loadLocalProgress(videoId)
                        progressManager.updatePositionDataVideoId(videoId)
                        progressManager.startRecordWatchTimer()
                    }
                    if (!NetworkManager.isConnected(this)) {
                        toast(UIUtils.getString(R.string.offline_watch_notice))
                    }
                    // runOnUiThread runs the block at once when already on the main thread, and
                    // posts it otherwise.
                    runOnUiThread {
                        binding.coursePlayView.setData(
                            videoPostion = nowLastPositon,
                            watchTime = nowLastWatchTime,
                            videoId = videoId,
                            videoName = videoName,
                            verificationCode = verificationCode,
                            mCCVID = mCCVID,
                            courseId = courseId,
                            classId = classId,
                            specialId = specialId,
                            videoLength = tempDirectory.length,
                            listener = this@CoursePlayActivity
                        )
                    }
                    courseSign()
                    permissionNoticePop?.dismiss()
                }
            } else {
                XXPermissions.with(this)
                    .permission(Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // A partial grant is treated like a denial and shows the settings
                            // notice.
                            if (all) {
                                photoCheckManager.addCameraListener()

                                if (signTimeManager.isRemainTimeFinish()) {
                                    if (SPUtils.getUserLogined() && hasPermission == "Y") {
                                        progressManager.loadLocalProgress(videoId)
                                        progressManager.updatePositionDataVideoId(videoId)
                                        progressManager.startRecordWatchTimer()
                                    }
                                    if (!NetworkManager.isConnected(this@CoursePlayActivity)) {
                                        toast(UIUtils.getString(R.string.offline_watch_notice))
                                    }
                                    runOnUiThread {
                                        binding.coursePlayView.setData(
                                            videoPostion = nowLastPositon,
                                            watchTime = nowLastWatchTime,
                                            videoId = videoId,
                                            videoName = videoName,
                                            verificationCode = verificationCode,
                                            mCCVID = mCCVID,
                                            courseId = courseId,
                                            classId = classId,
                                            specialId = specialId,
                                            videoLength = getTempDirectory().length,
                                            listener = this@CoursePlayActivity
                                        )
                                    }
                                    if (hasPermission == "Y" && shouldCourseSign()) {
                                        signTimeManager.courseSign()
                                    }
                                }
                                permissionNoticePop?.dismiss()
                            } else {
                                showCameraNotice(
                                    mutableListOf(
                                        Permission.CAMERA,
                                        Permission.MANAGE_EXTERNAL_STORAGE
                                    )
                                )
                            }
                        }

                        // Whichever permission was denied, the notice always asks for both.
                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            showCameraNotice(
                                mutableListOf(
                                    Permission.CAMERA,
                                    Permission.MANAGE_EXTERNAL_STORAGE
                                )
                            )
                        }
                    })
            }
        } else {
            if (signTimeManager.isRemainTimeFinish()) {
                if (SPUtils.getUserLogined() && hasPermission == "Y") {
                    progressManager.loadLocalProgress(videoId)
                    progressManager.updatePositionDataVideoId(videoId)
                    progressManager.startRecordWatchTimer()
                }
                if (!NetworkManager.isConnected(this)) {
                    toast(UIUtils.getString(R.string.offline_watch_notice))
                }
                runOnUiThread {
                    binding.coursePlayView.setData(
                        videoPostion = nowLastPositon,
                        watchTime = nowLastWatchTime,
                        videoId = videoId,
                        videoName = videoName,
                        verificationCode = verificationCode,
                        mCCVID = mCCVID,
                        courseId = courseId,
                        classId = classId,
                        specialId = specialId,
                        videoLength = tempDirectory.length,
                        listener = this@CoursePlayActivity
                    )
                }
                if (hasPermission == "Y" && shouldCourseSign()) {
                    signTimeManager.courseSign()
                }
            }
            permissionNoticePop?.dismiss()
        }
    }

    /**
     * Returns -1 when there is no video id, no last watch time, no local schedule, or an empty
     * schedule list. Otherwise it returns the position of the last stored schedule entry, and only
     * when DateUtil.compareToDate(nowLastWatchTime, its watchTime) returns -1.
     */
    private fun checkLocalWatchRecord(): Int {
        var maxPosition = -1
        if (videoId.isNotEmpty()) {
            if (nowLastWatchTime.isNotEmpty()) {
                if (!VideoScheduleUtil.videoScheduleExists(
                        videoId,
                        classId,
                        specialId
                    )
                ) {
                    return maxPosition
                } else {
                    val videoSchedules = VideoScheduleUtil.getLocalVideoSchedule(videoId, classId, specialId)
                    if (videoSchedules.isNullOrEmpty()){
                        return maxPosition
                    }
                    VideoScheduleUtil.getLocalVideoSchedule(videoId, classId, specialId).let {
                        it.forEach { data ->
                            LogUtils.d(data.toString())
                        }
                        // Only the last entry of the local list is compared; earlier entries are
                        // just logged.
                        val localVideoSchedule =
                            VideoScheduleUtil.getLocalVideoSchedule(videoId, classId, specialId).last()
                        val localWatchTime = localVideoSchedule.watchTime
                        val dayResult = DateUtil.compareToDate(nowLastWatchTime, localWatchTime)
                        if (dayResult == -1) {
                            return localVideoSchedule.position
                        }
                    }
                }
            }

        }
        return maxPosition
    }

    /**
     * Precedence: the current videoId while switching study path, then any non-blank current
     * videoId, then lastWatchVideoId. A blank or "0" lastWatchVideoId falls back to the current
     * videoId. For example, videoId "" with lastWatchVideoId "0" gives "", and with "v12" gives
     * "v12".
     */
    private fun getInitialPlayVideoId(lastWatchVideoId: String): String {
        if (isSwitchingStudyPath) {
            return videoId
        }
        if (!videoId.isBlank()) {
            return videoId
        }
        return if (lastWatchVideoId.isBlank() || lastWatchVideoId == "0") videoId else lastWatchVideoId
    }

    /**
     * A classId of "0" counts the same as no class.
     */
    private fun hasValidClassId(): Boolean = classId.isNotBlank() && classId != "0"

    private fun shouldCourseSign(): Boolean = hasValidClassId()

    /**
     * Signing requires both hasPermission == "Y" and a valid classId. Otherwise the call is only
     * logged with the identifying ids.
     */
    private fun courseSign() {
        if (hasPermission == "Y" && shouldCourseSign()) {
            signTimeManager.courseSign()
        } else {
            LogUtils.d("[SIGN] skip courseSign: no sign required or no permission courseId=$courseId classId=$classId specialId=$specialId hasPermission=$hasPermission isSafetyTrainingClassCourse=$isSafetyTrainingClassCourse")
        }
    }

    private fun startSignTimer() {
        courseSign()
    }

    /**
     * The popup is built once and reused for every later call. It cannot be closed by back press
     * or an outside tap, so the user must pick one of the two buttons.
     */
    private fun showCameraNotice(permissions: MutableList<String>) {
        if (permissionNoticePop == null)
            permissionNoticePop = XPopup.Builder(this@CoursePlayActivity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm(
                    "提示",
                    UIUtils.getString(R.string.safe_camera_permission),
                    "关闭页面",
                    "设置权限",
                    {
                        // The confirm button opens the system permission settings for the
                        // requested permissions.
                        XXPermissions.startPermissionActivity(this, permissions)
                    },
                    {
                        // The cancel button closes the whole playback screen.
                        finish()
                    }, false, R.layout.pop_normal_center_confirm
                )
        // The isShow check keeps repeated denials from stacking the same popup.
        if (permissionNoticePop != null && !permissionNoticePop!!.isShow)
            permissionNoticePop?.show()
    }

    private fun getVerificationCodeData(ccvid: String) {
        networkManager.getVerificationCode(ccvid)
    }
}
