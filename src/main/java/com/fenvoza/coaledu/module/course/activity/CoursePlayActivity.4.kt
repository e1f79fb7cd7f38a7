package com.fenvoza.coaledu.module.course.activity

import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.ChapterDirectorysBean
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.Directory
import com.fenvoza.coaledu.bean.FaceCheckResultBean
import com.fenvoza.coaledu.bean.StudyWayBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityCoursePlayBinding
import com.fenvoza.coaledu.module.course.manager.CourseDownloadManager
import com.fenvoza.coaledu.module.course.manager.CourseFaceVerifyManager
import com.fenvoza.coaledu.module.course.manager.CourseListManager
import com.fenvoza.coaledu.module.course.manager.CourseNetworkManager
import com.fenvoza.coaledu.module.course.manager.CoursePhotoAndCheckManager
import com.fenvoza.coaledu.module.course.manager.CourseSignAndTimeManager
import com.fenvoza.coaledu.module.course.view.CoursePlayView
import com.fenvoza.coaledu.utils.NetworkManager
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.netobserver.NetStateChangeObserver
import com.fenvoza.module.util.LogUtils

// This excerpt shows one section of CoursePlayActivity: the observer handlers that react to
// face check, study way and course directory results, and the study path state they update.
// Members used here but declared in other parts of the class:
//   fun requestCourseScheduleForCurrentPath()
//   private fun requestLockVideo()
//   private fun updateStudyWayIconVisibility()
//   private fun rollbackStudyPathSwitch()
//   private fun isWaitingStudyPathAuth(): Boolean
//   private fun getNoteData()
//   private fun startPlayCourse()
//   private fun getInitialPlayVideoId(lastWatchVideoId: String?): String?
//   private fun shouldCourseSign(): Boolean
//   private fun getBrowseLog()
//   private fun getRemainingTime()
//   private fun getAskQuestionData()
//   private fun getHandOutsData()
//   private fun getPracticeData()
//   private fun setPlayDataFromDirectory(directory: Directory): Boolean
class CoursePlayActivity : BaseVMActivity<CourseVModel>(), CoursePlayView.CourseVideoListener, NetStateChangeObserver {

    internal lateinit var binding: ActivityCoursePlayBinding

    private var courseDirectory: ChapterDirectorysBean? = null
    private var detailBean: CourseDetailBean? = null
    private lateinit var downloadManager: CourseDownloadManager
    private lateinit var faceVerifyManager: CourseFaceVerifyManager

    /**
     * Both this and hasSpecialOptions are set from whether the study way response has any classes
     * or specials.
     */
    private var hasClassOptions: Boolean = false
    private var hasSpecialOptions: Boolean = false
    /**
     * While true, a face check pass re-requests the schedule. A directory response with no
     * last-watched match also falls back to an empty video id.
     */
    internal var isSwitchingStudyPath: Boolean = false
    private lateinit var listManager: CourseListManager
    private lateinit var networkManager: CourseNetworkManager
    private lateinit var photoCheckManager: CoursePhotoAndCheckManager
    internal lateinit var signTimeManager: CourseSignAndTimeManager
    private var finishPercent : String?= null

