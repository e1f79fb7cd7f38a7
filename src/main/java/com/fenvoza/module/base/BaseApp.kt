package com.fenvoza.module.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.bokecc.sdk.mobile.drm.DRMServer as CcDrmServer
import com.fenvoza.coaledu.widget.loading.EmptyAttentionCallback
import com.fenvoza.coaledu.widget.loading.EmptyCallback
import com.fenvoza.coaledu.widget.loading.ErrorCallback
import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import org.litepal.LitePal

/**
 * The Application. Sets up only what the app itself needs at start (the local database, the
 * LoadSir pages); third-party SDKs are
 * started by SplashActivity after privacy consent, and the player's DRM proxy on first use.
 */
class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        LitePal.initialize(this)
        // The pages screens switch their LoadSir services to; content shows until they do.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(EmptyCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyAttentionCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
        // Still to come once base/ActivityManager compiles (it waits for LoginActivity): an
        // ActivityLifecycleCallbacks here whose onActivityCreated and onActivityResumed call
        // ActivityManager.getInstance().setCurrentActivity(activity). Nothing else sets it, and
        // toLogin() (token errors) needs it.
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
