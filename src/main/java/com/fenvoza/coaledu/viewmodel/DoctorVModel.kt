/*
 * Exposes doctor, duty-room, attention, catalog and rating requests to the UI, each as a method
 * paired with its own MutableLiveData of ViewState. Every method follows the same path: it
 * launches a coroutine in viewModelScope, posts a loading state, awaits the suspending
 * DoctorRepository call, and hands the captured Result plus its LiveData to launchWork or
 * launchSpecialWork, inherited from ZViewModel. The repository is the only state the methods
 * share. Each method writes just its own LiveData, so there is no required order of calls between
 * methods.
 */
package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenvoza.coaledu.bean.CourseComment
import com.fenvoza.coaledu.bean.DutyRoomDetailBean
import com.fenvoza.coaledu.bean.QaReplyBean
import com.fenvoza.coaledu.bean.QaReplyListBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.SkillCatalogBean
import com.fenvoza.coaledu.bean.SkillDoctorDetailBean
import com.fenvoza.coaledu.bean.SkillMasterListBean
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.bean.request.DoctorRatingRequestBean
import com.fenvoza.coaledu.repository.DoctorRepository
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState

import kotlinx.coroutines.launch

/**
 * Extends ZViewModel to use its launchWork and launchSpecialWork helpers, which turn each captured
 * Result into a value on the given LiveData.
 */
class DoctorVModel :ZViewModel(){

    /**
     * Built on the first request and then reused by every later call, so creating the view model
     * sends no request.
     */
    private val repository: DoctorRepository by lazy { DoctorRepository() }

    /**
     * Written by skillDutyRoomDetail. Despite the similar name, skillDoctorDetail writes
     * skillDoctorDetailsResult instead.
     */
    val skillDoctorDetailResult = MutableLiveData<ViewState<DutyRoomDetailBean>>()

    fun skillDutyRoomDetail() {
        viewModelScope.launch {
            // The loading state is set inside runCatching before the suspending call, so observers
            // see loading first. Any exception from the repository becomes a failed Result instead
            // of crashing the coroutine, and runCatching also captures a CancellationException
            // when the scope is cleared.
            val response = runCatching {
                skillDoctorDetailResult.value = ViewState.onNetLoading()
                repository.skillDutyRoomDetail()
            }
            // A new call does not cancel an earlier one. If two requests for the same LiveData
            // overlap, the later one to finish sets the final value.
            launchWork(response,skillDoctorDetailResult)
        }
    }

    /**
     * Holds the same type as skillDoctorDetailProblemsResult but is a separate LiveData, so
     * duty-room and doctor-detail problem lists never overwrite each other.
     */
    val skillDoctorProblemsResult = MutableLiveData<ViewState<QaReplyListBean>>()

    /**
     * The dId and the query map are forwarded unchanged. Callers must pass a HashMap, not a
     * read-only Map.
     */
    fun skillDutyRoomProblems(dId:String,map: HashMap<String, String>) {
        viewModelScope.launch {
            val response = runCatching {
                skillDoctorProblemsResult.value = ViewState.onNetLoading()
                repository.skillDutyRoomProblems(dId,map)
            }
            launchWork(response,skillDoctorProblemsResult)
        }
    }

    /**
     * Typed as Any, so observers must cast the success payload themselves.
     */
    val skillDoctorRankResult = MutableLiveData<ViewState<Any>>()

    fun skillDutyRoomRank() {
        viewModelScope.launch {
            val response = runCatching {
                skillDoctorRankResult.value = ViewState.onNetLoading()
                repository.skillDutyRoomRank()
            }
            launchWork(response,skillDoctorRankResult)
        }
    }

    val skillDoctorAcceptResult = MutableLiveData<ViewState<Any>>()

    fun skillDutyRoomAccept() {
        viewModelScope.launch {
            val response = runCatching {
                skillDoctorAcceptResult.value = ViewState.onNetLoading()
                repository.skillDutyRoomAccept()
            }
            launchWork(response,skillDoctorAcceptResult)
        }
    }

