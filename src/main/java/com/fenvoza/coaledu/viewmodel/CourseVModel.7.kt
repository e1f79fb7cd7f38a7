package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.viewModelScope
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import java.util.HashMap
import kotlinx.coroutines.launch

// Coroutine-backed requests that load course details (speakers, handouts, practice, attention),
// cancel attention, and add or post comments, each publishing its result to LiveData.
// Members used here but declared elsewhere in the class:
//   private val repository: CourseRepository
//   val mCourseDetailSpeaker: MutableLiveData<ViewState<List<LivingTeacherBean>>>
//   val mCourseDetailHandouts: MutableLiveData<ViewState<CourseListDataBean>>
//   val mCourseDetailPractice: MutableLiveData<ViewState<CourseListDataBean>>
//   val mCourseDetailAttention: MutableLiveData<ViewState<BaseBean<Any>>>
//   val courseComment: MutableLiveData<ViewState<BaseBean<CourseComment>>>
class CourseVModel : ZViewModel() {

    fun getCourseDetailSpeakers(id: String) {
        viewModelScope.launch {
            // The loading state is set inside runCatching, so an exception from it or from the
            // repository call reaches launchWork as a failed Result instead of escaping the
            // coroutine.
            launchWork(runCatching {
                // Setting value directly needs the main thread; viewModelScope launches on the
                // main dispatcher, so loading is published before the request starts.
                mCourseDetailSpeaker.value = ViewState.onNetLoading()
                repository.getCourseDetailSpeakers(id)
            }, mCourseDetailSpeaker)
        }
    }

    /**
     * map goes to the repository unchanged, with no copy or check here.
     */
    fun getCourseDetailHandouts(id: String, map: HashMap<String, String>) {
        viewModelScope.launch {
            launchWork(runCatching {
                mCourseDetailHandouts.value = ViewState.onNetLoading()
                repository.getCourseDetailHandouts(id, map)
            }, mCourseDetailHandouts)
        }
    }

    fun getCourseDetailPractice(id: String, map: HashMap<String, String>) {
        viewModelScope.launch {
            launchWork(runCatching {
                mCourseDetailPractice.value = ViewState.onNetLoading()
                repository.getCourseDetailPractice(id, map)
            }, mCourseDetailPractice)
        }
    }

    fun getCourseDetailAttention(id: String, map: HashMap<String, String>) {
        viewModelScope.launch {
            launchSpecialWork(runCatching {
                mCourseDetailAttention.value = ViewState.onNetLoading()
                repository.getCourseDetailAttention(id, map)
            }, mCourseDetailAttention)
        }
    }

    /**
     * This shares mCourseDetailAttention with getCourseDetailAttention, so one observer gets both
     * results and must tell them apart itself.
     */
    fun getCancelAttention(id: String) {
        viewModelScope.launch {
            launchSpecialWork(runCatching {
                mCourseDetailAttention.value = ViewState.onNetLoading()
                repository.getCancelAttention(id)
            }, mCourseDetailAttention)
        }
    }

    fun getAddComment(id: String) {
        viewModelScope.launch {
            launchSpecialWork(runCatching {
                courseComment.value = ViewState.onNetLoading()
                repository.getComment(id)
            }, courseComment)
        }
    }

    fun postComment(id: String, map: HashMap<String, String>) {
        viewModelScope.launch {
            launchSpecialWork(runCatching {
                mCourseDetailAttention.value = ViewState.onNetLoading()
                repository.postComment(id, map)
            }, mCourseDetailAttention)
        }
    }
}
