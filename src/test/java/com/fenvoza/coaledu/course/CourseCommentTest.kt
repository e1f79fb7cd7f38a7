package com.fenvoza.coaledu.course

import android.widget.EditText
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.course.activity.CoursePublishCommentActivity
import com.willy.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Commenting on a course from its comment list, then seeing it listed and loaded again into the form. */
@RunWith(RobolectricTestRunner::class)
class CourseCommentTest {
    private val backend get() = Host.backend

    @Before
    fun seed() = backend.reset()

    @Test
    fun aCommentIsKeptListedAndLoadedAgain() {
        val host = studyTab().tap("矿井通风安全基础").tap("llComment").tap("txtWrite")
        assertEquals(CoursePublishCommentActivity::class.java, host.top.javaClass)
        // the evaluation screen hands over no paper: only the course's three ratings show
        listOf("simpleRatingBarTeacher", "simpleRatingBarContent", "simpleRatingBarShow")
            .forEach { (host.find(it) as ScaleRatingBar).rating = 4f }
        host.type("etContentCourse", "讲得清楚，案例实用")
        host.tap("txtRight")
        assertEquals("提交成功 等待管理员审核", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.store().getAsJsonArray("comments").toString().contains("讲得清楚，案例实用"))

        host.tap("llComment")
        assertTrue(host.rows("recycle").toString(), "讲得清楚，案例实用" in host.rows("recycle"))
        host.tap("txtWrite")
        assertEquals("讲得清楚，案例实用", (host.find("etContentCourse") as EditText).text.toString())
    }
}
