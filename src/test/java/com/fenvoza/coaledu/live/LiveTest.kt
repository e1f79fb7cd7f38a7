package com.fenvoza.coaledu.live

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import com.willy.ratingbar.ScaleRatingBar
import com.bokecc.livemodule.replay.video.ReplayVideoView
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.live.activity.LiveDetailActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The live jobs: a live's detail, entering its room, the refusals, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class LiveTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = Host.backend

    @Before
    fun seed() = backend.reset()

    /** From the launcher: the privacy dialog agreed, logged in, back on the home tab. */
    private fun logIn(): Host = Host().launch().tap("submit").logIn()

    private fun Host.sees(vararg shown: String) = shown.forEach { assertTrue(texts().toString(), it in texts()) }

    /** A tab of the room's pages (a TabLayout tab clicks through its TabView, which has no listener). */
    private fun Host.tab(title: String): Host {
        var v: View? = find(title)
        while (v != null && v.javaClass.simpleName != "TabView") v = v.parent as? View
        v!!.performClick()
        return settle()
    }

    /** The home page's training list links the live's detail on the backend's own address (seed item 602). */
    private fun Host.tapLiveBanner() = tap("直播：通风系统隐患排查")

    @Test
    fun liveDetailShowsTheLiveAndSendsAGuestToLogIn() {
        val host = Host().launch().tap("submit").tapLiveBanner()
        assertEquals(LoginActivity::class.java, host.top.javaClass)
        host.back().logIn().tapLiveBanner()
        host.sees("通风系统隐患排查直播", "讲师：赵工", "开始时间：2026-12-16 09:00:00", "直播中")
        host.tap("txtEnter")
        assertEquals("LivePlayActivity", host.top.javaClass.simpleName)
    }

    @Test
    fun aLiveWatchedOnAnotherDeviceIsRefused() {
        val host = logIn()
        // the same account already holds the live's lock on another phone
        val lock = JsonObject().apply { addProperty("userId", "1"); addProperty("liveId", "201"); addProperty("device", "another phone") }
        backend.store().add("liveLocks", JsonArray().apply { add(lock) })
        host.tapLiveBanner().tap("txtEnter")
        assertEquals("您的账号正在其他设备观看该直播", ShadowToast.getTextOfLatestToast())
        assertEquals(LiveDetailActivity::class.java, host.top.javaClass)
    }

    @Test
    fun aSessionRefusedByTheGatewaysOwnPageSendsToLogIn() {
        val host = logIn().tapLiveBanner()
        // a gateway in front of the server refuses the expired session with a page of its own, not the server's JSON
        backend.gateway["schedule/front/live/201/checklock"] = arrayOf("401", "<html><body><h1>401 Unauthorized</h1></body></html>")
        host.tap("txtEnter")
        assertEquals(LoginActivity::class.java, host.top.javaClass)
    }

    /** The texts of the skill live page's list (the pager keeps the discover page, which lists lives too, on screen). */
    private fun Host.listed(): String = buildString {
        fun walk(v: View) {
            if (v is TextView) append(v.text).append('|')
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(find("rvLive")!!)
    }

    /** Taps the first row of that list (the page's banner above it and the discover page show lives of the same names). */
    private fun Host.tapFirstListed(): Host = apply { (find("rvLive") as ViewGroup).getChildAt(0).performClick() }.settle()

    @Test
    fun liveListByStateThenTheRoomWithItsChat() {
        // a guest tapping a live on the skill menu's live page is sent to log in
        val host = Host().launch().tap("submit").tap("技能传艺").tapTab("直播").tapFirstListed()
        assertEquals(LoginActivity::class.java, host.top.javaClass)
        // logged in, the app comes back to the skill menu
        host.back().logIn().tapTab("直播")
        assertTrue(host.listed(), "通风系统隐患排查直播" in host.listed() && "机电设备检修公开课" in host.listed() && "赵工 主讲" in host.listed())
        // a catalog lists its lives only
        host.tap("lFilter").tap("机电检修").tap("txtEnter")
        assertTrue(host.listed(), "通风系统隐患排查直播" !in host.listed() && "机电设备检修公开课" in host.listed())
        host.tap("lFilter").tap("全部").tap("直播中").tap("txtEnter")
        assertFalse(host.listed(), "机电设备检修公开课" in host.listed())
        host.tapFirstListed()
        assertEquals("LivePlayActivity", host.top.javaClass.simpleName)
        host.sees("room-201", "直播中", "通风系统隐患排查直播")
        host.tab("讲师").sees("赵工")
        host.tab("练习").sees("矿井通风安全基础 随堂测试")
        host.tab("互动").type("id_push_chat_input", "大家好")
        host.tap("id_push_chat_send").sees("zhangsan：大家好")
        // leaving a live that is on asks first in a pop-up; 立即退出 leaves the room, back on the skill menu
        host.back().sees("确定退出吗？", "取消", "立即退出")
        host.tap("立即退出")
        assertEquals("MainActivity", host.top.javaClass.simpleName)
        // LivingActivity's own state pop-up: only another version's home tab (HomeFragment) opens it, so by its intent
        host.start(Intent().setClassName(app, "com.fenvoza.coaledu.module.living.activity.LivingActivity"))
        host.tap("tLivingState").tap("txtLiving").sees("通风系统隐患排查直播")
        assertFalse(host.texts().toString(), "机电设备检修公开课" in host.texts())
    }

    /** The home tab's 技能传艺 entry switches to the skill menu, whose live page opens the live's room. */
    private fun Host.openRoom(): Host = tap("技能传艺").tapTab("直播").tap("通风系统隐患排查直播").also { assertEquals("LivePlayActivity", top.javaClass.simpleName) }

    @Test
    fun aReplaySwitchesQualityAndReportsItsProgress() {
        val host = logIn().openRoom()
        host.tab("回放").tap("通风系统隐患排查直播 回放")
        assertEquals("ReplayPlayActivity", host.top.javaClass.simpleName)
        host.sees("原画", "暂停")
        host.tap("tv_quality").tap("高清")
        assertTrue(host.texts().toString(), "高清" in host.texts() && "标清" !in host.texts())
        // the viewer drags to the first minute; leaving reports that position
        val bar = host.find("replay_progressbar") as SeekBar
        bar.progress = 60
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        host.back().tap("立即退出").settle(3000)
        val replay = backend.store().getAsJsonArray("replays").map { it.asJsonObject }.first { it.get("ID").asInt == 253 }
        assertEquals(60, replay.get("lastPosition").asInt)
    }

    @Test
    fun switchingReplaysInAReplayRoomKeepsOneVideoView() {
        // the live has a second replay, listed on the replay room's 回放 page
        val second = JsonObject().apply {
            addProperty("ID", 254); addProperty("liveCourseID", "201"); addProperty("name", "通风系统隐患排查直播 回放（二）")
            addProperty("startTime", "2026-12-16 09:00:00"); addProperty("endTime", "2026-12-16 11:00:00"); addProperty("videoID", "rv-254")
            addProperty("finishPercent", "0"); addProperty("CCLID", "room-201"); addProperty("CCReplayID", "replay-254")
            addProperty("JNDSID", ""); addProperty("isNeedPassword", "N"); addProperty("lastPosition", 0)
        }
        backend.store().getAsJsonArray("replays").add(second)
        val host = logIn().openRoom()
        host.tab("回放").tap("通风系统隐患排查直播 回放")
        assertEquals("ReplayPlayActivity", host.top.javaClass.simpleName)
        host.tab("回放").tap("通风系统隐患排查直播 回放（二）")
        assertEquals("ReplayPlayActivity", host.top.javaClass.simpleName)
        // the room plays the new replay in its one video view (opened from a live, the video is in the floating
        // window and the document in rl_video_container) and keeps its pages
        fun videos(v: View): Int = (if (v is ReplayVideoView) 1 else 0) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { videos(g.getChildAt(it)) } } ?: 0)
        assertEquals(1, host.roots().sumOf { videos(it) })
        host.sees("简介", "讲师", "回放")
        host.back().tap("立即退出").settle(3000)
    }

    @Test
    fun aCommentOnALiveIsListed() {
        val host = logIn().openRoom()
        host.tab("简介").tap("lComment").tap("txtWrite")
        assertEquals("PublishCommentActivity", host.top.javaClass.simpleName)
        // 发布 takes no tap before the stars; three of five: the bar touched at half its width
        assertEquals("PublishCommentActivity", host.tap("txtRight").top.javaClass.simpleName)
        host.tap("simpleRatingBar@0.5")
        host.type("etContent", "通风讲得很透彻")
        host.tap("txtRight")
        assertEquals("LivePlayActivity", host.top.javaClass.simpleName)
        // three stars: a middling rating, the average, and the form loaded again with them
        host.tab("简介").tap("lComment").sees("通风讲得很透彻", "中评(1)", "3.0")
        host.tap("txtWrite")
        assertEquals(3f, (host.find("simpleRatingBar") as ScaleRatingBar).rating)
    }
}
