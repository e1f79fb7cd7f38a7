package com.fenvoza.coaledu.course

import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A course's detail (intro, chapters, teachers, practice) and attention on and off, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CourseDetailTest {
    private val backend get() = Host.backend

    @Before
    fun seed() = backend.reset()

    private fun followed() = backend.store().getAsJsonArray("attentions")
        .count { it.asJsonObject["kind"].asString == "course" && it.asJsonObject["targetId"].asString == "1" }

    @Test
    fun detailShowsItsTabs_attentionGoesOnAndOff() {
        val host = studyTab().tap("矿井通风安全基础")
        assertEquals(CourseDetailActivity::class.java, host.top.javaClass)
        // one scrolling page: intro, chapters, teachers and practice; a tab then shows its section alone
        val shown = host.texts()
        listOf("矿井通风安全基础", "第一章 矿井通风安全基础", "第1讲 矿井通风安全基础", "从事矿井通风安全三十年。",
            "矿井通风安全基础 随堂测试", "简介", "章节", "练习").forEach { assertTrue(it, shown.contains(it)) }
        host.tap("章节")
        assertTrue(host.texts().toString(), "从事矿井通风安全三十年。" !in host.texts() && "矿井通风安全基础 随堂测试" !in host.texts())
        // back from the player and after logging in again (the detail reloads), the chapters and the practice show once
        host.tap("第1讲 矿井通风安全基础").back().logIn()
        assertEquals(CourseDetailActivity::class.java, host.top.javaClass)
        assertEquals(1, host.texts().count { it == "第一章 矿井通风安全基础" })
        assertEquals(1, host.tap("练习").texts().count { it == "矿井通风安全基础 随堂测试" })

        // zhangsan follows course 1 in the seed: the first tap takes the attention off, the second puts it back
        assertEquals(1, followed())
        host.tap("ivAttention")
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast())
        assertEquals(0, followed())
        host.tap("ivAttention")
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, followed())
    }
}
