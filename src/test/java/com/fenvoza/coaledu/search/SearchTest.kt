/*
 * Robolectric tests that drive the app's search screens through Host, checking the screen on top,
 * the texts shown, toasts and the history chips after each step. The private Host extensions do
 * the typing and reading: search fills the searchKey box and fires the keyboard's search action,
 * everyTab visits each result tab, and history reads the chips. everyTab has to run before texts()
 * wherever hits on later tabs are asserted. Each test starts from the backend reset in seed.
 */
package com.fenvoza.coaledu.search

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.search.activity.SearchActivity
import com.fenvoza.coaledu.module.search.activity.SearchResultActivity
import com.fenvoza.coaledu.module.search.activity.SkillSearchResultActivity
import com.fenvoza.coaledu.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Searching from the home tab and from the skill menu, against the backend stand-in; the history kept on the device. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Runs before each test, so rows that one test adds to the store never reach the next. It also
     * stores the privacy flag as "Y" before any Host().launch().
     */
    @Before
    fun seed() {
        Host.backend.reset()
        SPUtils.setPrivacyProtocol("Y")
    }

    /**
     * Sets the whole word at once, then sends IME_ACTION_SEARCH as the keyboard's search key
     * would. It works on whichever screen on top has a searchKey box, the search screen or a
     * result screen.
     */
    private fun Host.search(word: String): Host {
        val box = find("searchKey") as EditText
        box.setText(word)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return settle()
    }

    /** Swipes the result pager through every tab, as a user would. */
    private fun Host.everyTab(): Host {
        val pager = find("viewPager") as ViewPager
        // Starts at 1 because the pager opens on tab 0. Settling on each tab in turn means every
        // tab's rows have been shown before texts() is read.
        for (i in 1 until pager.adapter!!.count) { pager.currentItem = i; settle() }
        return this
    }

    /** The words in the history, as their chips show them. */
    private fun Host.history(): List<String> {
        val out = ArrayList<String>()
        val flow = find("flowLayout") as ViewGroup
        // Reads each chip's tvName in flowLayout child order, so the list's order is the order the
        // chips are laid out.
        for (i in 0 until flow.childCount) out.add(flow.getChildAt(i).findViewById<TextView>(com.fenvoza.coaledu.R.id.tvName).text.toString())
        return out
    }

    @Test
    fun aKeywordListsEachTabsHits_anItemOpens_anEmptyOneIsRefused() {
        val host = Host().launch().tap("lSearch")
        // An empty word gives the toast and leaves SearchActivity on top.
        host.search("")
        assertEquals("搜索词不能为空", ShadowToast.getTextOfLatestToast())
        assertEquals(SearchActivity::class.java, host.top.javaClass)

        host.search("安全")
        assertEquals(SearchResultActivity::class.java, host.top.javaClass)
        val shown = host.everyTab().texts()
        // newest first: each kind's latest hit
        for (hit in listOf("矿井防治水", "煤矿安全管理人员特色班", "井下安全操作面授培训", "煤矿安全规程释义", "赵工", "安全生产月活动通知"))
            assertTrue("$hit: $shown", hit in shown)
        // This title must be missing, so the test fails if the results are not narrowed to this
        // word.
        assertTrue(shown.toString(), "瓦斯防治技术" !in shown)

        (host.find("viewPager") as ViewPager).currentItem = 0
        // a hit opens its course
        host.settle().tap("矿井防治水")
        assertEquals(CourseDetailActivity::class.java, host.top.javaClass)
    }

    @Test
    fun theHistoryKeepsTheLastTenNewestFirst_oneIsDeleted_allAreCleared() {
        val host = Host().launch().tap("lSearch")
        // Each search is followed by back(), so the next search starts again on SearchActivity.
        for (i in 1..11) host.search("词$i").back()
        host.search("词5").back()
        // Twelve searches leave ten chips. The repeated 词5 moves to the front instead of showing
        // twice, and 词1, the oldest, drops out once an eleventh distinct word arrives.
        assertEquals(listOf("词5", "词11", "词10", "词9", "词8", "词7", "词6", "词4", "词3", "词2"), host.history())

        // ivDelete removes the front chip, 词5, so 词11 leads and nine chips remain.
        host.tap("ivDelete")
        assertEquals("词11", host.history().first())
        assertEquals(9, host.history().size)
        host.tap("tvDeleteMode")
        assertEquals(emptyList<String>(), host.history())
        // A second tap on an already empty history only shows the toast.
        host.tap("tvDeleteMode")
        assertEquals("暂无搜索历史", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWordTypedInTheResultBoxIsSearchedAsItIsTyped_onlyTheSearchedWordIsKept() {
        val host = Host().launch().tap("lSearch")
        host.search("安全")
        // typed one character at a time, then the keyboard's search
        val box = host.find("searchKey") as EditText
        // setText and then append feed the box one character at a time. The hit must show while
        // typing, before any search action is sent.
        box.setText("煤")
        host.settle()
        box.append("矿")
        host.settle()
        assertTrue(host.texts().toString(), "煤矿机电运输安全" in host.texts())
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        host.settle()
        assertTrue(host.texts().toString(), "煤矿机电运输安全" in host.texts())
        host.back()
        // Only words sent with the search action are kept. 煤 typed alone never appears, and 煤矿 is
        // newest, ahead of 安全.
        assertEquals(listOf("煤矿", "安全"), host.history())
    }

    @Test
    fun aResultRowShowsItsOwnHitsDividerFreeTagAndPrice() {
        // The store is changed before launch, so the first requests already return the added and
        // changed rows.
        val store = Host.backend.store()
        // a book without author, a paid question set, an ended paid special
        store.getAsJsonArray("books").add(store.getAsJsonArray("books")[0].asJsonObject.deepCopy().apply {
            // deepCopy keeps the first book's other fields; only ID, title, an empty chief and the
            // introduction are overridden.
            addProperty("ID", 502); addProperty("title", "矿山测量手册"); addProperty("chief", ""); addProperty("introduction", "测量基础")
        })
        store.getAsJsonArray("brushRules").add(store.getAsJsonArray("brushRules")[0].asJsonObject.deepCopy().apply {
            addProperty("ID", 952); addProperty("name", "掘进专项刷题"); addProperty("isFree", 0); addProperty("sellPrice", "20.00")
        })
        store.getAsJsonArray("specials")[1].asJsonObject.apply {
            addProperty("type", "0"); addProperty("signStatusCode", "2"); addProperty("signStatusName", "已结束")
        }
        val host = Host().launch().tap("lSearch")
        host.search("测量")
        val pager = host.find("viewPager") as ViewPager
        // Tab 3 is where this test expects book rows. A search typed on the result screen keeps
        // this pager and its tab.
        pager.currentItem = 3
        host.settle()
        // The row of the book without an author shows no dividerLine.
        assertEquals(null, host.find("dividerLine"))
        // the row shows the next word's book, with author and publisher
        host.search("规程")
        assertTrue(host.texts().toString(), "煤矿安全规程释义" in host.texts())
        assertTrue(host.find("dividerLine") != null)

        pager.currentItem = 5
        // On tab 5 the free set found by 陪练 shows txtFree. The paid set found by 掘进 must not.
        host.settle().search("陪练")
        assertTrue(host.find("txtFree") != null)
        host.search("掘进")
        assertTrue(host.texts().toString(), "掘进专项刷题" in host.texts())
        assertEquals(null, host.find("txtFree"))

        // an ended special shows how many studied in place of its price
        pager.currentItem = 1
        host.settle().search("防治水专项")
        assertTrue(host.find("lStudyCount") != null)
        assertEquals(null, host.find("lPrice"))
    }

    @Test
    fun theSkillSearchListsCoursesLivesExpertsSpecialsAndQuestions() {
        // The skill search starts from the skill page's ivSearch and ends on
        // SkillSearchResultActivity, not SearchActivity.
        val host = Host().launch().tap("技能传艺").tap("ivSearch")
        host.search("通风")
        assertEquals(SkillSearchResultActivity::class.java, host.top.javaClass)
        val shown = host.everyTab().texts()
        // Entries such as "赵工 主讲 | 100人已学习" must match a view's whole text, because `in` compares
        // the texts exactly.
        for (hit in listOf("矿井通风安全基础", "赵工 主讲 | 100人已学习", "通风系统隐患排查直播", "赵工 主讲", "王五", "局部通风机停风后如何恢复送电？"))
            assertTrue("$hit: $shown", hit in shown)
        host.search("特色班")
        assertTrue(host.texts().toString(), "煤矿安全管理人员特色班" in host.texts())
    }
}
