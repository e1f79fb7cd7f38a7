/*
 * Drives the exam tab after a fresh login: the centre's brush and formal lists, the formal list's
 * order under the default and the publish-time sort, its enterprise-built range, the brush list's
 * catalog filter, and the centre after logging out.
 */
package com.fenvoza.coaledu.exam

import com.fenvoza.coaledu.module.exam.activity.BrushCaseListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The exam tab: the exam centre's sections, the full formal-exam list, its sort and range pop-ups, the brush list's catalog pop-up. */
@RunWith(RobolectricTestRunner::class)
class ExamTabTest {
    private val first = "2026年度安全生产管理正式考试"
    private val second = "2026年度安全生产管理补考（需密码）"

    @Test
    fun centreListsTheSectionsAndTheFormalListSortsAndFilters() {
        val host = examTab()
        // Each lookup casts the found view to a list, so a missing section fails here before the
        // texts are read.
        host.shownList("recycleBrush"); host.shownList("recycleForm")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("一通三防智能陪练", first, second)))

        host.tap("txtFormMore")
        assertEquals(BrushCaseListActivity::class.java, host.top.javaClass)
        host.shownList("recyclerView")
        // indexOf gives -1 for a missing title, so this holds only when both titles show and first
        // comes before second: first at 2 and second at 5 gives 2 in 0 until 5, which is true.
        assertTrue(host.texts().indexOf(first) in 0 until host.texts().indexOf(second))
        host.tap("txtSort").tap("发布时间优先")
        host.shownList("recyclerView")
        assertTrue(host.texts().toString(), host.texts().indexOf(second) in 0 until host.texts().indexOf(first))
        host.tap("txtRange").tap("企业自建")
        host.shownList("recyclerView")
        assertTrue(host.texts().toString(), first in host.texts() && second !in host.texts())
    }

    @Test
    fun brushListFiltersByTheChosenCatalog() {
        val host = examTab().tap("txtBrushMore")
        // the exam catalogs only (moduleType 6), none of the courses'
        host.tap("txtCatalog")
        assertTrue(host.texts().toString(), "特种作业" in host.texts() && "一通三防" !in host.texts())
        host.tap("特种作业").tap("txtEnter")
        // 特种作业 has no case in the seed, so the list falls back to its empty text.
        assertTrue(host.texts().toString(), "暂无数据" in host.texts() && "一通三防智能陪练" !in host.texts())
        // the label names the choice
        assertEquals("特种作业", host.text("txtCatalog"))
        host.tap("txtCatalog").tap("安全生产管理").tap("txtEnter")
        host.shownList("recyclerView")
        assertTrue(host.texts().toString(), "一通三防智能陪练" in host.texts())
    }

    @Test
    fun afterLoggingOutTheCentreNoLongerListsTheLastUsersExams() {
        val host = examTab()
        host.shownList("recycleForm")
        assertTrue(host.texts().toString(), first in host.texts())
        host.tap("navigation_mine").tap("ivSetting").tap("ivOutlog").tap("确定")
        host.tap("navigation_exam")
        // The brush section still shows, so the tab has loaded; only the logged-out user's formal
        // exam is gone.
        assertTrue(host.texts().toString(), "一通三防智能陪练" in host.texts() && first !in host.texts())
    }
}
