package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import kotlinx.coroutines.launch

/**
 * Each fetch publishes a loading state to its LiveData and then hands the outcome to a shared
 * helper, so observers see loading before any success or failure.
 */
class CourseVModel : ZViewModel() {
    val api = RetrofitClient.getInstance().service
    val deviceInfo: String
    /**
     * 首页名师优课
     */
    val homeExcellentCourse = MutableLiveData<ViewState<List<RecCourseBean>>>()

    private val mTeacherLivingsResult = MutableLiveData<ViewState<List<LivingSimpleBean>>>()

    fun getTeacherLivings(id: String) {
        from(mTeacherLivingsResult) { api.getTeacherDetailLivings(id, deviceInfo) }
    }

    fun getUnReadMessage() {
        viewModelScope.launch {
            // runCatching wraps both the loading update and the request, so a thrown exception
            // becomes a failed Result passed to the helper rather than ending the coroutine.
            val result = runCatching {
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here and the loading state is published before the request starts.
                mUnReadMessage.value = ViewState.onNetLoading()
                repository.getUnReadMessage()
            }
            launchSpecialWork(result, mUnReadMessage)
        }
    }

    fun getTopicMore(appNextPageUrl: String) {
        viewModelScope.launch {
            val result = runCatching {
                mTopic.value = ViewState.onNetLoading()
                repository.getTopicMore(appNextPageUrl)
            }
            launchSpecialWork(result, mTopic)
        }
    }

    fun getRecCourse() {
        viewModelScope.launch {
            val result = runCatching {
                homeRecCourse.value = ViewState.onNetLoading()
                repository.getRecCourse()
            }
            launchWork(result, homeRecCourse)
        }
    }

    fun getHomeExcellentCourse() {
        viewModelScope.launch {
            val result = runCatching {
                homeExcellentCourse.value = ViewState.onNetLoading()
                repository.getHomeExcellentCourse()
            }
            launchWork(result, homeExcellentCourse)
        }
    }

    fun getCourseShareIntegral(id: String) {
        viewModelScope.launch {
            val result = runCatching {
                mCourseShare.value = ViewState.onNetLoading()
                repository.getCourseShareIntegral(id)
            }
            launchSpecialWork(result, mCourseShare)
        }
    }

    fun getLogin(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = runCatching {
                mLogin.value = ViewState.onNetLoading()
                repository.getLogin(map)
            }
            launchSpecialWork(result, mLogin)
        }
    }
}
