package com.fenvoza.coaledu.exam

import android.content.Intent
import android.widget.EditText
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.module.exam.activity.AnswerResultActivity
import com.fenvoza.coaledu.module.exam.activity.QuestionActivity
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
    @Before
    fun login() = logIn()

    private fun open(vararg extras: Pair<String, String>): Host {
        val intent = Intent(RuntimeEnvironment.getApplication(), QuestionActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Host().start(intent)
    }

    @Test
    fun paperFromTheExamTabIsDecryptedAnsweredAndHandedInForTheBackendsScore() {
        val host = examTab()
        host.tapRow("recycleForm", R.id.txtAnswer)
        assertTrue(host.texts().toString(), host.texts().contains("安全生产管理 模拟考试"))
        assertTrue(host.texts().any { it.contains("安全生产方针") })
        host.choose(0)
        host.tap("ivNext")
        assertTrue(host.texts().toString(), host.texts().contains("判断题"))
        host.choose(0)
        host.tap("tvHandPaper").tap("确定")
        assertEquals(AnswerResultActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), host.texts().contains("100分"))
        assertTrue(host.texts().contains("及格"))
    }

    @Test
    fun numberSheetMovesToThePickedQuestion() {
        val host = open("id" to "702", "examID" to "702", "goodsType" to "PAPER")
        host.choose(0)
        host.tap("ivNumber")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("单选题", "（共1题）", "判断题", "1", "2")))
        host.tap("2")
        assertEquals(1, (host.top.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)).currentItem)
    }

    @Test
    fun wrongAnswerScoresLessAndFails() {
        val host = open("id" to "702", "examID" to "702", "goodsType" to "PAPER")
        host.choose(1)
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
