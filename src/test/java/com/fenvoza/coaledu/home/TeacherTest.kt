package com.fenvoza.coaledu.home

import androidx.viewpager.widget.ViewPager
import com.fenvoza.coaledu.course.pageRows
import com.fenvoza.coaledu.module.home.activity.TeacherDetailActivity
import com.fenvoza.coaledu.module.home.activity.TeacherListActivity
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The teacher list shows the teachers of a type as tabs; a teacher opens his detail with his courses, lives and specials, each opening. */
@RunWith(RobolectricTestRunner::class)
class TeacherTest {
    @Test
    fun teacherListOpensATeacherWithHisCoursesLivesAndSpecials() {
        val host = startAtHome().logIn().tap("txtTeacherMore")
        assertEquals(TeacherListActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("行业讲师", "专家学者", "赵工")))
        // each type's own teachers
        assertTrue(host.pageRows().toString(), "孙教授" !in host.pageRows())
        host.tapTab("专家学者")
        assertTrue(host.pageRows().toString(), "孙教授" in host.pageRows() && "赵工" !in host.pageRows())
        host.tapTab("行业讲师")

        host.tap("赵工")
        assertEquals(TeacherDetailActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("赵工", "课程", "直播", "专题")))
        // his courses, then his lives and his specials on the other tabs
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("矿井通风安全基础", "瓦斯防治技术")))
        assertTrue(host.texts().toString(), "煤矿机电运输安全" !in host.texts())
        val pager = host.find("viewPager") as ViewPager
        pager.currentItem = 1
        assertTrue(host.settle().texts().toString(), "通风系统隐患排查直播" in host.texts())
        pager.currentItem = 2
        assertTrue(host.settle().texts().toString(), "煤矿安全管理人员特色班" in host.texts())
        assertTrue(host.texts().toString(), "防治水专项特色班" !in host.texts())
        // a special opens its detail, a live its room
        assertEquals(SpecialDetailActivity::class.java, host.tap("煤矿安全管理人员特色班").top.javaClass)
        host.back()
        pager.currentItem = 1
        assertEquals("LivePlayActivity", host.settle().tap("通风系统隐患排查直播").top.javaClass.simpleName)
    }
}
