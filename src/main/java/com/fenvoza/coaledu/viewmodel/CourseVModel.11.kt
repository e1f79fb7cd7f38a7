package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import kotlinx.coroutines.launch

// Course actions of the view model: each one launches a repository or API call
// (locking and releasing videos, remaining time, photo upload, hottest courses
// and module course lists) and posts the result to its live data.
class CourseVModel : ZViewModel() {
    val api = RetrofitClient.getInstance().service
    val deviceInfo: String
    /**
     * 获取视频播放锁定信息
     */
    val lockVideo = MutableLiveData<ViewState<Any>>()

    /**
     * Shared by both module course loads, so a list posted here does not tell which request
     * produced it.
     */
    private val mModuleSpecials = MutableLiveData<ViewState<List<RecCourseBean>>>()

    /** 获取视频播放锁定信息
     * @param courseid 课件id
     * @param videoid 章节id
     * @param isReleaseLock 是否释放锁，是：1  否:0
     * @param classId 班级id
     */
    fun lockVideo(
        courseid: String,
        videoid: String,
        isReleaseLock: String,
        classId: String?,
        specialId: String?,
    ) {
        viewModelScope.launch {
            // runCatching turns a thrown error into a failed Result, and launchWork posts that
            // Result to the live data passed beside it.
            launchWork(runCatching {
                // Loading is posted on the main thread, since viewModelScope runs there, before
                // the request, so observers see it first.
                lockVideo.value = ViewState.onNetLoading()
                repository.lockVideo(courseid, videoid, isReleaseLock, classId, specialId, )
            }, lockVideo)
        }
    }

    fun releaseLock(
        courseid: String,
        videoID: String,
        classId: String? = null,
        specialId: String? = null,
    ) {
        viewModelScope.launch {
            launchWork(runCatching {
                // Release results go to unlockVideo, not lockVideo, so a lock and a release in
                // flight never overwrite each other's state.
                unlockVideo.value = ViewState.onNetLoading()
                repository.releaseLock(courseid, videoID, classId, specialId, )
            }, unlockVideo)
        }
    }

    /**
     * 获取剩余时间
     */
    fun remainingTime() {
        viewModelScope.launch {
            launchWork(runCatching {
                remainingTimeResult.value = ViewState.onNetLoading()
                repository.remainingTime()
            }, remainingTimeResult)
        }
    }

    /**
     * 上传课程图片
     * @param map 参数
     */
    fun uploadCoursePhoto(map: HashMap<String, String>) {
        viewModelScope.launch {
            launchSpecialWork(runCatching {
                uploadPhoto.value = ViewState.onNetLoading()
                repository.uploadCoursePhoto(map, )
            }, uploadPhoto)
        }
    }

    /**
     * 获取最热课程
     */
    fun getHottestCourses() {
        viewModelScope.launch {
            launchWork(runCatching {
                mHottestCourses.value = ViewState.onNetLoading()
                repository.getHottestCourses()
            }, mHottestCourses)
        }
    }

    /**
     * 获取模块课程
     */
    fun getModuleLatestCourses(moduleType: Int) {
        from(mModuleSpecials) {
            // The module type is sent as text, e.g. 3 becomes "3".
            api.getModuleLatestCourses(moduleType.toString(), deviceInfo)
        }
    }

    /**
     * 获取学习中心模块课程
     */
    fun getLearningCenterModuleCourses(type: Int) {
        from(mModuleSpecials) {
            api.learningCenterModuleCourses(type.toString(), deviceInfo)
        }
    }

}
