/*
 * Shows a course's downloadable directory entries in a list and starts each download in two steps.
 * A click checks the course permission flag, the stored download status and the entry's CCVID,
 * then remembers the entry, asks for storage access and calls onRequestVerificationCode. The
 * caller later passes the obtained code to confirmDownload. That records the video download, saves
 * course info and the directory list as JSON when the course is not yet stored, and clears the
 * pending state. The adapter shares downloadList, so list updates refill it and notify instead of
 * rebuilding.
 */
package com.fenvoza.coaledu.module.course.manager

import android.app.Activity
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.Directory
import com.fenvoza.coaledu.databinding.IncludeCoursePlayDirectoryListBinding
import com.fenvoza.coaledu.module.course.adapter.CourseDownloadAdapter
import com.fenvoza.coaledu.module.download.DownloadController
import com.fenvoza.coaledu.utils.DownLoadUtil
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical

/**
 * 课程下载管理类
 * 负责下载列表管理、下载操作、权限验证等
 */
class CourseDownloadManager(
    private val activity: Activity,
    private val courseId: String,
    private val directoryBinding: IncludeCoursePlayDirectoryListBinding,
    private val onRequestVerificationCode: (ccvid: String) -> Unit
) {

    // 下载列表相关
    private var downloadAdapter: CourseDownloadAdapter? = null
    /**
     * The adapter is built with this same list object, so each refill below is followed by
     * notifyDataSetChanged.
     */
    private val downloadList = ArrayList<Directory>()
    /**
     * Permission flag from the caller; the value N blocks downloads in handleDownloadClick, and
     * the flag is also stored with the course record.
     */
    private var hasPermission = ""

    // 下载状态管理
    private var currentDownloadDirectory: Directory? = null
    private var verificationCode = ""
    private var isDownloading = false

    /**
     * 初始化下载列表
     */
    fun initDownloadRecycler(directoryList: ArrayList<Directory>, permission: String) {
        hasPermission = permission
        downloadList.clear()
        downloadList.addAll(directoryList)

        directoryBinding.rvDownLoad.vertical().run {
            // Each call creates a new adapter and replaces any earlier one.
            downloadAdapter = CourseDownloadAdapter(activity, downloadList, false)
            adapter = downloadAdapter
        }

        // 设置下载点击事件
        downloadAdapter?.fVideosClick = { list, position ->
            handleDownloadClick(list[position])
        }
    }

    /**
     * 更新下载列表数据
     */
    fun updateDownloadList(directoryList: ArrayList<Directory>, permission: String = hasPermission) {
        hasPermission = permission
        downloadList.clear()
        downloadList.addAll(directoryList)

        // 如果适配器已存在，只更新数据不重新创建
        downloadAdapter?.let {
            // The existing adapter holds downloadList, which was just refilled, so a notify is
            // enough.
            it.notifyDataSetChanged()
        } ?: run {
            // 如果适配器不存在，则初始化
            initDownloadRecycler(directoryList, permission)
        }
    }

    /**
     * 处理下载点击事件
     */
    private fun handleDownloadClick(directory: Directory) {
        if (hasPermission == "N") {
            toast("暂无该课程权限，无法下载")
            return
        }

        // Entries whose download status is 400 are ignored silently, with no toast.
        if (DownLoadUtil.getDownloadStatus(directory.ID.toString()) == 400) {
            return
        }

        val ccvid = directory.CCVID
        if (ccvid.isNullOrEmpty()) {
            toast("课件不存在")
            return
        }

        // Set before the asynchronous permission request so that confirmDownload can find the
        // entry once the code arrives; a second click before confirmation overwrites it.
        currentDownloadDirectory = directory
        isDownloading = true
        requestDownloadPermission(ccvid)
    }

    /**
     * 请求下载权限和验证码
     */
    private fun requestDownloadPermission(ccvid: String) {
        checkPermission {
            onRequestVerificationCode(ccvid)
        }
    }

    /**
     * 检查存储权限
     */
    private fun checkPermission(action: () -> Unit) {
        XXPermissions.with(activity)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // The action runs only when every requested permission was granted.
                    if (all) {
                        action()
                    } else {
                        toast("部分权限未授予，无法下载")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        toast("存储权限被永久拒绝，请前往设置中手动授予")
                        // On permanent denial, the permission settings page opens so the user can
                        // grant access there.
                        XXPermissions.startPermissionActivity(activity, permissions)
                    } else {
                        toast("没有存储权限，无法下载")
                    }
                }
            })
    }

    /**
     * 确认下载操作
     */
    fun confirmDownload(
        code: String,
        courseName: String,
        courseSpeaker: String,
        courseLogo: String,
        finishPercent: String,
        directoryList: ArrayList<Directory>,
        detailBean: CourseDetailBean?
    ) {
        verificationCode = code

        // With no pending entry, for example after resetDownloadStatus, only the code is stored
        // and nothing is inserted.
        currentDownloadDirectory?.let { directory ->
            val coverImg = directory.cover ?: ""

            DownloadController.insertDownloadInfo(
                directory.ID.toString(),
                directory.CCVID,
                verificationCode,
                directory.name,
                DownLoadUtil.getDownloadStatus(directory.ID.toString()),
                coverImg
            )

            // Course-level info and the full directory JSON are written only for the first
            // downloaded entry of a course; later entries add only their own record.
            if (!DownLoadUtil.courseIsExit(courseId)) {
                DownLoadUtil.insertCourseDownloadInfo(
                    courseId,
                    courseSpeaker,
                    courseLogo,
                    courseName,
                    finishPercent,
                    hasPermission,
                    directory.ID.toString(),
                    detailBean
                )

                val directoryString = Gson().toJson(directoryList)
                DownLoadUtil.saveCourseDirectory(courseId, directoryString)
            }

            isDownloading = false
            currentDownloadDirectory = null

            toast("开始下载")
        }
    }

    /**
     * 更新下载状态
     */
    fun notifyDataChanged() {
        downloadAdapter?.let { adapter ->
            adapter.notifyDataSetChanged()
            // 刷新列表的分隔线
            directoryBinding.rvDownLoad.invalidateItemDecorations()
        }
    }

    /**
     * 重置下载状态
     */
    fun resetDownloadStatus() {
        isDownloading = false
        currentDownloadDirectory = null
    }

    /**
     * 获取下载列表
     */
    fun getDownloadList(): ArrayList<Directory> = downloadList

    /**
     * 是否正在下载
     */
    fun isDownloading(): Boolean = isDownloading
}
