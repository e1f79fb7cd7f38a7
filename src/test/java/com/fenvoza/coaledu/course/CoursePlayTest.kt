package com.fenvoza.coaledu.course

import android.widget.TextView
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.module.course.activity.CoursePlayActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Studying a course: the player for a logged-in user, progress kept and resumed, a locked chapter refused. */
@RunWith(RobolectricTestRunner::class)
class CoursePlayTest {
    private val backend get() = Host.backend

    @Before
    fun seed() = backend.reset()

    private fun Host.position() = top.findViewById<TextView>(R.id.tv_current_time).text.toString()

    private fun watched(video: String) = backend.store().getAsJsonArray("schedules")
        .map { it.asJsonObject }.first { it["videoID"].asString == video }["position"].asInt

    @Test
    fun aGuestIsSentToLogIn_thenGetsThePlayer() {
        val host = Host().launch().tap("submit").tap("navigation_study").tap("矿井通风安全基础")
        assertEquals(LoginActivity::class.java, host.top.javaClass)
        host.tap("ivPicCode")
        host.type("etUser", "zhangsan"); host.type("etPassword", "Coal@2024safe"); host.type("etPicCode", backend.lastCaptcha())
        host.tap("ivBtn").tap("ivLogin")
        assertEquals(CourseDetailActivity::class.java, host.top.javaClass)
        host.tap("开始学习")
        assertEquals(CoursePlayActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().contains("第1讲 矿井通风安全基础"))
    }

    @Test
    fun progressIsUploadedOnLeaving_andResumedNextTime() {
        // the seed: zhangsan watched chapter 1 of course 1 up to 5 minutes
        val host = studyTab().tap("矿井通风安全基础").tap("开始学习")
        assertEquals("05:00", host.position())
        host.play(180)
        assertEquals("08:00", host.position())
        host.back()
        assertEquals(CourseDetailActivity::class.java, host.top.javaClass)
        assertEquals(480, watched("11"))
        host.tap("开始学习")
        assertEquals("08:00", host.position())
    }

    @Test
    fun aLockedChapterIsRefused_anOpenOnePlays() {
        chapters(1).getAsJsonArray("videos")[1].asJsonObject.addProperty("isLock", "Y")
        val host = studyTab().tap("矿井通风安全基础")
        host.tap("第2讲 矿井通风安全基础")
        assertEquals("该章节已锁定，请先学完前面的章节", ShadowToast.getTextOfLatestToast())
        assertEquals(CourseDetailActivity::class.java, host.top.javaClass)
        host.tap("第1讲 矿井通风安全基础")
        assertEquals(CoursePlayActivity::class.java, host.top.javaClass)
    }
}
