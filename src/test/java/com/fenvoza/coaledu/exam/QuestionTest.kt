/*
 * Exercises the answering screen on the seed's formal exams. Paper 702 is answered and handed in
 * for the backend's score. The number sheet groups a paper grown to three questions, and the
 * password-guarded exam refuses a wrong code. Each test resets the backend through examTab, so
 * store edits reach only that test.
 */
package com.fenvoza.coaledu.exam

import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.module.exam.activity.AnswerResultActivity
import com.fenvoza.coaledu.module.exam.activity.QuestionActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The answering screen, from the exam tab's formal exams, logged in as zhangsan (paper 702: a single choice, A; a judge question, right). */
@RunWith(RobolectricTestRunner::class)
class QuestionTest {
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
    fun numberSheetCountsEachRunAndMovesToThePickedQuestion() {
        val host = examTab()
        // one more single choice after the judge question: each header counts its own run
        Host.backend.store().getAsJsonArray("papers").map { it.asJsonObject }.first { it["ID"].asString == "702" }.getAsJsonArray("questions")
            .add(JsonParser().parse("""{"ID":"7023","type":"SingleChoice","typeName":"单选题","title":"入井前须检查什么？","options":"A.自救器_FENVOZA_B.手机_FENVOZA_","answer":"A","explaininfo":"","parentid":"","orderflag":"7023","pTitle":""}"""))
        host.tapRow("recycleForm", R.id.txtAnswer)
        host.choose(0)
        host.tap("ivNumber")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("单选题", "判断题", "1", "2", "3")))
        // Single, judge, single makes three runs of one question each, so three headers read （共1题）
        // rather than one reading 2.
        assertEquals(host.texts().toString(), 3, host.texts().count { it == "（共1题）" })
        host.tap("2")
        // The sheet's labels count from 1 and the pager from 0, so number 2 lands on item 1.
        assertEquals(1, (host.top.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)).currentItem)
    }

    @Test
    fun formalExamWithPasswordRefusesTheWrongOneAndOpensWithTheRightOne() {
        // the exam centre's second formal exam (802) asks for a password
        val host = examTab().tapRow("recycleForm", R.id.txtAnswer, 1)
        assertEquals(QuestionActivity::class.java, host.top.javaClass)
        // find gives null when no such view shows, so this checks that the password field is up
        // before any question appears.
        assertTrue(host.texts().toString(), host.find("codeEditText") != null)
        host.type("codeEditText", "000000")
        host.tap("txtEnter")
        assertEquals("考试密码错误", ShadowToast.getTextOfLatestToast())
        assertTrue(host.texts().none { it.contains("安全生产方针") })
        host.type("codeEditText", "123456")
        host.tap("txtEnter")
        assertTrue(host.texts().toString(), host.texts().any { it.contains("安全生产方针") })
    }
}
