package com.fenvoza.module.net.state

import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.exception.NetException

/**
 * The state of one request as a screen sees it: Loading, then Success(data) or Empty when the
 * answer is good, Fail(the answer) when the server refuses, Error when the request itself failed,
 * TokenError when the login is no longer valid.
 *
 * Not sealed: screens handle only the states they care about in `when` statements.
 */
abstract class ViewState<out T> {
    object Loading : ViewState<Nothing>()
    class Empty<out T> : ViewState<T>()
    data class Success<out T>(val data: T) : ViewState<T>()
    data class Fail<out T>(val data: BaseBean<out T>) : ViewState<T>()
    data class Error<out T>(val error: NetException) : ViewState<T>()
    data class TokenError<out T>(val message: String) : ViewState<T>()

    companion object {
        fun <T> onNetLoading(): ViewState<T> = Loading
        fun <T> onNetEmpty(): ViewState<T> = Empty()
        fun <T> onNetSuccess(data: T): ViewState<T> = Success(data)
        fun <T> onNetFail(errorInfo: BaseBean<out T>): ViewState<T> = Fail(errorInfo)
        fun <T> onNetError(exception: NetException): ViewState<T> = Error(exception)
        fun <T> onNetTokenError(message: String): ViewState<T> = TokenError(message)
    }
}