    internal var courseId : String?= null
    internal var videoId : String?= null
    internal var classId : String?= null
    internal var specialId : String?= null
    /**
     * This is set only by a face check success whose code is neither 1 nor 2.
     */
    internal var hasStudyPathAuthPassed : Boolean = false
    private var mCCVID: String? = null
    private var playType : String ?= null
    private var hasPermission : String ?= null
    private var isSafetyTrainingClassCourse: String ?= null
    private var isTrainingClassCourse: String ?= null
    /**
     * The handlers take the activity as a parameter instead of using an instance receiver, so each
     * one reaches state only through that reference.
     */
    companion object {
        private fun handleFaceCheckState(activity: CoursePlayActivity, state: ViewState<FaceCheckResultBean>) {
            val isLoading = state is ViewState.Loading
            // Loading is hidden for every non-Loading state, including success and all failures.
            if (!isLoading) {
                activity.binding.coursePlayView.hideVideoLoading()
            }
            when (state) {
                is ViewState.Success -> {
                    // Codes 1 and 2 leave hasStudyPathAuthPassed unchanged. Every other code marks
                    // the study path auth as passed, and the code is still forwarded to
                    // faceVerifyManager in every case.
                    if (state.data.code != 1 && state.data.code != 2) {
                        activity.hasStudyPathAuthPassed = true
                        if (activity.isSwitchingStudyPath) {
                            // The schedule is re-requested only while a path switch is in
                            // progress. A plain face check does not trigger it.
                            activity.requestCourseScheduleForCurrentPath()
                        }
                    }
                    activity.faceVerifyManager.handleFaceVerifyResult(state.data.code)
                }
                is ViewState.TokenError -> {
                    // A null detailBean compares unequal to "N", so it takes the rollback and
                    // login branch. Only an explicit "N" reloads the directory and skips login.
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
                    // The same widening as in the directory handler applies here. The class and
                    // special flags are still updated after toLogin().
                    if (result is UserBean && result.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                    val data = state.data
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
            // This first pass only undoes a pending study path switch on any failure. The second
            // when below shows the toast, so a failure gets both.
            when (state) {
                is ViewState.Fail -> {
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
                    // state.data is widened to Any? so the UserBean check can run. There is no
                    // return, so a forced login still lets the directory data below be applied.
                    if (result is UserBean && result.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                    val data: ChapterDirectorysBean? = state.data
                    if (data != null) {
                        activity.courseDirectory = data

                        // A null or empty value becomes "N". Every later "Y" check then treats the
                        // course as having no permission.
                        activity.hasPermission = if (data.hasPermission.isNullOrEmpty()) "N" else data.hasPermission
                        // 权限字段确定后，立即同步学习方式图标的可见性。
                        activity.updateStudyWayIconVisibility()

                        activity.isSafetyTrainingClassCourse = if (data.isSafetyTrainingClassCourse.isNullOrEmpty()) "N" else data.isSafetyTrainingClassCourse
                        activity.isTrainingClassCourse = if (data.isTrainingClassCourse.isNullOrEmpty()) "N" else data.isTrainingClassCourse
                        activity.photoCheckManager.updateCourseFlags(activity.isSafetyTrainingClassCourse, activity.isTrainingClassCourse)
                        // The notice is shown only for safety training courses and hidden for all
                        // others.
                        if (activity.isSafetyTrainingClassCourse == "Y") {
                            activity.binding.lNotice.visible()
                        } else {
                            activity.binding.lNotice.gone()
                        }
                        activity.photoCheckManager.setFrameInterval(data.frameInterval)
                        if (activity.shouldCourseSign()) {
                            activity.signTimeManager.setSignStatus(
                                if (data.isSigned.isNullOrEmpty()) "N" else data.isSigned,
                                if (data.isSignInNow.isNullOrEmpty()) "N" else data.isSignInNow
                            )
                        } else {
                            LogUtils.d(
                                "[SIGN] skip setSignStatus: no sign required courseId=${activity.courseId} classId=${activity.classId} specialId=${activity.specialId} isSafetyTrainingClassCourse=${activity.isSafetyTrainingClassCourse}"
                            )
                            // The status is reset rather than left as set by an earlier directory
                            // response.
                            activity.signTimeManager.resetSignStatus()
                        }
                        val coursePlays = ArrayList<Directory>()
                        // When directories exist, they come first and videos are appended after
                        // them.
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
                                // This return leaves the whole handler. finishPercent, progress,
                                // sign-in time and the question, handout, note and practice data
                                // below are not refreshed while auth is pending.
                                return
                            }
                            // 优先尝试播放接口返回的上次观看视频；若未命中且正在切换学习路径，再回退到当前可用视频。
                            val initialPlayVideoId = activity.getInitialPlayVideoId(data.lastWatchVideoID)
                            val playDirectory = activity.listManager.setPlayInfo(coursePlays, initialPlayVideoId)
                                ?: run {
                                    if (activity.isSwitchingStudyPath) {
                                        activity.listManager.setPlayInfo(coursePlays, "")
                                    } else {
                                        null
                                    }
                                }
                            if (playDirectory != null) {
                                // When the data was switched by a watched video id, no lock
                                // request is made below.
                                val switchByWatchedVideoId = activity.setPlayDataFromDirectory(playDirectory)
                                // If mCCVID is null or empty, neither path starts playback.
                                if (!activity.mCCVID.isNullOrEmpty()) {
                                    // Online play first fetches a verification code. Any other
                                    // playType starts directly.
                                    if (activity.playType == "online") {
                                        activity.networkManager.getVerificationCode(activity.mCCVID)
                                    } else {
                                        activity.startPlayCourse()
                                    }
                                }
                                // The lock request needs all of these: permission "Y", a
                                // connection, a logged-in user, a non-empty videoId, and no switch
                                // by watched id.
                                if (activity.hasPermission == "Y" && NetworkManager.isConnected(activity) && SPUtils.getUserLogined()) {
                                    if (!activity.videoId.isNullOrEmpty()) {
                                        if (!switchByWatchedVideoId) {
                                            activity.requestLockVideo()
                                        }
                                    }
                                }
                            }
                        }
                        // This is stored and shown even when the directory list is empty.
                        activity.finishPercent = data.finishPercent
                        activity.listManager.setProgressData(activity.finishPercent)
                        if (!SPUtils.getUserToken().isNullOrEmpty() && activity.hasPermission == "Y") {
                            activity.getAskQuestionData()
                            activity.getHandOutsData()
                            activity.getNoteData()
                            activity.getBrowseLog()
                            // Only safety training courses fetch remaining time. Every other path
                            // marks it finished directly because nothing is requested.
                            if (activity.isSafetyTrainingClassCourse == "Y") {
                                activity.getRemainingTime()
                            } else {
                                activity.signTimeManager.setRemainTimeFinish(true)
                            }
                        } else {
                            activity.signTimeManager.setRemainTimeFinish(true)
                        }
                        if (activity.hasPermission == "Y") {
                            activity.getPracticeData()
                        } else {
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
}
