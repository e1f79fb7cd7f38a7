package com.fenvoza.coaledu.module.course.activity

import android.os.Handler
import com.hjq.permissions.XXPermissions
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.CourseScheduleBean
import com.fenvoza.coaledu.bean.Directory
import com.fenvoza.coaledu.databinding.ActivityCoursePlayBinding
import com.fenvoza.coaledu.databinding.IncludeWhiteHeadBinding
import com.fenvoza.coaledu.module.course.manager.CourseDataManager
import com.fenvoza.coaledu.module.course.manager.CourseDownloadManager
import com.fenvoza.coaledu.module.course.manager.CourseListManager
import com.fenvoza.coaledu.module.course.manager.CourseNetworkManager
import com.fenvoza.coaledu.module.course.manager.CoursePhotoAndCheckManager
import com.fenvoza.coaledu.module.course.manager.CoursePlayProgressManager
import com.fenvoza.coaledu.module.course.view.CoursePlayView
import com.fenvoza.coaledu.utils.NetworkManager
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.utils.VideoScheduleUtil
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.toast
import com.fenvoza.module.netobserver.NetStateChangeObserver
import com.fenvoza.module.util.LogUtils
import com.fenvoza.module.util.UIUtils

class CoursePlayActivity : BaseVMActivity<CourseVModel>(), CoursePlayView.CourseVideoListener, NetStateChangeObserver{
    internal var videoId:String=""
    internal var classId:String=""
    internal var specialId:String=""
    private var playingClassId:String?=null
    private var playingSpecialId:String?=null
    internal var hasStartedPlaybackAfterPathSwitch:Boolean=false
    internal var hasStudyPathAuthPassed:Boolean=false
    private var videoName:String?=null
    private var mCCVID:String?=null
    private var FGJPaperID:String?=null
    private var cover:String?=null
    private var playType:String?=null
    private var hasPermission:String?=null
    private var isSafetyTrainingClassCourse: String? = null

    /** 是否为培训班课程 */
    private var isTrainingClassCourse: String? = null

    private var mPractices:String?=null
    private var nowLastWatchTime:String?=null
    private var nowLastPositon=0
    private var nowMaxPosition=0

    private var remainingPhotoCount=0

    private var hasAutoCapturedOnEnter = false
    private var pendingAutoCaptureUntilPermissionGranted = false
    private lateinit var titleBinding: IncludeWhiteHeadBinding
    private lateinit var handler: Handler
    private var tempDirectory:Directory?=null
    internal var isSwitchingStudyPath:Boolean=false
    internal lateinit var binding: ActivityCoursePlayBinding
    private lateinit var listManager: CourseListManager
    internal lateinit var dataManager: CourseDataManager
    private lateinit var networkManager: CourseNetworkManager
    internal lateinit var progressManager: CoursePlayProgressManager
    private lateinit var photoCheckManager: CoursePhotoAndCheckManager
    private lateinit var downloadManager: CourseDownloadManager

