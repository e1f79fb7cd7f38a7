/*
 * Robolectric tests of the skill section, each reaching it through skillHome. skillHome launches,
 * agrees the privacy dialog by tapping submit, logs in when a user is named, then opens the skill
 * entry. The tests tap through discover, experts, duty rooms, online asking and question replies.
 * They assert on texts(), the top activity and toasts, and also on the backend store's
 * collections, to see what a tap actually saved. seed resets the backend and calls
 * Host.noticeReadToday() before each test.
 */
package com.fenvoza.coaledu.skill

import android.graphics.Bitmap
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.module.doctor.activity.DoctorDetailActivity
import com.fenvoza.coaledu.module.doctor.activity.DoctorPublishCommentActivity
import com.fenvoza.coaledu.module.doctor.activity.SkillOnlineAskActivity
import com.fenvoza.coaledu.module.qa.activity.SkillQaDetailActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.google.gson.JsonParser
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The skill menu from the launcher: discover, experts, duty rooms, asking online and a question's replies. */
@RunWith(RobolectricTestRunner::class)
class SkillTest {
    /**
     * A getter, so each use reads the store through Host.backend at that moment.
     */
    private val store get() = Host.backend.store()

    @Before
    fun seed() {
        Host.backend.reset()
        Host.noticeReadToday()
    }

    /** From the launcher: agree the privacy dialog, log in when asked, then the home's "技能传艺" entry. */
    private fun skillHome(user: String? = null): Host {
        val host = Host().launch().tap("submit")
        // wangwu logs in with his own password; any other user name gets the other one.
        if (user != null) host.logIn(user, if (user == "wangwu") "Expert#2024" else "Coal@2024safe")
        return host.tap("技能传艺")
    }

    /**
     * Passes when each item is a substring of some shown text. The `in` checks elsewhere need an
     * exact match.
     */
    private fun assertShown(host: Host, vararg items: String) {
        val shown = host.texts()
        for (item in items) assertTrue("$item: $shown", shown.any { it.contains(item) })
    }

    /** Scrolls the list named [id] to its last row, as a user would. */
    private fun Host.scrollDown(id: String): Host {
        val list = find(id) as RecyclerView
        // The last row is itemCount - 1, so the list needs at least one row.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        return settle()
    }

    @Test
    fun discoverShowsBannersLivesSpecialsAndExperts() {
        val host = skillHome()
        // The banner adapter must hold exactly two items.
        assertEquals(2, (host.find("banner_view") as BannerViewPager<*>).adapter.itemCount)
        // the live now on, the one to come, the specials and the expert on duty
        assertShown(host, "通风系统隐患排查直播", "机电设备检修公开课", "煤矿安全管理人员特色班", "王五", "局部通风机停风后如何恢复送电？")
    }

    @Test
    fun expertsListDetailAttentionAndRating() {
        val host = skillHome("zhangsan").tap("txtDoctorShow")
        assertShown(host, "王五")
        // 课程数 ascending, then descending
        host.tap("lFilterLeft")
        // The index range checks two things: 赵六 is present (index at least 0) and stands before
        // 王五. The first tap sorts by 课程数 ascending; the second tap reverses the order.
        assertTrue(host.texts().toString(), host.texts().indexOf("赵六") in 0 until host.texts().indexOf("王五"))
        host.tap("lFilterLeft")
        assertTrue(host.texts().toString(), host.texts().indexOf("王五") in 0 until host.texts().indexOf("赵六"))
        host.tap("王五")
        assertEquals(DoctorDetailActivity::class.java, host.top.javaClass)
        assertShown(host, "教授级高工")
        // The expert's introduction is loaded into richText as HTML data, and the WebView shadow
        // keeps the last data it was given.
        assertTrue(shadowOf(host.find("richText") as WebView).lastLoadDataWithBaseURL.data.contains("通风专家，值班答疑。"))
        for ((tab, item) in listOf("课程" to "瓦斯防治技术", "直播" to "通风系统隐患排查直播", "专题" to "煤矿安全管理人员特色班", "解答" to "局部通风机停风后如何恢复送电？")) {
            host.tapTab(tab)
            assertShown(host, item)
        }
        host.tap("txtAttention")
        assertShown(host, "已关注")
        // Following 王五 stores an attention of kind master with targetId 3; the asked question
        // later records the same id as masterId.
        assertTrue(store.getAsJsonArray("attentions").toString().contains("\"kind\":\"master\",\"targetId\":\"3\""))
        host.tap("txtAttention")
        assertTrue(host.texts().toString(), "关注" in host.texts() && "已关注" !in host.texts())
        // Unfollowing removes the master record, and the label goes back to 关注.
        assertTrue(!store.getAsJsonArray("attentions").toString().contains("\"kind\":\"master\""))

        host.tap("flRate").tap("txtWrite")
        // 发布 before the stars is refused; four stars on each bar, touched at 0.7 of its width
        assertEquals(DoctorPublishCommentActivity::class.java, host.tap("txtRight").top.javaClass)
        for (bar in listOf("simpleRatingSkills", "simpleRatingBarSpecial", "simpleRatingBarHeart")) host.tap("$bar@0.7")
        host.type("etContentCourse", "答疑细致，讲解透彻")
        host.tap("txtRight")
        // After a successful submit the form closes back to the detail screen, and the comment is
        // saved in the store.
        assertEquals("提交成功 等待管理员审核", ShadowToast.getTextOfLatestToast())
        assertEquals(DoctorDetailActivity::class.java, host.top.javaClass)
        assertTrue(store.getAsJsonArray("comments").toString().contains("答疑细致，讲解透彻"))
        // the form loads the rating's text again
        host.tap("flRate").tap("txtWrite")
        assertEquals("答疑细致，讲解透彻", (host.find("etContentCourse") as EditText).text.toString())
    }

