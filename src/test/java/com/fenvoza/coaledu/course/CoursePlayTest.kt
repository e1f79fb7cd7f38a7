/*
 * Checks the gate in front of a course's chapters. A guest who has only agreed the privacy notice
 * is sent to log in, and a locked course keeps its chapters closed until the lock is lifted.
 */
package com.fenvoza.coaledu.course

import android.widget.TextView
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.module.course.activity.CoursePlayActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Studying a course: a guest is sent to log in, a locked course refuses its chapters, an open one plays the chapter tapped. */
@RunWith(RobolectricTestRunner::class)
class CoursePlayTest {
    private val backend get() = Host.backend

    @Before
    fun seed() = backend.reset()

    @Test
    fun aGuestIsSentToLogIn() {
        // There is no logIn here: tapping the course alone opens the login screen.
        val host = Host().launch().tap("submit").tap("navigation_study").tap("矿井通风安全基础")
        assertEquals(LoginActivity::class.java, host.top.javaClass)
    }

    @Test
    fun aLockedCourseRefusesItsChapters() {
        // chapters(1) is the stored record itself, so the lock takes effect on the next request
        // without a reload.
        chapters(1).addProperty("isLock", "Y")
        val host = studyTab().tap("矿井通风安全基础")
        host.tap("第2讲 矿井通风安全基础")
        assertEquals("该课程已锁定，暂不能学习", ShadowToast.getTextOfLatestToast())
        assertEquals(CourseDetailActivity::class.java, host.top.javaClass)
        chapters(1).addProperty("isLock", "N")
        host.tap("第2讲 矿井通风安全基础")
        assertEquals(CoursePlayActivity::class.java, host.top.javaClass)
        // The player's heading shows the chapter that was tapped, the second one rather than the
        // first.
        assertEquals("第2讲 矿井通风安全基础", host.top.findViewById<TextView>(R.id.tvHeadTitle).text.toString())
    }
}
