package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.viewModelScope
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import java.util.HashMap
import kotlinx.coroutines.launch

class CourseVModel : ZViewModel() {

    /**
     * 获取课程中心数据
     */
    fun getCourseCenter() {
        // The coroutine is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            // runCatching wraps both the loading update and the request, so an exception from
            // either becomes a failed Result instead of escaping the coroutine; a cancellation is
            // caught the same way.
            val result = kotlin.runCatching {
                // Loading is published before the request starts, so observers see it first; the
                // value setter runs on the main thread because viewModelScope dispatches there.
                mCourseCenter.value = ViewState.onNetLoading()
                repository.getCourseCenter()
            }
            // Result and target state are passed together; each method pairs one repository call
            // with one state holder.
            launchWork(result, mCourseCenter)
        }
    }

    /**
     * 获取目录
     */
    fun getCourseCatalogTree(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mCourseCatalogTree.value = ViewState.onNetLoading()
                repository.getCourseCatalogTree(map)
            }
            launchWork(result, mCourseCatalogTree)
        }
    }

    /**
     * 推荐课程
     */
    fun getRecCourse(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mRecCourse.value = ViewState.onNetLoading()
                repository.getRecCourse(map)
            }
            launchWork(result, mRecCourse)
        }
    }

    /**
     * 最新课程
     */
    fun getCourseLatest(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mCourseLatest.value = ViewState.onNetLoading()
                repository.getRecCourse(map)
            }
            launchWork(result, mCourseLatest)
        }
    }

    /**
     * 练习课程
     */
    fun getRecCoursePopular(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mCourseDetailPractice.value = ViewState.onNetLoading()
                repository.getRecCoursePopular(map)
            }
            launchWork(result, mCourseDetailPractice)
        }
    }

    fun getCourseHot() {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mRecCoursePopular.value = ViewState.onNetLoading()
                repository.getCourseHot()
            }
            launchWork(result, mRecCoursePopular)
        }
    }

    fun getCoursePopular(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mCoursePopular.value = ViewState.onNetLoading()
                repository.getRecCourse(map)
            }
            launchWork(result, mCoursePopular)
        }
    }

}
