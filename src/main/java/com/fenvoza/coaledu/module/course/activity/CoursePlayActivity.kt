/*
 * Plays one course video at a time and coordinates managers for progress recording, photo and
 * watch checks, sign-in and remaining time, face verification, video locks, downloads and the side
 * panels. initData reads the intent, then initManagers wires each manager to closures that read
 * this activity's fields when they run, so the managers see ids changed later. Network replies
 * arrive through view-model LiveData observed in createObserver and are handled here or in
 * companion helpers, which write back into the same fields. classId/specialId hold the selected
 * study path and playingClassId/playingSpecialId the path of the loaded video; a path switch moves
 * the first pair ahead and setPlayDataFromDirectory copies it into the second. Progress batches
 * upload one at a time from a FIFO queue, and a timer drives a handler heartbeat that renews the
 * video lock.
 */
package com.fenvoza.coaledu.module.course.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.AuthPicBean
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.ChapterDirectorysBean
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.CourseScheduleBean
import com.fenvoza.coaledu.bean.Directory
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.FaceCheckResultBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.ReleaseLockEvent
import com.fenvoza.coaledu.bean.StudyWayBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.UserInfoBean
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
import com.fenvoza.coaledu.module.course.manager.CourseProgressUploadBatch
import com.fenvoza.coaledu.module.course.manager.CourseSignAndTimeManager
import com.fenvoza.coaledu.module.course.manager.CourseUIManager
import com.fenvoza.coaledu.module.course.view.CoursePlayView
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.DateUtil
import com.fenvoza.coaledu.utils.DownLoadUtil
import com.fenvoza.coaledu.utils.NetworkManager
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.utils.VideoScheduleUtil
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.coaledu.widget.CommentBottomPopup
import com.fenvoza.coaledu.widget.pop.StudyPathChooserPopup
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.eventPost
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.margin
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.netobserver.NetStateChangeObserver
import com.fenvoza.module.netobserver.NetStateChangeReceiver
import com.fenvoza.module.netobserver.NetworkType
import com.fenvoza.module.util.LogUtils
import com.fenvoza.module.util.UIUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The player view calls back through the CourseVideoListener overrides near the end of the class.
 * The network receiver calls onNetConnected and onNetDisconnected. Both listeners are set up in
 * initView, and the network observer is removed again in onDestroy.
 */
