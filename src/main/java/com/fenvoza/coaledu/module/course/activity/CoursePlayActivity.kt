package com.fenvoza.coaledu.module.course.activity

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.WindowManager
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.BasePopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.ChapterDirectorysBean
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.Directory
import com.fenvoza.coaledu.databinding.ActivityCoursePlayBinding
import com.fenvoza.coaledu.databinding.IncludeCoursePlayDirectoryListBinding
import com.fenvoza.coaledu.databinding.IncludeWhiteHeadBinding
import com.fenvoza.coaledu.databinding.LayoutCoursePlayNoteBinding
import com.fenvoza.coaledu.module.course.manager.CourseDataManager
import com.fenvoza.coaledu.module.course.manager.CourseDownloadManager
import com.fenvoza.coaledu.module.course.manager.CourseFaceVerifyManager
import com.fenvoza.coaledu.module.course.manager.CourseListManager
import com.fenvoza.coaledu.module.course.manager.CourseNetworkManager
import com.fenvoza.coaledu.module.course.manager.CoursePhotoAndCheckManager
import com.fenvoza.coaledu.module.course.manager.CoursePlayProgressManager
import com.fenvoza.coaledu.module.course.manager.CourseSignAndTimeManager
import com.fenvoza.coaledu.module.course.manager.CourseUIManager
import com.fenvoza.coaledu.module.course.view.CoursePlayView
import com.fenvoza.coaledu.utils.NetworkManager
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.margin
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.netobserver.NetStateChangeObserver
import com.fenvoza.module.netobserver.NetStateChangeReceiver

