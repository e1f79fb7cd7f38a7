package com.fenvoza.coaledu.home

import android.content.Intent
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.article.activity.ImageViewPagerActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An article's image opens full screen on the page of the tapped picture, with its place among them. */
@RunWith(RobolectricTestRunner::class)
class ImageViewPagerTest {
    @Test
    fun imageOpensFullScreenAtItsPlace() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageViewPagerActivity::class.java)
            .putStringArrayListExtra(ImageViewPagerActivity.IMG_URLS, arrayListOf("file:///none/a.png", "file:///none/b.png"))
            .putExtra(ImageViewPagerActivity.POSITION, 1)
        val host = Host().start(intent).settle()
        assertTrue(host.texts().toString(), "2/2" in host.texts())
    }
}
