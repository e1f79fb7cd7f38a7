package com.fenvoza.coaledu.module.course.activity

import android.content.Context
import android.content.Intent
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.databinding.ActivityCoursePlayBinding
import com.fenvoza.coaledu.module.course.manager.CourseDataManager
import com.fenvoza.coaledu.module.course.manager.CourseDownloadManager
import com.fenvoza.coaledu.module.course.manager.CourseListManager
import com.fenvoza.coaledu.module.course.manager.CourseNetworkManager
import com.fenvoza.coaledu.module.course.manager.CoursePlayProgressManager
import com.fenvoza.coaledu.module.course.manager.CourseSignAndTimeManager
import com.fenvoza.coaledu.module.course.view.CoursePlayView
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.netobserver.NetStateChangeObserver
import com.fenvoza.module.util.LogUtils

/**
 * Plays a course and handles the detail, history, version check, sign, note and progress upload
 * replies delivered through the view model.
 */
class CoursePlayActivity : BaseVMActivity<CourseVModel>(), CoursePlayView.CourseVideoListener,
    NetStateChangeObserver {

    companion object {
        /**
         * Opens the player without a start index or practice flag.
         */
        fun startCoursePlay(activity: Context, courseInfoBean: RecCourseBean) {
            val intent = Intent(activity, CoursePlayActivity::class.java)
            intent.putExtra("courseInfoBean", courseInfoBean)
            activity.startActivity(intent)
        }

        /**
         * 开始播放指定课程节点
         * @param  position 播放节点位置
         */
        fun startCoursePlay(
            activity: Context,
            position: Int,
            courseInfoBean: RecCourseBean,
            isPracticeCourse: Boolean? = false
        ) {
            // The position selects the node to start from, and isPracticeCourse defaults to false.
            val intent = Intent(activity, CoursePlayActivity::class.java)
            intent.putExtra("courseInfoBean", courseInfoBean)
            intent.putExtra("startPlayCourseIndex", position)
            intent.putExtra("TYPE_PRACTICE_CODE", isPracticeCourse)
            activity.startActivity(intent)
        }
    }

    lateinit var binding: ActivityCoursePlayBinding

    private lateinit var networkManager: CourseNetworkManager

    lateinit var dataManager: CourseDataManager

    lateinit var progressManager: CoursePlayProgressManager

    private lateinit var listManager: CourseListManager

    private lateinit var downloadManager: CourseDownloadManager

    lateinit var signTimeManager: CourseSignAndTimeManager

    private var detailBean: CourseDetailBean? = null

    var courseId = ""

    var classId = ""

    var specialId = ""

    private var verificationCode: String? = null

    private var courseName = ""

    private var courseSpeaker = ""

    private var courseLogo = ""

    private var finishPercent = ""

    /**
     * Batches waiting for an upload reply, oldest first. The head is taken as the batch the next
     * mSmsSend reply answers.
     */
    private val pendingProgressUploads = mutableListOf<PathProgressUpload>()

    /**
     * Cleared on every upload reply before the next batch is started.
     */
    private var isProgressUploadRunning = false

    /**
     * Pairs a progress batch with the class and special ids it was queued for. The ids are read
     * only for logging here.
     */
    private class PathProgressUpload(
        val classId: String,
        val specialId: String,
        val batch: CoursePlayProgressManager.UploadBatch
    )

    override fun createObserver() {
        mViewModel.apply {
            mCourseDetailResponse.observe(this@CoursePlayActivity) {
                //课程详情接口
                when (it) {
                    is ViewState.Loading -> {
                        //加载接口
                    }

                    is ViewState.Success -> {
                        //加载成功
                        val result = it.data
                        // Sending the user to login does not end this branch. The detail is still
                        // bound and progress is still set up below.
                        if (result is UserBean && result.getOtherDeviceLogin() == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                        // Throws if the success state carries null data.
                        binding.coursePlayView.setDetailBean(it.data!!)
                        detailBean = it.data!!
                        // Both ids fall back to empty strings when the detail has no data.
                        classId = detailBean?.data?.classregisterid ?: ""
                        specialId = detailBean?.data?.id ?: ""
                        LogUtils.d("[SIGN] detail success courseId=$courseId classId=$classId specialId=$specialId isTaking=${detailBean?.data?.istaking} nowTime=${detailBean?.data?.nowtime} classLearnBegin=${detailBean?.data?.classlearnbegin} classLearnEnd=${detailBean?.data?.classlearnend}")

                        // Order matters. Progress data is set up for the ids read above before
                        // local marks are restored onto the directory list. Then the active path
                        // is cleared, directory status is redrawn and the play record is uploaded.
                        progressManager.initProgressData(courseId, classId, specialId, dataManager.isPracticeCourse)
                        progressManager.restoreLocalProgressMarks(dataManager.getDirectoryList())
                        // An empty id leaves no path marked active.
                        dataManager.setActivePlayPathId("")
                        progressManager.updateDirectoryStatus(dataManager.getDirectoryList())
                        progressManager.uploadCoursePlay()
                        val playHistory = detailBean?.data?.playhistory

                        // These fields are passed on to the download confirmation. Without play
                        // history they keep their previous values, which start as empty strings.
                        if (playHistory?.isNotEmpty() == true) {
                            courseName = detailBean?.data?.name ?: ""
                            courseLogo = detailBean?.data?.imgurl ?: ""
                            // Taken from the first history entry only, and empty when that entry
                            // has no rate.
                            finishPercent = playHistory?.getOrNull(0)?.totalcmplterate ?: ""
                            courseSpeaker = detailBean?.data?.speaker ?: ""
                        }

                        //是否进行了验证  不管是 在线 还是 离线
                        if (networkManager.isHadCheckExternal) {
                            startPlayCourse()
                        } else {
                            //更新版本
                            mViewModel.getUpdateVersion(
                                networkManager.getVersionCode().toString() + "",
                                networkManager.getVersionName(),
                                "Y"
                            )
                        }
                    }

                    is ViewState.TokenError -> {
                        //token失效,需要重新登录
                        it.message.toast()
                        ActivityManager.getInstance().toLogin()
                    }

                    is ViewState.Error -> {
                        //系统错误
                        it.error.errorMsg.toast()
                    }

                    is ViewState.Fail -> {
                        //其他错误
                        it.data.message.toast()
                    }
                }
            }

            mCourseDataResponse.observe(this@CoursePlayActivity) {
                //课程数据接口
                when (it) {
                    is ViewState.Loading -> {
                        //加载接口
                    }

                    is ViewState.Success -> {
                        if (it.data is UserBean && (it.data as UserBean).getOtherDeviceLogin() == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                        //加载成功
                        val courseDataBean = it.data!!
                        courseDataBean.data?.run {
                            LogUtils.d("[SIGN] history success courseId=${courseId} classId=$classId historySize=${data?.historyinfolist?.size ?: 0} isTaking=${data?.istaking} nowTime=${data?.nowtime} classLearnBegin=${data?.classlearnbegin} classLearnEnd=${data?.classlearnend}")
                            // Server history is merged first. Then the same restore, clear, redraw
                            // and upload sequence as after the detail response runs again, so the
                            // directory reflects the merged data together with the local marks.
                            progressManager.mergeInitData(data?.historyinfolist)
                            progressManager.restoreLocalProgressMarks(dataManager.getDirectoryList())
                            dataManager.setActivePlayPathId("")
                            progressManager.updateDirectoryStatus(dataManager.getDirectoryList())
                            progressManager.uploadCoursePlay()
                        }

                    }

                    is ViewState.TokenError -> {
                        //token失效,需要重新登录
                        it.message.toast()
                        ActivityManager.getInstance().toLogin()
                    }

                    is ViewState.Error -> {
                        //系统错误
                        it.error.errorMsg.toast()
                    }

                    is ViewState.Fail -> {
                        //其他错误
                        it.data.message.toast()
                    }
                }
            }

            mUserInfoState.observe(this@CoursePlayActivity) {
                //检查版本更新
                when (it) {
                    is ViewState.Loading -> {
                        //加载接口
                    }

                    is ViewState.Success -> {
                        if (it.data is UserBean && (it.data as UserBean).getOtherDeviceLogin() == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                        //加载成功
                        val result = it.data as UserInfoBean
                        //版本必须高于
                        val isLatest = result.isLatest?.equals("Y") ?: false
                        if (isLatest) {
                            verificationCode = result.verificationcode
                            //SDK账号
                            if (!result.sdksid.isNullOrEmpty()) {
                                // A null or empty SDK id leaves the stored one unchanged.
                                SPUtils.setVodSid(result.sdksid)
                            }
                            // While a download is in progress, the reply confirms the download
                            // instead of starting playback. Without a stored token the video is
                            // paused, the login screen is opened and nothing is downloaded.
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
                            // When not latest, the same version request is sent again, so this
                            // observer runs again with the new reply.
                            mViewModel.getUpdateVersion(
                                networkManager.getVersionCode().toString() + "",
                                networkManager.getVersionName(),
                                "Y"
                            )
                        }
                    }

                    is ViewState.TokenError -> {
                        //token失效,需要重新登录
                        it.message.toast()
                        ActivityManager.getInstance().toLogin()
                    }

                    is ViewState.Error -> {
                        //系统错误
                        it.error.errorMsg.toast()
                    }

                    is ViewState.Fail -> {
                        //其他错误
                        it.data.message.toast()
                    }
                }
            }

            mSmsSend.observe(this@CoursePlayActivity) {
                //学习进度上传
                when (it) {
                    is ViewState.Loading -> {
                        //加载接口
                    }

                    is ViewState.Success -> {
                        if (it.data is UserBean && (it.data as UserBean).getOtherDeviceLogin() == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                        val result = it.data
                        if (result.status == 1) {
                            // Replies are matched to uploads by order alone. The oldest pending
                            // entry is taken as the batch this status answers, so entries must be
                            // queued in the same order the requests go out.
                            val uploadedBatch = pendingProgressUploads.firstOrNull()
                            if (uploadedBatch != null) {
                                pendingProgressUploads.removeAt(0)
                                // Only a status of 1 confirms the batch with the progress manager.
                                // Every other outcome drops the queue entry without confirming it,
                                // so that progress stays stored locally.
                                progressManager.confirmUploadBatch(uploadedBatch.batch)
                                LogUtils.d("[RACE] mSmsSend success -> confirm batchId=${uploadedBatch.batch.batchId} classId=${uploadedBatch.classId} specialId=${uploadedBatch.specialId} activeSize=${progressManager.getPositionData().size}")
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
                        // The flag is cleared and the next batch started only if an upload was
                        // marked running. A success reply that arrives with the flag already
                        // cleared leaves the queue waiting.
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
                        // Unlike the success branch, the failure branches clear the flag and start
                        // the next batch unconditionally, so one failed batch does not hold back
                        // the ones queued behind it.
                        isProgressUploadRunning = false
                        uploadNextProgressBatch()
                        it.message.toast()
                        ActivityManager.getInstance().toLogin()
                    }

                    is ViewState.Error -> {
                        //系统错误
                        it.error.errorMsg.toast()
                        pendingProgressUploads.firstOrNull()?.let {
                            pendingProgressUploads.removeAt(0)
                            LogUtils.d("[RACE] mSmsSend fail -> keep local batchId=${it.batch.batchId} classId=${it.classId} specialId=${it.specialId}")
                        }
                        isProgressUploadRunning = false
                        uploadNextProgressBatch()
                    }

                    is ViewState.Fail -> {
                        //其他错误
                        it.data.message.toast()
                        pendingProgressUploads.firstOrNull()?.let {
                            pendingProgressUploads.removeAt(0)
                            LogUtils.d("[RACE] mSmsSend fail -> keep local batchId=${it.batch.batchId} classId=${it.classId} specialId=${it.specialId}")
                        }
                        isProgressUploadRunning = false
                        uploadNextProgressBatch()
                    }
                }
            }

            mNoteListResponse.observe(this@CoursePlayActivity) {
                //课件笔记列表
                when (it) {
                    is ViewState.Success -> {
                        val noteDataBean = it.data
                        // Page index 0 means the note list is replaced rather than appended to.
                        val isRefresh = dataManager.notePageIndex == 0
                        val size = noteDataBean.data?.size ?: 0
                        // A full page means more may follow. With a page size of 10, a reply of 10
                        // items keeps loading enabled, while 7 items end it.
                        val hasMoreData = size >= dataManager.pageSize
                        listManager.updateNoteData(noteDataBean.data, isRefresh, hasMoreData)
                    }
                    is ViewState.Empty -> {
                        //加载为空
                        listManager.updateNoteData(
                            null,
                            dataManager.notePageIndex == 0,
                            false
                        )
                    }
                    is ViewState.Fail -> {
                        //加载失败
                        it.data.message
                        listManager.updateNoteData(
                            null,
                            dataManager.notePageIndex == 0,
                            false
                        )
                    }
                    is ViewState.Error -> {
                        //加载错误
                        it.error.errorMsg
                        listManager.updateNoteData(
                            null,
                            dataManager.notePageIndex == 0,
                            false
                        )
                    }

                    is ViewState.TokenError -> {
                        //token失效,需要重新登录
                        it.message
                    }
                }
            }

            mCourseQuizzesReponse.observe(this@CoursePlayActivity) {
                //获取随堂练习
                when (it) {
                    is ViewState.Error -> {
                        //加载错误
                        it.error.errorMsg.toast()
                        // A failed quiz load closes the player.
                        finish()
                    }
                }
            }

            mNoteCreateReponse.observe(this@CoursePlayActivity) {
                //创建课件笔记
                when (it) {
                    is ViewState.Error -> {
                        //加载错误
                        it.error.errorMsg.toast()
                    }
                    is ViewState.TokenError -> {
                        //token失效,需要重新登录
                        it.message.toast()
                        // The screen is closed before login is opened.
                        finish()
                        ActivityManager.getInstance().toLogin()
                    }
                    is ViewState.Fail -> {
                        //加载失败
                        it.data.message.toast()
                        // A failed note creation also closes the player, while a system error only
                        // shows a toast.
                        finish()
                    }
                    is ViewState.Empty -> {
                        //加载为空
                    }
                }
            }

            mRecordAnswerReponse.observe(this@CoursePlayActivity) {
                //记录答题结果
                when (it) {
                    is ViewState.Success -> {
                        //加载成功
                    }
                    is ViewState.Empty -> {
                        //加载为空
                    }
                    is ViewState.Fail -> {
                        //加载失败
                        it.data
                    }
                    is ViewState.Error -> {
                        //加载错误
                        it.error.errorMsg.toast()
                    }

                    is ViewState.TokenError -> {
                        //加载错误
                        it.message.toast()
                        ActivityManager.getInstance().toLogin()
                    }
                }
            }

            mCourseSignRespense.observe(this@CoursePlayActivity) {
                //签到接口
                LogUtils.d("[SIGN] mCourseSignResult state=${it.javaClass.simpleName} courseId=$courseId classId=$classId specialId=$specialId")
                //未成功时，如仍需签到则重新签到
                if (it !is ViewState.Loading && it !is ViewState.Success) {
                    if (shouldCourseSign()) {
                        LogUtils.d("[SIGN] retry courseSign on non-success state courseId=$courseId classId=$classId")
                        mViewModel.courseSign(courseId, classId)
                    } else {
                        LogUtils.d("[SIGN] cannot retry courseSign: no sign required classId=$classId")
                    }
                }
                when (it) {
                    is ViewState.Loading -> {
                        //加载接口
                    }

                    is ViewState.Success -> {
                        if (it.data is UserBean && (it.data as UserBean).getOtherDeviceLogin() == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                        //加载成功
                        val result = it.data
                        LogUtils.d("[SIGN] courseSign response status=${result.status} message=${result.message} courseId=$courseId classId=$classId")

                        // The status is compared as the string "1" here, while the progress upload
                        // reply compares the integer 1.
                        if (result.status == "1") {
                            signTimeManager.onSignSuccess()
                        } else if (shouldCourseSign()) {
                            LogUtils.d("[SIGN] retry courseSign after failed response courseId=$courseId classId=$classId")
                            mViewModel.courseSign(courseId, classId)
                        } else {
                            LogUtils.d("[SIGN] sign failed and cannot retry: no sign required classId=$classId")
                        }
                    }

                    is ViewState.TokenError -> {
                        //token失效,需要重新登录
                        it.message.toast()
                        ActivityManager.getInstance().toLogin()
                    }

                    is ViewState.Error -> {
                        //系统错误
                        it.error.errorMsg.toast()
                    }

                    is ViewState.Fail -> {
                        //其他错误
                        it.data.message.toast()
                    }
                }
            }
        }
    }

}
