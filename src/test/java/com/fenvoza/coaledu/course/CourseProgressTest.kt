package com.fenvoza.coaledu.course

import android.widget.TextView
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    /** The position the player shows, in seconds. */
    private fun Host.position() = top.findViewById<TextView>(R.id.tv_current_time).text.toString().split(':').let { it[0].toInt() * 60 + it[1].toInt() }

    private fun watched(video: String) = backend.store().getAsJsonArray("schedules")
        .map { it.asJsonObject }.first { it["videoID"].asString == video }["position"].asInt

    @Test
    fun progressIsUploadedOnLeaving_andResumedNextTime() {
        // the seed: zhangsan watched chapter 1 of course 1 up to 5 minutes
        // (the clock runs on: the player has played on for the moments since it opened)
        val host = studyTab().tap("矿井通风安全基础").tap("开始学习")
        assertTrue(host.position().toString(), host.position() in 300..302)
        host.play(180)
        val left = host.position()
        assertTrue(left.toString(), left in 480..485)
        host.back()
        assertEquals(CourseDetailActivity::class.java, host.top.javaClass)
        assertTrue(watched("11").toString(), watched("11") in left..left + 1)
        host.tap("开始学习")
        assertTrue(host.position().toString(), host.position() in watched("11")..watched("11") + 2)
    }
}
