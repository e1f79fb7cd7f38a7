package com.fenvoza.module.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.bokecc.sdk.mobile.drm.DRMServer as CcDrmServer
import org.litepal.LitePal

/**
 * The Application. Sets up only what the app itself needs at start (the local database); third-party SDKs are
 * started by SplashActivity after privacy consent, and the player's DRM proxy on first use.
 */
class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        LitePal.initialize(this)
        // Still to come once ActivityManager and the LoadSir pages (widget/loading) compile: the
        // LoadSir default with those pages, and feeding ActivityManager the current activity.
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var app: BaseApp

        @get:JvmName("appContext")
        val context: Context
            get() = app

        fun getContext(): Context = app

        /** The video SDK's local DRM proxy, started on first use (after consent). */
        val DRMServer: CcDrmServer by lazy { CcDrmServer().apply { start() } }

        val drmServerPort: Int
            get() = DRMServer.port
    }
}
