package com.fenvoza.coaledu.exam

import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.brush.activity.BrushDetailActivity
import com.fenvoza.coaledu.module.brush.activity.BrushQuestionActivity
import com.fenvoza.coaledu.module.brush.activity.BrushRecordActivity
import com.fenvoza.coaledu.module.brush.activity.BrushResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Brush practice (each mode, its result, the answers and the wrong ones, the records) over the enterprise's question bank (the questions of the seed's papers), from the
 * personal centre's menu item, which shows for an enterprise with its own bank (a tall screen shows the records whole).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BrushPracticeTest {
    /** The bank: every question of the seed's papers. */
    private val total get() = Host.backend.store().getAsJsonArray("papers").sumOf { it.asJsonObject.getAsJsonArray("questions").size() }

    @Test
    fun theCounterCountsTheAnswers() {
        val host = selfMadeBank().tap("navigation_mine")
        host.shownList("recycleMenu")
        host.tap("刷题练习").tap("顺序刷题")
        for (i in 1..total) {
            host.pick(0).tap("btnNext")
            assertEquals("$i/$total", host.text("txtStep"))
            if (i < total) assertEquals("$i/$total", host.tap("btnNext").text("txtStep"))
        }
    }

    @Test
    fun eachModeIsAnsweredToItsResultAndListedInTheRecords() {
        val host = selfMadeBank().tap("navigation_mine")
        host.shownList("recycleMenu")
        host.tap("刷题练习")
        assertEquals(BrushRecordActivity::class.java, host.top.javaClass)
        // in order: the first question, answered (its right answer shows), then left for now
        host.tap("顺序刷题")
        assertEquals(BrushQuestionActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), host.texts().any { it.contains("矿井必须采用什么通风方式") })
        host.pick(0).tap("btnNext")
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("正确答案") && it.endsWith("A") })
        host.tap("btnNext").tap("ivBack").tap("txtLeave")
        assertEquals(BrushRecordActivity::class.java, host.top.javaClass)
        assertFalse(host.texts().toString(), "随机刷题" in host.texts())
        // continued where it was left: the rest of the bank, one wrong (the seed's answers are A or 正确), then finished
        host.tap("继续刷题")
        assertTrue(host.texts().toString(), host.texts().any { it.contains("一通三防") })
        host.pick(0, 1, 2).tap("btnNext").tap("btnNext")
        host.pick(0).tap("btnNext").tap("btnNext")
        host.pick(1).tap("btnNext").tap("btnNext")
        for (i in 4..total) if ("完成刷题" in host.pick(0).tap("btnNext").texts()) break else host.tap("btnNext")
        host.tap("btnNext").tap("确定")
        assertEquals(BrushResultActivity::class.java, host.top.javaClass)
        val rate = "${(total - 1) * 100 / total}%"
        assertEquals(listOf(rate, "$total", "${total - 1}", "1"), listOf("txtRate", "txtAnsweredCount", "txtRightCount", "txtErrorCount").map { host.text(it) })
        // its answers with the right ones, then only the wrong one
        host.tap("答题详情")
        assertEquals(BrushDetailActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), host.texts().any { it.contains("矿井必须采用什么通风方式") } && host.texts().any { it.contains("正确答案") })
        host.tap("flWrong")
        assertTrue(host.texts().toString(), "错题详情" in host.texts() && host.texts().any { it.contains("安全生产方针") })
        host.back()
        // at random: one question, then finished from the leave pop-up
        host.back()
        assertEquals(BrushRecordActivity::class.java, host.top.javaClass)
        host.tap("随机刷题").pick(0).tap("btnNext").tap("ivBack").tap("txtFinish")
        assertEquals(BrushResultActivity::class.java, host.top.javaClass)
        assertEquals(listOf("1", "${total - 1}"), listOf("txtAnsweredCount", "txtNoAnswerCount").map { host.text(it) })
        // the records: both sessions, each with its mode
        host.back().shownList("recycle")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("顺", "随", rate)))
    }

    @Test
    fun theWrongOnlyDetailWithNoWrongAnswerEndsAtItsLastQuestion() {
        val host = selfMadeBank().tap("navigation_mine")
        host.shownList("recycleMenu")
        // in order: the first question answered right, then finished from the leave pop-up
        host.tap("刷题练习").tap("顺序刷题").pick(0).tap("btnNext").tap("ivBack").tap("txtFinish")
        assertEquals("0", host.text("txtErrorCount"))
        host.tap("答题详情").tap("flWrong")
        assertEquals(BrushDetailActivity::class.java, host.top.javaClass)
        assertEquals("错题详情", host.text("tvTitle"))
        host.tap("btnNext")
        assertEquals("已经是最后一道题了", ShadowToast.getTextOfLatestToast())
    }
}
