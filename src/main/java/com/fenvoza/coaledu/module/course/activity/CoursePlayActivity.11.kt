package com.fenvoza.coaledu.module.course.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Handler
import android.provider.Settings
import android.view.WindowManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.ReleaseLockEvent
import com.fenvoza.coaledu.databinding.ActivityCoursePlayBinding
import com.fenvoza.coaledu.module.course.manager.CourseDownloadManager
import com.fenvoza.coaledu.module.course.manager.CourseFaceVerifyManager
import com.fenvoza.coaledu.module.course.manager.CourseListManager
import com.fenvoza.coaledu.module.course.manager.CourseNetworkManager
import com.fenvoza.coaledu.module.course.manager.CoursePhotoAndCheckManager
import com.fenvoza.coaledu.module.course.manager.CoursePlayProgressManager
import com.fenvoza.coaledu.module.course.manager.CourseProgressUploadBatch
import com.fenvoza.coaledu.module.course.manager.CourseSignAndTimeManager
import com.fenvoza.coaledu.module.course.manager.CourseUIManager
import com.fenvoza.coaledu.module.course.view.CoursePlayView
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.eventPost
import com.fenvoza.module.ext.toast
import com.fenvoza.module.netobserver.NetStateChangeObserver
import com.fenvoza.module.netobserver.NetStateChangeReceiver
import com.fenvoza.module.netobserver.NetworkType
import com.fenvoza.module.util.LogUtils
import com.fenvoza.module.util.UIUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CoursePlayActivity : BaseVMActivity<CourseVModel>(), CoursePlayView.CourseVideoListener, NetStateChangeObserver {
    private lateinit var binding: ActivityCoursePlayBinding
    var courseId: String? = null
    var videoId: String? = null
    private var classId: String? = null
    private var specialId: String? = null
    // 记录播放器当前实际挂载的培训路径。
    private var playingClassId: String? = null
    private var playingSpecialId: String? = null
    private var playType: String? = null
    private var hasPermission: String? = null
    private var isSafetyTrainingClassCourse: String? = null
    private var isTrainingClassCourse: String? = null
    private lateinit var handler: Handler
    private var permissionNoticePop: BasePopupView? = null

    private var detailBean: CourseDetailBean? = null

    private lateinit var uiManager: CourseUIManager
    private lateinit var photoCheckManager: CoursePhotoAndCheckManager
    private lateinit var signTimeManager: CourseSignAndTimeManager
    private lateinit var listManager: CourseListManager
    private lateinit var downloadManager: CourseDownloadManager
    private lateinit var progressManager: CoursePlayProgressManager
    private lateinit var faceVerifyManager: CourseFaceVerifyManager
    private lateinit var networkManager: CourseNetworkManager
    private var shouldSuppressAutoLogin = false
    private var isSwitchingStudyPath = false
    private var hasStartedPlaybackAfterPathSwitch = false

    override fun onResume() {
        photoCheckManager.setActFront(true)
        
        if (!SPUtils.getUserLogined()) {
            if (!uiManager.isFirst()) {
                binding.tabLayout.getTabAt(uiManager.getLastTabPosition())
                uiManager.restoreLastViewState()
            }
        }

        // This is re-evaluated on each resume, but only when logged out and the detail is loaded.
        // Event type 2 clears it.
        if (!SPUtils.getUserLogined() && detailBean != null) {
            shouldSuppressAutoLogin = detailBean!!.hasPermission == "N"
        }

        // While path authorisation is pending, the player is paused, auto-play is blocked and the
        // loader is hidden before faceCheck runs, so the video cannot start behind the check.
        if (isWaitingStudyPathAuth()) {
            binding.coursePlayView.pauseVideo()
            binding.coursePlayView.setBlockAutoPlay(true)
            binding.coursePlayView.hideVideoLoading()
            faceCheck()
        } else if (!courseId.isNullOrEmpty() && playType == "online") {
            // For online playback, faceCheck runs only while the directory list is null or empty.
            // Once the list is filled, resuming skips the check.
            if (listManager.getDirectoryList().isNullOrEmpty()) {
                faceCheck()
            }
        }
        
        if (!courseId.isNullOrEmpty() && hasPermission == "Y") {
            mViewModel.getCourseStudyWay(courseId)
        }
        // super.onResume runs only after the player state and the checks above are settled.
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.coursePlayView.pauseVideo()
        photoCheckManager.setActFront(false)
        // Portrait is requested only when the activity is finishing, not on an ordinary pause.
        if (isFinishing) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDestroy() {
        // Events are unregistered before any manager is released, so no onEvent call reaches a
        // released manager during teardown.
        eventBusUnregister(this)
        networkManager.release()
        if (hasPermission == "Y") {
            // While a path switch is pending and nothing has played on the new path yet, the final
            // progress upload is skipped. The log records both the requested ids and the ids the
            // player is mounted on.
            if (isSwitchingStudyPath && !hasStartedPlaybackAfterPathSwitch) {
                LogUtils.d("[PATH] skip destroy upload during path switch courseId=$courseId videoId=$videoId classId=$classId specialId=$specialId playingClassId=$playingClassId playingSpecialId=$playingSpecialId")
            } else {
                progressManager.uploadSchedule(true)
            }
            if (SPUtils.getUserLogined()) {
                // The lock is released using the ids from currentPlayingLockPath, not
                // classId/specialId. The release is only posted for a logged-in user with
                // permission "Y".
                val (lockClassId, lockSpecialId) = currentPlayingLockPath()
                eventPost(ReleaseLockEvent(courseId, videoId, lockClassId, lockSpecialId))
            }
        }
        binding.coursePlayView.onDestroy()

        progressManager.release()
        photoCheckManager.release()
        signTimeManager.release()
        faceVerifyManager.release()
        binding.mCameraView?.onDestroy()

        NetStateChangeReceiver.unRegisterObserver(this)
        NetStateChangeReceiver.unRegisterReceiver(this)

        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A null token removes every pending callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null)
        permissionNoticePop?.dismiss()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On returning with request code 1025, camera and manage-storage must both be granted
        // before the directory play info is applied. Otherwise they are requested again.
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(this, Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)) {
                val firstInfo = listManager.setPlayInfo(listManager.getDirectoryList(), videoId)
                firstInfo?.let { setPlayDataFromDirectory(it) }
                permissionNoticePop?.dismiss()
                if (hasPermission == "Y") {
                    triggerAutoCaptureIfPending()
                }
            } else {
                XXPermissions.with(this).permission(Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE).request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        // A partial grant shows the same notice as a denial, listing both
                        // permissions.
                        if (all) {
                            val firstInfo = listManager.setPlayInfo(listManager.getDirectoryList(), videoId)
                            firstInfo?.let { setPlayDataFromDirectory(it) }
                            permissionNoticePop?.dismiss()
                            if (hasPermission == "Y") {
                                triggerAutoCaptureIfPending()
                            }
                        } else {
                            showCameraNotice(mutableListOf(Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE))
                        }
                    }
                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        showCameraNotice(mutableListOf(Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE))
                    }
                })
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        when (event.eventType) {
            // Event type 2 clears the auto-login suppression and restores portrait and the last
            // view. Course data is reloaded only with a non-empty token and permission "Y".
            2 -> {
                shouldSuppressAutoLogin = false
                restorePortraitBeforeLogin()
                uiManager.restoreLastViewState()
                val userToken = SPUtils.getUserToken()
                if (!userToken.isNullOrEmpty() && hasPermission == "Y") {
                    getAskQuestionData()
                    getHandOutsData()
                    getNoteData()
                    getBrowseLog()
                }
            }
            13 -> {
                if (hasPermission == "Y") {
                    getAskQuestionData()
                } else {
                    binding.askQuestionView.initView()
                    // Without permission, the question view is filled with an empty placeholder
                    // list instead of fetched data.
                    binding.askQuestionView.setData(CourseListDataBean(emptyList(), 0, 0, 0, "", "", emptyList(), false, "", "", 2))
                }
            }
            18 -> {
                downloadManager.notifyDataChanged()
            }
        }
    }

    override fun onNetDisconnected() {
        LogUtils.d("onNetDisconnected")
        toast(UIUtils.getString(R.string.offline_watch_notice))
        // Only local playback of a training-class or safety-training course with permission "Y" is
        // paused here. Other playback gets just the toast.
        if (hasPermission == "Y" && playType == "local" && (isTrainingClassCourse == "Y" || isSafetyTrainingClassCourse == "Y")) {
            binding.coursePlayView.pauseVideo()
            // The confirm button opens the wireless settings and the cancel button finishes the
            // activity. False keeps the cancel button visible.
            XPopup.Builder(this).asConfirm("提示", UIUtils.getString(R.string.safe_camera_notice), "关闭页面", "设置网络", {
                startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }, { finish() }, false, R.layout.pop_normal_center_confirm).show()
        }
    }

    override fun onNetConnected(networkType: NetworkType?) {
        LogUtils.d("onNetConnected")
        if (hasPermission == "Y" && playType == "local" && (isTrainingClassCourse == "Y" || isSafetyTrainingClassCourse == "Y")) {
            // Playback resumes only under the same condition that paused it on disconnect.
            binding.coursePlayView.playVideo()
        }
    }

    override fun changeSpeed(speed: Float) {}

    // 某条培训路径（classId/specialId）下待上传的进度批次
    private data class PathProgressUpload(
        val classId: String,
        val specialId: String,
        val batch: CourseProgressUploadBatch
    )
}
