package com.fenvoza.module.net.exception

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * A request that did not produce an answer, with a message fit to show the user in errorMsg.
 */
class NetException(cause: Throwable) : Exception(cause.message, cause) {

    val errorMsg: String? = when (cause) {
        is HttpException -> "网络错误(${cause.code()})"
        is SocketTimeoutException -> "网络连接超时，请稍后重试"
        is ConnectException, is UnknownHostException -> "网络连接失败，请检查网络"
        is JsonParseException -> "数据解析错误"
        else -> cause.message ?: "未知错误"
    }
}
