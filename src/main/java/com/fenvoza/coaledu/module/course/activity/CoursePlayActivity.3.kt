package com.fenvoza.coaledu.module.course.activity

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.AuthPicBean
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.Directory
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityCoursePlayBinding
import com.fenvoza.coaledu.module.course.manager.CourseDataManager
import com.fenvoza.coaledu.module.course.manager.CourseDownloadManager
import com.fenvoza.coaledu.module.course.manager.CourseFaceVerifyManager
import com.fenvoza.coaledu.module.course.manager.CourseListManager
import com.fenvoza.coaledu.module.course.manager.CourseNetworkManager
import com.fenvoza.coaledu.module.course.manager.CoursePhotoAndCheckManager
import com.fenvoza.coaledu.module.course.view.CoursePlayView
import com.fenvoza.coaledu.utils.DownLoadUtil
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.netobserver.NetStateChangeObserver
import com.fenvoza.module.util.LogUtils
import com.fenvoza.module.util.UIUtils

class CoursePlayActivity : BaseVMActivity<CourseVModel>(), CoursePlayView.CourseVideoListener, NetStateChangeObserver {

    lateinit var binding: ActivityCoursePlayBinding
    private lateinit var listManager: CourseListManager
    lateinit var dataManager: CourseDataManager
    private lateinit var photoCheckManager: CoursePhotoAndCheckManager
    private lateinit var faceVerifyManager: CourseFaceVerifyManager
    private lateinit var downloadManager: CourseDownloadManager
    private lateinit var networkManager: CourseNetworkManager
    var courseId: String = ""//课程id
    private var courseName: String = ""//课程名字
    private var courseSpeaker: String = ""//课程演讲者
    private var courseLogo: String = ""//课程图片路径
    var videoId: String = ""//视频id
    var classId: String = ""//班级id
    var specialId: String = ""//专题班id
    private var playingClassId: String? = null//当前正在播放的班级id
    private var playingSpecialId: String? = null//当前正在播放的专题班id

    var hasStartedPlaybackAfterPathSwitch = false
    var hasStudyPathAuthPassed = false
    var preSwitchClassId: String = ""
    var preSwitchSpecialId: String = ""
    private var playType: String = ""//播放类型 online在线播放
    private var hasPermission: String? = null//当前课程的权限  Y拥有权限
    private var isSafetyTrainingClassCourse: String? = null//当前课程是否是专题班课程
    private var isTrainingClassCourse: String? = null//当前课程是否是班级课程
    private var detailBean: CourseDetailBean? = null//该课程的详情bean类
    private var mPractices: String? = null
    var isSwitchingStudyPath: Boolean = false
    private var isProgressUploadRunning = false
    private val pendingProgressUploads: MutableList<PathProgressUpload> = mutableListOf()

    /**
     * Sends at most one progress batch at a time, always the head of pendingProgressUploads. The
     * head is not removed here, so it stays queued while its request runs.
     */
    private fun uploadNextProgressBatch() {
        // While a batch is in flight, further calls return without sending, which keeps uploads
        // strictly in order.
        if (isProgressUploadRunning) return
        // An empty queue returns before the flag is set, so isProgressUploadRunning stays false.
        val upload = pendingProgressUploads.firstOrNull() ?: return
        isProgressUploadRunning = true
        // datasLen logs 0 when the payload has no "datas" entry.
        LogUtils.e(
            "[PATH_UPLOAD] upload batchId=${upload.batch.batchId} classId=${upload.classId} specialId=${upload.specialId} videoId=${videoId} datasLen=${upload.batch.payload["datas"]?.length ?: 0}"
        )
        // Uses the class and special ids stored with the batch, not the current fields, so a batch
        // queued before a path switch goes to its own path.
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
        // The extra keys "classID", "specialID" and "hasPermession" must match, with this exact
        // spelling and case, the keys the launching Intent was built with. A missing id becomes
        // "0", which the path checks treat as "no class".
        classId = intent.getStringExtra("classID") ?: "0"
        specialId = intent.getStringExtra("specialID") ?: "0"
        // The playing path starts out as the launch path.
        playingClassId = classId
        playingSpecialId = specialId
        // The launch path counts as already started, so isWaitingStudyPathAuth stays false until
        // this flag is cleared.
        hasStartedPlaybackAfterPathSwitch = true

        // A missing extra keeps the current value, which is null on first launch and hides the
        // study-way bar.
        hasPermission = intent.getStringExtra("hasPermession") ?: hasPermission
        updateStudyWayIconVisibility()
        // A missing extra gives null.
        detailBean = intent.getSerializableExtra("bean") as CourseDetailBean?
    }

