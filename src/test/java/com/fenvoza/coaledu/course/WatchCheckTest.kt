package com.fenvoza.coaledu.course

import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.module.course.activity.CoursePlayActivity
import com.fenvoza.coaledu.module.course.fragment.WatchCheckDialogFragment
import com.fenvoza.coaledu.module.course.view.CoursePlayView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The watch check of a safety course's chapter: its questions, from the cipher the server sends, fail or pass by the answers. */
@RunWith(RobolectricTestRunner::class)
class WatchCheckTest {
    @Before
    fun seed() {
        Host.backend.reset()
        // course 3 as a safety training course whose chapters end in the watch check paper 703
        val course = chapters(3)
        course.addProperty("isSafetyTrainingClassCourse", "Y")
        (course.getAsJsonArray("videos") + course.getAsJsonArray("directorys")[0].asJsonObject.getAsJsonArray("videos"))
            .forEach { it.asJsonObject.addProperty("FGJPaperID", "703") }
    }

    /** Taps option [i] of the question on show. */
    private fun Host.answer(check: WatchCheckDialogFragment, i: Int): Host {
        val list = laidOut(check.fragmentList[check.nowIndex].requireView().findViewById(R.id.recyclerView))
        list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        return settle(300)
    }

    @Test
    fun theCheckAsksItsQuestions_wrongAnswersFail_rightOnesPass() {
        val host = studyTab().tap("煤矿机电运输安全").tap("开始学习")
        // the check comes between a third and three quarters of the ten minutes
        host.play(460)
        val check = (host.top as CoursePlayActivity).supportFragmentManager.findFragmentByTag("watchcheck") as WatchCheckDialogFragment
        assertTrue(host.texts().toString(), "井下机电设备检修前必须先做什么？" in host.texts())

        host.answer(check, 1).tap("txtNext")
        assertTrue(host.texts().toString(), "斜巷运输必须设置防跑车装置。" in host.texts())
        host.answer(check, 0).tap("txtNext")
        assertEquals("回答错误，请重新作答", ShadowToast.getTextOfLatestToast())
        assertTrue(check.isAdded)

        host.tap("txtUp").answer(check, 0).tap("txtNext").tap("txtNext")
        assertFalse(check.isAdded)
        assertTrue(Host.backend.store().getAsJsonArray("answers").toString().contains("\"answer\":\"A\""))
        // the finish notice, then the video plays on
        host.tap("txtNext")
        val player = host.top.findViewById<CoursePlayView>(R.id.coursePlayView)
        val at = player.currentPosition
        assertTrue(host.play(10).let { player.currentPosition } >= at + 10)
    }

    @Test
    fun aRestoredScreenKeepsTheCheckOnShow() {
        val host = studyTab().tap("煤矿机电运输安全").tap("开始学习")
        host.play(460).restore()
        assertTrue(host.texts().toString(), "井下机电设备检修前必须先做什么？" in host.texts())
    }
}
