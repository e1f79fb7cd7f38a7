/*
 * Backs a search screen with three LiveData states: skill catalogs, search results and hot
 * courses. Each method takes one path: set loading, suspend on the SearchRepository call inside
 * runCatching, then pass the Result and that same LiveData to launchWork.
 */
package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.SkillCatalogBean
import com.fenvoza.coaledu.bean.ToutiaoBean
import com.fenvoza.coaledu.repository.SearchRepository
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import kotlinx.coroutines.launch

class SearchVModel : ZViewModel() {
    private val repository: SearchRepository by lazy {
        SearchRepository()
    }

    val mSearch = MutableLiveData<ViewState<ToutiaoBean>>()
    val skillCatalogsResult = MutableLiveData<ViewState<List<SkillCatalogBean>>>()
    val hotCourseResult = MutableLiveData<ViewState<List<RecCourseBean>>>()

    /**
     * A caller that passes nothing asks for maxLevel "2" and isTree "Y". Both go to the repository
     * as strings and are not checked here.
     */
    fun skillCatalogParent(maxLevel: String = "2", isTree: String = "Y") {
        viewModelScope.launch {
            launchWork(
                runCatching {
                    // Loading is set again on every call, so if a second call starts while one is
                    // running, both Results go to launchWork with this one LiveData.
                    skillCatalogsResult.value = ViewState.onNetLoading()
                    repository.skillCatalogParent(maxLevel, isTree)
                }, skillCatalogsResult
            )
        }
    }

    fun getSearchResult(map: Map<String, String>) {
        viewModelScope.launch {
            launchWork(
                runCatching {
                    mSearch.value = ViewState.onNetLoading()
                    repository.getSearchResult(map)
                }, mSearch
            )
        }
    }

    fun getHotCourses() {
        viewModelScope.launch {
            launchWork(
                runCatching {
                    hotCourseResult.value = ViewState.onNetLoading()
                    repository.getHotCourses()
                }, hotCourseResult
            )
        }
    }
}
