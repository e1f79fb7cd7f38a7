package com.fenvoza.coaledu.exam

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.module.exam.activity.AnswerResultActivity
import com.fenvoza.coaledu.module.exam.activity.QuestionActivity
import com.fenvoza.coaledu.module.exam.fragment.QuestionFragment
import com.fenvoza.coaledu.utils.SPUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The answering screen against the backend stand-in, logged in as zhangsan (paper 702: a single choice, A; a judge question, right). */
@RunWith(RobolectricTestRunner::class)
class QuestionTest {
    private val backend = Host.backend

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

    private fun open(vararg extras: Pair<String, String>): Host {
        val intent = Intent(RuntimeEnvironment.getApplication(), QuestionActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Host().start(intent)
    }

    /** Taps the option of the question page on show. */
    private fun choose(host: Host, option: Int) {
        val activity = host.top as QuestionActivity
        val page = activity.supportFragmentManager.fragments.filterIsInstance<QuestionFragment>()
            .first { it.isResumed && it.userVisibleHint }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(option)!!.itemView.performClick()
        host.settle(300)
    }

    @Test
    fun paperIsDecryptedAnsweredAndHandedInForTheBackendsScore() {
        val host = open("id" to "702", "examID" to "702", "goodsType" to "PAPER")
        assertTrue(host.texts().toString(), host.texts().contains("安全生产管理 模拟考试"))
        assertTrue(host.texts().any { it.contains("安全生产方针") })
        choose(host, 0)
        host.tap("ivNext")
        assertTrue(host.texts().toString(), host.texts().contains("判断题"))
        choose(host, 0)
        host.tap("tvHandPaper").tap("确定")
        assertEquals(AnswerResultActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), host.texts().contains("100分"))
        assertTrue(host.texts().contains("及格"))
    }

    @Test
    fun numberSheetMovesToThePickedQuestion() {
        val host = open("id" to "702", "examID" to "702", "goodsType" to "PAPER")
        choose(host, 0)
        host.tap("ivNumber")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("单选题", "（共1题）", "判断题", "1", "2")))
        host.tap("2")
        assertEquals(1, (host.top.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)).currentItem)
    }

    @Test
    fun wrongAnswerScoresLessAndFails() {
        val host = open("id" to "702", "examID" to "702", "goodsType" to "PAPER")
        choose(host, 1)
        host.tap("tvHandPaper").tap("确定")
        assertTrue(host.texts().toString(), host.texts().contains("0分"))
        assertTrue(host.texts().contains("不及格"))
    }

    @Test
    fun formalExamWithPasswordRefusesTheWrongOneAndOpensWithTheRightOne() {
        val host = open("id" to "702", "examID" to "802", "goodsType" to "PAPER", "from" to "formal")
        assertTrue(host.texts().toString(), host.find("codeEditText") != null)
        (host.find("codeEditText") as EditText).setText("000000")
        host.tap("txtEnter")
        assertEquals("考试密码错误", ShadowToast.getTextOfLatestToast())
        assertTrue(host.texts().none { it.contains("安全生产方针") })
        (host.find("codeEditText") as EditText).setText("123456")
        host.tap("txtEnter")
        assertTrue(host.texts().toString(), host.texts().any { it.contains("安全生产方针") })
    }
}
