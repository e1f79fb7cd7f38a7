package com.fenvoza.coaledu.course

import android.widget.EditText
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.course.activity.CoursePublishCommentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        // the form names the course; the course has a paper: its three ratings and its text are asked for too
        assertTrue(host.texts().toString(), "矿井通风安全基础" in host.texts())
        // 发布 takes no tap before the stars are given, on the fresh form and with its texts typed
        host.tap("txtRight")
        assertEquals(CoursePublishCommentActivity::class.java, host.top.javaClass)
        host.type("etContentCourse", "讲得清楚，案例实用")
        host.type("etContentPaper", "试题贴近现场")
        host.tap("txtRight")
        assertEquals(CoursePublishCommentActivity::class.java, host.top.javaClass)
        assertFalse(backend.store().getAsJsonArray("comments").toString().contains("讲得清楚，案例实用"))
        // four stars on each bar, touched at 0.7 of its width
        listOf("simpleRatingBarTeacher", "simpleRatingBarContent", "simpleRatingBarShow", "simpleRatingBarNY", "simpleRatingBarXJ", "simpleRatingBarZD")
            .forEach { host.tap("$it@0.7") }
        host.tap("txtRight")
        assertEquals("提交成功 等待管理员审核", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.store().getAsJsonArray("comments").toString().let { it.contains("讲得清楚，案例实用") && it.contains("试题贴近现场") })

        // beside lisi's five stars: two good, four and a half on average
        host.tap("llComment")
        assertTrue(host.rows("recycle").toString(), "讲得清楚，案例实用" in host.rows("recycle"))
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("好评(2)", "中评(0)", "4.5")))
        host.tap("txtWrite")
        assertEquals("讲得清楚，案例实用", (host.find("etContentCourse") as EditText).text.toString())
    }
}
