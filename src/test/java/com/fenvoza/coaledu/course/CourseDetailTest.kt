package com.fenvoza.coaledu.course

import android.content.Intent
import android.widget.EditText
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** A course's detail (intro, chapters, teachers, practice) and attention on and off, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CourseDetailTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = Host.backend

    @Before
    fun seed() = backend.reset()

    private fun Host.type(id: String, text: String) = (find(id) as EditText).setText(text)

    private fun followed() = backend.store().getAsJsonArray("attentions")
        .count { it.asJsonObject["kind"].asString == "course" && it.asJsonObject["targetId"].asString == "1" }

    @Test
    fun detailShowsItsTabs_attentionGoesOnAndOff() {
        val host = Host().start(Intent(app, LoginActivity::class.java)).tap("ivPicCode")
        host.type("etUser", "zhangsan"); host.type("etPassword", "Coal@2024safe"); host.type("etPicCode", backend.lastCaptcha())
        host.tap("ivBtn").tap("ivLogin")
        host.start(Intent(app, CourseDetailActivity::class.java).putExtra("courseid", "1"))
        // one scrolling page: intro, chapters, teachers and practice, the tabs scroll to each
        val shown = host.texts()
        listOf("矿井通风安全基础", "第一章 矿井通风安全基础", "第1讲 矿井通风安全基础", "从事矿井通风安全三十年。",
            "矿井通风安全基础 随堂测试", "简介", "章节", "练习").forEach { assertTrue(it, shown.contains(it)) }
        host.tap("章节")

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
