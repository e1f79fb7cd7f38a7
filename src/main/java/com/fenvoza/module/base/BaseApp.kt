package com.fenvoza.module.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.fenvoza.coaledu.base.ActivityManager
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
        // ActivityManager's current activity (toLogin starts from it) follows the screen on top.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) =
                ActivityManager.getInstance().setCurrentActivity(activity)
            override fun onActivityResumed(activity: Activity) =
                ActivityManager.getInstance().setCurrentActivity(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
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
