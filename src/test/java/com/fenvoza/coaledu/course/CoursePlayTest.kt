package com.fenvoza.coaledu.course

import android.content.Intent
import android.widget.EditText
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.module.course.activity.CoursePlayActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Starting to study a course: a guest is sent to log in, a logged-in user gets the player on the first chapter. */
@RunWith(RobolectricTestRunner::class)
class CoursePlayTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = Host.backend

    @Before
    fun seed() = backend.reset()

    private fun Host.type(id: String, text: String) = (find(id) as EditText).setText(text)

    @Test
    fun aGuestIsSentToLogIn_aUserGetsThePlayer() {
        val guest = Host().start(Intent(app, CourseDetailActivity::class.java).putExtra("courseid", "1"))
        // a guest on the course is sent to the login screen
        assertEquals(LoginActivity::class.java, guest.top.javaClass)

        val host = Host().start(Intent(app, LoginActivity::class.java)).tap("ivPicCode")
        host.type("etUser", "zhangsan"); host.type("etPassword", "Coal@2024safe"); host.type("etPicCode", backend.lastCaptcha())
        host.tap("ivBtn").tap("ivLogin")
        host.start(Intent(app, CourseDetailActivity::class.java).putExtra("courseid", "1"))
        host.tap("开始学习")
        assertEquals(CoursePlayActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().contains("第1讲 矿井通风安全基础"))
    }
}
