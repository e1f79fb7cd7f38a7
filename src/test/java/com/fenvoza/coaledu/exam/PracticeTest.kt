/*
 * Answers exam-tab papers through the shared steps: the daily practice's first paper, the first
 * formal exam with a wrong pick, and the special exam once the seed's test is switched on in the
 * store. Results are read from the result screen's texts. The answer records are checked per tab,
 * with the formal tab listing the attempt and opening its result.
 */
package com.fenvoza.coaledu.exam

import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.module.exam.activity.AnswerResultActivity
import com.fenvoza.coaledu.module.exam.activity.DailyPracticeActivity
import com.fenvoza.coaledu.module.exam.activity.PracticeOrderActivity
import com.fenvoza.coaledu.module.exam.activity.QuestionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Practice from the exam tab: the daily practice and a special exam to their results, the answer records and the review of a wrong answer. */
@RunWith(RobolectricTestRunner::class)
class PracticeTest {
    @Test
    fun dailyPracticeIsAnsweredToItsResult() {
        val host = examTab().tap("我的考试").tap("lDayTest")
        assertEquals(DailyPracticeActivity::class.java, host.top.javaClass)
        host.tapRow("recyclerView", R.id.ivTest)
        assertEquals(QuestionActivity::class.java, host.top.javaClass)
        // Option 0 is the first choice of each of the two questions, and the 100分 asserted below
        // counts both as right.
        host.choose(0)
        host.tap("ivNext").choose(0)
        host.tap("tvHandPaper").tap("确定")
        assertEquals(AnswerResultActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), host.texts().contains("100分"))
    }

    @Test
    fun answerRecordsListTheHandInAndTheReviewShowsTheRightAnswer() {
        val host = examTab().tapRow("recycleForm", R.id.txtAnswer)
        // Option 1 is picked on the first question only and the second is left unanswered, so the
        // hand-in scores 0分 and fails.
        host.choose(1)
        host.tap("tvHandPaper").tap("确定")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("0分", "不及格")))
        host.tap("ivWatchAnswer")
        assertEquals(QuestionActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("【答案】：A", "【答案解析】：依据《煤矿安全规程》。")))
        // Leaves the review and the result, back to the exam tab, where 我的考试 is tapped again.
        host.back().back()
        host.tap("我的考试").tap("lRecord")
        assertEquals(PracticeOrderActivity::class.java, host.top.javaClass)
        // the formal exam's tab lists it, the daily practice's does not; the record opens its result
        assertTrue(host.texts().toString(), "暂无每日一练记录" in host.texts())
        host.tapTab("正式考试").shownList("recyclerView")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("安全生产管理 模拟考试", "考试得分：0分")))
        host.tap("安全生产管理 模拟考试")
        assertEquals(AnswerResultActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("0分", "不及格")))
    }

    @Test
    fun specialExamOpensOnceStartedAndIsAnsweredToItsResult() {
        val host = examTab().tap("txtZTMore")
        host.tapRow("recyclerView", R.id.txtAnswer)
        // The seed's special test has not started yet, so the tap only gives this toast.
        assertEquals("考试未开始", ShadowToast.getTextOfLatestToast())
        // the seed's special test (rule 901 over paper 702) starts, with its two attempts left
        Host.backend.store().getAsJsonArray("specialTests")[0].asJsonObject.apply {
            addProperty("testStatus", 1)
            addProperty("answerNum", 2)
        }
        // The list is left and reopened, so its rows are shown again after the store change and
        // before the second tap.
        host.back().tap("txtZTMore").tapRow("recyclerView", R.id.txtAnswer)
        assertEquals(QuestionActivity::class.java, host.top.javaClass)
        host.choose(0)
        host.tap("ivNext").choose(0)
        host.tap("tvHandPaper").tap("确定")
        assertEquals(AnswerResultActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), host.texts().contains("100分"))
    }
}
