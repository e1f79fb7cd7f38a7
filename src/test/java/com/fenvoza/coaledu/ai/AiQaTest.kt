package com.fenvoza.coaledu.ai

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.bean.ai.AiMessageCache
import com.fenvoza.coaledu.bean.ai.AiSessionCache
import com.fenvoza.coaledu.module.ai.activity.AiQaActivity
import com.fenvoza.coaledu.module.ai.model.AiMessage
import com.fenvoza.coaledu.repository.AiLocalRepository
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.ClearSessionHistory
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The AI Q&A screen against the backend stand-in, logged in as zhangsan. */
@RunWith(RobolectricTestRunner::class)
class AiQaTest {
    private val backend = Host.backend
    private val question = "瓦斯防治有哪些要点"

    @Before
    fun login() {
        backend.reset()
        val base = System.getProperty("coaledu.baseUrl")
        val key = http("${base}course/front/authcode", null).getAsJsonObject("data").get("encryptCode").asString
        val form = mapOf("userName" to "zhangsan", "password" to "Coal@2024safe", "encryptCode" to key, "authCode" to backend.lastCaptcha())
            .entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
        SPUtils.userInfo = http("${base}course/front/member/login/v3/app", form).get("data").toString()
    }

    private fun http(url: String, form: String?): JsonObject {
        val c = URL(url).openConnection() as HttpURLConnection
        if (form != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        return c.inputStream.use { JsonParser().parse(it.readBytes().toString(Charsets.UTF_8)).asJsonObject }
    }

    private fun open(): Host =
        Host().start(Intent(RuntimeEnvironment.getApplication(), AiQaActivity::class.java)).also { idle(it) }

    /** Lets the backend answer and the screen's paced rendering (40 characters a second) catch up. */
    private fun idle(host: Host) {
        repeat(6) {
            host.settle(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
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
        ask(host, "矿井通风怎么管")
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

        ClearSessionHistory(vm(host)).run()
        idle(host)
        assertTrue(shown(host, "暂无历史会话"))
    }

    @Test
    fun sessionsPastRetentionAreDropped() {
        val day = 24 * 3600_000L
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val sessions = backend.store().getAsJsonArray("aiSessions")
        for ((title, age) in listOf("三天前的提问" to 3, "四十天前的提问" to 40)) {
            sessions.add(JsonObject().apply {
                addProperty("id", "old$age"); addProperty("title", title); addProperty("agentId", "1")
                addProperty("userId", SPUtils.getUserID()); addProperty("asked", "Y")
                addProperty("addTime", fmt.format(Date(System.currentTimeMillis() - age * day)))
            })
        }
        val host = open()
        host.tap("llRightShare")
        idle(host)
        assertTrue(shown(host, "7天内") && shown(host, "三天前的提问"))
        assertFalse(shown(host, "四十天前的提问"))

        // sessions kept on the device go after the retention days the home screen passes (30)
        val now = System.currentTimeMillis()
        for ((sid, age) in listOf("s3" to 3, "s40" to 40)) {
            AiSessionCache().apply { sessionId = sid; userId = "u"; title = sid; createdAt = now - age * day; lastUpdatedAt = createdAt }.save()
            AiMessageCache().apply { sessionId = sid; userId = "u"; content = sid; timestamp = now - age * day }.save()
        }
        assertEquals(1, AiLocalRepository().cleanupOldData(30, "u"))
        assertEquals(listOf("s3"), LitePal.findAll(AiSessionCache::class.java).map { it.sessionId })
        assertEquals(listOf("s3"), LitePal.findAll(AiMessageCache::class.java).map { it.sessionId })
    }

    @Test
    fun agentSwitchedOffOrEmptyQuestionTellsTheUser() {
        val objects = backend.store().getAsJsonObject("objects")
        val agent = objects.get("aiAgent")
        objects.add("aiAgent", JsonNull.INSTANCE)
        open()
        assertEquals("获取 AI 配置失败：获取 Agent 配置失败", ShadowToast.getTextOfLatestToast())

        objects.add("aiAgent", agent)
        val host = open()
        ask(host, "   ")
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast())
        assertTrue(vm(host).messages.value!!.isEmpty())
    }
}
