package com.fenvoza.coaledu.home

import android.content.Intent
import android.os.Looper
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.article.activity.ArticleDetailActivity
import com.fenvoza.coaledu.module.main.activity.CoalDiscoverHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The news home lists its categories as tabs with the first one's news; a news item opens its article. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {
    private fun Host.frame(): Host {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return settle()
    }

    @Test
    fun newsHomeListsByCategoryAndOpensAnArticle() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CoalDiscoverHomeActivity::class.java)
        val host = Host().start(intent).frame()
        val title = "国家矿山安全监察局发布冬季安全提示"
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("中心动态", "通知公文", "行业资讯", title)))

        host.tap(title).frame()
        assertEquals(ArticleDetailActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), title in host.texts())
    }
}