class CoursePlayActivity : BaseVMActivity<CourseVModel>(), CoursePlayView.CourseVideoListener,
    NetStateChangeObserver {
    //activity 视图
    lateinit var binding: ActivityCoursePlayBinding
    //数据管理器
    lateinit var dataManager: CourseDataManager
    //顶部title
    private lateinit var titleBinding: IncludeWhiteHeadBinding
    //目录 视图
    private lateinit var directoryBinding: IncludeCoursePlayDirectoryListBinding
    //笔记视图
    private lateinit var noteBinding: LayoutCoursePlayNoteBinding
    /** 目录相关逻辑管理器，负责目录刷新和进度展示。 */
    private lateinit var listManager: CourseListManager
    //进度管理器
    lateinit var progressManager: CoursePlayProgressManager
    //签到/学时管理器
    /** 剩余学习时长相关逻辑管理器。 */
    lateinit var signTimeManager: CourseSignAndTimeManager
    //UI管理器
    private lateinit var uiManager: CourseUIManager
    //网络管理器
    private lateinit var networkManager: CourseNetworkManager
    //拍照/课堂检测管理器
    private lateinit var photoCheckManager: CoursePhotoAndCheckManager
    private lateinit var downloadManager: CourseDownloadManager //下载管理器
    private lateinit var faceVerifyManager: CourseFaceVerifyManager //人脸验证管理器
    /**
     * Holds the last successful directory reply body. It is assigned in
     * handleCourseDirectoryState.
     */
    private var courseDirectory: ChapterDirectorysBean? = null
    //该课程的详情bean类
    private var detailBean: CourseDetailBean? = null
    /**
     * Created once by showCameraNotice and reused afterwards. It is dismissed when the camera and
     * storage permissions are granted, once playback setup finishes, and in onDestroy.
     */
    private var permissionNoticePop: BasePopupView? = null
    private val layoutId = R.layout.activity_course_play
    override fun getLayoutId() = layoutId

    private val titleList = mutableListOf("答疑", "讲义", "练习", "笔记")
    // ==================== 数据字段 ====================
    /** 课程 id。 */
    var courseId = ""
    /**
     * Display data from the intent. It is passed to the ask-question screen and to
     * downloadManager.confirmDownload.
     */
    private var courseName = ""
    private var courseSpeaker = ""
    private var courseLogo = ""
    /**
     * Percentage string taken from the directory or schedule reply. It is shown by
     * listManager.setProgressData and stored with a confirmed download.
     */
    private var finishPercent = ""
    /** 班级 id。 */
    var classId = "0"
    /** 专题 id。 */
    var specialId = "0"
    /**
     * The path actually playing. It can differ from classId/specialId, which hold the selected
     * path. They are compared with the upload ids to decide whether an upload result applies to
     * the current item.
     */
    private var playingClassId = "0"
    //当前正在播放的专题班id
    private var playingSpecialId = "0"
    /**
     * Study-path switch state, set in onNewIntent. The preSwitch ids keep the old selection for
     * rollbackStudyPathSwitch. hasStudyPathAuthPassed stays false while a non-zero path still
     * needs face verification. hasStartedPlaybackAfterPathSwitch becomes true once
     * setPlayDataFromDirectory loads a video. isWaitingStudyPathAuth combines these flags to block
     * playback.
     */
    internal var hasStartedPlaybackAfterPathSwitch = true
    internal var hasStudyPathAuthPassed = true
    internal var preSwitchClassId = "0"
    internal var preSwitchSpecialId = "0"

    /** 视频 id。 */
    var videoId = ""
    private var videoName = ""
    internal var noteID = ""
    /**
     * Player id of the current video, copied from the Directory. When it is non-empty, the
     * directory reply either requests a verification code (online) or starts playback directly.
     */
    private var mCCVID = ""
    /**
     * Paper id of the current video, forwarded to photoCheckManager.updateVideoInfo.
     */
    private var FGJPaperID = ""
    private var mPlatform = "android"
    /**
     * Filled only from a verification-code reply whose isLatest is "Y". It is passed to the player
     * and to confirmDownload.
     */
    private var verificationCode = ""
    private var cover = ""
    //播放类型
    private var playType = ""
    //当前课程的权限  Y拥有权限
    private var hasPermission = ""
    /**
     * Photos still owed for the current video. It is copied from the Directory on every video
     * change. After a successful upload it is copied back from photoCheckManager, but only when
     * the reply matches the playing video and path.
     */
    private var remainingPhotoCount = 0
    /**
     * Resume point handed to player.setData. applyScheduleProgress stores it as whole seconds,
     * positionMs / 1000.
     */
    private var nowLastPositon = 0
    /**
     * Furthest watched position of the current video, from Directory.maxPosition or the schedule
     * reply. startPlayCourse seeds the progress record with it.
     */
    private var nowMaxPosition = 0
    /**
     * Filled from the study-way reply. They tell StudyPathChooserPopup which path kinds to offer.
     */
    private var hasClassOptions = false
    private var hasSpecialOptions = false
    /** 标记进入页面首次自动拍照是否已经触发。 */
    private var hasAutoCapturedOnEnter = false
    // 自动拍照点结束后，若系统权限尚未返回，则保留到权限到位后再拍
    private var pendingAutoCaptureUntilPermissionGranted = false
    /**
     * Single-flight guard. It is true from the moment uploadNextProgressBatch sends a batch until
     * onSmsSend handles the reply, so at most one batch is in flight.
     */
    private var isProgressUploadRunning = false
    /**
     * Set by markLockReleaseOnNextLockVideo and read-and-cleared by consumeLockReleaseFlag. Only
     * the first lockVideo request after a video or path change carries "Y".
     */
    private var shouldReleaseLockOnNextLockVideo = false
    /**
     * Read by other code through shouldSuppressAutoLogin(). onResume sets it while logged out with
     * a loaded detail, and UPDATE_LOGIN_STATUS clears it.
     */
    private var shouldSuppressAutoLogin = false
    // 本次签到请求失败后是否已经重试过一次
    private var hasRetriedCourseSign = false
    /**
     * True from onNewIntent's path change until setPlayDataFromDirectory loads a video or
     * rollbackStudyPathSwitch restores the old path.
     */
    internal var isSwitchingStudyPath = false
    //当前课程是否是专题班课程
    private var isSafetyTrainingClassCourse = ""
    /** 是否为培训班课程 */
    private var isTrainingClassCourse = ""
    //  列表每道题目
    private var mPractices = ""
    /**
     * Snapshot of which video and path a photo upload belongs to. It is taken when the upload is
     * sent and cleared when its reply is handled, so the reply credits that video even if the user
     * switched meanwhile.
     */
    private var uploadingPhotoVideoId = ""
    private var uploadingPhotoClassId = "0"
    private var uploadingPhotoSpecialId = "0"
    /**
     * Server-side last watch time of the current video. checkLocalWatchRecord compares it with the
     * local record's time to choose a resume point.
     */
    private var nowLastWatchTime = ""

    /**
     * Progress batches waiting for an upload reply, oldest first. Each holds the path it was
     * recorded on. The head is taken as the batch the next mSmsSend reply answers.
     */
    private val pendingProgressUploads = mutableListOf<PathProgressUpload>()

    /**
     * Class and special captured when the schedule was requested. They are used to detect a reply
     * that no longer matches. This reads classId and specialId during construction, so it only
     * gets their declared "0" defaults. It relies on being declared after them.
     */
    private var scheduleRequestClassId = classId
    private var scheduleRequestSpecialId = specialId
    /**
     * Directory of the loaded video. Its length is passed to player.setData on every start.
     */
    private var playingDirectory = Directory()

    // Message 1 is the lock-video heartbeat
    private var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // A tick that fails canRequestLockVideo is dropped, not queued, so the lock is next
            // renewed on a later timer tick.
            if (msg.what == 1 && canRequestLockVideo()) {
                requestLockVideo()
            }
        }
    }

    /**
     * Records the path in the fields before the request goes out. handleScheduleState can then
     * drop a reply for a path the user has since left. Example: a request for class "12" is sent,
     * and the user switches to class "0" before the reply arrives; "12" != "0", so the reply is
     * ignored.
     */
    internal fun requestCourseScheduleForCurrentPath() {
        scheduleRequestClassId = classId
        scheduleRequestSpecialId = specialId
        getMViewModel().getCourseSchedule(courseId, classId, specialId)
    }

    private fun markLockReleaseOnNextLockVideo() {
        shouldReleaseLockOnNextLockVideo = true
    }

    /**
     * Returns the release flag and clears it. Example: after one markLockReleaseOnNextLockVideo,
     * two lock calls send "Y" and then "N".
     */
    private fun consumeLockReleaseFlag(): String {
        val flag = if (shouldReleaseLockOnNextLockVideo) "Y" else "N"
        shouldReleaseLockOnNextLockVideo = false
        return flag
    }

    /**
     * Locks against the playing path, not the selected one, so during a pending switch the lock
     * still names the path whose video is loaded.
     */
    private fun requestLockVideo() {
        if (videoId.isNullOrEmpty()) return
        val (lockClassId, lockSpecialId) = currentPlayingLockPath()
        getMViewModel().lockVideo(courseId, videoId, consumeLockReleaseFlag(), lockClassId, lockSpecialId)
    }

    /**
     * Uses the same class-first path selection as the lock request.
     */
    private fun requestCheckLock() {
        val (lockClassId, lockSpecialId) = currentPlayingLockPath()
        getMViewModel().checkLock(courseId, classId = lockClassId, specialId = lockSpecialId)
    }

    // The playing class id takes precedence; the special id is only used when no class id is set
    private fun currentPlayingLockPath(): Pair<String?, String?> {
        // Example: playing ids "12"/"5" give ("12", null), "0"/"5" give (null, "5"), and "0"/"0"
        // give (null, null). Blank strings count the same as "0".
        val lockClassId = playingClassId.takeIf { it.isNotBlank() && it != "0" }
        val lockSpecialId = playingSpecialId.takeIf { lockClassId == null && it.isNotBlank() && it != "0" }
        return lockClassId to lockSpecialId
    }

    /**
     * All four conditions must hold: permission "Y", an active connection, a logged-in user and a
     * loaded video id.
     */
    private fun canRequestLockVideo(): Boolean {
        return hasPermission == "Y" && NetworkManager.isConnected(this) &&
            SPUtils.userLogined && videoId.isNotEmpty()
    }

    /**
     * Routes timer ticks through the handler, so the lock check and request run from the handler's
     * queue rather than inside the timer callback.
     */
    private fun sendLockHeartbeatMessage() {
        handler.sendEmptyMessage(1)
    }

    private fun startLockHeartbeatTimer() {
        // startLockTimer runs once from initView. setPlayDataFromDirectory uses
        // resetLockHeartbeatTimer after sending an immediate lock, so the timer restarts from that
        // request.
        networkManager.startLockTimer { sendLockHeartbeatMessage() }
    }

    private fun resetLockHeartbeatTimer() {
        networkManager.resetLockTimer { sendLockHeartbeatMessage() }
    }

    fun shouldSuppressAutoLogin(): Boolean = shouldSuppressAutoLogin

    override fun initView() {
        // binding must be set before initData, because initData calls
        // updateStudyWayIconVisibility, which touches binding.layoutBottomBar.
        binding = ActivityCoursePlayBinding.inflate(layoutInflater)
        titleBinding = binding.layoutTitle
        directoryBinding = binding.layoutDirectory
        noteBinding = binding.playNoteView

        setContentView(binding.root)

        // The order matters. initData fills courseId and playType, which several managers take as
        // fixed values. initManagers must run before initLocalCourseData, which uses listManager,
        // photoCheckManager and downloadManager.
        initData()
        initManagers()
        initLocalCourseData()
        updateStudyWayIconVisibility()

        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white).init()
        // Keeps the screen on while playing. onDestroy clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Pushes the drawer and title down by the status-bar height, since ImmersionBar colours
        // the bar and the content is laid out relative to it here.
        directoryBinding.llDrawer.margin(top = ImmersionBar.getStatusBarHeight(this))
        binding.layoutTitle.root.margin(top = ImmersionBar.getStatusBarHeight(this))
        titleBinding.llRightShare.invisible()
        titleBinding.tvHeadTitle.textColor(R.color.c_333333)

        binding.coursePlayView.setCourseVideoListener(this)

        // The heartbeat starts before any video is known. Ticks are dropped by canRequestLockVideo
        // until a video id and permission are present.
        startLockHeartbeatTimer()
        uiManager.initTabLayout()
        listManager.initDirectoryRecycler()
        listManager.initNoteRecycler()
        listManager.setNoteRefreshListener()
        uiManager.setLeftView(1)
        // The EventBus registration and the network receiver are both undone in onDestroy.
        eventBusRegister(this)
        NetStateChangeReceiver.registerObserver(this)
        NetStateChangeReceiver.registerReceiver(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        setIntent(intent)
        // A missing extra keeps the current value, so only an intent carrying a different classID
        // or specialID starts a switch. A repeated intent for the same path does nothing here.
        val intentClassId = intent.getStringExtra("classID") ?: classId
        val intentSpecialId = intent.getStringExtra("specialID") ?: specialId
        val isPathChanged = intentClassId != classId || intentSpecialId != specialId
        if (isPathChanged) {
            // Runs while playingClassId/playingSpecialId still name the old path. The saved
            // position and the batch queued by uploadSchedule are therefore tagged with the path
            // they were watched on.
            rememberCurrentPlaybackPosition()
            progressManager.uploadSchedule()
            binding.coursePlayView.pauseVideo()
            binding.coursePlayView.hideVideoLoading()
            // Keeps the old selection so rollbackStudyPathSwitch can restore it if verification or
            // the directory request fails.
            preSwitchClassId = classId
            preSwitchSpecialId = specialId
            isSwitchingStudyPath = true
            hasStartedPlaybackAfterPathSwitch = false
            classId = intentClassId
            specialId = intentSpecialId
            // The default arguments read the new ids. Example: classID "0" and specialID "0" need
            // no verification, so the schedule and directory are requested at once. classID "12"
            // blocks autoplay and starts faceCheck, and the schedule waits for a passing check
            // result.
            hasStudyPathAuthPassed = !requiresFaceVerifyForPath()
            // Sign status belongs to the old path; the directory reply for the new path sets it
            // again.
            signTimeManager.resetSignStatus()
            if (hasStudyPathAuthPassed) {
                binding.coursePlayView.setBlockAutoPlay(false)
                requestCourseScheduleForCurrentPath()
                getMViewModel().getCourseDirectory(courseId, classId, specialId)
            } else {
                binding.coursePlayView.setBlockAutoPlay(true)
                faceCheck()
            }
        }
    }

    /**
     * Most closures read activity fields when they are called, so they follow later path and video
     * changes. courseId and playType are passed as values, which is why initData must run first.
     */
    private fun initManagers() {
        //播放进度管理器
        progressManager = CoursePlayProgressManager(
            courseId = courseId,
            playType = playType,
            hasPermissionProvider = { hasPermission },
            isNetworkConnected = { NetworkManager.isConnected(this) },
            getCurrentPosition = { binding.coursePlayView.getCurrentPosition() },
            getVideoDuration = { binding.coursePlayView.getVideoDuration().toInt() },
            onUploadProgress = { batch ->
                if (hasPermission == "Y") {
                    // Tags the batch with the playing path at the time it is produced, so a later
                    // path change cannot redirect it. Nothing is queued without permission "Y".
                    val item = PathProgressUpload(playingClassId, playingSpecialId, batch)
                    pendingProgressUploads.add(item)
                    // If a batch is already in flight this returns at once. The new batch waits in
                    // the queue until onSmsSend advances it.
                    uploadNextProgressBatch()
                }
            },
            classIdProvider = { playingClassId },
            specialIdProvider = { playingSpecialId }
        )
        
        //拍照&课堂检测管理器
        photoCheckManager = CoursePhotoAndCheckManager(
            activity = this,
            courseId = courseId,
            safetyTrainingFlag = isSafetyTrainingClassCourse,
            trainingClassFlag = isTrainingClassCourse,
            mCameraView = binding.mCameraView,
            onUploadPhoto = { photoParam ->
                if (hasPermission == "Y") {
                    // Works on a copy of the manager's map. A missing classID or specialID is
                    // filled from the playing path. The snapshot fields record which video and
                    // path this reply must credit.
                    val param = HashMap(photoParam)
                    param["classID"] = param["classID"] ?: playingClassId
                    param["specialID"] = param["specialID"] ?: playingSpecialId
                    uploadingPhotoVideoId = param["videoID"].orEmpty()
                    uploadingPhotoClassId = param["classID"] ?: "0"
                    uploadingPhotoSpecialId = param["specialID"] ?: "0"

                    getMViewModel().uploadCoursePhoto(param)
                } else {
                    // No upload is sent, so no reply will clear the manager's request state; it is
                    // cleared here instead.
                    photoCheckManager.setPhotoRequestState(false)
                }
            },
            onPauseVideo = { binding.coursePlayView.pauseVideo() },
            onPlayVideo = { binding.coursePlayView.playVideo() },
            getCurrentPosition = { binding.coursePlayView.getCurrentPosition() },
            getVideoDuration = { binding.coursePlayView.getVideoDuration() },
            isPlaying = { binding.coursePlayView.isPlaying() },
            changeToPortrait = {
                changeToPortrait()
            },
            getClassId = { classId },
            getSpecialId = { specialId }
        )
        
        signTimeManager = CourseSignAndTimeManager(
            activity = this,
            courseId = courseId,
            onPauseVideo = { binding.coursePlayView.pauseVideo() },
            onFinishActivity = { finish() },
            onCourseSign = {
                if (shouldCourseSign() && hasPermission == "Y") {
                    LogUtils.d(
                        "[SIGN] request courseSign courseId=$courseId classId=$classId specialId=$specialId videoId=$videoId isSafetyTrainingClassCourse=$isSafetyTrainingClassCourse"
                    )
                    hasRetriedCourseSign = false
                    getMViewModel().courseSign(courseId, classId)
                } else {
                    LogUtils.d(
                        "[SIGN] skip request courseId=$courseId classId=$classId specialId=$specialId hasPermission=$hasPermission isSafetyTrainingClassCourse=$isSafetyTrainingClassCourse"
                    )
                }
            }
        )
        
        faceVerifyManager = CourseFaceVerifyManager(
            activity = this,
            courseId = courseId,
            onFaceCheck = {
                val faceResource = getFaceVerifyResource()
                if (faceResource != null) {
                    getMViewModel().faceVerifyCheck(faceResource.first, faceResource.second)
                } else {
                    getMViewModel().getCourseDirectory(courseId, classId, specialId)
                }
            },
            onFaceVerify = { _, metaInfo ->
                getFaceVerifyResource()?.let { faceResource ->
                    if (hasPermission == "Y") {
                        // Verification is submitted only with permission "Y" and a non-zero path;
                        // otherwise the callback does nothing.
                        getMViewModel().faceVerify(faceResource.first, faceResource.second, metaInfo)
                    }
                }
            },
            onFaceVerifyResult = { certifyId ->
                getMViewModel().faceVerifyResult(certifyId)
            },
            onGetCourseDirectory = {
                getMViewModel().getCourseDirectory(courseId, classId, specialId)
            },
            onFaceVerifyFailed = { rollbackStudyPathSwitch() }
        )
        
        dataManager = CourseDataManager(
            courseId = courseId,
            playType = playType,
            onLoadAskQuestion = { params -> getMViewModel().getQuestionList(courseId, params) },
            onLoadHandouts = { params -> getMViewModel().getHandoutImg(courseId, params) },
            onLoadPractice = { params -> getMViewModel().getCoursePlayPractice(params) },
            onLoadNote = { params -> getMViewModel().getNoteList(params) },
            onSaveNote = { params -> getMViewModel().getCourseNote(courseId, params) },
            onLoadBrowseLog = { params -> getMViewModel().getBorwseLog(params) }
        )
        
        networkManager = CourseNetworkManager(
            activity = this,
            courseId = courseId,
            onGetVerificationCode = { map ->
                val params = HashMap(map)
                params["classID"] = classId
                params["specialID"] = specialId
                getMViewModel().getVerificationCode(params)
            },
            onCheckLock = { requestCheckLock() },
            onLockVideo = { cId, vId ->
                val (lockClassId, lockSpecialId) = currentPlayingLockPath()
                getMViewModel().lockVideo(cId, vId, consumeLockReleaseFlag(), lockClassId, lockSpecialId)
            },
            onGetUpdateVersion = { separateCode, versionNumber, output ->
                getMViewModel().getUpdateVersion(separateCode, versionNumber, output)
            }
        )
        
        uiManager = CourseUIManager(
            activity = this,
            binding = binding,
            directoryBinding = directoryBinding,
            onPauseVideo = { binding.coursePlayView.pauseVideo() }
        )
        
        downloadManager = CourseDownloadManager(
            activity = this,
            courseId = courseId,
            directoryBinding = directoryBinding,
            onRequestVerificationCode = { ccvid ->
                networkManager.getVerificationCode(ccvid)
            }
        )
        
        listManager = CourseListManager(
            activity = this,
            directoryBinding = directoryBinding,
            noteBinding = noteBinding,
            onDirectoryItemClick = { directory ->
                handleDirectoryItemClick(directory)
            },
            onRefreshNote = { dataManager.refreshNoteData() },
            onLoadMoreNote = { dataManager.loadMoreNoteData() }
        )
    }

    private fun uploadNextProgressBatch() {
        // Peeks at the head without removing it. The head is removed only in onSmsSend, so each
        // reply is matched to the oldest unanswered batch. Example: with A and B queued, A is
        // sent; A's reply removes A, clears the flag and sends B.
        if (isProgressUploadRunning) return
        val upload = pendingProgressUploads.firstOrNull() ?: return
        isProgressUploadRunning = true
        LogUtils.e(
            "[PATH_UPLOAD] upload batchId=${upload.batch.batchId} classId=${upload.classId} specialId=${upload.specialId} videoId=${videoId} datasLen=${upload.batch.payload["datas"]?.length ?: 0}"
        )
        // Sends a copy of the payload with the path stored in the batch, not the current path.
        mViewModel.getUploadVideoScheduleV2(
            courseId,
            upload.classId,
            upload.specialId,
            HashMap(upload.batch.payload)
        )
    }

    private fun initData() {
        //获取传递过来的参数
        courseId = intent.getStringExtra("courseId") ?: ""
        courseName = intent.getStringExtra("courseName") ?: ""
        courseSpeaker = intent.getStringExtra("courseSpeaker") ?: ""
        courseLogo = intent.getStringExtra("courseLogo") ?: ""
        playType = intent.getStringExtra("playType") ?: ""
        videoId = intent.getStringExtra("videoId") ?: ""
        classId = intent.getStringExtra("classID") ?: "0"
        specialId = intent.getStringExtra("specialID") ?: "0"
        playingClassId = classId
        playingSpecialId = specialId
        hasStartedPlaybackAfterPathSwitch = true

        // Reads the extra key exactly as spelled. When the key is absent, the current value, "" at
        // start, is kept.
        hasPermission = intent.getStringExtra("hasPermession") ?: hasPermission
        updateStudyWayIconVisibility()
        // A missing "bean" extra leaves detailBean null. onResume and the face-check TokenError
        // branch then skip their hasPermission checks.
        detailBean = intent.getSerializableExtra("bean") as CourseDetailBean?
    }

    private fun initLocalCourseData() {
        // Offline path: a course found in local storage sets permission, directory and progress
        // from the stored copy before any network reply. An online playType skips this and waits
        // for the directory reply.
        if (playType != "online" && DownLoadUtil.courseIsExit(courseId)) {
            hasPermission = DownLoadUtil.getHasPermission(courseId)
            updateStudyWayIconVisibility()
            val list = DownLoadUtil.getLocalCourseDirectory(courseId)
            //设置课程目录数据
            listManager.updateDirectoryData(list)
            //读取最新的进度数据
            listManager.setProgressData(DownLoadUtil.getCourseFinishPercent(courseId))

            if (list.isNotEmpty()) {
                // The course flags are read from the first directory entry only.
                isSafetyTrainingClassCourse = list[0].isSafetyTrainingClassCourse
                isTrainingClassCourse = list[0].isTrainingClassCourse
                photoCheckManager.updateCourseFlags(isSafetyTrainingClassCourse, isTrainingClassCourse)
                //初始化listManager的播放信息数据并获取到需要播放的视频的directory
                val directoryData = listManager.setPlayInfo(list, videoId)
                //设置播放器视频信息
                if (directoryData != null) setPlayDataFromDirectory(directoryData)
                //初始化下载列表数据
                downloadManager.initDownloadRecycler(list as ArrayList<Directory>, hasPermission)
            }
        }
    }

    private fun updateStudyWayIconVisibility() {
        // The study-way button shows only for permission "Y". It is refreshed whenever
        // hasPermission changes.
        if (hasPermission == "Y") binding.layoutBottomBar.llStudyWay.visible()
        else binding.layoutBottomBar.llStudyWay.gone()
    }

    fun faceCheck() {
        // Starts the check cycle in faceVerifyManager, which calls back into the onFaceCheck
        // closure set in initManagers.
        faceVerifyManager.faceCheck()
    }

    private fun rollbackStudyPathSwitch() {
        // Does nothing unless a switch is pending, so failures outside a switch leave the path
        // alone. The playing ids were never changed by the switch, so only the selected ids need
        // restoring.
        if (!isSwitchingStudyPath) return
        LogUtils.d(
            "[PATH] rollbackStudyPathSwitch ts=${System.currentTimeMillis()} classId=$classId->${preSwitchClassId} specialId=$specialId->${preSwitchSpecialId}"
        )
        classId = preSwitchClassId
        specialId = preSwitchSpecialId
        isSwitchingStudyPath = false
        hasStartedPlaybackAfterPathSwitch = true
        hasStudyPathAuthPassed = true
        // Clears the playback block that onNewIntent set while waiting for verification.
        binding.coursePlayView.setBlockAutoPlay(false)
    }

    private fun requiresFaceVerifyForPath(
        targetClassId: String = classId,
        targetSpecialId: String = specialId
    ): Boolean {
        // True when either id is non-blank and not "0". Example: ("0", "5") gives true, and ("0",
        // "") gives false.
        return (targetClassId.isNotBlank() && targetClassId != "0") ||
                (targetSpecialId.isNotBlank() && targetSpecialId != "0")
    }

    private fun isWaitingStudyPathAuth(): Boolean {
        // Playback is held only while all four conditions hold. Any one of them turning false ends
        // the wait.
        return isSwitchingStudyPath &&
                !hasStartedPlaybackAfterPathSwitch &&
                !hasStudyPathAuthPassed &&
                requiresFaceVerifyForPath()
    }

    private fun getFaceVerifyResource(): Pair<String, String>? {
        // classId wins when both ids are set. Example: classId "12" and specialId "5" give ("12",
        // "Class"), and "0"/"5" give ("5", "Special").
        return when {
            classId.isNotBlank() && classId != "0" -> classId to "Class"
            specialId.isNotBlank() && specialId != "0" -> specialId to "Special"
            else -> null
        }
    }

    private fun getNoteData() {
        // The video info is pushed first so that the note request uses the current video and
        // practices.
        dataManager.updateVideoInfo(videoId, mPractices)
        dataManager.getNoteData()
    }

    /**
     * Each LiveData is observed with this activity as lifecycle owner, so callbacks stop with its
     * lifecycle.
     */
    override fun createObserver() {
        //<editor-fold desc="获取授权信息回调状态">
        mViewModel.mAuthPic.observe(this) { state ->
            when (state) {
                is ViewState.Success<AuthPicBean> -> {
                }
                is ViewState.Empty<*> -> {}
                is ViewState.Fail<*> -> {
                    toast(state.data.message)
                    toast(UIUtils.getString(R.string.auth_pic_fail))
                }
                is ViewState.Error<*> -> {
                    toast(state.error.errorMsg)
                    //errorMsg 可能为空
                    state.error.errorMsg
                    toast(UIUtils.getString(R.string.auth_pic_fail))
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    // A token error sends the user to login in every observer below.
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
        //</editor-fold>

        //<editor-fold desc="检查应用版本信息回调状态">
        mViewModel.mAppVersion.observe(this) { state ->
            when(state){
                is ViewState.Success<*> -> {
                    if(state.data is UserBean){
                        //账号在其他设备登录时跳转登录
                        if ((state.data as UserBean).otherDeviceLogin == 1){
                            // Another-device login triggers login and then continues, so the
                            // update check below still runs on the same reply.
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val userInfoBean = (state.data as UserBean).data
                    if (userInfoBean != null){
                        // The update dialog opens only when networkManager judges the server's
                        // apkVerCode to need an update.
                        if (networkManager.needUpdate(userInfoBean.apkVerCode)) {
                            networkManager.showVersionUpdateDialog(
                                userInfoBean,
                                userInfoBean.apkVerCode,
                                userInfoBean.apkDownloadUrl,
                                userInfoBean.isForceUpdate)
                        }
                    }
                }
                is ViewState.Empty<*> -> {}
                is ViewState.Fail<*> -> {
                    toast(state.data.message)
                }
                is ViewState.Error<*> -> {
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        //</editor-fold>

        //<editor-fold desc="获取人脸信息回调状态">
        mViewModel.faceResult.observe(this) { state ->
            when (state) {
                is ViewState.Loading -> {}
                else -> {
                    // Any non-loading face result, success or failure, closes the popup and starts
                    // the check cycle again.
                    binding.coursePlayView.hideVideoLoading()
                    faceVerifyManager.dismissFaceVerifyPop()
                    faceCheck()
                }
            }
        }
        //</editor-fold>

        //<editor-fold desc="获取人脸核验token数据回调状态">
        mViewModel.faceTokenResult.observe(this) { state ->
            when (state) {
                is ViewState.Success<String> -> {
                    val verifyToken = state.data
                    binding.coursePlayView.hideVideoLoading()
                    // An empty token shows the notice instead of opening verification.
                    if (verifyToken.isNullOrEmpty()) {
                        faceVerifyManager.showFaceVerifyNotice()
                    } else {
                        faceVerifyManager.goFaceVerify(verifyToken)
                    }
                }
                is ViewState.Empty<*> -> {}
                is ViewState.Fail<*> -> {
                    toast(state.data.message)
                    binding.coursePlayView.hideVideoLoading()
                    // Fail and Error both end on the same notice, so the user is never left on the
                    // loading spinner.
                    faceVerifyManager.showFaceVerifyNotice()
                }
                is ViewState.Error<*> -> {
                    toast(state.error.errorMsg)
                    //errorMsg 可能为空
                    state.error.errorMsg
                    binding.coursePlayView.hideVideoLoading()
                    faceVerifyManager.showFaceVerifyNotice()
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
        //</editor-fold>

        //<editor-fold desc="人脸核验结果回调状态">
        mViewModel.mFaceVerifyResult.observe(this) { state ->
            handleFaceCheckState(this, state)
        }
        //</editor-fold>

        //<editor-fold desc="获取学途数据回调状态">
        mViewModel.mCourseStudyWay.observe(this) { state ->
            handleUserState(this, state)
        }
        //</editor-fold>

        //<editor-fold desc="获取课程详情章节列表回调状态">
        mViewModel.mCourseDetailChapter.observe(this) { state ->
            handleCourseDirectoryState(this, state)
        }
        //</editor-fold>

        //<editor-fold desc="上传照片回调状态">
        mViewModel.uploadPhoto.observe(this) { state ->
            handleUploadPhotoState(state)
        }
        //</editor-fold>

        //<editor-fold desc="获取考勤剩余时间回调状态">
        mViewModel.remainingTimeResult.observe(this) { state ->
            handleRemainingTimeState(state)
        }
        //</editor-fold>

        //<editor-fold desc="上传提问数据回调状态">
        mViewModel.mAskQuestion.observe(this) { state ->
            handleAskQuestionState(state)
        }
        //</editor-fold>

        //<editor-fold desc="获取练习题列表回调状态">
        mViewModel.mCourseDetailPractice.observe(this) { state ->
            handlePlayPracticeState(state)
        }
        //</editor-fold>

        //<editor-fold desc="获取关注点回调状态">
        mViewModel.mCourseDetailAttention.observe(this) { state ->
            handleUploadNoteState(state)
        }
        //</editor-fold>

        //<editor-fold desc="获取讲义回调状态">
        mViewModel.mCourseDetailHandouts.observe(this) { state ->
            handlePlayHandoutsState(state)
        }
        //</editor-fold>

        //<editor-fold desc="获取课程日程回调状态">
        mViewModel.mCourseSchedule.observe(this) { state ->
            handleScheduleState(state)
        }
        //</editor-fold>

        //<editor-fold desc="获取验证码回调状态">
        mViewModel.mVerificationCode.observe(this) { state ->
            onVerificationCode(state)
        }
        //</editor-fold>

        //<editor-fold desc="发送短信回调状态">
        mViewModel.mSmsSend.observe(this) { state ->
            onSmsSend(state)
        }
        //</editor-fold>

        //<editor-fold desc="获取笔记回调状态">
        mViewModel.mCourseDetailNote.observe(this) { state ->
            onCourseDetailNote(state)
        }
        //</editor-fold>

        //<editor-fold desc="检查滑动条锁回调状态">
        //界面锁
        mViewModel.checkLock.observe(this) { state ->
            onLockState(state)
        }
        //</editor-fold>

        //<editor-fold desc="授权和回收滑动条回调状态">
        //授权和回收滑动条锁
        mViewModel.lockVideo.observe(this) { state ->
            onLockState(state)
        }
        //</editor-fold>

        //<editor-fold desc="浏览日志回调状态">
        //接口数据回调浏览日志
        mViewModel.mBrowseLog.observe(this) { state ->
            onBrowseLog(state)
        }
        //</editor-fold>

        //<editor-fold desc="接口数据回调签到后章节结束返回">
        //接口数据回调签到后章节结束返回
        mViewModel.mCourseSignResult.observe(this) { state ->
            onCourseSignResult(state)
        }
        //</editor-fold>


    }

    // 获取视频验证码：最新版本时保存验证码并开始播放（或确认下载），否则再查版本
    private fun onVerificationCode(state: ViewState<UserInfoBean>) {
        //检查版本更新
        when (state) {
            is ViewState.Loading -> {
                //加载接口
            }

            is ViewState.Success -> {
                // Another-device login sends the user to login, and the reply is still processed
                // afterwards.
                if (state.data is UserBean && (state.data as UserBean).otherDeviceLogin == 1) {
                    ActivityManager.getInstance().toLogin()
                }
                //加载成功
                val result = state.data as UserInfoBean
                //版本必须高于
                val isLatest = result.isLatest?.equals("Y") ?: false
                // Only "Y" counts as latest; null or any other value requests the version check
                // instead.
                if (isLatest) {
                    verificationCode = result.verificationcode
                    //SDK账号
                    if (!result.sdksid.isNullOrEmpty()) {
                        SPUtils.setVodSid(result.sdksid)
                    }
                    // The same reply serves downloading and playing.
                    // downloadManager.isDownloading() chooses which one, and a download also needs
                    // a stored user token.
                    if (downloadManager.isDownloading()) {
                        val token = SPUtils.getUserToken()
                        if (token.isNullOrEmpty()) {
                            binding.coursePlayView.pauseVideo()
                            startActivity(
                                Intent(
                                    this@CoursePlayActivity,
                                    LoginActivity::class.java
                                )
                            )
                        } else {
                            downloadManager.confirmDownload(
                                verificationCode,
                                courseName,
                                courseSpeaker,
                                courseLogo,
                                finishPercent,
                                listManager.getDirectoryList(),
                                detailBean
                            )
                        }
                    } else {
                        startPlayCourse()
                    }
                } else {
                    // A reply that is not latest starts a version check with flag "Y". Playback is
                    // not started on this path.
                    mViewModel.getUpdateVersion(
                        networkManager.getVersionCode().toString() + "",
                        networkManager.getVersionName(),
                        "Y"
                    )
                }
            }

            is ViewState.TokenError -> {
                //token失效,需要重新登录
                state.message.toast()
                ActivityManager.getInstance().toLogin()
            }

            is ViewState.Error -> {
                //系统错误
                state.error.errorMsg.toast()
            }

            is ViewState.Fail -> {
                //其他错误
                state.data.message.toast()
            }
        }
    }

    // 学习进度上传的回包：按顺序确认或丢弃待上传批次，再发下一批
    private fun onSmsSend(state: ViewState<UserBean>) {
        //学习进度上传
        when (state) {
            is ViewState.Loading -> {
                //加载接口
            }

            is ViewState.Success -> {
                // Another-device login opens login, but the reply still updates the queue below.
                if (state.data is UserBean && (state.data as UserBean).otherDeviceLogin == 1) {
                    ActivityManager.getInstance().toLogin()
                }
                val result = state.data
                // Status 1 removes the head batch and confirms it to progressManager. Any other
                // status also removes it from the queue but skips confirmation, which leaves the
                // record with the manager.
                if (result.status == 1) {
                    val uploadedBatch = pendingProgressUploads.firstOrNull()
                    if (uploadedBatch != null) {
                        pendingProgressUploads.removeAt(0)
                        progressManager.confirmUploadBatch(uploadedBatch.batch)
                        LogUtils.d("[RACE] mSmsSend success -> confirm batchId=${uploadedBatch.batch.batchId} classId=${uploadedBatch.classId} specialId=${uploadedBatch.specialId} activeSize=${progressManager.positionData.size}")
                    } else {
                        LogUtils.d("[RACE] mSmsSend success without pending progress upload")
                    }
                } else {
                    //上传失败
                    val failedBatch = pendingProgressUploads.firstOrNull()
                    if (failedBatch != null) {
                        pendingProgressUploads.removeAt(0)
                        LogUtils.d("[RACE] mSmsSend status=${result.status} -> keep local batchId=${failedBatch.batch.batchId} classId=${failedBatch.classId} specialId=${failedBatch.specialId}")
                    }
                }
                // Advances only when a send was running, so a reply with nothing in flight does
                // not start an extra upload.
                if (isProgressUploadRunning) {
                    isProgressUploadRunning = false
                    uploadNextProgressBatch()
                }
            }

            is ViewState.TokenError -> {
                //token失效,需要重新登录
                pendingProgressUploads.firstOrNull()?.let {
                    pendingProgressUploads.removeAt(0)
                    LogUtils.d("[RACE] mSmsSend fail -> keep local batchId=${it.batch.batchId} classId=${it.classId} specialId=${it.specialId}")
                }
                // On a token error, the flag is cleared and the next batch is tried before login
                // opens, so queued batches keep draining one reply at a time.
                isProgressUploadRunning = false
                uploadNextProgressBatch()
                state.message.toast()
                ActivityManager.getInstance().toLogin()
            }

            is ViewState.Error -> {
                //系统错误
                state.error.errorMsg.toast()
                // Error and Fail drop the head without confirming it, then move on to the next
                // batch.
                pendingProgressUploads.firstOrNull()?.let {
                    pendingProgressUploads.removeAt(0)
                    LogUtils.d("[RACE] mSmsSend fail -> keep local batchId=${it.batch.batchId} classId=${it.classId} specialId=${it.specialId}")
                }
                isProgressUploadRunning = false
                uploadNextProgressBatch()
            }

            is ViewState.Fail -> {
                //其他错误
                state.data.message.toast()
                pendingProgressUploads.firstOrNull()?.let {
                    pendingProgressUploads.removeAt(0)
                    LogUtils.d("[RACE] mSmsSend fail -> keep local batchId=${it.batch.batchId} classId=${it.classId} specialId=${it.specialId}")
                }
                isProgressUploadRunning = false
                uploadNextProgressBatch()
            }
        }
    }

    // 课件笔记列表的回包
    private fun onCourseDetailNote(state: ViewState<CourseListDataBean>) {
        //课件笔记列表
        when (state) {
            is ViewState.Success -> {
                val noteDataBean = state.data
                // Page index 0 means the list is replaced rather than appended. A full page
                // suggests more data. Example: with a page size of 10, 10 items give hasMore true
                // and 7 give false.
                val isRefresh = dataManager.getNotePageIndex() == 0
                val size = noteDataBean.data?.size ?: 0
                val hasMoreData = size >= dataManager.getPageSize()
                listManager.updateNoteData(noteDataBean.data, isRefresh, hasMoreData)
            }
            is ViewState.Empty -> {
                //加载为空
                listManager.updateNoteData(
                    null,
                    dataManager.getNotePageIndex() == 0,
                    false
                )
            }
            is ViewState.Fail -> {
                //加载失败
                state.data.message
                // Failures still call updateNoteData with null and no more data, so the list's
                // refresh or load-more state ends.
                listManager.updateNoteData(
                    null,
                    dataManager.getNotePageIndex() == 0,
                    false
                )
            }
            is ViewState.Error -> {
                //加载错误
                state.error.errorMsg
                listManager.updateNoteData(
                    null,
                    dataManager.getNotePageIndex() == 0,
                    false
                )
            }

            is ViewState.TokenError -> {
                //token失效,需要重新登录
                state.message
            }
        }
    }

    // 签到的回包：未成功且仍需签到时重新签到
    private fun onCourseSignResult(state: ViewState<BaseBean<Any>>) {
        //签到接口
        LogUtils.d("[SIGN] mCourseSignResult state=${state.javaClass.simpleName} courseId=$courseId classId=$classId specialId=$specialId")
        //未成功时，如仍需签到则重新签到
        if (state !is ViewState.Loading && state !is ViewState.Success) {
            // Any non-loading, non-success state triggers one retry while a class is selected.
            // hasRetriedCourseSign limits this to once per sign request.
            if (shouldCourseSign() && !hasRetriedCourseSign) {
                hasRetriedCourseSign = true
                LogUtils.d("[SIGN] retry courseSign on non-success state courseId=$courseId classId=$classId")
                mViewModel.courseSign(courseId, classId)
            } else {
                LogUtils.d("[SIGN] cannot retry courseSign: no sign required classId=$classId")
            }
        }
        when (state) {
            is ViewState.Loading -> {
                //加载接口
            }

            is ViewState.Success -> {
                if (state.data is UserBean && (state.data as UserBean).otherDeviceLogin == 1) {
                    ActivityManager.getInstance().toLogin()
                }
                //加载成功
                val result = state.data
                LogUtils.d("[SIGN] courseSign response status=${result.status} message=${result.message} courseId=$courseId classId=$classId")

                // Status here is the string "1". A success reply with any other status uses the
                // same single retry as the failure path.
                if (result.status == "1") {
                    signTimeManager.onSignSuccess()
                } else if (shouldCourseSign() && !hasRetriedCourseSign) {
                    hasRetriedCourseSign = true
                    LogUtils.d("[SIGN] retry courseSign after failed response courseId=$courseId classId=$classId")
                    mViewModel.courseSign(courseId, classId)
                } else {
                    LogUtils.d("[SIGN] sign failed and cannot retry: no sign required classId=$classId")
                }
            }

            is ViewState.TokenError -> {
                //token失效,需要重新登录
                state.message.toast()
                ActivityManager.getInstance().toLogin()
            }

            is ViewState.Error -> {
                //系统错误
                state.error.errorMsg.toast()
            }

            is ViewState.Fail -> {
                //其他错误
                state.data.message.toast()
            }
        }
    }
    // 锁校验与加锁的回包：被拒（另一处正在播放）时暂停并提示
    private fun onLockState(state: ViewState<Any>) {
        // Only a Fail reply, meaning the server refused the lock, pauses playback. An Error only
        // shows a toast and playback continues.
        when (state) {
            is ViewState.Fail -> {
                binding.coursePlayView.pauseVideo()
                toast(state.data.message)
            }
            is ViewState.Error -> toast(state.error.errorMsg)
            is ViewState.TokenError -> {
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
            else -> {}
        }
    }

    // 浏览记录的回包：只处理登录失效
    private fun onBrowseLog(state: ViewState<Any>) {
        // Other results of the browse log are ignored.
        if (state is ViewState.TokenError) {
            toast(state.message)
            ActivityManager.getInstance().toLogin()
        }
    }


    /**
     * These helpers take the activity as a parameter. Being in the companion, they can still read
     * and write its private fields.
     */
    companion object {
        private fun handleFaceCheckState(activity: CoursePlayActivity, state: ViewState<FaceCheckResultBean>) {
            val isLoading = state is ViewState.Loading
            if (!isLoading) {
                // The loading indicator is hidden for every state except Loading.
                activity.binding.coursePlayView.hideVideoLoading()
            }
            when (state) {
                is ViewState.Success -> {
                    // Any code other than 1 or 2 marks the path as authorised. During a switch, it
                    // also fetches the schedule for the new path. Every code, including 1 and 2,
                    // is then passed to faceVerifyManager.
                    if (state.data.code != 1 && state.data.code != 2) {
                        activity.hasStudyPathAuthPassed = true
                        if (activity.isSwitchingStudyPath) {
                            activity.requestCourseScheduleForCurrentPath()
                        }
                    }
                    activity.faceVerifyManager.handleFaceVerifyResult(state.data.code)
                }
                is ViewState.TokenError -> {
                    // When the detail reports hasPermission "N", a token error loads the directory
                    // for trial viewing instead of sending the user to login.
                    val isAuthNotNeed = activity.detailBean?.hasPermission == "N"
                    if (isAuthNotNeed) {
                        activity.mViewModel.getCourseDirectory(
                            activity.courseId,
                            activity.classId,
                            activity.specialId
                        )
                        return
                    }
                    activity.rollbackStudyPathSwitch()
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                is ViewState.Fail -> {
                    toast(state.data.message)
                    activity.rollbackStudyPathSwitch()
                }
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                    activity.rollbackStudyPathSwitch()
                }
                is ViewState.Loading -> {}
                else -> {}
            }
        }

        private fun handleUserState(activity: CoursePlayActivity, state: ViewState<StudyWayBean>) {
            when (state) {
                is ViewState.Success -> {
                    val result: Any? = state.data
                    if (result is UserBean && result.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                    val data = state.data
                    // These flags decide which path kinds StudyPathChooserPopup offers.
                    activity.hasClassOptions = data.classes.isNotEmpty()
                    activity.hasSpecialOptions = data.specials.isNotEmpty()
                }
                is ViewState.Fail -> toast(state.data.message)
                is ViewState.Error -> toast(state.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                is ViewState.Loading -> {}
                else -> {}
            }
        }

        private fun handleCourseDirectoryState(activity: CoursePlayActivity, state: ViewState<ChapterDirectorysBean>) {
            when (state) {
                is ViewState.Fail -> {
                    // Failures roll back a pending switch first. The second when statement below
                    // then shows the message.
                    activity.rollbackStudyPathSwitch()
                }
                is ViewState.Error -> {
                    activity.rollbackStudyPathSwitch()
                }
                is ViewState.TokenError -> {
                    activity.rollbackStudyPathSwitch()
                }
                else -> {}
            }
            when (state) {
                is ViewState.Success -> {
                    val result: Any? = state.data
                    if (result is UserBean && result.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                    val data: ChapterDirectorysBean? = state.data
                    if (data != null) {
                        activity.courseDirectory = data

                        // A missing value becomes "N", and the study-way icon follows the new
                        // value at once.
                        activity.hasPermission = if (data.hasPermission.isNullOrEmpty()) "N" else data.hasPermission
                        // 权限字段确定后，立即同步学习方式图标的可见性。
                        activity.updateStudyWayIconVisibility()

                        activity.isSafetyTrainingClassCourse = if (data.isSafetyTrainingClassCourse.isNullOrEmpty()) "N" else data.isSafetyTrainingClassCourse
                        activity.isTrainingClassCourse = if (data.isTrainingClassCourse.isNullOrEmpty()) "N" else data.isTrainingClassCourse
                        activity.photoCheckManager.updateCourseFlags(activity.isSafetyTrainingClassCourse, activity.isTrainingClassCourse)
                        if (activity.isSafetyTrainingClassCourse == "Y") {
                            activity.binding.lNotice.visible()
                        } else {
                            activity.binding.lNotice.gone()
                        }
                        activity.photoCheckManager.setFrameInterval(data.frameInterval)
                        // The server's sign status is applied only when a class is selected;
                        // otherwise any earlier status is cleared.
                        if (activity.shouldCourseSign()) {
                            activity.signTimeManager.setSignStatus(
                                if (data.isSigned.isNullOrEmpty()) "N" else data.isSigned,
                                if (data.isSignInNow.isNullOrEmpty()) "N" else data.isSignInNow
                            )
                        } else {
                            LogUtils.d(
                                "[SIGN] skip setSignStatus: no sign required courseId=${activity.courseId} classId=${activity.classId} specialId=${activity.specialId} isSafetyTrainingClassCourse=${activity.isSafetyTrainingClassCourse}"
                            )
                            activity.signTimeManager.resetSignStatus()
                        }
                        val coursePlays = ArrayList<Directory>()
                        // With chapter entries present, the list is chapters followed by videos.
                        // Without them, it is videos alone.
                        if (!data.directorys.isNullOrEmpty()) {
                            coursePlays.addAll(data.directorys)
                            coursePlays.addAll(data.videos)
                        } else {
                            if (!data.videos.isNullOrEmpty()) {
                                coursePlays.addAll(data.videos)
                            }
                        }
                        if (coursePlays.isNotEmpty()) {
                            activity.listManager.updateDirectoryData(coursePlays, activity.isSafetyTrainingClassCourse, activity.isTrainingClassCourse)
                            activity.downloadManager.updateDownloadList(coursePlays, activity.hasPermission)
                            // 需要进入学习路径鉴权流程时，目录回包只负责更新目录数据，不能直接恢复播放。
                            if (activity.isWaitingStudyPathAuth()) {
                                activity.binding.coursePlayView.pauseVideo()
                                activity.binding.coursePlayView.setBlockAutoPlay(true)
                                activity.binding.coursePlayView.hideVideoLoading()
                                return
                            }
                            // 优先尝试播放接口返回的上次观看视频；若未命中且正在切换学习路径，再回退到当前可用视频。
                            val initialPlayVideoId = activity.getInitialPlayVideoId(data.lastWatchVideoID)
                            // When the chosen id is not in the list, a switch falls back to
                            // setPlayInfo with "". Outside a switch, nothing is played.
                            val playDirectory = activity.listManager.setPlayInfo(coursePlays, initialPlayVideoId)
                                ?: run {
                                    if (activity.isSwitchingStudyPath) {
                                        activity.listManager.setPlayInfo(coursePlays, "")
                                    } else {
                                        null
                                    }
                                }
                            if (playDirectory != null) {
                                // The result is true when setPlayDataFromDirectory already sent a
                                // lockvideo, which skips the duplicate request below.
                                val switchByWatchedVideoId = activity.setPlayDataFromDirectory(playDirectory)
                                // Online playback waits for the verification-code reply, which
                                // calls startPlayCourse. Any other playType starts at once.
                                if (!activity.mCCVID.isNullOrEmpty()) {
                                    if (activity.playType == "online") {
                                        activity.networkManager.getVerificationCode(activity.mCCVID)
                                    } else {
                                        activity.startPlayCourse()
                                    }
                                }
                                if (activity.hasPermission == "Y" && NetworkManager.isConnected(activity) && SPUtils.getUserLogined()) {
                                    if (!activity.videoId.isNullOrEmpty()) {
                                        if (!switchByWatchedVideoId) {
                                            activity.requestLockVideo()
                                        }
                                    }
                                }
                            }
                        }
                        activity.finishPercent = data.finishPercent
                        activity.listManager.setProgressData(activity.finishPercent)
                        // Side panels need both a stored token and permission "Y". Remaining time
                        // is fetched only for safety courses; other cases mark it finished so that
                        // isRemainTimeFinish does not block playback.
                        if (!SPUtils.getUserToken().isNullOrEmpty() && activity.hasPermission == "Y") {
                            activity.getAskQuestionData()
                            activity.getHandOutsData()
                            activity.getNoteData()
                            activity.getBrowseLog()
                            if (activity.isSafetyTrainingClassCourse == "Y") {
                                activity.getRemainingTime()
                            } else {
                                activity.signTimeManager.isRemainTimeFinish = true
                            }
                        } else {
                            activity.signTimeManager.isRemainTimeFinish = true
                        }
                        if (activity.hasPermission == "Y") {
                            activity.getPracticeData()
                        } else {
                            // Without permission, every panel gets an empty CourseListDataBean
                            // instead of a request.
                            activity.binding.askQuestionView.initView()
                            activity.binding.askQuestionView.setData(
                                CourseListDataBean(listOf(), 0, 0, 0, "", "", listOf(), false, "","", 2)
                            )
                            activity.binding.playHandoutsView.initView()
                            activity.binding.playHandoutsView.setHandoutsData(
                                CourseListDataBean(listOf(), 0, 0, 0, "", "", listOf(), false, "","", 2)
                            )
                            activity.binding.playPracticeView.initView()
                            activity.binding.playPracticeView.setPracticeData(
                                CourseListDataBean(listOf(), 0, 0, 0, "", "", listOf(), false, "","", 2)
                            )
                            activity.listManager.updateNoteData(null, true, false)
                        }
                    }
                }
                is ViewState.Fail -> {
                    toast(state.data.message)
                }
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                is ViewState.Loading -> {}
                else -> {}
            }
        }
    }

    /**
 * 课程播放页容器 Activity。
 */
    private fun handleUploadPhotoState(state: ViewState<Any>) {
        LogUtils.d(
            "[PHOTO] uploadPhoto state=${state.javaClass.simpleName} courseId=$courseId videoId=$videoId classId=$classId specialId=$specialId managerRemaining=${photoCheckManager.remainingPhotoCount} activityRemaining=$remainingPhotoCount"
        )
        when (state) {
            is ViewState.Success -> {
                if (state.data is UserBean) {
                    if ((state.data as UserBean).otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                val data = state.data as BaseBean<*>
                LogUtils.d(
                    "[PHOTO] uploadPhoto result status=${data.status} message=${data.message} videoId=$videoId beforeRemaining=${photoCheckManager.remainingPhotoCount}"
                )
                // A status of "1" credits the snapshotted video and path in the directory list.
                // This holds even when the user has moved to another video.
                if ("1" == data.status) {
                    val uploadedVideoId = uploadingPhotoVideoId.ifEmpty { videoId }
                    val updatedCount = photoCheckManager.consumeSuccessfulPhotoUpload(
                        listManager.getDirectoryList(),
                        uploadedVideoId,
                        uploadingPhotoClassId,
                        uploadingPhotoSpecialId
                    )
                    // The activity's count is updated only when the reply belongs to the playing
                    // video and path. Otherwise the current video keeps its own count.
                    if (uploadedVideoId == videoId &&
                        uploadingPhotoClassId == playingClassId &&
                        uploadingPhotoSpecialId == playingSpecialId
                    ) {
                        remainingPhotoCount = photoCheckManager.remainingPhotoCount
                    }
                    LogUtils.d(
                        "[PHOTO] upload success uploadedVideoId=$uploadedVideoId classId=$uploadingPhotoClassId specialId=$uploadingPhotoSpecialId updatedCount=$updatedCount currentVideoId=$videoId currentRemaining=$remainingPhotoCount"
                    )
                    // updatedCount is null when nothing was credited in the list, so no redraw is
                    // needed.
                    if (updatedCount != null) {
                        listManager.notifyDirectoryDataChanged()
                    }
                } else {
                    LogUtils.d(
                        "[PHOTO] upload fail videoId=$videoId status=${data.status} message=${data.message} remaining=${photoCheckManager.remainingPhotoCount}"
                    )
                    toast(data.message)
                }
            }

            is ViewState.Loading -> {
            }

            is ViewState.Empty -> {

            }

            is ViewState.Fail -> {
                toast(state.data.message)
            }

            is ViewState.Error -> {
                toast(state.error.errorMsg)
            }

            is ViewState.TokenError -> {
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
        }
        // Every finished state clears the request flag and the snapshot, so the next photo can be
        // sent. An entry capture held back by an in-flight upload is retried here.
        if (state !is ViewState.Loading) {
            LogUtils.d(
                "[PHOTO] upload state finish videoId=$videoId state=${state.javaClass.simpleName} remaining=${photoCheckManager.remainingPhotoCount}"
            )
            photoCheckManager.setPhotoRequestState(false)
            uploadingPhotoVideoId = ""
            uploadingPhotoClassId = "0"
            uploadingPhotoSpecialId = "0"
            // 上传结束后，若进入页面的自动拍照尚未触发则补触发，再安排随机拍照位置。
            if (!hasAutoCapturedOnEnter) {
                maybeAutoCaptureOnEnter()
            }
            photoCheckManager.handleRandomPhotoPosition()
        }
    }

    /**
     * 处理剩余学习时长接口返回。
     *
     * 剩余时长大于 0 时启动计时，否则提示无剩余时长。
     */
    private fun handleRemainingTimeState(state: ViewState<Any>) {
        when (state) {
            is ViewState.Success -> {
                try {
                    val data = state.data.toString()
                    // Parsed through Double and truncated. Example: "125.7" gives 125 seconds, "0"
                    // shows the no-time notice, and a non-numeric value does nothing.
                    val remainingSeconds = data.toDoubleOrNull()?.toInt()
                    if (remainingSeconds != null) {
                        if (remainingSeconds > 0) {
                            signTimeManager.startRemainingTimeTimer(remainingSeconds)
                        } else {
                            signTimeManager.noticeNoRemainTime()
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            is ViewState.Loading -> {}
            is ViewState.Empty -> {}

            is ViewState.Fail -> {
                toast(state.data.message)
                toast(state.data.message)
            }

            is ViewState.Error -> {
                toast(state.error.errorMsg)
                toast(state.error.errorMsg!!)
            }

            is ViewState.TokenError -> {
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }

    /**
     * 处理课后提问列表返回，并初始化提问面板。
     */
    private fun handleAskQuestionState(state: ViewState<Any>) {
        when (state) {
            is ViewState.Success -> {
                if (state.data is UserBean) {
                    if ((state.data as UserBean).otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                // The success body is cast to CourseListDataBean, and the panel is re-initialised
                // before data is set.
                val data = state.data as CourseListDataBean
                binding.askQuestionView.initView()
                binding.askQuestionView.setData(data)
            }

            is ViewState.Loading -> {}
            is ViewState.Empty -> {}

            is ViewState.Fail -> {
                toast(state.data.message)
            }

            is ViewState.Error -> {
                toast(state.error.errorMsg)
            }

            is ViewState.TokenError -> {
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }

    /**
     * 处理课后练习列表返回，并初始化练习面板。
     */
    private fun handlePlayPracticeState(state: ViewState<Any>) {
        when (state) {
            is ViewState.Success -> {
                if (state.data is UserBean) {
                    if ((state.data as UserBean).otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                val data = state.data as CourseListDataBean
                binding.playPracticeView.initView()
                binding.playPracticeView.setPracticeData(data)
            }

            is ViewState.Loading -> {}
            is ViewState.Empty -> {}

            is ViewState.Fail -> {
                toast(state.data.message)
            }

            is ViewState.Error -> {
                toast(state.error.errorMsg)
            }

            is ViewState.TokenError -> {
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }

    /**
     * 处理上传笔记返回。
     *
     * 上传成功后刷新笔记数据。
     */
    private fun handleUploadNoteState(state: ViewState<Any>) {
        when (state) {
            is ViewState.Success -> {
                if (state.data is UserBean) {
                    if ((state.data as UserBean).otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                val data = state.data as BaseBean<*>
                toast(data.message)
                // Only status "1" reloads notes from the first page. The server message is shown
                // in either case.
                if ("1" == data.status) {
                    dataManager.refreshNoteData()
                }
            }

            is ViewState.Loading -> {}
            is ViewState.Empty -> {}

            is ViewState.Fail -> {
                toast(state.data.message)
            }

            is ViewState.Error -> {
                toast(state.error.errorMsg)
            }

            is ViewState.TokenError -> {
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }

    /**
     * 处理课程讲义列表返回，并初始化讲义面板。
     */
    private fun handlePlayHandoutsState(state: ViewState<Any>) {
        when (state) {
            is ViewState.Success -> {
                if (state.data is UserBean) {
                    if ((state.data as UserBean).otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                val data = state.data as CourseListDataBean
                binding.playHandoutsView.initView()
                binding.playHandoutsView.setHandoutsData(data)
            }

            is ViewState.Loading -> {}
            is ViewState.Empty -> {}

            is ViewState.Fail -> {
                toast(state.data.message)
            }

            is ViewState.Error -> {
                toast(state.error.errorMsg)
            }

            is ViewState.TokenError -> {
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }

    /**
     * 处理课程进度接口返回。
     *
     * 仅当返回结果对应当前班级和专题时才更新进度。
     */
    private fun handleScheduleState(state: ViewState<Any>) {
        when (state) {
            is ViewState.Success -> {
                if (state.data is UserBean) {
                    if ((state.data as UserBean).otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                val data = state.data as CourseScheduleBean
                try {
                    // Compares the path captured in requestCourseScheduleForCurrentPath with the
                    // current selection, so replies for an older path never move the playhead.
                    if (scheduleRequestClassId != classId || scheduleRequestSpecialId != specialId) {
                        LogUtils.d(
                            "[PATH] ignore stale schedule classId=$scheduleRequestClassId specialId=$scheduleRequestSpecialId currentClassId=$classId currentSpecialId=$specialId"
                        )
                        return
                    }
                    finishPercent = data.finishPercent
                    listManager.setProgressData(finishPercent)
                    applyScheduleProgress(data)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            is ViewState.Loading -> {}
            is ViewState.Empty -> {}

            is ViewState.Fail -> {
                toast(state.data.message)
            }

            is ViewState.Error -> {
                toast(state.error.errorMsg)
            }

            is ViewState.TokenError -> {
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }

    /**
 * Plays a course and handles the detail, history, version check, sign, note and progress upload
 * replies delivered through the view model.
 */
    // 某条培训路径（classId/specialId）下待上传的进度批次
    private data class PathProgressUpload(
        val classId: String,
        val specialId: String,
        val batch: CourseProgressUploadBatch
    )
    private fun startPlayCourse() {
        /**
         * While path verification is pending, playback stays blocked and the method returns before
         * recording or signing.
         */
        if (isWaitingStudyPathAuth()) {
            binding.coursePlayView.pauseVideo()
            binding.coursePlayView.setBlockAutoPlay(true)
            binding.coursePlayView.hideVideoLoading()
            return
        }
        binding.coursePlayView.setBlockAutoPlay(false)
        /**
         * Seeds the progress record with the known max position before any watch timer starts.
         */
        progressManager.addOrUpdateProgressRecord(videoId, nowMaxPosition)

        photoCheckManager.updateVideoInfo(videoId, FGJPaperID, remainingPhotoCount)

        /**
         * Safety or training courses with permission "Y" need camera and storage permission before
         * playback. Other courses skip the permission step.
         */
        val needSign = hasPermission == "Y" && (isSafetyTrainingClassCourse == "Y" || isTrainingClassCourse == "Y")
        if (needSign) {
            if (XXPermissions.isGranted(this, Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)) {
                photoCheckManager.addCameraListener()
                // Nothing starts until the remaining-time step is done. handleCourseDirectoryState
                // sets it directly for non-safety courses, or a remaining-time reply handles it.
                if (signTimeManager.isRemainTimeFinish) {
                    if (SPUtils.getUserLogined() && hasPermission == "Y") {
                        // Local progress loads and the watch timer starts only for a logged-in
                        // user with permission. Guests still get playback through setData.
                        progressManager.loadLocalProgress(videoId)
                        progressManager.updatePositionDataVideoId(videoId)
                        progressManager.startRecordWatchTimer()
                    }
                    if (!NetworkManager.isConnected(this)) {
                        toast(UIUtils.getString(R.string.offline_watch_notice))
                    }
                    runOnUiThread {
                        binding.coursePlayView.setData(
                            nowLastPositon,
                            nowLastWatchTime,
                            videoId,
                            videoName,
                            verificationCode,
                            mCCVID,
                            courseId,
                            classId,
                            specialId,
                            playingDirectory.length,
                            this@CoursePlayActivity
                        )
                    }
                    // Signs only when permission is "Y" and a class is selected; courseSign logs
                    // and skips otherwise.
                    courseSign()
                    permissionNoticePop?.dismiss()
                }
            } else {
                // Requests the permissions. Only a grant of all of them continues to playback; a
                // partial grant or a denial shows the notice popup.
                XXPermissions.with(this)
                    .permission(Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (all) {
                                photoCheckManager.addCameraListener()

                                if (signTimeManager.isRemainTimeFinish) {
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
                                            nowLastPositon,
                                            nowLastWatchTime,
                                            videoId,
                                            videoName,
                                            verificationCode,
                                            mCCVID,
                                            courseId,
                                            classId,
                                            specialId,
                                            playingDirectory.length,
                                            this@CoursePlayActivity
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
            // Courses without photo checks play without any permission request, under the same
            // remaining-time gate.
            if (signTimeManager.isRemainTimeFinish) {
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
                        nowLastPositon,
                        nowLastWatchTime,
                        videoId,
                        videoName,
                        verificationCode,
                        mCCVID,
                        courseId,
                        classId,
                        specialId,
                        playingDirectory.length,
                        this@CoursePlayActivity
                    )
                }
                if (hasPermission == "Y" && shouldCourseSign()) {
                    signTimeManager.courseSign()
                }
            }
            permissionNoticePop?.dismiss()
        }
    }

    private fun checkLocalWatchRecord(): Int {
        // Returns -1 when there is no video, no server watch time, or no local record. The caller
        // then uses the server's lastPosition.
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
                        val localVideoSchedule =
                            VideoScheduleUtil.getLocalVideoSchedule(videoId, classId, specialId).last()
                        val localWatchTime = localVideoSchedule.watchTime
                        // Uses the most recent local entry. Its position is returned only when
                        // DateUtil.compareToDate(server time, local time) gives -1; every other
                        // result keeps -1.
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

    private fun getInitialPlayVideoId(lastWatchVideoId: String): String {
        // During a switch, the server's last-watched id is ignored in favour of the current video.
        if (isSwitchingStudyPath) {
            return videoId
        }
        if (!videoId.isBlank()) {
            return videoId
        }
        // A blank or "0" last-watched id falls back to videoId.
        return if (lastWatchVideoId.isBlank() || lastWatchVideoId == "0") videoId else lastWatchVideoId
    }

    private fun hasValidClassId(): Boolean = classId.isNotBlank() && classId != "0"

    /**
     * Only a class path signs in. Example: classId "0" with specialId "5" never signs.
     */
    private fun shouldCourseSign(): Boolean = hasValidClassId()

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

    private fun showCameraNotice(permissions: MutableList<String>) {
        // Built once with the first permission list and reused afterwards. The confirm button
        // opens the permission settings and the cancel button closes the page. It is shown only if
        // it is not already visible.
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
                        XXPermissions.startPermissionActivity(this, permissions)
                    },
                    {
                        finish()
                    }, false, R.layout.pop_normal_center_confirm
                )
        if (permissionNoticePop != null && !permissionNoticePop!!.isShow)
            permissionNoticePop?.show()
    }

    private fun getVerificationCodeData(ccvid: String) {
        networkManager.getVerificationCode(ccvid)
    }
    override fun onClick() {
        //顶部title
        titleBinding.llLeftBack.click { backBtnOption() }
        //添加笔记
        noteBinding.tvSubmit.click {
            executeAddNoteFlow()

        }

        //显示目录列表
        binding.ivShowDirectory.click { binding.drawerLayout.openDrawer(Gravity.LEFT) }
        //关闭目录列表
        directoryBinding.ivCloseDirectory.click { binding.drawerLayout.closeDrawers() }
        //跳转提问页面
        binding.ivAskQuestion.click {
            binding.coursePlayView.pauseVideo()
            // 检查用户是否已登录
            val userToken = SPUtils.getUserToken()
            // Pauses first. Without a token it opens login; otherwise it opens the question screen
            // for the current video.
            if (userToken.isNullOrEmpty()) {
                // 用户未登录，跳转到登录页面
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                // 用户已登录，跳转到提问页面
                val intent = Intent(this, AskQuestionActivity::class.java)
                intent.putExtras(arrayOf(
                    "courseId" to courseId,
                    "courseName" to courseName,
                    "unitId" to videoId,
                    "unitName" to videoName,
                ).toBundle()!!)
                startActivity(intent)
            }
        }

        //目录
        directoryBinding.tvDirectory.click { uiManager.setLeftView(1) }
        //讲义
        directoryBinding.tvDownLoad.click { uiManager.setLeftView(2) }

        //点击课后提问跳转到提问页面
        binding.layoutBottomBar.llAskInput.click {
            binding.coursePlayView.pauseVideo()
            // 检查用户是否已登录
            val userToken = SPUtils.getUserToken()
            if (userToken.isNullOrEmpty()) {
                // 用户未登录，跳转到登录页面
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
               // 用户已登录，跳转到提问页面
                val intent = Intent(this, AskQuestionActivity::class.java)
                intent.putExtras(arrayOf(
                    "courseId" to courseId,
                    "courseName" to courseName,
                    "unitId" to videoId,
                    "unitName" to videoName,
                ).toBundle()!!)
                startActivity(intent)
            }
        }


        //点击了笔记
        binding.layoutBottomBar.llNote.click {
            // 将Tab选中状态切换至笔记模块
            uiManager.selectTab(3)
            executeAddNoteFlow()

        }

        //学习方式
        binding.layoutBottomBar.llStudyWay.click {
            // 添加点击时间戳，用于分析问题
            LogUtils.d("[PATH] llStudyWay click ts=${System.currentTimeMillis()} videoId=$videoId classId=$classId specialId=$specialId pos=${binding.coursePlayView.getCurrentPosition()} size=${progressManager.positionData.size}")
            
            // Without permission, the study-path popup does not open.
            if (hasPermission != "Y") {
                toast("当前为试看模式，仅支持播放")
                return@click
            }
            try {
                // The popup gets the current option flags from the study-way reply and a
                // StudyPathTypeCallback bound to this activity.
                XPopup.Builder(this).dismissOnTouchOutside(true)
                    .asCustom(StudyPathChooserPopup(this, hasClassOptions, hasSpecialOptions, StudyPathTypeCallback(this)))
                    .show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }
    /**
     * 笔记添加总入口
     */
    private fun executeAddNoteFlow() {

        // 检查用户登录状态，未登录则跳转登录页

        val userToken = SPUtils.getUserToken()
        // Without a token, playback pauses and login opens. With one, the note editor opens with
        // the keyboard raised.
        if (userToken.isNullOrEmpty()) {
            binding.coursePlayView.pauseVideo()
            startActivity(Intent(this, LoginActivity::class.java))
        }else{
            // 弹出笔记编辑器
            val commentPopup = CommentBottomPopup(this)
            commentPopup.setHintText("写笔记……")
            commentPopup.setOnConfirmListener {
                onConfirm(AddNoteCallback(this@CoursePlayActivity))
            }
            val popupView = XPopup.Builder(this).autoOpenSoftInput(true).asCustom(commentPopup)
            popupView.show()

        }
    }
    //添加浏览记录
    private fun getBrowseLog() {
        // Each loader below pushes the current video info first, so its request names the current
        // video.
        dataManager.updateVideoInfo(videoId, mPractices)
        dataManager.addBrowseLog()
    }
    //获取剩余时间
    private fun getRemainingTime() {
        mViewModel.remainingTime()
    }
    //获取提问数据
    private fun getAskQuestionData() {
        dataManager.updateVideoInfo(videoId, mPractices)
        dataManager.getAskQuestionData()
    }
    //获取讲义数据
    private fun getHandOutsData() {
        dataManager.updateVideoInfo(videoId, mPractices)
        dataManager.getHandoutsData()
    }
    //获取随堂练习数据
    private fun getPracticeData() {
        dataManager.updateVideoInfo(videoId, mPractices)
        dataManager.getPracticeData()
    }
    // ===================== 工具: 解析百分比字符串为(0~1) =====================
    private fun parsePercentToRatio(p: String?): Float {
        // Strips "%" and clamps to 0..1. Example: "45%" gives 0.45, "120" gives 1.0, and "abc" or
        // null gives 0.
        if (p.isNullOrEmpty()) return 0f
        val value = p.trim().removeSuffix("%").toFloatOrNull() ?: return 0f
        return (value / 100f).coerceIn(0f, 1f)
    }

    private fun applyScheduleProgress(bean: CourseScheduleBean) {
        try {
            val schedules = bean.videoSchedules
            val vid = videoId
            if (vid.isNotEmpty()) {
                // Only the current video's entry is used. A video missing from the map leaves the
                // position unchanged.
                val value = schedules[vid]
                if (value != null) {
                    val ratio = parsePercentToRatio(value)
                    // A zero ratio restarts the video and sets the path's max position to 0.
                    if (ratio <= 0f) {
                        // 未学习：从头开始
                        nowLastPositon = 0
                        nowMaxPosition = 0
                        progressManager.setMaxPositionForCurrentPath(vid, nowMaxPosition)
                        binding.coursePlayView.seekToPosition(0)
                    } else {
                        // Example: a duration of 600000 ms at "50%" gives positionMs 300000, so
                        // nowLastPositon and the max become 300. The result uses whatever duration
                        // the player reports at this moment.
                        val durationMs = binding.coursePlayView.videoDuration.toLong()
                        val positionMs = (durationMs * ratio).toInt()
                        nowLastPositon = positionMs / 1000
                        nowMaxPosition = nowLastPositon
                        progressManager.setMaxPositionForCurrentPath(vid, nowMaxPosition)
                        // 跳转到后台返回的百分比位置
                        binding.coursePlayView.seekToPosition(positionMs)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun rememberCurrentPlaybackPosition() {
        val currentVideoId = videoId
        // Stores the position both in the upload record and in the manager's remembered positions,
        // before any switch changes videoId.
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
        // While verification is pending, a tap only restarts the face check and leaves the current
        // video loaded.
        if (isWaitingStudyPathAuth()) {
            binding.coursePlayView.pauseVideo()
            binding.coursePlayView.setBlockAutoPlay(true)
            binding.coursePlayView.hideVideoLoading()
            faceCheck()
            return
        }
        // Online videos need a connection, and local videos need the downloaded file; either check
        // can stop the switch before any state changes.
        if (playType == "online" && !NetworkManager.isConnected(this)) {
            toast(UIUtils.getString(R.string.offline_watch_notice))
            return
        }
        if (playType == "local" && !VideoScheduleUtil.videoFileIsExit(dir.ID.toString())) {
            toast("视频文件不存在,请先下载")
            return
        }
        // The old video's position is saved and uploaded while videoId still names it.
        // setPlayDataFromDirectory changes videoId next.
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
        // Checks the lock for the new video's path. Playback then starts through the verification
        // code (online) or directly.
        if (hasPermission == "Y") requestCheckLock()
        if (playType == "online") {
            networkManager.getVerificationCode(mCCVID)
        } else {
            startPlayCourse()
        }
        handler.removeMessages(2)
        // Panels reload for the new video. Questions, notes and handouts also need a token;
        // without permission, all panels are emptied.
        if (hasPermission == "Y") {
            getPracticeData()
            val userToken = SPUtils.getUserToken()
            if(!userToken.isNullOrEmpty()){
                getAskQuestionData()
                getNoteData()
                getHandOutsData()
            }
        } else {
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
        // The old id and switch flag are read before being overwritten. They decide whether the
        // lock must be released and the heartbeat restarted.
        val oldVideoId = videoId
        val wasSwitchingStudyPath = isSwitchingStudyPath
        videoName = dir.name
        titleBinding.tvHeadTitle.text =videoName
        videoId = dir.ID.toString()
        // Loading a video completes any pending switch. The selected path becomes the playing path
        // and the switch flags clear.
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
        // The local record wins when it exists. Example: local -1 uses dir.lastPosition.
        // progressManager.resolveResumePosition then picks the final point from that value and
        // what it remembered for the video.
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
        if(shouldReleaseLockOnNextLockVideo){
            markLockReleaseOnNextLockVideo()
        }
        // 发起 lockvideo 后重新启动心跳定时器
        val shouldRestartHeartbeat = (needLockSwitch || shouldEvaluateLockBySwitchFlag) && canRequestLockVideo()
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
        playingDirectory = dir
        // Runs last so the photo manager already has the new video, paper id and count.
        maybeAutoCaptureOnEnter()
        return shouldRestartHeartbeatAfterSwitch
    }


    private fun maybeAutoCaptureOnEnter() {
        LogUtils.d("[PHOTO] autoCapture enter videoId=$videoId classId=$classId specialId=$specialId hasPermission=$hasPermission hasAutoCaptured=$hasAutoCapturedOnEnter remaining=$remainingPhotoCount isSafety=$isSafetyTrainingClassCourse isTraining=$isTrainingClassCourse isActFront=${photoCheckManager.isActFront}")
        // Skips in order: no permission, already captured, not a safety or training course, no
        // photos left, offline. Without camera and storage permission it only marks the capture as
        // pending.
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
        LogUtils.d("[PHOTO] autoCapture handlePhoto result=$handled videoId=$videoId remaining=${photoCheckManager.remainingPhotoCount}")
        // The entry capture counts as done only when the manager reports it handled the photo;
        // otherwise a later call can try again.
        if (handled) {
            hasAutoCapturedOnEnter = true
            LogUtils.d("[PHOTO] autoCapture mark captured videoId=$videoId hasAutoCaptured=$hasAutoCapturedOnEnter")
        }
    }

    private fun shouldTakePhotoForCurrentCourse(): Boolean {
        return isSafetyTrainingClassCourse == "Y" || isTrainingClassCourse == "Y"
    }

    private fun triggerAutoCaptureIfPending() {
        LogUtils.d(
            "[PHOTO] triggerAutoCaptureIfPending videoId=$videoId hasPermission=$hasPermission pending=$pendingAutoCaptureUntilPermissionGranted hasAutoCaptured=$hasAutoCapturedOnEnter"
        )
        // Runs only with permission and a capture left pending by maybeAutoCaptureOnEnter. The
        // pending flag is cleared before the retry.
        if (hasPermission != "Y" || !pendingAutoCaptureUntilPermissionGranted) {
            return
        }
        pendingAutoCaptureUntilPermissionGranted = false
        if (!hasAutoCapturedOnEnter) {
            maybeAutoCaptureOnEnter()
        }
    }

    override fun onUploadSchedule() {
        // The player calls this at completion. A photo is attempted and then progress is uploaded
        // with isCompletion = true.
        photoCheckManager.handlePhoto()
        progressManager.uploadSchedule(isCompletion = true)
    }

    override fun setRequestedOrientation() {
        uiManager.toggleScreenOrientation()
    }

    private fun changeToPortrait() {
        // Switches only when in landscape, so calling it in portrait does nothing.
        if (uiManager.isLandscape()) {
            uiManager.changeToPortrait()
        }
    }

    fun onBeforeAutoLogin() {
        restorePortraitBeforeLogin()
    }

    private fun restorePortraitBeforeLogin() {
        // May run before initManagers has assigned uiManager, for example from a login event. It
        // then sets portrait and clears fullscreen on the window directly.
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
            "[PHOTO] notifyPst videoId=$videoId now=$nowPst total=$totalPst lastPosition=$nowLastPositon remaining=${photoCheckManager.remainingPhotoCount} isSafety=$isSafetyTrainingClassCourse isTraining=$isTrainingClassCourse remainTimeFinish=${signTimeManager.isRemainTimeFinish}"
        )
        // Watch and photo checks run only after the remaining-time step. Before that, every
        // position report pauses the video.
        if (signTimeManager.isRemainTimeFinish) {
            photoCheckManager.handleWatchCheck(nowPst, totalPst, nowLastPositon)

            if (shouldTakePhotoForCurrentCourse()) {
                photoCheckManager.addCameraListener()
                // Takes the entry photo here if it has not happened yet and photos remain, then
                // schedules the random photo position.
                if (!hasAutoCapturedOnEnter && remainingPhotoCount > 0) {
                    val handled = photoCheckManager.handlePhoto()
                    LogUtils.d("[PHOTO] notifyPst handlePhoto result=$handled videoId=$videoId remaining=${photoCheckManager.remainingPhotoCount}")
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
        if (photoCheckManager.isGJShow) {
            binding.coursePlayView?.pauseVideo()
        }
    }

    override fun notifySeekChangeListener(startPosition: Int, endPositon: Int, isSeekStart: Boolean) {
        if (isSeekStart) {
            // Stops the watch record timer when a drag starts. The drag's end is checked below.
            progressManager.clearRecordWatchTimer(1, isSeekStart)
        } else {
            LogUtils.d("notifySeekChangeListener  $startPosition   === $endPositon")
            // Forward drags are limited by the record's maxPosition in seconds, compared to
            // endPositon / 1000. Example: max 120 and a drag to 150000 ms gives 150 > 120, so a
            // toast shows and the player seeks to 120000. A video with no record reverts to the
            // start point. Backward drags are always allowed.
            if (endPositon > startPosition) {
                // Forward seek: only allowed up to the furthest position already watched
                if (progressManager.getRecordByVideoId(videoId) == null) {
                    toast("初次学习，禁止快进")
                    binding.coursePlayView.seekToPosition(startPosition)
                } else {
                    val coursePlayRecordItem = progressManager.getRecordByVideoId(videoId)
                    coursePlayRecordItem?.let {
                        LogUtils.d("++++++++++++=${coursePlayRecordItem.maxPosition}")
                        if (coursePlayRecordItem.maxPosition >= endPositon / 1000) {
                            binding.coursePlayView.seekToPosition(endPositon)
                        } else {
                            toast(
                                "最大拖拽到" + CommonUtil.stringForTime(
                                    coursePlayRecordItem.maxPosition * 1000L
                                )
                            )
                            binding.coursePlayView.seekToPosition(coursePlayRecordItem.maxPosition * 1000)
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

        // Without permission, no timers run; play and pause only affect the player.
        if (hasPermission != "Y") {
            return
        }

        photoCheckManager.startContinueWatchTimer()

        // Playing resumes the sign, photo and record timers; pausing stops all three.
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
        // Positions past the total are not recorded.
        if (nowPosition <= totalPosition) {
            progressManager.addOrUpdateProgressRecord(videoId, nowPosition)
        }

        if (hasPermission == "Y") {
            if (nowPosition == 0 || nowPosition % 30 == 0) {
                LogUtils.d("[PHOTO] playProgress checkpoint videoId=$videoId nowPosition=$nowPosition totalPosition=$totalPosition managerRemaining=${photoCheckManager.remainingPhotoCount}")
            }
            // Each position is checked for a due photo and for a watch check. A due watch check
            // opens the dialog through showWatchPop.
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

        // The watch dialog opens only after the remaining-time step is done.
        if (signTimeManager.isRemainTimeFinish) {
            photoCheckManager.showWatchCheckDialog(supportFragmentManager)
        }
    }

    private fun backBtnOption() {
        // In landscape, back first returns to portrait. Otherwise a logged-in user's current video
        // is stored as the last watched, and the page closes.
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

    override fun onResume() {
        photoCheckManager.isActFront = true
        
        if (!SPUtils.getUserLogined()) {
            if (!uiManager.isFirst) {
                binding.tabLayout.getTabAt(uiManager.getLastTabPosition())
                uiManager.restoreLastViewState()
            }
        }

        // This is re-evaluated on each resume, but only when logged out and the detail is loaded.
        // UPDATE_LOGIN_STATUS clears it.
        if (!SPUtils.getUserLogined() && detailBean != null) {
            // Logged-out users on a course whose detail reports "N" have auto-login suppressed.
            // Other cases keep the current value.
            shouldSuppressAutoLogin = detailBean!!.hasPermission == "N"
        }

        // Returning while verification is pending keeps the video blocked and restarts the face
        // check.
        if (isWaitingStudyPathAuth()) {
            binding.coursePlayView.pauseVideo()
            binding.coursePlayView.setBlockAutoPlay(true)
            binding.coursePlayView.hideVideoLoading()
            faceCheck()
        } else if (!courseId.isNullOrEmpty() && playType == "online") {
            // An online course whose directory is still empty restarts faceCheck. That path either
            // verifies or loads the directory directly.
            if (listManager.getDirectoryList().isNullOrEmpty()) {
                faceCheck()
            }
        }
        
        // Refreshes the path options on every resume, so the chooser popup reflects the latest
        // classes and specials.
        if (!courseId.isNullOrEmpty() && hasPermission == "Y") {
            mViewModel.getCourseStudyWay(courseId)
        }
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.coursePlayView.pauseVideo()
        photoCheckManager.isActFront = false
        // Restores portrait only when the page is actually closing.
        if (isFinishing) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDestroy() {
        eventBusUnregister(this)
        networkManager.release()
        if (hasPermission == "Y") {
            // A pending switch skips this upload. The old path's progress was already uploaded
            // when onNewIntent began the switch.
            if (isSwitchingStudyPath && !hasStartedPlaybackAfterPathSwitch) {
                LogUtils.d("[PATH] skip destroy upload during path switch courseId=$courseId videoId=$videoId classId=$classId specialId=$specialId playingClassId=$playingClassId playingSpecialId=$playingSpecialId")
            } else {
                progressManager.uploadSchedule(true)
            }
            // The release event names the playing path, which matches the last lock request.
            if (SPUtils.getUserLogined()) {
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
        // Drops any queued heartbeat messages, so no lock request runs after destruction.
        handler.removeCallbacksAndMessages(null)
        permissionNoticePop?.dismiss()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 1025, the camera and storage permissions are checked again. If all are
        // granted, the current video is reloaded and a pending entry capture runs; otherwise they
        // are requested and the notice is shown on refusal.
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
                        if (all) {
                            // Reloading through setPlayDataFromDirectory also re-runs the
                            // entry-capture check for the current video.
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
            // UPDATE_LOGIN_STATUS clears the auto-login suppression and restores portrait and the
            // last view. Course data is reloaded only with a non-empty token and permission "Y".
            EventCode.UPDATE_LOGIN_STATUS -> {
                // Login ends auto-login suppression and restores portrait and the last panel view.
                // Panel data reloads only with a token and permission "Y".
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
            EventCode.UPDATE_QUESTION_LIST -> {
                // Without permission, the question panel is emptied instead of reloaded.
                if (hasPermission == "Y") {
                    getAskQuestionData()
                } else {
                    binding.askQuestionView.initView()
                    binding.askQuestionView.setData(CourseListDataBean(emptyList(), 0, 0, 0, "", "", emptyList(), false, "", "", 2))
                }
            }
            EventCode.UPDATE_DOWNLOAD_STATUS -> {
                // Redraws the download list after a status change.
                downloadManager.notifyDataChanged()
            }
        }
    }

    override fun onNetDisconnected() {
        LogUtils.d("onNetDisconnected")
        toast(UIUtils.getString(R.string.offline_watch_notice))
        // Offline playback of a local safety or training course with permission pauses and offers
        // network settings or closing the page. Other courses only show the toast.
        if (hasPermission == "Y" && playType == "local" && (isTrainingClassCourse == "Y" || isSafetyTrainingClassCourse == "Y")) {
            binding.coursePlayView.pauseVideo()
            XPopup.Builder(this).asConfirm("提示", UIUtils.getString(R.string.safe_camera_notice), "关闭页面", "设置网络", {
                startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }, { finish() }, false, R.layout.pop_normal_center_confirm).show()
        }
    }

    override fun onNetConnected(networkType: NetworkType?) {
        LogUtils.d("onNetConnected")
        // Resumes only the case paused by onNetDisconnected; other courses are left as they are.
        if (hasPermission == "Y" && playType == "local" && (isTrainingClassCourse == "Y" || isSafetyTrainingClassCourse == "Y")) {
            binding.coursePlayView.playVideo()
        }
    }

    /**
     * Speed changes need no handling on this page.
     */
    override fun changeSpeed(speed: Float) {}
}
