package com.fenvoza.coaledu.base

import com.fenvoza.coaledu.api.RequestApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 *
 * @desc okHttp封装
 */
//<editor-fold desc="RetrofitClient">
class RetrofitClient private constructor() {

    companion object {
        /**
         * 超时时间
         */
        private const val TIME_OUT = 30
        private const val READ_TIME_OUT = 30
        /**
         * Writes may take up to 600 s, twenty times the 30 s allowed for connect and read.
         */
        private const val WRITE_TIME_OUT = 600

        /**
         * 单例模式
         */
        @get:JvmName("instanceValue")
        val instance = SingletonHolder.holder

        // Callers read it both as instance and as getInstance().
        fun getInstance() = instance


    }

    //<editor-fold desc="声明的API">

    val service: RequestApi = getService(RequestApi::class.java)

    /** The service, as the view models ask for it (getService() with no class). */
    @JvmName("requestApi") // the property service already takes the JVM name getService
    fun getService(): RequestApi = service


    //</editor-fold>

    //<editor-fold desc="private method">
    private fun getClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Interceptors run in the order they are added, so logging sees the request after
        // BaseInterceptor has changed it.
        builder.addInterceptor(BaseInterceptor())
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BASIC logs only request and response lines, not headers or bodies.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        builder.addInterceptor(httpLoggingInterceptor)
            .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(READ_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIME_OUT.toLong(), TimeUnit.SECONDS)
        return builder.build()
    }

    private fun <S> getService(serviceClass: Class<S>): S {
        // Converters are tried in order: Scalars takes String and primitive bodies as plain text,
        // and Gson handles everything else.
        val retrofit = Retrofit.Builder()
            .client(getClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).baseUrl(System.getProperty("coaledu.baseUrl", "https://www.host.example/"))
            .build()
        return retrofit.create(serviceClass)
    }

    /**
     * JVM class initialization builds holder once and thread-safely, so instance always refers to
     * the same client and service.
     */
    private object SingletonHolder {
        val holder = RetrofitClient()


    }
    //</editor-fold>

}
//</editor-fold>
