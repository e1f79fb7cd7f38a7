package com.fenvoza.coaledu.mineprofile

import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.mine.activity.ErrorQuestionDetailActivity
import com.fenvoza.coaledu.module.mine.activity.ViewNoteActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The personal centre's lists from the launcher, logged in as zhangsan: attention, wrong questions and questions, comments and replies. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PersonalListsTest {
    private val backend = Host.backend

    @Before
    fun seed() {
        backend.reset()
        // the notice of the day is the start's job: read already
        Host.noticeReadToday()
    }

    /** The app from its launcher, the privacy dialog agreed, logged in, on the personal centre tab. */
    private fun mine(): Host = Host().launch().tap("submit").logIn().tap("navigation_mine")

    private fun coll(name: String) = backend.store().getAsJsonArray(name)

    private fun add(name: String, json: String) = coll(name).add(JsonParser().parse(json))

    private fun follows(kind: String) = coll("attentions").map { it.asJsonObject }
        .filter { it.get("userId").asString == "1" && it.get("kind").asString == kind }.map { it.get("targetId").asString }

    @Test
    fun attentionListsAndCancelSinglyAndAll() {
        listOf("course" to "2", "live" to "201", "special" to "301", "news" to "401", "news" to "402", "master" to "3")
            .forEach { add("attentions", """{"userId":"1","kind":"${it.first}","targetId":"${it.second}","addTime":"2026-12-02 10:00:00"}""") }
        val host = mine().tap("txtAttention")
        assertTrue(host.texts().toString(), host.texts().contains("矿井通风安全基础"))
        mapOf("直播" to "通风系统隐患排查直播", "专题" to "煤矿安全管理人员特色班", "资讯" to "煤矿智能化建设推进会召开", "大师" to "王五")
            .forEach { (tab, shown) -> assertTrue(tab, host.tapTab(tab).texts().contains(shown)) }
        // one course unfollowed: edit, tick its row, cancel attention, confirm
        host.tapTab("课程").tap("编辑").tap("矿井通风安全基础").tap("tvCancel").tap("确定")
        assertEquals(listOf("2"), follows("course"))
        assertFalse(host.texts().contains("矿井通风安全基础"))
        assertTrue(host.texts().toString(), host.texts().contains("瓦斯防治技术"))
        // all news unfollowed at once
        host.tapTab("资讯").tap("编辑").tap("tvSelectAll").tap("tvCancel").tap("确定")
        assertEquals(emptyList<String>(), follows("news"))
    }

    @Test
    fun wrongQuestionsAndMyQuestions() {
        add("answers", """{"answerID":"701-1","userAnswers":[{"QID":"7011","answer":"B"}]}""")
        add("courseQuestions", """{"ID":1,"userId":"1","courseID":1,"name":"矿井通风安全基础","videoName":"第一讲","iContent":"局部通风机怎样安装？","rContent":"安装在进风巷道中。","addTime":"2026-12-03 09:00:00"}""")
        val host = mine().tap("错题本")
        assertTrue(host.texts().contains("矿井必须采用什么通风方式？"))
        host.tap("矿井必须采用什么通风方式？")
        assertEquals(ErrorQuestionDetailActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), host.texts().any { it.contains("依据《煤矿安全规程》。") })
        host.back().back().tap("我的提问")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("局部通风机怎样安装？", "安装在进风巷道中。")))
        // my problems to the duty room's experts, asked and answered
        host.back().tap("我的问答")
        // with its catalog, as a text
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("局部通风机停风后如何恢复送电？", "一通三防")) && "[]" !in host.texts())
        // the entry 浏览记录 opens the screen of that title
        assertEquals(ViewNoteActivity::class.java, host.back().tap("浏览记录").top.javaClass)
    }

    @Test
    fun commentsAndReplies() {
        add("comments", """{"ID":1202,"id":1202,"resourceId":"2","userId":"1","name":"瓦斯防治技术","other":"内容充实","content":"内容充实","general":"5","addTime":"2026-12-06 10:00:00","type":"course"}""")
        add("replies", """{"ID":"1102","problemId":"1001","userId":"1","content":"补充：先通风后送电。","replyContent":"补充：先通风后送电。","title":"局部通风机停风后如何恢复送电？","addTime":"2026-12-11 09:00:00"}""")
        val host = mine().tap("我的互动").tapTab("我的评价")
        assertTrue(host.texts().toString(), host.texts().contains("内容充实"))
        host.back().tap("我的问答").tapTab("我的回答")
        assertTrue(host.texts().toString(), host.texts().any { it.contains("先通风后送电") })
    }
}