    val skillDoctorLatestResult = MutableLiveData<ViewState<List<QaReplyBean>>>()

    fun skillDutyRoomLatest() {
        viewModelScope.launch {
            val response = runCatching {
                skillDoctorLatestResult.value = ViewState.onNetLoading()
                repository.skillDutyRoomLatest()
            }
            launchWork(response,skillDoctorLatestResult)
        }
    }

    /**
     * Receives the outcome of skillDutyRoomSign, typed as Any like the rank and accept results.
     */
    val skillDoctorSignResult = MutableLiveData<ViewState<Any>>()

    /**
     * Both ids are passed straight to the repository without any checks here.
     */
    fun skillDutyRoomSign(dId:String,rid:String) {
        viewModelScope.launch {
            val response = runCatching {
                skillDoctorSignResult.value = ViewState.onNetLoading()
                repository.skillDutyRoomSign(dId,rid)
            }
            launchWork(response,skillDoctorSignResult)
        }
    }

    val skillDoctorDetailsResult = MutableLiveData<ViewState<SkillDoctorDetailBean>>()

    fun skillDoctorDetail(id: String) {
        viewModelScope.launch {
            val response = runCatching {
                skillDoctorDetailsResult.value = ViewState.onNetLoading()
                repository.skillDoctorDetail(id)
            }
            launchWork(response,skillDoctorDetailsResult)
        }
    }


    /**
     * Like the other three launchSpecialWork targets, this keeps the whole BaseBean wrapper. The
     * launchWork targets hold unwrapped payload types.
     */
    val skillDoctorAttentionResult = MutableLiveData<ViewState<BaseBean<Any>>>()

    /**
     * attentionStatus is a String forwarded as given. Any follow or unfollow meaning is decided by
     * the repository side.
     */
    fun skillDoctorAttention(id: String,attentionStatus :String) {
        viewModelScope.launch {
            val response = runCatching {
                skillDoctorAttentionResult.value = ViewState.onNetLoading()
                repository.skillDoctorAttention(id,attentionStatus)
            }
            launchSpecialWork(response,skillDoctorAttentionResult)
        }
    }


    /**
     * Fed only by skillDoctorDetailProblems with a doctor id.
     */
    val skillDoctorDetailProblemsResult = MutableLiveData<ViewState<QaReplyListBean>>()

    fun skillDoctorDetailProblems(id:String) {
        viewModelScope.launch {
            val response = runCatching {
                skillDoctorDetailProblemsResult.value = ViewState.onNetLoading()
                repository.skillDoctorDetailProblems(id)
            }
            launchWork(response,skillDoctorDetailProblemsResult)
        }
    }

    val skillDoctorDetailSpecialsResult = MutableLiveData<ViewState<List<SpecialBean>>>()

    fun skillDoctorDetailSpecials(id:String) {
        viewModelScope.launch {
            val response = runCatching {
                skillDoctorDetailSpecialsResult.value = ViewState.onNetLoading()
                repository.skillDoctorDetailSpecials(id)
            }
            launchWork(response,skillDoctorDetailSpecialsResult)
        }
    }

    val skillDoctorDetailCoursesResult = MutableLiveData<ViewState<List<RecCourseBean>>>()

    fun skillDoctorDetailCourses(id:String) {
        viewModelScope.launch {
            val response = runCatching {
                skillDoctorDetailCoursesResult.value = ViewState.onNetLoading()
                repository.skillDoctorDetailCourses(id)
            }
            launchWork(response,skillDoctorDetailCoursesResult)
        }
    }

    /**
     * Lists use LivingSimpleBean from the datafactory module rather than this app's bean package.
     */
    val skillDoctorDetailLivesResult = MutableLiveData<ViewState<List<LivingSimpleBean>>>()