    private fun initLocalCourseData() {
        // Local data is used only when not playing "online" and the course is stored locally. The
        // stored permission then replaces the one from the Intent.
        if (playType != "online" && DownLoadUtil.courseIsExit(courseId)) {
            hasPermission = DownLoadUtil.getHasPermission(courseId)
            updateStudyWayIconVisibility()
            val list = DownLoadUtil.getLocalCourseDirectory(courseId)
            //设置课程目录数据
            listManager.updateDirectoryData(list)
            //读取最新的进度数据
            listManager.setProgressData(DownLoadUtil.getCourseFinishPercent(courseId))

            // The course flags come from the first directory entry. With an empty list the flags,
            // the player data and the download list are all left unchanged.
            if (list.isNotEmpty()) {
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
        // Only the exact value "Y" shows the study-way entry; null or any other value hides it.
        if (hasPermission == "Y") binding.layoutBottomBar.llStudyWay.visible()
        else binding.layoutBottomBar.llStudyWay.gone()
    }

    fun faceCheck() {
        faceVerifyManager.faceCheck()
    }

    /**
     * Does nothing unless a switch is in progress. It restores the ids saved before the switch and
     * marks playback as started and auth as passed, so isWaitingStudyPathAuth returns false and
     * autoplay is unblocked.
     */
    private fun rollbackStudyPathSwitch() {
        if (!isSwitchingStudyPath) return
        LogUtils.d(
            "[PATH] rollbackStudyPathSwitch ts=${System.currentTimeMillis()} classId=$classId->${preSwitchClassId} specialId=$specialId->${preSwitchSpecialId}"
        )
        classId = preSwitchClassId
        specialId = preSwitchSpecialId
        isSwitchingStudyPath = false
        hasStartedPlaybackAfterPathSwitch = true
        hasStudyPathAuthPassed = true
        binding.coursePlayView.setBlockAutoPlay(false)
    }

    private fun requiresFaceVerifyForPath(
        targetClassId: String = classId,
        targetSpecialId: String = specialId
    ): Boolean {
        // Blank and "0" both mean "no class". For example, classId "0" with specialId "12" still
        // requires verification.
        return (targetClassId.isNotBlank() && targetClassId != "0") ||
                (targetSpecialId.isNotBlank() && targetSpecialId != "0")
    }

    /**
     * All four conditions must hold; any started playback or passed auth ends the wait.
     */
    private fun isWaitingStudyPathAuth(): Boolean {
        return isSwitchingStudyPath &&
                !hasStartedPlaybackAfterPathSwitch &&
                !hasStudyPathAuthPassed &&
                requiresFaceVerifyForPath()
    }

    private fun getFaceVerifyResource(): Pair<String, String>? {
        return when {
            // A class id takes precedence over a special id. For example, classId "5" and
            // specialId "7" give ("5", "Class").
            classId.isNotBlank() && classId != "0" -> classId to "Class"
            specialId.isNotBlank() && specialId != "0" -> specialId to "Special"
            else -> null
        }
    }

    private fun getNoteData() {
        // The video must be set first so that notes load for the current video.
        dataManager.updateVideoInfo(videoId, mPractices)
        dataManager.getNoteData()
    }

    override fun createObserver() {
        //<editor-fold desc="获取授权信息回调状态">
        mViewModel.mAuthPic.observe(this) { state ->
            when (state) {
                is ViewState.Success<AuthPicBean> -> {
                }
                is ViewState.Empty<*> -> {}
                is ViewState.Fail<*> -> {
                    // Shows the server message, then the generic failure text.
                    toast(state.data.message)
                    toast(UIUtils.getString(R.string.auth_pic_fail))
                }
                is ViewState.Error<*> -> {
                    toast(state.error.errorMsg)
                    //errorMsg 为空时抛出空指针异常
                    state.error.errorMsg!!
                    toast(UIUtils.getString(R.string.auth_pic_fail))
                }
                is ViewState.TokenError -> {
                    toast(state.message)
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
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val userInfoBean = (state.data as UserBean).data
                    if (userInfoBean != null){
                        // The update dialog appears only when needUpdate reports a newer
                        // apkVerCode.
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
                    // Every state other than Loading, success or failure, hides loading, closes
                    // the popup and restarts faceCheck.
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
                    // A null or empty token shows the notice instead of starting verification.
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
                    // A failed token request falls back to the same notice as an empty token.
                    faceVerifyManager.showFaceVerifyNotice()
                }
                is ViewState.Error<*> -> {
                    toast(state.error.errorMsg)
                    //errorMsg 为空时抛出空指针异常
                    state.error.errorMsg!!
                    binding.coursePlayView.hideVideoLoading()
                    faceVerifyManager.showFaceVerifyNotice()
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    // Token errors leave the page for login without hiding the loading view.
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
        //</editor-fold>

        //<editor-fold desc="人脸核验结果回调状态">
        mViewModel.mFaceVerifyResult.observe(this) { state ->
            onFaceVerifyResult(this, state)
        }
        //</editor-fold>

        //<editor-fold desc="获取学途数据回调状态">
        mViewModel.mCourseStudyWay.observe(this) { state ->
            onCourseStudyWay(this, state)
        }
        //</editor-fold>

        //<editor-fold desc="获取课程详情章节列表回调状态">
        mViewModel.mCourseDetailChapter.observe(this) { state ->
            onCourseDetailChapter(this, state)
        }
        //</editor-fold>

        //<editor-fold desc="上传照片回调状态">
        mViewModel.uploadPhoto.observe(this) { state ->
            onUploadPhoto(this, state)
        }
        //</editor-fold>

        //<editor-fold desc="获取考勤剩余时间回调状态">
        mViewModel.remainingTimeResult.observe(this) { state ->
            onRemainingTime(this, state)
        }
        //</editor-fold>

        //<editor-fold desc="上传提问数据回调状态">
        mViewModel.mAskQuestion.observe(this) { state ->
            onAskQuestion(this, state)
        }
        //</editor-fold>

        //<editor-fold desc="获取练习题列表回调状态">
        mViewModel.mCourseDetailPractice.observe(this) { state ->
            onCourseDetailPractice(this, state)
        }
        //</editor-fold>

        //<editor-fold desc="获取关注点回调状态">
        mViewModel.mCourseDetailAttention.observe(this) { state ->
            onCourseDetailAttention(this, state)
        }
        //</editor-fold>

        //<editor-fold desc="获取讲义回调状态">
        mViewModel.mCourseDetailHandouts.observe(this) { state ->
            onCourseDetailHandouts(this, state)
        }
        //</editor-fold>

        //<editor-fold desc="获取课程日程回调状态">
        mViewModel.mCourseSchedule.observe(this) { state ->
            onCourseSchedule(this, state)
        }
        //</editor-fold>

        //<editor-fold desc="获取验证码回调状态">
        mViewModel.mVerificationCode.observe(this) { state ->
            onVerificationCode(this, state)
        }
        //</editor-fold>

        //<editor-fold desc="发送短信回调状态">
        mViewModel.mSmsSend.observe(this) { state ->
            onSmsSend(this, state)
        }
        //</editor-fold>

        //<editor-fold desc="获取笔记回调状态">
        mViewModel.mCourseDetailNote.observe(this) { state ->
            onCourseDetailNote(this, state)
        }
        //</editor-fold>

        //<editor-fold desc="检查滑动条锁回调状态">
        //界面锁
        mViewModel.checkLock.observe(this) { state ->
            onCheckLock(this, state)
        }
        //</editor-fold>

        //<editor-fold desc="授权和回收滑动条回调状态">
        //授权和回收滑动条锁
        mViewModel.lockVideo.observe(this) { state ->
            onLockVideo(this, state)
        }
        //</editor-fold>

        //<editor-fold desc="浏览日志回调状态">
        //接口数据回调浏览日志
        mViewModel.mBrowseLog.observe(this) { state ->
            onBrowseLog(this, state)
        }
        //</editor-fold>

        //<editor-fold desc="接口数据回调签到后章节结束返回">
        //接口数据回调签到后章节结束返回
        mViewModel.mCourseSignResult.observe(this) { state ->
            onCourseSignResult(this, state)
        }
        //</editor-fold>


    }
}
