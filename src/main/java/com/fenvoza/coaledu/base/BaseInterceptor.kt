package com.fenvoza.coaledu.base

import com.fenvoza.coaledu.utils.SPUtils
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored login token to each request as the "coaledutoken" header, the name the
 * downloads elsewhere in the app use; no header while logged out. The news search names its own
 * host (search.example): the setting coaledu.searchUrl, where given, points it elsewhere.
 */
class BaseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = SPUtils.userToken
        var request = chain.request()
        val search = System.getProperty("coaledu.searchUrl")?.let { HttpUrl.parse(it) }
        if (search != null && request.url().host() == "search.example") {
            request = request.newBuilder().url(request.url().newBuilder().scheme(search.scheme()).host(search.host()).port(search.port()).build()).build()
        }
        if (token.isEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("coaledutoken", token).build())
    }
}
