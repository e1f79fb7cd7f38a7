package com.fenvoza.coaledu.base

import com.fenvoza.coaledu.api.RequestApi
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.net.base.BaseBean

// Open, since every repository extends it. The repositories read these two both as
// properties and as getDeviceInfo()/getApi(), hence the getters' JVM names and the two functions.
open class ZRepository {

    @get:JvmName("deviceInfoValue")
    val deviceInfo = DeviceUtils.getDeviceUtils(BaseApp.context).toString()

    @get:JvmName("apiValue")
    val api: RequestApi = RetrofitClient.instance.service

    fun getDeviceInfo() = deviceInfo

    fun getApi() = api

    /**
     * Re-read from SPUtils on every access, so a changed token applies without a new repository.
     * deviceInfo is read only once.
     */
    val token get() = SPUtils.userToken


    /**
     * Exceptions thrown by call reach the caller; nothing here catches or wraps them.
     */
    suspend fun <T : Any> request(
        call: suspend () -> BaseBean<T>
    ): BaseBean<T> {

        return call()

    }

    suspend fun <T : Any> specialRequest(
        call: suspend () -> T
    ): T {
        return call()
    }


}
