package com.fenvoza.coaledu.exam

import cn.bingoogolapple.qrcode.core.QRCodeView
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.module.brush.activity.BrushExamCheckListActivity
import com.fenvoza.coaledu.module.brush.activity.BrushExamCheckRecordActivity
import com.fenvoza.coaledu.module.exam.activity.AnswerResultActivity
import com.fenvoza.coaledu.module.main.activity.MainActivity
import com.fenvoza.coaledu.module.zxing.ScanCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The exam check: the home tab's scan (shown for an enterprise with its own question bank) reads the
 * printed code of a check (the seed's check 61 holds paper 702); its papers are taken and recorded.
 */
@RunWith(RobolectricTestRunner::class)
class ExamCheckTest {
    private fun code(logId: String) = Host.backend.scanCode(
        """{"enterpriseID":"1","logID":"$logId","method":"GET","ruleIDs":"702","type":"exam","url":"/front/member/examcenter/fcbk/exams"}""")

    /** Taps the home tab's scan and hands the scanner [code], as the camera would read it. */
    private fun Host.scan(code: String): Host {
        if (top !is ScanCodeActivity) tap("ivScan")
        assertTrue(top.findViewById<QRCodeView>(R.id.zxingview).onScanned(code))
        return settle()
    }

    @Test
    fun aValidCodeOpensItsCheckAndABadOneKeepsScanning() {
        val host = selfMadeBank().scan("not a code")
        assertEquals("考试核验失败，请重试", ShadowToast.getTextOfLatestToast())
        assertTrue(host.top.findViewById<QRCodeView>(R.id.zxingview).isSpotting)
        // a check that is over: the backend's message, and the scan closes
        host.scan(code("99"))
        assertEquals("考核不存在或已结束", ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java, host.top.javaClass)
        host.scan(code("61"))
        assertEquals(BrushExamCheckListActivity::class.java, host.top.javaClass)
        host.shownList("recyclerView")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("安全生产管理 模拟考试", "开始考试")))
    }

    @Test
    fun aCheckPaperIsTakenAndItsRecordListed() {
        val host = selfMadeBank().scan(code("61")).tapRow("recyclerView", R.id.txtStart)
        host.choose(0)
        host.tap("ivNext").choose(0)
        host.tap("tvHandPaper").tap("确定")
        assertEquals(AnswerResultActivity::class.java, host.top.javaClass)
        host.back()
        assertEquals(BrushExamCheckListActivity::class.java, host.top.javaClass)
        host.shownList("recyclerView")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("继续答题", "查看答案")))
        host.tap("tvPracticeOrder")
        assertEquals(BrushExamCheckRecordActivity::class.java, host.top.javaClass)
        host.shownList("recyclerView")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("安全生产管理 模拟考试", "最后得分：100分")))
    }
}