    fun skillDoctorDetailLives(id:String) {
        viewModelScope.launch {
            val response = runCatching {
                skillDoctorDetailLivesResult.value = ViewState.onNetLoading()
                repository.skillDoctorDetailLives(id)
            }
            launchWork(response,skillDoctorDetailLivesResult)
        }
    }

    /**
     * Written only by skillDoctorPatchUnAttention.
     */
    val skillDoctorPatchUnAttentionResult = MutableLiveData<ViewState<BaseBean<Any>>>()

    /**
     * Takes a single ids string. Any joining of several ids is left to the caller.
     */
    fun skillDoctorPatchUnAttention(ids:String) {
        viewModelScope.launch {
            val response = runCatching {
                skillDoctorPatchUnAttentionResult.value = ViewState.onNetLoading()
                repository.skillDoctorPatchUnAttention(ids)
            }
            launchSpecialWork(response,skillDoctorPatchUnAttentionResult)
        }
    }

    /**
     * Fed by skillMyAttentionDoctors. Despite the m prefix, it is public like the other results.
     */
    val mSkillDoctorsResult = MutableLiveData<ViewState<SkillMasterListBean>>()

    fun skillMyAttentionDoctors(map: HashMap<String, String>) {
        viewModelScope.launch {
            val response = runCatching {
                mSkillDoctorsResult.value = ViewState.onNetLoading()
                repository.skillMyAttentionDoctors(map)
            }
            launchWork(response, mSkillDoctorsResult)
        }
    }

    val skillCatalogsResult = MutableLiveData<ViewState<List<SkillCatalogBean>>>()

    /**
     * With no arguments this sends maxLevel "2" and isTree "Y". Both defaults are Strings, so
     * callers pass the levels as text.
     */
    fun skillCatalogParent(maxLevel:String="2",isTree: String ="Y") {
        viewModelScope.launch {
            val response = runCatching {
                skillCatalogsResult.value = ViewState.onNetLoading()
                repository.skillCatalogParent(maxLevel,isTree)
            }
            launchWork(response, skillCatalogsResult)
        }
    }

    /**
     * Typed Any like the rank result, so comment pages must cast whatever the repository returns.
     */
    val skillDoctorCommentsResult = MutableLiveData<ViewState<Any>>()

    fun skillDoctorDetailComments(id:String,map: HashMap<String, String>) {
        viewModelScope.launch {
            val response = runCatching {
                skillDoctorCommentsResult.value = ViewState.onNetLoading()
                repository.skillDoctorDetailComments(id,map)
            }
            launchWork(response,skillDoctorCommentsResult)
        }
    }

    /**
     * Holds the full BaseBean from skillDoctorAddRating, handled by launchSpecialWork.
     */
    val skillDoctorRatingResult = MutableLiveData<ViewState<BaseBean<Any>>>()

    /**
     * The request bean is passed through as built by the caller. Any validation happens outside
     * this method.
     */
    fun skillDoctorAddRating(id: String,bean: DoctorRatingRequestBean) {
        viewModelScope.launch {
            val response = runCatching {
                skillDoctorRatingResult.value = ViewState.onNetLoading()
                repository.skillDoctorAddRating(id,bean)
            }
            launchSpecialWork(response,skillDoctorRatingResult)
        }
    }

    /**
     * Keeps the BaseBean wrapper around CourseComment, so observers read the comment from inside
     * that wrapper.
     */
    val skillDoctorRatingDetailResult =   MutableLiveData<ViewState<BaseBean<CourseComment>>>()

    fun skillDoctorGetRating(id: String) {
        viewModelScope.launch {
            val response = runCatching {
                skillDoctorRatingDetailResult.value = ViewState.onNetLoading()
                repository.skillDoctorGetRating(id)
            }
            // Uses launchSpecialWork like the other BaseBean-typed results, keeping this handling
            // consistent with the rating submission.
            launchSpecialWork(response,skillDoctorRatingDetailResult)
        }
    }
    
}
