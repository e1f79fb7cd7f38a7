package com.fenvoza.coaledu.module.course.activity

import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.CourseScheduleBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityCoursePlayBinding
import com.fenvoza.coaledu.module.course.manager.CourseDataManager
import com.fenvoza.coaledu.module.course.manager.CourseListManager
import com.fenvoza.coaledu.module.course.manager.CoursePhotoAndCheckManager
import com.fenvoza.coaledu.module.course.manager.CourseSignAndTimeManager
import com.fenvoza.coaledu.module.course.view.CoursePlayView
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.netobserver.NetStateChangeObserver
import com.fenvoza.module.util.LogUtils

/**
 * 课程播放页容器 Activity。
 */
class CoursePlayActivity : BaseVMActivity<CourseVModel>(), CoursePlayView.CourseVideoListener,
    NetStateChangeObserver {
    lateinit var binding: ActivityCoursePlayBinding
    private lateinit var photoCheckManager: CoursePhotoAndCheckManager
    lateinit var dataManager: CourseDataManager
    /** 目录相关逻辑管理器，负责目录刷新和进度展示。 */
    private lateinit var listManager: CourseListManager
    /** 剩余学习时长相关逻辑管理器。 */
    lateinit var signTimeManager: CourseSignAndTimeManager
    /** 课程 id。 */
    var courseId: String = ""
    /** 视频 id。 */
    var videoId: String = ""
    /** 班级 id。 */
    var classId: String = ""
    /** 专题 id。 */
    var specialId: String = ""
    /**
     * Class and special of the item now playing. They are compared with the upload ids to decide
     * whether an upload result applies to the current item.
     */
    private var playingClassId: String = ""
    private var playingSpecialId: String = ""
    /**
     * Ids captured when a photo upload starts. The class and special default to "0" and are reset
     * to "0" when the upload ends.
     */
    private var uploadingPhotoVideoId: String = ""
    private var uploadingPhotoClassId: String = "0"
    private var uploadingPhotoSpecialId: String = "0"
    /**
     * Class and special captured when the schedule was requested. They are used to detect a reply
     * that no longer matches.
     */
    private var scheduleRequestClassId: String = ""
    private var scheduleRequestSpecialId: String = ""
    private var finishPercent: String? = null
    /**
     * Copy of the manager's remaining photo count, kept only for the playing item.
     */
    private var remainingPhotoCount: Int = 0

    /** 标记进入页面首次自动拍照是否已经触发。 */
    private var hasAutoCapturedOnEnter = false


    /**
     * Handles the photo upload reply. A successful upload is credited to the item that was
     * uploading, which need not be the item playing now, and the directory is refreshed when its
     * count changes.
     */
    private fun handleUploadPhotoState(state: ViewState<Any>) {
        LogUtils.d(
            "[PHOTO] uploadPhoto state=${state.javaClass.simpleName} courseId=$courseId videoId=$videoId classId=$classId specialId=$specialId managerRemaining=${photoCheckManager.remainingPhotoCount} activityRemaining=$remainingPhotoCount"
        )
        when (state) {
            is ViewState.Success -> {
                // A login on another device sends the user to login, but handling goes on with the
                // same data afterwards.
                if (state.data is UserBean) {
                    if ((state.data as UserBean).otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                val data = state.data as BaseBean
                LogUtils.d(
                    "[PHOTO] uploadPhoto result status=${data.status} message=${data.message} videoId=$videoId beforeRemaining=${photoCheckManager.remainingPhotoCount}"
                )
                if ("1" == data.status) {
                    // An empty id means no upload id was recorded, so the result is credited to
                    // the video currently playing.
                    val uploadedVideoId = uploadingPhotoVideoId.ifEmpty { videoId }
                    val updatedCount = photoCheckManager.consumeSuccessfulPhotoUpload(
                        listManager.directoryList,
                        uploadedVideoId,
                        uploadingPhotoClassId,
                        uploadingPhotoSpecialId
                    )
                    // Mirror the manager's remaining count only when the finished upload belongs
                    // to the video, class and special now playing. An upload for an earlier item
                    // would otherwise overwrite the count shown for the current one.
                    if (uploadedVideoId == videoId &&
                        uploadingPhotoClassId == playingClassId &&
                        uploadingPhotoSpecialId == playingSpecialId
                    ) {
                        remainingPhotoCount = photoCheckManager.remainingPhotoCount
                    }
                    LogUtils.d(
                        "[PHOTO] upload success uploadedVideoId=$uploadedVideoId classId=$uploadingPhotoClassId specialId=$uploadingPhotoSpecialId updatedCount=$updatedCount currentVideoId=$videoId currentRemaining=$remainingPhotoCount"
                    )
                    // A null count means no directory entry changed, so the list is redrawn only
                    // when some entry was updated.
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
                // A token error shows its message first and then leaves for login.
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
        }
        // Every outcome except Loading ends the request, failures included. The request flag is
        // cleared and the upload ids go back to the same defaults as their field initializers, so
        // the next upload starts from a known state.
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
                    // The value is parsed as a decimal and truncated, so "125.7" starts a 125
                    // second timer. Text that is not a number gives null, and then neither the
                    // timer nor the notice runs.
                    val remainingSeconds = data.toDoubleOrNull()?.toInt()
                    if (remainingSeconds != null) {
                        // Zero or a negative value counts as no time left.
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
                val data = state.data as CourseListDataBean
                // The panel is initialised before data is set, on every successful reply.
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
                val data = state.data as BaseBean
                toast(data.message)
                // Notes are reloaded only when the status is "1". The message is shown either way.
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
                    // The schedule ids recorded for the request are compared with the current
                    // ones. If the class or special changed while the request was in flight, the
                    // reply is dropped and the handler returns without touching the progress.
                    if (scheduleRequestClassId != classId || scheduleRequestSpecialId != specialId) {
                        LogUtils.d(
                            "[PATH] ignore stale schedule classId=$scheduleRequestClassId specialId=$scheduleRequestSpecialId currentClassId=$classId currentSpecialId=$specialId"
                        )
                        return
                    }
                    // The percentage is kept in the field before it is passed to the directory, so
                    // later code reads the same value the list shows.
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
}
