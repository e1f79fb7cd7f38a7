package com.fenvoza.coaledu.ai

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.bean.ai.AiMessageCache
import com.fenvoza.coaledu.bean.ai.AiSessionCache
import com.fenvoza.coaledu.module.ai.activity.AiQaActivity
import com.fenvoza.coaledu.module.ai.model.AiMessage
import com.fenvoza.coaledu.utils.SPUtils
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

/** The AI Q&A screen against the backend stand-in, logged in as zhangsan. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AiQaTest {
    private val backend = Host.backend
    private val question = "瓦斯防治有哪些要点"

    @Before
    fun seed() = backend.reset()

    /** The app from its launcher, the privacy notice agreed and logged in as zhangsan, on the home tab. */
    private fun home(): Host = Host().launch().tap("submit").logIn()

    /** The AI page through the home tab's AI entry. */
    private fun open(host: Host = home()): Host = host.tap("ivAiQa").also { idle(it) }

    /** Lets the backend answer and the screen's paced rendering (40 characters a second) catch up. */
    private fun idle(host: Host) {
        host.settle(6000)
    }

    private fun ask(host: Host, text: String) {
        val et = host.find("etQuestion") as EditText
        et.setText(text)
        et.onEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    private fun vm(host: Host) = (host.top as AiQaActivity).mViewModel

    private fun shown(host: Host, text: String) = host.texts().any { it.contains(text) }

    @Test
    fun askShowsThinkingThenStreamsTheAnswerWhichStays() {
        val host = open()
        val seen = mutableListOf<AiMessage>()
        vm(host).messages.observeForever { list -> list.lastOrNull()?.let { seen.add(it) } }
        ask(host, question)
        // the placeholder shows the thinking state before any text arrives
        val thinking = seen.first { it.isGenerating }
        assertEquals("", thinking.text)
        assertEquals("生成中...", thinking.thinkingLabel)
        idle(host)
        // the answer came in pieces: some states carried part of it while still generating
        assertTrue(seen.any { it.isGenerating && it.text.isNotEmpty() })
        val answer = vm(host).messages.value!!.last()
        assertFalse(answer.isGenerating)
        // built from the question: the matching course is named
        assertTrue(answer.text, answer.text.contains(question) && answer.text.contains("瓦斯防治技术"))
        assertTrue(shown(host, "瓦斯防治技术"))
        // the 发送 button sends as the keyboard's send does
        host.type("etQuestion", "矿井通风怎么管")
        host.tap("btnSend")
        idle(host)
        assertEquals(4, vm(host).messages.value!!.size)
        assertTrue(shown(host, question))
        assertTrue(shown(host, "矿井通风安全基础"))
    }

    @Test
    fun regenerateNewSessionAndHistory() {
        val host = open()
        ask(host, question)
        idle(host)
        val before = vm(host).messages.value!!
        host.tap("ivRefresh")
        idle(host)
        val after = vm(host).messages.value!!
        // the last answer is replaced, not added to; the server keeps one answer per question
        assertEquals(2, after.size)
        assertEquals(before.last().id, after.last().id)
        assertTrue(after.last().text.contains("瓦斯防治技术"))
        assertEquals(2, backend.store().getAsJsonArray("aiMessages").size())

        host.tap("btnNewQuestion")
        idle(host)
        assertTrue(vm(host).messages.value!!.isEmpty())
        ask(host, "防治水演练")
        idle(host)

        host.tap("llRightShare")
        idle(host)
        val titles = host.texts()
        // grouped by day, newest first
        val today = titles.indexOf("今天")
        assertTrue(titles.toString(), today >= 0 && titles.lastIndexOf("防治水演练") in today + 1 until titles.lastIndexOf(question))
        host.tap(question)
        idle(host)
        val opened = vm(host).messages.value!!
        assertEquals(listOf(question), opened.filter { it.type.name == "USER" }.map { it.text })
        assertTrue(opened.last().text.contains("瓦斯防治技术"))
    }

    @Test
    fun askingAgainWhileAnAnswerComesLeavesOneBubble() {
        val host = open()
        ask(host, question)
        // the next question goes while the first answer is on its way (the screen has shown none of it yet)
        Thread.sleep(800)
        ShadowSystemClock.advanceBy(Duration.ofMillis(800))
        ask(host, "矿井通风怎么管")
        idle(host)
        val list = vm(host).messages.value!!
        val shown = list.map { "${it.type}:${it.isGenerating}:${it.text.take(12)}" }.toString()
        assertFalse(shown, list.any { it.isGenerating })
        assertEquals(shown, 3, list.size)
    }

    @Test
    fun regenerateInASessionWhoseMessagesTheServerLostKeepsTheQuestion() {
        val host = open()
        ask(host, question)
        idle(host)
        host.tap("btnNewQuestion")
        idle(host)
        ask(host, "防治水演练")
        idle(host)
        // the server keeps no messages: the earlier session opens from what the screen remembers
        backend.store().add("aiMessages", JsonArray())
        host.tap("llRightShare")
        idle(host)
        host.tap(question)
        idle(host)
        host.tap("ivRefresh")
        idle(host)
        val opened = vm(host).messages.value!!
        assertEquals(listOf(question), opened.filter { it.type.name == "USER" }.map { it.text })
        assertTrue(opened.last().text, opened.last().text.contains("瓦斯防治技术"))
    }

    @Test
    fun sessionsPastRetentionAreDropped() {
        val day = 24 * 3600_000L
        home()
        val user = SPUtils.getUserID()
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val sessions = backend.store().getAsJsonArray("aiSessions")
        for ((title, age) in listOf("三天前的提问" to 3, "四十天前的提问" to 40)) {
            sessions.add(JsonObject().apply {
                addProperty("id", "old$age"); addProperty("title", title); addProperty("agentId", "1")
                addProperty("userId", user); addProperty("asked", "Y")
                addProperty("addTime", fmt.format(Date(System.currentTimeMillis() - age * day)))
            })
        }
        // sessions kept on the device go when the app next starts logged in, after the retention days (30)
        val now = System.currentTimeMillis()
        for ((sid, age) in listOf("s3" to 3, "s40" to 40)) {
            AiSessionCache().apply { sessionId = sid; userId = user; title = sid; createdAt = now - age * day; lastUpdatedAt = createdAt }.save()
            AiMessageCache().apply { sessionId = sid; userId = user; content = sid; timestamp = now - age * day }.save()
        }
        val host = Host().launch()
        // the cleanup runs on a thread of its own once the token is refreshed
        val end = System.currentTimeMillis() + 5000
        while (LitePal.findAll(AiSessionCache::class.java).size > 1 && System.currentTimeMillis() < end) host.settle(200)
        assertEquals(listOf("s3"), LitePal.findAll(AiSessionCache::class.java).map { it.sessionId })
        assertEquals(listOf("s3"), LitePal.findAll(AiMessageCache::class.java).map { it.sessionId })

        // the server's history lists the recent session by its day group, not the one past 30 days
        open(host).tap("llRightShare")
        idle(host)
        assertTrue(shown(host, "7天内") && shown(host, "三天前的提问"))
        assertFalse(shown(host, "四十天前的提问"))
    }

    @Test
    fun agentSwitchedOffOrEmptyQuestionTellsTheUser() {
        val objects = backend.store().getAsJsonObject("objects")
        val agent = objects.get("aiAgent")
        objects.add("aiAgent", JsonNull.INSTANCE)
        val host = open()
        assertEquals("获取 AI 配置失败：获取 Agent 配置失败", ShadowToast.getTextOfLatestToast())

        objects.add("aiAgent", agent)
        open(host.back())
        ask(host, "   ")
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast())
        assertTrue(vm(host).messages.value!!.isEmpty())
        // nothing asked yet: the history is empty
        host.tap("llRightShare")
        idle(host)
        assertTrue(shown(host, "暂无历史会话"))
    }
}
