/*
 * Runs three skill-related requests, and each one reports through its own LiveData of ViewState.
 * Each call launches a coroutine in viewModelScope, marks its LiveData as loading, then awaits the
 * lazily built LectureRepository inside runCatching. The resulting Result, whether a value or a
 * caught exception, goes to launchWork with that same LiveData.
 */
package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.SkillCatalogBean
import com.fenvoza.coaledu.repository.LectureRepository
import com.fenvoza.datafactory.bean.LivingSimpleListBean
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState

import java.util.HashMap

import kotlinx.coroutines.launch

class LectureVModel : ZViewModel() {
    /**
     * Built on the first request, so an idle screen never constructs it.
     */
    private val repository by lazy { LectureRepository() }

    val skillCatalogsResult = MutableLiveData<ViewState<List<SkillCatalogBean>>>()
    val skillCoursesResult = MutableLiveData<ViewState<CourseListDataBean>>()
    val skillLivesResult = MutableLiveData<ViewState<LivingSimpleListBean>>()

    /**
     * 获取技能分类目录
     *
     * @param maxLevel
     * @param isTree
     */
    fun skillCatalogParent(maxLevel: String = "2", isTree: String = "Y") {
        viewModelScope.launch {
            val work = runCatching {
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // and observers see loading before the call suspends.
                skillCatalogsResult.value = ViewState.onNetLoading()
                repository.skillCatalogParent(maxLevel, isTree)
            }
            // Reached whether the repository returned or threw, because runCatching turns the
            // exception into a failed Result.
            work.launchWork(skillCatalogsResult)
        }
    }

    /**
     * 获取技能课程列表
     *
     */
    fun skillCourses(map: HashMap<String, String>) {
        viewModelScope.launch {
            val work = runCatching {
                skillCoursesResult.value = ViewState.onNetLoading()
                repository.skillCourses(map)
            }
            work.launchWork(skillCoursesResult)
        }
    }

    /**
     * 获取技能直播列表
     *
     */
    fun skillLives(map: HashMap<String, String>) {
        viewModelScope.launch {
            val work = runCatching {
                skillLivesResult.value = ViewState.onNetLoading()
                repository.skillLives(map)
            }
            work.launchWork(skillLivesResult)
        }
    }
}
