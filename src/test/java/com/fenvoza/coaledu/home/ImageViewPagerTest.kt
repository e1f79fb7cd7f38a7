package com.fenvoza.coaledu.home

import android.webkit.WebView
import com.fenvoza.coaledu.module.article.activity.ImageViewPagerActivity
import com.fenvoza.coaledu.module.article.view.JsRelation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An article's image opens full screen on the page of the tapped picture, with its place among them. */
@RunWith(RobolectricTestRunner::class)
class ImageViewPagerTest {
    @Test
    fun anArticlesImageOpensFullScreenAtItsPlace() {
        val host = startAtHome().tap("资讯").tap("安全生产月活动通知")
        // Robolectric's WebView runs no script: the calls the article's injected script makes to the
        // page's bridge (the picture list, then the tapped picture) are made here, on the bridge the page set
        val bridge = shadowOf(host.find("webView") as WebView).getJavascriptInterface("nativeAndJs") as JsRelation
        bridge.getImgArray("file:///none/a.png;file:///none/b.png;")
        bridge.openImg("file:///none/b.png")
        host.settle()
        assertEquals(ImageViewPagerActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), "2/2" in host.texts())
    }
}