    @Test
    fun dutyRoomShowsTodaysDutyAndItsDetail() {
        val host = skillHome()
        assertShown(host, "值班时间: ", "王五")
        host.tap("txtDutyRoom")
        // The duty detail shows the shift's time span, the expert, both catalogs and a question.
        assertShown(host, "2026-12-16 08:00:00 至 2026-12-16 18:00:00", "王五", "一通三防", "机电运输", "局部通风机停风后如何恢复送电？")
    }

    @Test
    fun askOnlineWithPicturesThenItIsListed() {
        val host = skillHome("zhangsan").tap("txtDutyRoom").tap("lOnlineAsk")
        assertEquals(SkillOnlineAskActivity::class.java, host.top.javaClass)
        // With nothing filled in, the title is the first field checked.
        host.tap("txtSubmit")
        assertEquals("请输入标题！", ShadowToast.getTextOfLatestToast())
        // a catalog shows its experts only
        host.tap("机电运输")
        assertTrue(host.texts().toString(), "王五" !in host.texts())
        // The catalog must be chosen before 王五 can be tapped, since only its own experts are
        // listed.
        host.tap("一通三防").tap("王五")
        host.type("etTitle", "采面支架漏液怎么办")
        host.type("etDes", "液压支架立柱漏液，如何处理")
        // the album's pictures come from the device's media store, which Robolectric has none of, so the picked
        // picture is handed to the selector's callback as the album would
        host.tap("fiv")
        // An 8x8 JPEG written to the cache dir gives the callback a real file named leak.jpg.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "leak.jpg")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        // This runs after tapping fiv, so the listener is read from the selector config the picker
        // was opened with.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(picture.path, "image/jpeg")))
        // Screens the picker left on top are popped until the ask form is back.
        while (host.top !is SkillOnlineAskActivity) host.back()
        host.tap("txtSubmit")
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast())
        val asked = store.getAsJsonArray("problems").last().asJsonObject
        // masterId 3 is the expert picked, 王五. The attachment keeps the file's own name.
        assertEquals("3", asked.get("masterId").asString)
        assertEquals("leak.jpg", asked.getAsJsonArray("attachments")[0].asJsonObject.get("name").asString)
        // The new question is at the end of the list, so the list is scrolled there before looking
        // for its title.
        host.tap("lAllQa").scrollDown("recyclerView")
        assertShown(host, "采面支架漏液怎么办")
        assertEquals("一通三防", asked.get("categories").asString)
    }

    @Test
    fun theAskerLikesAReplyThenTakesIt() {
        val host = skillHome("zhangsan").tap("局部通风机停风后如何恢复送电？")
        assertEquals(SkillQaDetailActivity::class.java, host.top.javaClass)
        host.tap("txtZanCount")
        // The like count must read 3 after a single tap.
        assertEquals("3", (host.find("txtZanCount") as android.widget.TextView).text.toString())
        host.tap("采纳该回答")
        // Taking a reply marks it 已采纳 without changing the count of replies.
        assertShown(host, "已采纳", "1条回答")
    }

    /**
     * A 2000dp tall screen lets both reply rows be laid out, so the added reply can be found
     * without scrolling.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    fun theTakenReplysLabelTakesNoOtherReply() {
        // lisi answers too: the expert's reply is listed first, his after it
        store.getAsJsonArray("replies").add(JsonParser().parse(
            """{"ID":"1102","id":"1102","problemId":"1001","userId":"2","userName":"lisi","realName":"李四","avatar":"","replyContent":"先查明停风原因。","platform":"android","addTime":"2026-12-11 09:00:00","likeCount":"0"}"""))
        val host = skillHome("zhangsan").tap("局部通风机停风后如何恢复送电？")
        val answers = host.find("recycleAnswer") as RecyclerView
        // Every row has its own txtAccept. Climbing from lisi's text to the row that is a direct
        // child of recycleAnswer picks his button rather than the first row's.
        var lisi = host.find("先查明停风原因。")!!
        while (lisi.parent !== answers) lisi = lisi.parent as android.view.View
        host.touch(lisi.findViewById(R.id.txtAccept))
        val problem = store.getAsJsonArray("problems")[0].asJsonObject
        assertEquals("1102", problem.get("acceptedReplyID").asString)
        // the taken reply moves to the top; a tap on its label takes no other reply
        host.tap("已采纳")
        // Tapping the label again leaves the accepted reply unchanged.
        assertEquals("1102", problem.get("acceptedReplyID").asString)
    }

    @Test
    fun questionDetailShowsRepliesAndTakesOne() {
        // the expert answers zhangsan's question
        val host = skillHome("wangwu").tap("局部通风机停风后如何恢复送电？")
        assertEquals(SkillQaDetailActivity::class.java, host.top.javaClass)
        assertShown(host, "先检查瓦斯浓度，符合规定后方可人工开启。", "1条回答")
        // lAnswer opens the reply input; btn_finish posts the text, and the list is then scrolled
        // to its new last row.
        host.tap("lAnswer")
        (host.find("et_comment") as EditText).setText("先排查停风原因")
        host.tap("btn_finish").scrollDown("recycleAnswer")
        assertShown(host, "先排查停风原因", "2条回答")
    }
}