class CoursePlayActivity : BaseVMActivity<CourseVModel>(), CoursePlayView.CourseVideoListener,
    NetStateChangeObserver {

    lateinit var binding: ActivityCoursePlayBinding
    lateinit var dataManager: CourseDataManager
    private lateinit var titleBinding: IncludeWhiteHeadBinding
    private lateinit var directoryBinding: IncludeCoursePlayDirectoryListBinding
    private lateinit var noteBinding: LayoutCoursePlayNoteBinding
    private lateinit var listManager: CourseListManager
    lateinit var progressManager: CoursePlayProgressManager
    lateinit var signTimeManager: CourseSignAndTimeManager
    private lateinit var uiManager: CourseUIManager
    private lateinit var networkManager: CourseNetworkManager
    private lateinit var photoCheckManager: CoursePhotoAndCheckManager
    private var downloadManager: CourseDownloadManager? = null
    private var faceVerifyManager: CourseFaceVerifyManager? = null

    private var courseDirectory: ChapterDirectorysBean? = null
    private var detailBean: CourseDetailBean? = null
    private var permissionNoticePop: BasePopupView? = null
    private val layoutId = R.layout.activity_course_play
    override fun getLayoutId() = layoutId

    private val titleList = mutableListOf("答疑", "讲义", "练习", "笔记")
    var courseId = ""
    private var courseName = ""
    private var courseSpeaker = ""
    private var courseLogo = ""
    private var finishPercent = ""
    var classId = "0"
    var specialId = "0"
    private var playingClassId = "0"
    private var playingSpecialId = "0"
    /**
     * Both start true because no path switch is in progress at launch.
     */
    internal var hasStartedPlaybackAfterPathSwitch = true
    internal var hasStudyPathAuthPassed = true
    internal var preSwitchClassId = "0"
    internal var preSwitchSpecialId = "0"

    var videoId = ""
    private var videoName = ""
    internal var noteID = ""
    private var mCCVID = ""
    private var FGJPaperID = ""
    private var mPlatform = "android"
    private var verificationCode = ""
    private var cover = ""
    private var playType = ""
    private var hasPermission = ""
    private var remainingPhotoCount = 0
    private var nowLastPositon = 0
    private var nowMaxPosition = 0
    private var hasClassOptions = false
    private var hasSpecialOptions = false
    private var hasAutoCapturedOnEnter = false
    private var pendingAutoCaptureUntilPermissionGranted = false
    private var isProgressUploadRunning = false
    private var shouldReleaseLockOnNextLockVideo = false
    private var shouldSuppressAutoLogin = false
    internal var isSwitchingStudyPath = false
    private var isSafetyTrainingClassCourse = ""
    private var isTrainingClassCourse = ""
    private var mPractices = ""
    private var uploadingPhotoVideoId = ""
    private var uploadingPhotoClassId = "0"
    private var uploadingPhotoSpecialId = "0"
    private var nowLastWatchTime = ""

    private val pendingProgressUploads = mutableListOf<PathProgressUpload>()

    /**
     * This reads classId and specialId during construction, so it only gets their declared "0"
     * defaults. It relies on being declared after them.
     */
    private var scheduleRequestClassId = classId
    private var scheduleRequestSpecialId = specialId
    private var tempDirectory = Directory()

    // Message 1 is the lock-video heartbeat
    private var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The conditions are checked when the message is handled, not when it is queued, so a
            // heartbeat queued before logout or disconnect is dropped.
            if (msg.what == 1 && canRequestLockVideo()) {
                requestLockVideo()
            }
        }
    }

    internal fun requestCourseScheduleForCurrentPath() {
        // Records the path this request was issued for, since onNewIntent can change classId and
        // specialId before the response arrives.
        scheduleRequestClassId = classId
        scheduleRequestSpecialId = specialId
        getMViewModel().getCourseSchedule(courseId, classId, specialId)
    }

    private fun markLockReleaseOnNextLockVideo() {
        shouldReleaseLockOnNextLockVideo = true
    }

    /**
     * Returns "Y" at most once per markLockReleaseOnNextLockVideo call. Reading the flag clears
     * it, so only the next lock request carries the release.
     */
    private fun consumeLockReleaseFlag(): String {
        val flag = if (shouldReleaseLockOnNextLockVideo) "Y" else "N"
        shouldReleaseLockOnNextLockVideo = false
        return flag
    }

    private fun requestLockVideo() {
        // With no current video there is nothing to lock. The release flag also stays pending
        // until a video is set.
        if (videoId.isNullOrEmpty()) return
        val (lockClassId, lockSpecialId) = currentPlayingLockPath()
        getMViewModel().lockVideo(courseId, videoId, consumeLockReleaseFlag(), lockClassId, lockSpecialId)
    }

    private fun requestCheckLock() {
        val (lockClassId, lockSpecialId) = currentPlayingLockPath()
        getMViewModel().checkLock(courseId, classId = lockClassId, specialId = lockSpecialId)
    }

    // The playing class id takes precedence; the special id is only used when no class id is set
    private fun currentPlayingLockPath(): Pair<String?, String?> {
        // A blank id or "0" counts as unset. For example, playingClassId "0" and playingSpecialId
        // "12" give (null, "12"), while "5" and "12" give ("5", null).
        val lockClassId = playingClassId.takeIf { it.isNotBlank() && it != "0" }
        val lockSpecialId = playingSpecialId.takeIf { lockClassId == null && it.isNotBlank() && it != "0" }
        return lockClassId to lockSpecialId
    }

    private fun canRequestLockVideo(): Boolean {
        return hasPermission == "Y" && NetworkManager.isConnected(this) &&
            SPUtils.userLogined && videoId.isNotEmpty()
    }

    private fun sendLockHeartbeatMessage() {
        handler.sendEmptyMessage(1)
    }

    private fun startLockHeartbeatTimer() {
        networkManager.startLockTimer { sendLockHeartbeatMessage() }
    }

    private fun resetLockHeartbeatTimer() {
        networkManager.resetLockTimer { sendLockHeartbeatMessage() }
    }

    fun shouldSuppressAutoLogin(): Boolean = shouldSuppressAutoLogin

    override fun initView() {
        binding = ActivityCoursePlayBinding.inflate(layoutInflater)
        titleBinding = binding.layoutTitle
        directoryBinding = binding.layoutDirectory
        noteBinding = binding.playNoteView

        setContentView(binding.root)

        initData()
        initManagers()
        initLocalCourseData()
        updateStudyWayIconVisibility()

        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white).init()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The status bar is drawn over content, so the drawer and title are offset by its height.
        directoryBinding.llDrawer.margin(top = ImmersionBar.getStatusBarHeight(this))
        binding.layoutTitle.root.margin(top = ImmersionBar.getStatusBarHeight(this))
        titleBinding.llRightShare.invisible()
        titleBinding.tvHeadTitle.textColor(R.color.c_333333)

        binding.coursePlayView.setCourseVideoListener(this)

        // networkManager is lateinit, so this must stay after initManagers, or it throws
        // UninitializedPropertyAccessException.
        startLockHeartbeatTimer()
        uiManager.initTabLayout()
        listManager.initDirectoryRecycler()
        listManager.initNoteRecycler()
        listManager.setNoteRefreshListener()
        uiManager.setLeftView(1)
        eventBusRegister(this)
        // The observer is registered before the receiver, so the first broadcast already has
        // someone to notify.
        NetStateChangeReceiver.registerObserver(this)
        NetStateChangeReceiver.registerReceiver(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        // Later getIntent calls then see the new extras instead of the launching intent.
        setIntent(intent)
        // A missing extra keeps the current id, so only an explicitly different id counts as a
        // path change.
        val intentClassId = intent.getStringExtra("classID") ?: classId
        val intentSpecialId = intent.getStringExtra("specialID") ?: specialId
        val isPathChanged = intentClassId != classId || intentSpecialId != specialId
        if (isPathChanged) {
            // The position and progress must be saved before classId and specialId are overwritten
            // below, so they are recorded against the old path.
            rememberCurrentPlaybackPosition()
            progressManager.uploadSchedule()
            binding.coursePlayView.pauseVideo()
            binding.coursePlayView.hideVideoLoading()
            // Keeps the old path known after the switch overwrites the current ids.
            preSwitchClassId = classId
            preSwitchSpecialId = specialId
            isSwitchingStudyPath = true
            hasStartedPlaybackAfterPathSwitch = false
            classId = intentClassId
            specialId = intentSpecialId
            // This runs after the new ids are assigned, so the check applies to the target path.
            hasStudyPathAuthPassed = !requiresFaceVerifyForPath()
            // Sign status belongs to the old path and would otherwise carry over.
            signTimeManager.resetSignStatus()
            if (hasStudyPathAuthPassed) {
                binding.coursePlayView.setBlockAutoPlay(false)
                requestCourseScheduleForCurrentPath()
                getMViewModel().getCourseDirectory(courseId, classId, specialId)
            } else {
                // Autoplay stays blocked until face verification passes. Only then are the
                // schedule and directory for the new path requested.
                binding.coursePlayView.setBlockAutoPlay(true)
                faceCheck()
            }
        }
    }

}
