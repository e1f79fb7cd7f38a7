package com.fenvoza.coaledu.mineprofile

import android.app.Activity
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.pay.activity.OrderEnterActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The personal centre's lists: attention, orders, wrong questions and questions, comments, the
 * teacher's side. The screens are named, not imported: a test is skipped while its screen is still
 * on the build's exclude list (they wait on the detail screens their rows open).
 */
@RunWith(RobolectricTestRunner::class)
class PersonalListsTest {
    private val backend = Host.backend

    @Before
    fun seed() = backend.reset()

    @Suppress("UNCHECKED_CAST")
    private fun screen(name: String): Class<out Activity> {
        val cls = runCatching { Class.forName("com.fenvoza.coaledu.module.$name") }.getOrNull()
        assumeTrue("$name is not in the build yet", cls != null)
        return cls as Class<out Activity>
    }

    private fun coll(name: String) = backend.store().getAsJsonArray(name)

    private fun add(name: String, json: String) = coll(name).add(JsonParser().parse(json))

    private fun follows(kind: String) = coll("attentions").map { it.asJsonObject }
        .filter { it.get("userId").asString == "1" && it.get("kind").asString == kind }.map { it.get("targetId").asString }

    @Test
    fun attentionListsAndCancelSinglyAndAll() {
        val attention = screen("mine.activity.AttentionActivity")
        listOf("course" to "2", "live" to "201", "special" to "301", "news" to "401", "news" to "402", "master" to "3")
            .forEach { add("attentions", """{"userId":"1","kind":"${it.first}","targetId":"${it.second}","addTime":"2026-12-02 10:00:00"}""") }
        val host = Host().logIn().open(attention)
        assertTrue(host.texts().containsAll(listOf("矿井通风安全基础", "瓦斯防治技术")))
        mapOf("直播" to "通风系统隐患排查直播", "专题" to "煤矿安全管理人员特色班", "资讯" to "煤矿智能化建设推进会召开", "大师" to "王五")
            .forEach { (tab, shown) -> assertTrue(tab, host.tapTab(tab).texts().contains(shown)) }
        // one course unfollowed: edit, tick its row, cancel attention, confirm
        host.tapTab("课程").tap("编辑").tap("矿井通风安全基础").tap("tvCancel").tap("确定")
        assertEquals(listOf("2"), follows("course"))
        assertFalse(host.texts().contains("矿井通风安全基础"))
        // all news unfollowed at once
        host.tapTab("资讯").tap("编辑").tap("tvSelectAll").tap("tvCancel").tap("确定")
        assertEquals(emptyList<String>(), follows("news"))
    }

    @Test
    fun orderPlacedShowsUnpaidInTheOrderList() {
        val orders = screen("pay.activity.OrderListActivity")
        coll("orders")[0].asJsonObject.addProperty("payed", "Y")
        val host = Host().logIn().open(OrderEnterActivity::class.java, "id" to "1", "type" to "Course").tap("txtOrder")
        host.open(orders)
        assertTrue(host.texts().toString(), host.texts().contains("矿井通风安全基础"))
        assertFalse(host.texts().contains("瓦斯防治技术"))
        assertTrue(host.tapTab("已完成").texts().contains("瓦斯防治技术"))
    }

    @Test
    fun wrongQuestionsAndMyQuestions() {
        val errors = screen("mine.activity.ErrorQaListActivity")
        val questions = screen("mine.activity.QuestionListActivity")
        add("answers", """{"answerID":"701-1","userAnswers":[{"QID":"7011","answer":"B"}]}""")
        add("courseQuestions", """{"ID":1,"userId":"1","courseID":1,"name":"矿井通风安全基础","videoName":"第一讲","iContent":"局部通风机怎样安装？","rContent":"安装在进风巷道中。","addTime":"2026-12-03 09:00:00"}""")
        val host = Host().logIn().open(errors)
        assertTrue(host.texts().contains("矿井必须采用什么通风方式？"))
        host.tap("矿井必须采用什么通风方式？")
        assertEquals("ErrorQuestionDetailActivity", host.top.javaClass.simpleName)
        host.back().back().open(questions)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("局部通风机怎样安装？", "安装在进风巷道中。")))
        // my problems to the duty room's experts, asked and answered
        host.back().open(screen("mine.activity.MyQaActivity"))
        assertTrue(host.texts().contains("局部通风机停风后如何恢复送电？"))
    }

    @Test
    fun commentsAndReplies() {
        val interaction = screen("mine.activity.InteractionActivity")
        add("comments", """{"ID":1202,"id":1202,"resourceId":"2","userId":"1","name":"瓦斯防治技术","other":"内容充实","content":"内容充实","general":"5","addTime":"2026-12-06 10:00:00","type":"course"}""")
        add("replies", """{"ID":"1102","problemId":"1001","userId":"1","content":"补充：先通风后送电。","replyContent":"补充：先通风后送电。","title":"局部通风机停风后如何恢复送电？","addTime":"2026-12-11 09:00:00"}""")
        val host = Host().logIn().open(interaction).tapTab("我的评价")
        assertTrue(host.texts().toString(), host.texts().contains("内容充实"))
        host.back().open(screen("mine.activity.MyQaActivity")).tapTab("我的回答")
        assertTrue(host.texts().toString(), host.texts().any { it.contains("先通风后送电") })
    }

    @Test
    fun teachersLivesCoursesAndDutyRoom() {
        val teaching = screen("mine.activity.MyTeachingCoursesActivity")
        val duty = screen("mine.activity.MyDutyRoomActivity")
        // wangwu, the duty room's expert, teaches a course and a live
        (coll("courses")[1].asJsonObject.getAsJsonArray("speakerIds")).add(3)
        (coll("lives")[0].asJsonObject.getAsJsonArray("speakerIds")).add(3)
        val host = Host().logIn("wangwu", "Expert#2024").open(teaching)
        assertTrue(host.texts().toString(), host.texts().contains("瓦斯防治技术"))
        assertTrue(host.tap("直播").texts().contains("通风系统隐患排查直播"))
        host.back().open(duty)
        assertTrue(host.texts().toString(), host.texts().contains("一通三防专家值班室"))
        host.tap("txtQuery")
        assertEquals("DutyRoomProblemsActivity", host.top.javaClass.simpleName)
        assertTrue(host.texts().contains("局部通风机停风后如何恢复送电？"))
    }
}
