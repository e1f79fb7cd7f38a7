/*
 * Walks the exam centre's case practice end to end against a freshly reset backend. The first case
 * in the list opens its detail, and the detail's buy button starts the answering screen. One
 * answer is handed in for a score of 50. The detail then offers to continue, and its history lists
 * the attempt, whose row reopens the result.
 */
package com.fenvoza.coaledu.exam

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.module.exam.activity.AnswerResultActivity
import com.fenvoza.coaledu.module.exam.activity.BrushCaseListActivity
import com.fenvoza.coaledu.module.exam.activity.BrushCaseResultActivity
import com.fenvoza.coaledu.module.exam.activity.BrushRecordHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Case practice from the exam centre: its list, its detail, a practice to its result, the detail's score card and record history. */
@RunWith(RobolectricTestRunner::class)
class BrushTest {
    @Test
    fun casePracticeIsAnsweredAndItsRecordListed() {
        val host = examTab().tap("txtBrushMore")
        assertEquals(BrushCaseListActivity::class.java, host.top.javaClass)
        host.tapRow("recyclerView", R.id.lRoot)
        assertEquals(BrushCaseResultActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("一通三防智能陪练", "立即刷题")))
        // Looked up inside the brush-info card so the tap goes to that card's button. The next
        // line's choose needs the answering screen on top, because it casts top to
        // QuestionActivity.
        host.top.findViewById<android.view.View>(R.id.cardBrushInfo).findViewById<android.view.View>(R.id.txtBuy).performClick()
        host.settle().choose(0)
        host.tap("tvHandPaper").tap("确定")
        assertEquals(AnswerResultActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), host.texts().contains("50分"))
        host.back()
        assertTrue(host.texts().toString(), host.texts().contains("继续刷题"))
        host.tap("historyBtn")
        assertEquals(BrushRecordHistoryActivity::class.java, host.top.javaClass)
        host.shownList("recyclerView")
        // The history row writes the score with a space and the result screen without one, so each
        // check matches its own screen's exact text.
        assertTrue(host.texts().toString(), host.texts().contains("50 分"))
        // a record opens its result
        host.tap("50 分")
        assertEquals(AnswerResultActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), host.texts().contains("50分"))
    }
}
