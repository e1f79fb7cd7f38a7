package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.repository.CourseRepository
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import kotlinx.coroutines.launch

class CourseVModel : ZViewModel() {
    /**
     * Built on the first request, so a model that never sends one never creates a repository.
     */
    private val repository: CourseRepository by lazy { CourseRepository() }
    /**
     * Both getLoginV2 and getTeachLogin publish here, so observers cannot tell which login a state
     * came from. If both run at once, their states interleave.
     */
    val mLogin: MutableLiveData<ViewState<UserBean>> = MutableLiveData()
    val mSmsSend: MutableLiveData<ViewState<UserBean>> = MutableLiveData()
    val mRegister: MutableLiveData<ViewState<UserBean>> = MutableLiveData()
    val verifyResetPasswordSmsCodeResult: MutableLiveData<ViewState<BaseBean<String>>> = MutableLiveData()
    val resetPassword: MutableLiveData<ViewState<BaseBean<Any>>> = MutableLiveData()
    val resetPasswordBySafeTicket: MutableLiveData<ViewState<BaseBean<JsonElement>>> = MutableLiveData()


    fun getLoginV2(map: HashMap<String, String>) {
        viewModelScope.launch {
            // The loading state is set inside runCatching, so observers see it before the request
            // starts. An exception from that assignment or from the request becomes a failed
            // Result, not a crash.
            val result = kotlin.runCatching<UserBean> {
                mLogin.value = ViewState.onNetLoading()
                repository.getLoginV2(map)
            }
            // The result, success or failure, goes to the same LiveData that was given the loading
            // state.
            launchSpecialWork(result, mLogin)
        }
    }

    fun getTeachLogin(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching<UserBean> {
                mLogin.value = ViewState.onNetLoading()
                repository.getTeachLogin(map)
            }
            launchSpecialWork(result, mLogin)
        }
    }

    fun getSmsSend(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching<UserBean> {
                mSmsSend.value = ViewState.onNetLoading()
                repository.getSmsSend(map)
            }
            launchSpecialWork(result, mSmsSend)
        }
    }

    fun verifyResetPasswordSmsCode(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result =
                kotlin.runCatching<BaseBean<String>> {
                    verifyResetPasswordSmsCodeResult.value = ViewState.onNetLoading()
                    repository.verifyResetPasswordSmsCode(map)
                }
            launchSpecialWork(result, verifyResetPasswordSmsCodeResult)
        }
    }

    fun getRegister(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching<UserBean> {
                mRegister.value = ViewState.onNetLoading()
                repository.getRegister(map)
            }
            launchSpecialWork(result, mRegister)
        }
    }

    fun resetPassword(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching<BaseBean<Any>> {
                resetPassword.value = ViewState.onNetLoading()
                repository.resetPassword(map)
            }
            launchSpecialWork(result, resetPassword)
        }
    }

    fun resetPasswordBySafeTicket(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching<BaseBean<JsonElement>> {
                resetPasswordBySafeTicket.value = ViewState.onNetLoading()
                repository.resetPasswordBySafeTicket(map)
            }
            launchSpecialWork(result, resetPasswordBySafeTicket)
        }
    }
}
