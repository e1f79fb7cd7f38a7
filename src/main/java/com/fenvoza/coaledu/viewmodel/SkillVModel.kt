/*
 * Sends a leave-message request through SkillRepository on viewModelScope and reports its progress
 * to observers of skillMessageResult. The loading state is posted before the repository call, and
 * the outcome of that runCatching block is handed to launchSpecialWork together with the same
 * LiveData.
 */
package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenvoza.coaledu.bean.request.LeaveMessageRequestBean
import com.fenvoza.coaledu.repository.SkillRepository
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState

import kotlinx.coroutines.launch

class SkillVModel : ZViewModel() {

    private val repository: SkillRepository by lazy {
        SkillRepository()
    }

    val skillMessageResult = MutableLiveData<ViewState<BaseBean<Any>>>()

    fun skillLeaveMessage(bean: LeaveMessageRequestBean) {
        viewModelScope.launch {
            kotlin.runCatching {
                // Assigning value, rather than posting it, works here because viewModelScope runs
                // on the main dispatcher.
                skillMessageResult.value = ViewState.onNetLoading()
                repository.skillLeaveMessage(bean)
            }.launchSpecialWork(skillMessageResult)
        }
    }

}
