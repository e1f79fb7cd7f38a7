package com.fenvoza.coaledu.course

import android.widget.EditText
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.course.activity.EvaluateActivity
import com.willy.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Commenting on a course, from the evaluation the course's comment list opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CourseCommentTest {
    private val backend get() = Host.backend

    @Before
    fun seed() = backend.reset()

    private fun Host.evaluate() = tap("llComment").tap("txtWrite")

    @Test
    fun commentOnACourseIsKeptAndShownAgain() {
        val host = studyTab().tap("矿井通风安全基础").evaluate()
        assertEquals(EvaluateActivity::class.java, host.top.javaClass)
        listOf("simpleRatingBarTeacher", "simpleRatingBarContent", "simpleRatingBarShow")
            .forEach { (host.find(it) as ScaleRatingBar).rating = 4f }
        host.type("etContentCourse", "讲得清楚，案例实用")
        host.tap("txtRight")
        assertEquals("提交成功 等待管理员审核", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.store().getAsJsonArray("comments").toString().contains("讲得清楚，案例实用"))
        // the form opened again loads the user's earlier comment on the course
        host.evaluate()
        assertEquals("讲得清楚，案例实用", (host.find("etContentCourse") as EditText).text.toString())
    }
}
