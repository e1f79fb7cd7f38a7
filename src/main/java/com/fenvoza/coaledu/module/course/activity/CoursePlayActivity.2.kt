package com.fenvoza.coaledu.module.course.activity

import com.fenvoza.coaledu.databinding.ActivityCoursePlayBinding
import com.fenvoza.coaledu.databinding.IncludeCoursePlayDirectoryListBinding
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
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.netobserver.NetStateChangeObserver
import com.fenvoza.module.util.LogUtils

class CoursePlayActivity : BaseVMActivity<CourseVModel>(), CoursePlayView.CourseVideoListener,
    NetStateChangeObserver {

    private lateinit var binding: ActivityCoursePlayBinding //activity 视图
    private lateinit var directoryBinding: IncludeCoursePlayDirectoryListBinding //目录 视图
    private lateinit var noteBinding: LayoutCoursePlayNoteBinding //笔记视图
    private lateinit var signTimeManager: CourseSignAndTimeManager //签到/学时管理器
    private lateinit var progressManager: CoursePlayProgressManager //进度管理器
    private lateinit var photoCheckManager: CoursePhotoAndCheckManager //拍照/课堂检测管理器
    private lateinit var dataManager: CourseDataManager //数据管理器
    private lateinit var uiManager: CourseUIManager //UI管理器
    private lateinit var faceVerifyManager: CourseFaceVerifyManager //人脸验证管理器
    private lateinit var downloadManager: CourseDownloadManager //下载管理器
    private lateinit var listManager: CourseListManager //列表管理器
    private lateinit var networkManager: CourseNetworkManager //网络管理器
    
    // ==================== 数据字段 ====================
    private var courseId: String? = null
    private var videoId: String? = null
    private var classId: String = ""
    private var specialId: String = ""
    /**
     * The path actually playing. It can differ from classId/specialId, which hold the selected
     * path.
     */
    private var playingClassId: String = ""
    private var playingSpecialId: String = ""
    private var playType: String? = null //播放类型
    private var hasPermission: String? = null //是否有进度权限

    private var isSafetyTrainingClassCourse: String? = null
    private var isTrainingClassCourse: String? = null
    private var uploadingPhotoVideoId: String? = null
    private var uploadingPhotoClassId: String? = null
    private var uploadingPhotoSpecialId: String? = null
    /**
     * Progress batches waiting to be sent. Each holds the path it was recorded on.
     */
    private val pendingProgressUploads = mutableListOf<PathProgressUpload>()


    /**
     * Call only after binding, directoryBinding and noteBinding are set. courseId, playType and
     * the training flags are passed by value here, so assign them first. Lambdas such as {
     * hasPermission } read the field on each call.
     */
    private fun initManagers() {
        //播放进度管理器
        progressManager = CoursePlayProgressManager(
            courseId = courseId,
            playType = playType,
            hasPermission = { hasPermission },
            isNetworkAvailable = { NetworkManager.isConnected(this) },
            getCurrentPosition = { binding.coursePlayView.getCurrentPosition() },
            getVideoDuration = { binding.coursePlayView.getVideoDuration().toInt() },
            onProgressUploadBatch = { batch ->
                if (hasPermission == "Y") {
                    // The batch keeps the class and special IDs playing when it was produced, so a
                    // later path switch does not move already-watched progress onto the new path.
                    val item = PathProgressUpload(playingClassId, playingSpecialId, batch)
                    pendingProgressUploads.add(item)
                    uploadNextProgressBatch()
                }
            },
            getClassId = { playingClassId },
            getSpecialId = { playingSpecialId }
        )
        
        //拍照&课堂检测管理器
        photoCheckManager = CoursePhotoAndCheckManager(
            context = this,
            courseId = courseId,
            isSafetyTrainingClassCourse = isSafetyTrainingClassCourse,
            isTrainingClassCourse = isTrainingClassCourse,
            mCameraView = binding.mCameraView,
            onPhotoRequest = { photoParam ->
                if (hasPermission == "Y") {
                    // Copies the map so the manager's own map is left unchanged.
                    val param = HashMap(photoParam)
                    // Fills in classID and specialID from the playing path only when the request
                    // has no value for them.
                    param["classID"] = param["classID"] ?: playingClassId
                    param["specialID"] = param["specialID"] ?: playingSpecialId
                    uploadingPhotoVideoId = param["videoID"].orEmpty()
                    uploadingPhotoClassId = param["classID"] ?: "0"
                    uploadingPhotoSpecialId = param["specialID"] ?: "0"

                    getMViewModel().uploadCoursePhoto(param)
                } else {
                    // No upload will be made, so the manager's request flag is cleared here.
                    photoCheckManager.setPhotoRequestState(false)
                }
            },
            onPauseVideo = { binding.coursePlayView.pauseVideo() },
            onPlayVideo = { binding.coursePlayView.playVideo() },
            getCurrentPosition = { binding.coursePlayView.getCurrentPosition() },
            getVideoDuration = { binding.coursePlayView.getVideoDuration() },
            isVideoPlaying = { binding.coursePlayView.isPlaying() },
            changeToPortrait = {
                changeToPortrait()
            },
            getClassId = { classId },
            getSpecialId = { specialId }
        )
        
        // A sign request is sent only when shouldCourseSign() holds and progress permission is
        // "Y". Every other case is just logged.
        signTimeManager = CourseSignAndTimeManager(
            context = this,
            courseId = courseId,
            onPauseVideo = { binding.coursePlayView.pauseVideo() },
            onFinish = { finish() },
            onCourseSignRequest = {
                if (shouldCourseSign() && hasPermission == "Y") {
                    LogUtils.d(
                        "[SIGN] request courseSign courseId=$courseId classId=$classId specialId=$specialId videoId=$videoId isSafetyTrainingClassCourse=$isSafetyTrainingClassCourse"
                    )
                    getMViewModel().courseSign(courseId, classId)
                } else {
                    LogUtils.d(
                        "[SIGN] skip request courseId=$courseId classId=$classId specialId=$specialId hasPermission=$hasPermission isSafetyTrainingClassCourse=$isSafetyTrainingClassCourse"
                    )
                }
            }
        )
        
        // With no face resource, verification is skipped and the course directory loads straight
        // away.
        faceVerifyManager = CourseFaceVerifyManager(
            context = this,
            courseId = courseId,
            onCheckVerifyResource = {
                val faceResource = getFaceVerifyResource()
                if (faceResource != null) {
                    getMViewModel().faceVerifyCheck(faceResource.first, faceResource.second)
                } else {
                    getMViewModel().getCourseDirectory(courseId, classId, specialId)
                }
            },
            onStartFaceVerifyRequest = { _, metaInfo ->
                getFaceVerifyResource()?.let { faceResource ->
                    if (hasPermission == "Y") {
                        // Nothing is sent if there is no face resource or no permission.
                        getMViewModel().faceVerify(faceResource.first, faceResource.second, metaInfo)
                    }
                }
            },
            onCheckCertifyResult = { certifyId ->
                getMViewModel().faceVerifyResult(certifyId)
            },
            onGetCourseDirectory = {
                getMViewModel().getCourseDirectory(courseId, classId, specialId)
            },
            onRevertStudyPath = { rollbackStudyPathSwitch() }
        )
        
        dataManager = CourseDataManager(
            courseId = courseId,
            playType = playType,
            onGetQuestionList = { params -> getMViewModel().getQuestionList(courseId, params) },
            onGetHandoutImg = { params -> getMViewModel().getHandoutImg(courseId, params) },
            onGetCoursePlayPractice = { params -> getMViewModel().getCoursePlayPractice(params) },
            onGetNoteList = { params -> getMViewModel().getNoteList(params) },
            onGetCourseNote = { params -> getMViewModel().getCourseNote(courseId, params) },
            onGetBrowseLog = { params -> getMViewModel().getBorwseLog(params) }
        )
        
        // Verification-code requests always use the selected classId/specialId. Any
        // classID/specialID in the incoming map is overwritten.
        networkManager = CourseNetworkManager(
            context = this,
            courseId = courseId,
            onGetVerificationCode = { map ->
                val params = HashMap(map)
                params["classID"] = classId
                params["specialID"] = specialId
                getMViewModel().getVerificationCode(params)
            },
            onRequestCheckLock = { requestCheckLock() },
            onLockVideo = { cId, vId ->
                val (lockClassId, lockSpecialId) = currentPlayingLockPath()
                getMViewModel().lockVideo(cId, vId, classId = lockClassId, specialId = lockSpecialId)
            },
            onGetUpdateVersion = { separateCode, versionNumber, output ->
                getMViewModel().getUpdateVersion(separateCode, versionNumber, output)
            }
        )
        
        uiManager = CourseUIManager(
            context = this,
            binding = binding,
            directoryBinding = directoryBinding,
            onPauseVideo = { binding.coursePlayView.pauseVideo() }
        )
        
        // networkManager is read when the lambda runs, not when it is built. It is assigned above,
        // so later calls find it initialized.
        downloadManager = CourseDownloadManager(
            context = this,
            courseId = courseId,
            directoryBinding = directoryBinding,
            onGetVerificationCode = { ccvid ->
                networkManager.getVerificationCode(ccvid)
            }
        )
        
        // The note refresh and load-more callbacks go through dataManager, which must stay
        // assigned before this manager is built.
        listManager = CourseListManager(
            context = this,
            directoryBinding = directoryBinding,
            noteBinding = noteBinding,
            onDirectoryItemClick = { directory ->
                handleDirectoryItemClick(directory)
            },
            onRefreshNoteList = { dataManager.refreshNoteData() },
            onLoadMoreNoteList = { dataManager.loadMoreNoteData() }
        )
    }

}
