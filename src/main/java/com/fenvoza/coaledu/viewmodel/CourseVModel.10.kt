package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils
import kotlinx.coroutines.launch

class CourseVModel : ZViewModel() {
    val socialBind = MutableLiveData<ViewState<UserBean>>()
    val checkLock = MutableLiveData<ViewState<Any>>()
    private val lockVideo = MutableLiveData<ViewState<Any>>()

    fun getUploadVideoSchedule(courseid: String, map: HashMap<String, String>) {
        LogUtils.e(map.toString())
        viewModelScope.launch {
            val result = runCatching {
                // The loading state is posted inside runCatching, so an exception there also
                // reaches launchSpecialWork as a failed result.
                mSmsSend.value = ViewState.onNetLoading()
                repository.getUploadVideoSchedule(courseid, map)
            }
            // Both upload methods report through mSmsSend, so its observers cannot tell which call
            // produced a state.
            launchSpecialWork(result, mSmsSend)
        }
    }

    // V2: 添加 specialID/classID 上下文
    fun getUploadVideoScheduleV2(courseid: String, classId: String, specialId: String, map: HashMap<String, String>) {
        LogUtils.e("getUploadVideoScheduleV2 params -> courseid=$courseid, specialID=$specialId, classID=$classId, body=$map")
        LogUtils.e("视频进度上传详细参数====log courseid=$courseid, specialID=$specialId, classID=$classId, body=$map")
        viewModelScope.launch {
            val result = runCatching {
                mSmsSend.value = ViewState.onNetLoading()
                repository.getUploadVideoScheduleV2(courseid, classId, specialId, map)
            }
            launchSpecialWork(result, mSmsSend)
        }
    }

    fun getChangePhone(map: HashMap<String, String>){
        viewModelScope.launch {
            val result = runCatching {
                // Phone changes report through mRegister rather than a LiveData of their own.
                mRegister.value = ViewState.onNetLoading()
                repository.getChangePhone(map)
            }
            launchSpecialWork(result, mRegister)
        }
    }

    fun getSocialBind(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = runCatching {
                socialBind.value = ViewState.onNetLoading()
                repository.getSocialBind(map)
            }
            launchSpecialWork(result, socialBind)
        }
    }

    // 以courseID为参数检查锁定——isChapter 为 true 时检查章节
    fun checkLock(courseid: String,isChapter : Boolean=false,classId: String? = null,specialId: String? = null) {
        // 根据isChapter参数选择使用哪个LiveData
        if (isChapter) {
            viewModelScope.launch {
                val result = runCatching {
                    // Both branches send the same request; only the LiveData differs, so chapter
                    // observers never receive course-level results and course observers never
                    // receive chapter results.
                    chapterCheckLock.value = ViewState.onNetLoading()
                    repository.checkLock(courseid, classId, specialId)
                }
                launchWork(result, chapterCheckLock)
            }
        } else {
            viewModelScope.launch {
                val result = runCatching {
                    checkLock.value = ViewState.onNetLoading()
                    repository.checkLock(courseid, classId, specialId)
                }
                // Unlike the other calls here, lock checks finish through launchWork rather than
                // launchSpecialWork.
                launchWork(result, checkLock)
            }
        }
    }
}
