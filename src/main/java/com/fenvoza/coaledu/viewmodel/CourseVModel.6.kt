package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.Source
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import kotlinx.coroutines.launch

/*
 * Course request functions that fetch raise, classify, detail, and chapter
 * data and post their results to live data.
 */
class CourseVModel : ZViewModel() {

    val api = RetrofitClient.instance.getService()

    val deviceInfo: String

    private val mRaiseCourses = MutableLiveData<ViewState<List<Source>>>()

    fun getCourseRaise() {
        from(mRaiseCourses) { api.getCourseRaise(deviceInfo) }
    }

    fun getCourseFirst(map: HashMap<String, String>) {
        viewModelScope.launch {
            // runCatching turns an exception from the request into a failed Result, so the
            // coroutine ends normally and the failure reaches launchWork instead of being
            // rethrown.
            val result = kotlin.runCatching {
                // Loading is posted before the request starts. Setting value directly works
                // because viewModelScope runs on the main thread.
                mCourseFirst.value = ViewState.onNetLoading()
                repository.getCourseClassify(map)
            }
            launchWork(result, mCourseFirst)
        }
    }

    /**
     * This is the same classify request as getCourseFirst, but it uses its own live data so each
     * level's observers get only their own result.
     */
    fun getCourseSecond(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mCourseSecond.value = ViewState.onNetLoading()
                repository.getCourseClassify(map)
            }
            launchWork(result, mCourseSecond)
        }
    }

    fun getCourseThird(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mCourseThird.value = ViewState.onNetLoading()
                repository.getCourseClassify(map)
            }
            launchWork(result, mCourseThird)
        }
    }

    //================== 课程详情 ==================

    fun getCourseDetail(id: String) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mCourseDetail.value = ViewState.onNetLoading()
                repository.getCourseDetail(id)
            }
            launchWork(result, mCourseDetail)
        }
    }

    fun getCourseDetailRec(id: String) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mCourseDetailRec.value = ViewState.onNetLoading()
                repository.getCourseDetailRec(id)
            }
            launchWork(result, mCourseDetailRec)
        }
    }

    fun getCourseDetailChapter(id: String) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mCourseDetailChapter.value = ViewState.onNetLoading()
                repository.getCourseDetailChapter(id)
            }
            launchWork(result, mCourseDetailChapter)
        }
    }

}
