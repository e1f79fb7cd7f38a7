package com.fenvoza.coaledu.home

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.fenvoza.coaledu.Host
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The news search of the discover screen: its own search host, pointed at the backend stand-in. On a tall screen
 * the list's load-more row shows under the seed's short category, asking again at each of its binds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class NewsSearchTest {
    @Test
    fun searchListsTheHitsOfTheKeyword() {
        val host = Host().launch().tap("submit")
        host.tapTab("资讯").tap("txtZxMore").tap("ivSearch")
        val key = host.find("searchKey") as EditText
        key.setText("智能化")
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val shown = host.settle().texts()
        assertTrue(shown.toString(), "煤矿智能化建设推进会召开" in shown)
        assertFalse(shown.toString(), "某矿开展防治水应急演练" in shown || "国家矿山安全监察局发布冬季安全提示" in shown)
    }
}
