package com.fenvoza.module.net.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.fenvoza.module.net.exception.NetException
import com.fenvoza.module.net.state.ViewState
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Base of the app's ViewModels: turns the outcome of a request into the ViewState its screen
 * observes.
 *
 * For an answer in the BaseBean envelope (launchWork, from): status "1" gives Success(data), or
 * Empty when data is null (an empty list is a Success: the screens hide or fill it there);
 * status "100" gives TokenError(message); any other status gives Fail(answer). For a plain
 * answer (launchSpecialWork, allFrom) the answer is the Success data as is. A failed request
 * gives TokenError for HTTP 401/403 (with the message of the error body when it has one) and
 * Error(NetException) otherwise.
 */
open class ZViewModel : ViewModel() {

    fun <T> launchWork(result: Result<BaseBean<out T>>, operationStatus: MutableLiveData<ViewState<T>>) {
        result.onSuccess { bean ->
            operationStatus.value = when (bean.status) {
                BaseBean.STATUS_SUCCESS -> {
                    val data = bean.data
                    if (data == null) ViewState.onNetEmpty() else ViewState.onNetSuccess(data)
                }
                BaseBean.STATUS_TOKEN_ERROR -> ViewState.onNetTokenError(bean.message ?: "")
                else -> ViewState.onNetFail(bean)
            }
        }.onFailure { operationStatus.value = failState(it) }
    }

    fun <T> launchSpecialWork(result: Result<T>, operationStatus: MutableLiveData<ViewState<T>>) {
        result.onSuccess { operationStatus.value = ViewState.onNetSuccess(it) }
            .onFailure { operationStatus.value = failState(it) }
    }

    @JvmName("launchWorkOf")
    fun <T> Result<BaseBean<out T>>.launchWork(liveData: MutableLiveData<ViewState<T>>) =
        launchWork(this, liveData)

    @JvmName("launchSpecialWorkOf")
    fun <T> Result<T>.launchSpecialWork(liveData: MutableLiveData<ViewState<T>>) =
        launchSpecialWork(this, liveData)

    /** Sends the request on viewModelScope, with Loading first, and reads it as launchWork does. */
    fun <T> from(result: MutableLiveData<ViewState<T>>, call: suspend () -> BaseBean<out T>) {
        viewModelScope.launch {
            launchWork(runCatching {
                result.value = ViewState.onNetLoading()
                call()
            }, result)
        }
    }

    /** As from, for an answer that is the data itself (read as launchSpecialWork does). */
    fun <T> allFrom(result: MutableLiveData<ViewState<T>>, call: suspend () -> T) {
        viewModelScope.launch {
            launchSpecialWork(runCatching {
                result.value = ViewState.onNetLoading()
                call()
            }, result)
        }
    }

    private fun <T> failState(e: Throwable): ViewState<T> {
        if (e is HttpException && (e.code() == 401 || e.code() == 403)) {
            val message = runCatching {
                Gson().fromJson(e.response()?.errorBody()?.string(), BaseBean::class.java)?.message
            }.getOrNull()
            return ViewState.onNetTokenError(if (message.isNullOrEmpty()) "登录已失效，请重新登录" else message)
        }
        return ViewState.onNetError(NetException(e))
    }
}
