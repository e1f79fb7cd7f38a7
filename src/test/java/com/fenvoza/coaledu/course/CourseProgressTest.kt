package com.fenvoza.coaledu.course

import android.widget.TextView
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player's progress: uploaded when the player is left, resumed from there next time. */
@RunWith(RobolectricTestRunner::class)
class CourseProgressTest {
    private val backend get() = Host.backend

    @Before
    fun seed() = backend.reset()

    private fun Host.position() = top.findViewById<TextView>(R.id.tv_current_time).text.toString()

    private fun watched(video: String) = backend.store().getAsJsonArray("schedules")
        .map { it.asJsonObject }.first { it["videoID"].asString == video }["position"].asInt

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
}
