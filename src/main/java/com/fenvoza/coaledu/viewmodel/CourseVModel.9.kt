package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.viewModelScope
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import kotlinx.coroutines.launch

// This file is an excerpt of CourseVModel. It covers the view model's course
// schedule, study way, note, question, verification code and teacher requests.
// Each request sets a loading state, calls the repository on the view model
// scope and posts the result to the matching live data.
//
// Members used here but declared in other parts of the class:
//   private val repository: CourseRepository
//   val mCourseDetail: MutableLiveData<ViewState<CourseDetailBean>>
//   val mCourseStudyWay: MutableLiveData<ViewState<StudyWayBean>>
//   val mCourseDetailPractice: MutableLiveData<ViewState<CourseListDataBean>>
//   val mCourseDetailAttention: MutableLiveData<ViewState<BaseBean<Any>>>
//   val mCourseSchedule: MutableLiveData<ViewState<CourseScheduleBean>>
//   val mVerificationCode: MutableLiveData<ViewState<UserInfoBean>>
class CourseVModel : ZViewModel() {

    /**
     * 排课
     */
    fun getCourseSchedule(
        id: String,
        classId: String? = null,
        specialId: String? = null
    ) {

        // viewModelScope runs on the main dispatcher, so setting LiveData.value directly below is
        // allowed; the coroutine is cancelled when the view model is cleared.
        viewModelScope.launch {
            // The loading state is set inside runCatching, so an exception from either step
            // becomes a failed result handed to launchWork instead of escaping the coroutine.
            val result = runCatching {
                mCourseSchedule.value = ViewState.onNetLoading()
                // classId and specialId may stay null; they are passed to the repository
                // unchanged.
                repository.getCourseSchedule(id, classId, specialId)
            }
            launchWork(result = result, operationStatus = mCourseSchedule)
        }
    }

    /**
     * 学习方式
     */
    fun getCourseStudyWay(id: String) {

        viewModelScope.launch {
            val result = runCatching {
                mCourseStudyWay.value = ViewState.onNetLoading()
                repository.getCourseStudyWay(id)
            }
            launchWork(result = result, operationStatus = mCourseStudyWay)
        }
    }

    /**
     * 获取讲师列表
     */
    fun getTeacherList(
        map: HashMap<String, String>,

        ) {

        viewModelScope.launch {
            val result = runCatching {
                // Teacher list states are posted to mCourseDetailPractice, so observers of that
                // live data receive them.
                mCourseDetailPractice.value = ViewState.onNetLoading()
                repository.getTeacherList(map)
            }
            launchWork(result = result, operationStatus = mCourseDetailPractice)
        }
    }

    /**
     * 获取讲师介绍详情
     */
    fun getTeacherDetail(
        id: String,

        ) {

        viewModelScope.launch {
            val result = runCatching {
                // Teacher detail states are posted to mCourseDetail.
                mCourseDetail.value = ViewState.onNetLoading()
                repository.getTeacherDetail(id)
            }
            launchWork(result = result, operationStatus = mCourseDetail)
        }
    }

    /**
     * 个人笔记
     */
    fun getCourseNote(
        id: String,
        map: HashMap<String, String>
    ) {

        viewModelScope.launch {
            val result = runCatching {
                // Note and question requests share mCourseDetailAttention, so one observer sees
                // the states of both and cannot tell them apart by the live data alone.
                mCourseDetailAttention.value = ViewState.onNetLoading()
                repository.getCourseNote(id, map)
            }
            launchSpecialWork(result = result, operationStatus = mCourseDetailAttention)
        }
    }

    /**
     * 提问
     */
    fun getAskQuestion(
        id: String,
        map: HashMap<String, String>
    ) {

        viewModelScope.launch {
            val result = runCatching {
                mCourseDetailAttention.value = ViewState.onNetLoading()
                repository.getAskQuestion(id, map)
            }
            launchSpecialWork(result = result, operationStatus = mCourseDetailAttention)
        }
    }

    /**
     * 验证码
     */
    fun getVerificationCode(
        map: HashMap<String, String>

    ) {

        viewModelScope.launch {
            val result = runCatching {
                mVerificationCode.value = ViewState.onNetLoading()
                repository.getVerificationCode(map)
            }
            launchWork(result = result, operationStatus = mVerificationCode)
        }
    }
}
