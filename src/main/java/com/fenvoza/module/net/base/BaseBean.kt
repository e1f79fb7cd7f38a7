package com.fenvoza.module.net.base

/**
 * The envelope every backend answer comes in. status "1" is success, "100" an expired or
 * invalid token, anything else a failure whose text is in message.
 */
data class BaseBean<out T>(
    val status: String,
    val message: String,
    val data: T? = null,
    val loginExpired: Int = 0,
    val otherDeviceLogin: Int = 0,
    // CMS pages (news lists) say whether another page follows and where it is.
    val isMore: Boolean = false,
    val nextPageUrl: String = "",
) {
    companion object {
        const val STATUS_SUCCESS = "1"
        const val STATUS_TOKEN_ERROR = "100"
    }
}