    private fun applyScheduleProgress(bean: CourseScheduleBean) {
        try {
            val schedules = bean.videoSchedules
            val vid = videoId
            // Nothing changes when no video is selected or the schedule has no entry for it.
            if (vid.isNotEmpty()) {
                val value = schedules[vid]
                if (value != null) {
                    val ratio = parsePercentToRatio(value)
                    if (ratio <= 0f) {
                        // 未学习：从头开始
                        nowLastPositon = 0
                        nowMaxPosition = 0
                        progressManager.setMaxPositionForCurrentPath(vid, nowMaxPosition)
                        binding.coursePlayView.seekToPosition(0)
                    } else {
                        val durationMs = binding.coursePlayView.videoDuration.toLong()
                        // Duration is in milliseconds, so a 600000 ms video at ratio 0.25 seeks to
                        // 150000 ms. The duration is widened to Long before multiplying.
                        val positionMs = (durationMs * ratio).toInt()
                        // Stored positions are in seconds (150000 ms becomes 150), but the seek
                        // below still takes milliseconds.
                        nowLastPositon = positionMs / 1000
                        // The server percentage becomes both the resume point and the max
                        // position, so progress saved for this path is overwritten in either
                        // branch.
                        nowMaxPosition = nowLastPositon
                        progressManager.setMaxPositionForCurrentPath(vid, nowMaxPosition)
                        // 跳转到后台返回的百分比位置
                        binding.coursePlayView.seekToPosition(positionMs)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, such as an unparseable percentage, is only printed, and the current
            // position is kept.
            e.printStackTrace()
        }
    }

    internal fun rememberCurrentPlaybackPosition() {
        val currentVideoId = videoId
        // With no video selected, no progress record is written under an empty id.
        if (currentVideoId.isEmpty()) return
        val currentPositionMs = binding.coursePlayView.currentPosition
        progressManager.addOrUpdateProgressRecord(currentVideoId, currentPositionMs)
        progressManager.rememberPlaybackPosition(currentVideoId, currentPositionMs)
    }

    /**
     * 处理目录点击，切换到所选视频。
     */
    private fun handleDirectoryItemClick(dir: Directory) {
        LogUtils.d("[RACE] handleDirectoryItemClick enter ts=${System.currentTimeMillis()} oldVideoId=$videoId newDirID=${dir.ID} pos=${binding.coursePlayView.currentPosition} size=${progressManager.positionData.size}")
        binding.drawerLayout.closeDrawers()
        // While study-path auth is pending, the click does not switch videos. Playback stays
        // paused and blocked until the face check completes.
        if (isWaitingStudyPathAuth()) {
            binding.coursePlayView.pauseVideo()
            binding.coursePlayView.setBlockAutoPlay(true)
            binding.coursePlayView.hideVideoLoading()
            faceCheck()
            return
        }
        // Both checks return before any state changes, so a rejected click leaves the current
        // video playing as before.
        if (playType == "online" && !NetworkManager.isConnected(this)) {
            toast(UIUtils.getString(R.string.offline_watch_notice))
            return
        }
        if (playType == "local" && !VideoScheduleUtil.videoFileIsExit(dir.ID.toString())) {
            toast("视频文件不存在,请先下载")
            return
        }
        // This must run before setPlayDataFromDirectory replaces videoId. Otherwise the old
        // video's position and upload would be filed under the new id.
        rememberCurrentPlaybackPosition()
        binding.coursePlayView.pauseVideo()
        LogUtils.d("[RACE] before directory uploadSchedule ts=${System.currentTimeMillis()} oldVideoId=$videoId pos=${binding.coursePlayView.currentPosition} size=${progressManager.positionData.size}")
        progressManager.uploadSchedule()
        LogUtils.d("[RACE] after directory uploadSchedule ts=${System.currentTimeMillis()} oldVideoId=$videoId size=${progressManager.positionData.size}")
        setPlayDataFromDirectory(dir)
        LogUtils.d("[RACE] after setPlayDataFromDirectory ts=${System.currentTimeMillis()} newVideoId=$videoId size=${progressManager.positionData.size}")
        if (SPUtils.getUserLogined()) {
            dataManager.updateVideoInfo(videoId, mPractices)
            dataManager.addBrowseLog()
        }
        photoCheckManager.updateVideoInfo(videoId, dir.FGJPaperID, dir.remainingPhotoCount)
        downloadManager.resetDownloadStatus()
        if (hasPermission == "Y") requestCheckLock()
        if (playType == "online") {
            networkManager.getVerificationCode(mCCVID)
        } else {
            startPlayCourse()
        }
        // Pending messages of type 2 belong to the previous video and are dropped before the new
        // one starts.
        handler.removeMessages(2)
        if (hasPermission == "Y") {
            getPracticeData()
            val userToken = SPUtils.getUserToken()
            if(!userToken.isNullOrEmpty()){
                getAskQuestionData()
                getNoteData()
                getHandOutsData()
            }
        } else {
            // Without permission, each panel is reset with an empty bean so content from the
            // previous video is not left on screen.
            binding.playPracticeView.initView()
            binding.playPracticeView.setPracticeData(CourseListDataBean(listOf(), 0, 0, 0, "", "", listOf(), false,"","", 2))
            binding.askQuestionView.initView()
            binding.askQuestionView.setData(CourseListDataBean(listOf(), 0, 0, 0, "", "", listOf(), false,"","", 2))
            listManager.updateNoteData(null, true, false)
            binding.playHandoutsView.initView()
            binding.playHandoutsView.setHandoutsData(
                CourseListDataBean(listOf(), 0, 0, 0, "", "", listOf(), false, "", "", 2)
            )
        }
    }

    /**
     * 将所选目录的视频数据写入页面状态，返回是否发起了 lockvideo 请求。
     */
    private fun setPlayDataFromDirectory(dir: Directory): Boolean {
        // The old id and the path-switch flag are read first because both are overwritten a few
        // lines below.
        val oldVideoId = videoId
        val wasSwitchingStudyPath = isSwitchingStudyPath
        videoName = dir.name
        titleBinding.tvHeadTitle.text =videoName
        videoId = dir.ID.toString()
        playingClassId = classId
        playingSpecialId = specialId
        isSwitchingStudyPath=false
        hasStartedPlaybackAfterPathSwitch=true
        hasStudyPathAuthPassed=true
        binding.coursePlayView.setBlockAutoPlay(false)
        mCCVID = dir.CCVID
        cover = dir.cover
        mPractices=dir.practices
        nowLastWatchTime=dir.lastWatchTime

        nowMaxPosition = dir.maxPosition
        // A local result of -1 means no local record, so the server's lastPosition is used.
        // progressManager may still override the result with a position remembered for this video.
        val localLastPosition = checkLocalWatchRecord()
        val effectiveServerLastPosition =
            if (localLastPosition == -1) dir.lastPosition else localLastPosition
        nowLastPositon = progressManager.resolveResumePosition(videoId, effectiveServerLastPosition)
        // 以目标视频的剩余拍照次数为准
        remainingPhotoCount = dir.remainingPhotoCount
        // 切换到了另一个视频
        val needLockSwitch = oldVideoId.isNotEmpty() && oldVideoId != videoId
        // 即使 oldVideoId 为空，路径切换标记也会触发锁校验
        val shouldEvaluateLockBySwitchFlag = wasSwitchingStudyPath
        // 视频或路径发生变化时，下一次 lockvideo 前先释放旧锁
        val shouldReleaseLockOnNextLockVideo=needLockSwitch||shouldEvaluateLockBySwitchFlag
        // A path switch forces a lock release even when oldVideoId is empty, as on first entry
        // after switching paths.
        if(shouldReleaseLockOnNextLockVideo){
            markLockReleaseOnNextLockVideo()
        }
        // 发起 lockvideo 后重新启动心跳定时器
        val shouldRestartHeartbeat = (needLockSwitch || shouldEvaluateLockBySwitchFlag) && canRequestLockVideo()
        // The lock request and heartbeat reset happen only when the video or path changed and
        // canRequestLockVideo allows it. The return value reports exactly that.
        val shouldRestartHeartbeatAfterSwitch =
            if (shouldRestartHeartbeat) {
                requestLockVideo()
                resetLockHeartbeatTimer()
                true
            } else {
                false
            }
        // 切换视频后重置进入时自动拍照的标记
        if (oldVideoId != videoId) {
            hasAutoCapturedOnEnter = false
            // 切换视频时清除等待权限授予后补拍的标记
            pendingAutoCaptureUntilPermissionGranted = false
        }
        LogUtils.d(
            "[PHOTO] setPlayData oldVideoId=$oldVideoId newVideoId=$videoId classId=$classId specialId=$specialId remaining=$remainingPhotoCount lastPosition=$nowLastPositon maxPosition=$nowMaxPosition isSafety=$isSafetyTrainingClassCourse isTraining=$isTrainingClassCourse hasPermission=$hasPermission hasAutoCaptured=$hasAutoCapturedOnEnter"
        )
        photoCheckManager.updateVideoInfo(videoId, dir.FGJPaperID, remainingPhotoCount)
        FGJPaperID = dir.FGJPaperID
        tempDirectory = dir
        maybeAutoCaptureOnEnter()
        return shouldRestartHeartbeatAfterSwitch
    }


    /**
     * The guards run in order: permission, already captured, course type, remaining count,
     * network, then runtime permissions. Only the last one leaves the pending flag set, so a later
     * grant can retry.
     */
    private fun maybeAutoCaptureOnEnter() {
        LogUtils.d("[PHOTO] autoCapture enter videoId=$videoId classId=$classId specialId=$specialId hasPermission=$hasPermission hasAutoCaptured=$hasAutoCapturedOnEnter remaining=$remainingPhotoCount isSafety=$isSafetyTrainingClassCourse isTraining=$isTrainingClassCourse isActFront=${photoCheckManager.isActFront}")
        if (hasPermission != "Y") {
            LogUtils.d("[PHOTO] autoCapture skip: no permission videoId=$videoId hasPermission=$hasPermission")
            return
        }
        if (hasAutoCapturedOnEnter) {
            LogUtils.d("[PHOTO] autoCapture skip: already captured on enter videoId=$videoId")
            return
        }
        if (!shouldTakePhotoForCurrentCourse()) {
            LogUtils.d("[PHOTO] autoCapture skip: not safety/training videoId=$videoId isSafety=$isSafetyTrainingClassCourse isTraining=$isTrainingClassCourse")
            return
        }
        if (remainingPhotoCount <= 0) {
            LogUtils.d("[PHOTO] autoCapture skip: no remaining count videoId=$videoId remaining=$remainingPhotoCount")
            return
        }
        if (!NetworkManager.isConnected(this)) {
            LogUtils.d("[PHOTO] autoCapture skip: network disconnected videoId=$videoId")
            return
        }
        if (!XXPermissions.isGranted(this, "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            LogUtils.d("[PHOTO] maybeAutoCaptureOnEnter pending permission videoId=$videoId")
            pendingAutoCaptureUntilPermissionGranted = true
            LogUtils.d("[PHOTO] autoCapture pending permission videoId=$videoId")
            return
        }
        LogUtils.d("[PHOTO] maybeAutoCaptureOnEnter capture now videoId=$videoId")
        photoCheckManager.addCameraListener()
        val handled = photoCheckManager.handlePhoto()
        LogUtils.d("[PHOTO] autoCapture handlePhoto result=$handled videoId=$videoId remaining=${photoCheckManager.getRemainingPhotoCount()}")
        // The flag is set only when handlePhoto reports success, so a failed capture can be
        // retried on the next entry.
        if (handled) {
            hasAutoCapturedOnEnter = true
            LogUtils.d("[PHOTO] autoCapture mark captured videoId=$videoId hasAutoCaptured=$hasAutoCapturedOnEnter")
        }
    }

}
