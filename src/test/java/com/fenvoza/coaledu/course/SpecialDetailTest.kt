package com.fenvoza.coaledu.course

import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.special.activity.SpecialCenterActivity
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The special centre from the home tab, and a special's detail: its courses, lives, practice and teachers. */
@RunWith(RobolectricTestRunner::class)
class SpecialDetailTest {
    @Before
    fun seed() = Host.backend.reset()

    private fun Host.shows(vararg what: String) = what.forEach { assertTrue("$it: ${texts()}", it in texts()) }

    @Test
    fun theCentreListsSpecials_aSpecialShowsItsTabs() {
        val host = Host().launch().tap("submit").tap("txtSpecialMore")
        assertEquals(SpecialCenterActivity::class.java, host.top.javaClass)
        host.shows("煤矿安全管理人员特色班", "防治水专项特色班")

        host.tap("煤矿安全管理人员特色班")
        assertEquals(SpecialDetailActivity::class.java, host.top.javaClass)
        // free (isFree 1), shown so to a guest
        host.shows("煤矿安全管理人员特色班", "简介", "课程", "直播", "试卷", "免费")
        host.tapTab("课程").shows("矿井通风安全基础", "瓦斯防治技术", "煤矿机电运输安全")
        host.tapTab("直播").shows("通风系统隐患排查直播", "机电设备检修公开课")
        assertTrue(host.texts().toString(), "防治水案例回放" !in host.texts())
        host.tapTab("试卷").shows("安全知识闯关")
        host.tapTab("讲师").shows("赵工", "钱老师")
        assertTrue(host.texts().toString(), "孙教授" !in host.texts())
        // the special is open for sign-up (signStatus 1): a course in it opens, for a guest after logging in
        host.tapTab("课程").tap("矿井通风安全基础")
        assertEquals(LoginActivity::class.java, host.top.javaClass)
    }
}
