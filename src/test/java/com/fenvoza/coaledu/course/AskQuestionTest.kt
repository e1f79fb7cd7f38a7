package com.fenvoza.coaledu.course

import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.course.activity.AskQuestionActivity
import com.fenvoza.coaledu.module.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Asking a question on the chapter being played, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AskQuestionTest {
    private val backend get() = Host.backend

    @Before
    fun seed() = backend.reset()

    @Test
    fun aQuestionIsSentWithItsCourseAndChapter_anEmptyOneIsRefused() {
        val host = studyTab().tap("矿井通风安全基础").tap("开始学习").tap("ivAskQuestion")
        assertEquals(AskQuestionActivity::class.java, host.top.javaClass)
        host.type("etContent", "   ")
        host.tap("tvSubmit")
        assertEquals("提问内容不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(host.top.isFinishing)

        host.type("etContent", "局部通风机停风后多久可以恢复？")
        host.tap("tvSubmit")
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast())
        val kept = backend.store().getAsJsonArray("courseQuestions")
        assertEquals(1, kept.size())
        val q = kept[0].asJsonObject
        assertEquals("局部通风机停风后多久可以恢复？", q["content"].asString)
        assertEquals("1", q["courseid"].asString)
        // the seed's progress resumes the course at its first chapter
        assertEquals("11", q["videoID"].asString)
        // back in the player, its questions list it
        assertTrue(host.texts().toString(), "问：局部通风机停风后多久可以恢复？" in host.texts())
        assertFalse(host.texts().toString(), "暂无答疑" in host.texts())
        // and the personal centre's list, with its course and video
        while (host.top !is MainActivity) host.back()
        host.tap("navigation_mine").rows("recycleMenu")
        host.tap("我的提问")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("局部通风机停风后多久可以恢复？", "所属课程：矿井通风安全基础", "所属视频：第1讲 矿井通风安全基础")))
    }
}
