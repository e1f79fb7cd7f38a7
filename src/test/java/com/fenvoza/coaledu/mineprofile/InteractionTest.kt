/*
 * Checks the leave-message form's input checks on the skill home, then finds the saved message in
 * the personal centre's message list. Each step types into the form and reads the latest toast, so
 * the checks run in order: phone, then email, then success.
 */
package com.fenvoza.coaledu.mineprofile

import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.mine.activity.LeaveMessageActivity
import com.fenvoza.coaledu.module.mine.activity.LeaveMessageDetailActivity
import com.fenvoza.coaledu.module.mine.activity.MessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Leaving a message from the skill home and reading it in the message centre, logged in as zhangsan. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class InteractionTest {
    /**
     * The backend object is shared across tests; seed resets its store before each test.
     */
    private val backend = Host.backend

    @Before
    fun seed() {
        backend.reset()
        // the notice of the day is the start's job: read already
        Host.noticeReadToday()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun leaveAMessageThenReadItInTheMessageCentre() {
        // Starting from the launcher, this agrees to the privacy dialog, logs in, then opens the
        // skill home's leave-message entry.
        val host = Host().launch().tap("submit").logIn().tap("技能传艺").tap("txtLeaveMessage")
        assertEquals(LeaveMessageActivity::class.java, host.top.javaClass)
        host.type("etName", "张三")
        host.type("etTel", "12345")
        host.tap("txtSubmit")
        // With the email still empty, the toast names the phone, not the email.
        assertEquals("请输入正确的联系电话", toast())
        host.type("etTel", "13800000001")
        host.type("etEmail", "zhangsan@")
        host.tap("txtSubmit")
        assertEquals("请输入正确的邮箱地址", toast())
        host.type("etEmail", "zhangsan@mail.example")
        host.type("etDes", "井下培训视频无法播放")
        host.tap("txtSubmit")
        assertEquals("留言成功", toast())
        // The message is found under the 我的留言 tab by its description text.
        host.tap("navigation_mine").tap("rlMessage")
        assertEquals(MessageActivity::class.java, host.top.javaClass)
        host.tapTab("我的留言").tap("井下培训视频无法播放")
        assertEquals(LeaveMessageDetailActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().contains("井下培训视频无法播放"))
    }
}
