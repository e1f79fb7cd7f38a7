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
import org.robolectric.shadows.ShadowToast

/** The personal centre's interaction side (messages left, questions, comments, the teacher's screens), logged in as zhangsan. */
@RunWith(RobolectricTestRunner::class)
class InteractionTest {
    private val backend = Host.backend

    @Before
    fun seed() = backend.reset()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun leaveAMessageThenReadItInTheMessageCentre() {
        val host = Host().logIn().open(LeaveMessageActivity::class.java)
        host.type("etName", "张三")
        host.type("etTel", "12345")
        host.tap("txtSubmit")
        assertEquals("请输入正确的联系电话", toast())
        host.type("etTel", "13800000001")
        host.type("etEmail", "zhangsan@")
        host.tap("txtSubmit")
        assertEquals("请输入正确的邮箱地址", toast())
        host.type("etEmail", "zhangsan@mail.example")
        host.type("etDes", "井下培训视频无法播放")
        host.tap("txtSubmit")
        assertEquals("留言成功", toast())
        host.open(MessageActivity::class.java).tapTab("我的留言")
        host.tap("井下培训视频无法播放")
        assertEquals(LeaveMessageDetailActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().contains("井下培训视频无法播放"))
    }
}
