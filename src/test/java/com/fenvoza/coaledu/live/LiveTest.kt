package com.fenvoza.coaledu.live

import android.Manifest
import android.content.Intent
import android.widget.EditText
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.live.activity.LiveDetailActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The live jobs: a live's detail, entering its room, the refusals, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = Host.backend

    @Before
    fun seed() {
        backend.reset()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
    }

    private fun Host.type(id: String, text: String) = (find(id) as EditText).setText(text)

    private fun logIn(): Host {
        val host = Host().start(Intent(app, LoginActivity::class.java)).tap("ivPicCode")
        host.type("etUser", "zhangsan"); host.type("etPassword", "Coal@2024safe"); host.type("etPicCode", backend.lastCaptcha())
        return host.tap("ivBtn").tap("ivLogin")
    }

    private fun Host.openDetail(id: String) = start(Intent(app, LiveDetailActivity::class.java).putExtra("liveCourseID", id))

    @Test
    fun liveDetailShowsTheLiveAndSendsAGuestToLogIn() {
        val host = Host().openDetail("201")
        listOf("通风系统隐患排查直播", "讲师：赵工", "开始时间：2026-12-16 09:00:00", "直播中")
            .forEach { assertTrue(host.texts().toString(), it in host.texts()) }
        host.tap("txtEnter")
        assertEquals(LoginActivity::class.java, host.top.javaClass)
    }

    @Test
    fun aLiveWatchedOnAnotherDeviceIsRefused() {
        val host = logIn()
        // the same account already holds the live's lock on another phone
        val lock = JsonObject().apply { addProperty("userId", "1"); addProperty("liveId", "201"); addProperty("device", "another phone") }
        backend.store().add("liveLocks", JsonArray().apply { add(lock) })
        host.openDetail("201").tap("txtEnter")
        assertEquals("您的账号正在其他设备观看该直播", ShadowToast.getTextOfLatestToast())
        assertEquals(LiveDetailActivity::class.java, host.top.javaClass)
    }
}
