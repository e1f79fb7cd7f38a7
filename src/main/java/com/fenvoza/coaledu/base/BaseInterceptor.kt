package com.fenvoza.coaledu.base

import com.fenvoza.coaledu.utils.SPUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored login token to each request as the "coaledutoken" header, the name the
 * downloads elsewhere in the app use; no header while logged out.
 */
class BaseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = SPUtils.userToken
        val request = chain.request()
        if (token.isEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("coaledutoken", token).build())
    }
}
