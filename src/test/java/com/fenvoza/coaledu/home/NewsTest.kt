/*
 * Drives the app from its home tab through Host, which taps by text or id, reads the foreground
 * activity from top and collects the screen's texts, to check the news pages. Each test starts
 * from startAtHome and checks which activity opens and what it lists. The comment test needs a
 * login first, and it opens the same article twice so that the second visit reloads the comments.
 * The pull-up test first edits the backend's stored centre news so that one page is full, then
 * calls the page's load-more listener directly.
 */
package com.fenvoza.coaledu.home

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.course.listView
import com.fenvoza.coaledu.module.article.activity.ArticleDetailActivity
import com.fenvoza.coaledu.module.article.activity.LinkActivity
import com.fenvoza.coaledu.module.main.activity.CoalDiscoverHomeActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** News from the home tab's 资讯 page: the news home by category, an article, its comments, a web link. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {
    /**
     * The comment test opens this article title twice: once to post the comment, and again after
     * going back to see it listed.
     */
    private val notice = "安全生产月活动通知"

    @Test
    fun newsHomeListsByCategoryAndOpensAnArticle() {
        val host = startAtHome().tap("资讯").tap("txtZxMore")
        // The check compares exact classes, so only this activity on top passes, not a subclass.
        assertEquals(CoalDiscoverHomeActivity::class.java, host.top.javaClass)
        val title = "国家矿山安全监察局发布冬季安全提示"
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("中心动态", "通知公文", "行业资讯", title)))

        host.tap(title)
        assertEquals(ArticleDetailActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), title in host.texts())
    }

    @Test
    fun aCommentIsPostedAndListed() {
        // The posted comment is checked under the name 张三, so the session is logged in before the
        // article opens.
        val host = startAtHome().logIn()
        host.tap("资讯").tap(notice)
        assertEquals(ArticleDetailActivity::class.java, host.top.javaClass)
        host.tap("tvComment")
        (host.find("et_comment") as EditText).setText("通知收到，按要求落实")
        host.tap("btn_finish")
        // ShadowToast gives only the latest toast, so any later toast would hide this one.
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast())

        // the article opened again lists it
        host.back().tap(notice)
        assertTrue(host.texts().toString(), "通知收到，按要求落实" in host.texts() && "张三" in host.texts())
    }

    @Test
    fun aWebLinkOpensInTheInAppPage() {
        val host = startAtHome().tap("资讯").tap("安全培训考核办法（网页版）")
        assertEquals(LinkActivity::class.java, host.top.javaClass)
        // The WebView shadow records the URL passed to it without loading anything.
        assertEquals("https://news.example/405.html", shadowOf(host.find("webView") as WebView).lastLoadedUrl)
    }

    @Test
    fun aPullUpOnTheNewsPageListsEachItemOnce() {
        val host = startAtHome()
        // ten centre news items make a full page, so the page offers more
        val centre = Host.backend.store().getAsJsonObject("cms").getAsJsonObject("json/zxzx").getAsJsonArray("zxdt")
        // Deep copies of the first item pad the list, so a seed of 3 items gains 7 copies to reach
        // 10. This needs at least one item, because centre[0] fails on an empty array.
        while (centre.size() < 10) centre.add(centre[0].deepCopy())
        val list = host.tap("资讯").listView("recycleDt")
        var refresh: View = list
        // This walks up the parents to the refresh layout; the cast fails if the root is reached
        // first.
        while (refresh !is SmartRefreshLayout) refresh = refresh.parent as View
        // the layout's pull-up ends in the page's load-more listener
        (SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }.get(refresh) as OnLoadMoreListener).onLoadMore(refresh)
        host.settle()
        // The count stays at 10, so the load-more added nothing; a load that appended the same
        // page again would give 20.
        assertEquals(10, list.adapter!!.itemCount)
    }
}
