/*
 * Exposes three independent loading states for a points screen, each fed by one request method.
 * Each method sets its LiveData to loading, suspends on the matching MineRepository call, and
 * hands the captured Result with that same LiveData to launchWork from ZViewModel.
 */
package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvoza.coaledu.bean.PointListBean
import com.fenvoza.coaledu.bean.ScoreBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.repository.MineRepository
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import java.util.HashMap
import kotlinx.coroutines.launch

class PointsVModel : ZViewModel() {
    /**
     * Created on the first request, not when the view model is built, and shared by all three
     * methods.
     */
    private val repository: MineRepository by lazy {
        MineRepository()
    }

    val mPointsResult = MutableLiveData<ViewState<UserInfoBean>>()
    val mPointsDetailResult = MutableLiveData<ViewState<PointListBean>>()
    val mScoresResult = MutableLiveData<ViewState<List<ScoreBean>>>()

    /**
     * 获取积分总数等信息
     */
    fun getScoreDetail() {
        viewModelScope.launch {
            launchWork(
                runCatching {
                    // viewModelScope runs on the main thread, so value can be set directly here,
                    // and observers see loading before the request starts.
                    mScoresResult.value = ViewState.onNetLoading()
                    // runCatching catches any exception from the request, so it reaches launchWork
                    // as a failed Result rather than ending the coroutine.
                    repository.getScoreDetail()
                }, mScoresResult
            )
        }
    }

    /**
     * 获取积分
     */
    fun getPoints() {
        viewModelScope.launch {
            launchWork(
                runCatching {
                    mPointsResult.value = ViewState.onNetLoading()
                    repository.getPoints()
                }, mPointsResult
            )
        }
    }

    /**
     * 获取积分历史
     */
    fun getPointsDetails(map: HashMap<String, String>) {
            viewModelScope.launch {
                launchWork(
                    runCatching {
                        mPointsDetailResult.value = ViewState.onNetLoading()
                        repository.getPointsDetails(map)
                    }, mPointsDetailResult
                )
            }
    }
}
