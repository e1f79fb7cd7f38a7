package com.fenvoza.coaledu

import android.content.Intent
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A screen of the app starts from its intent on the app's Application, its layout inflated through its binding. */
@RunWith(RobolectricTestRunner::class)
class ScreenStartTest {
    @Test
    fun loginScreenStartsWithItsLayout() {
        val host = Host().start(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java))
        assertEquals(LoginActivity::class.java, host.top.javaClass)
        listOf("etUser", "etPassword", "etPicCode").forEach { assertNotNull(it, host.find(it)) }
    }
}
