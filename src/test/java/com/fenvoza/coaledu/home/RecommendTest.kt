package com.fenvoza.coaledu.home

import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.article.activity.ArticleDetailActivity
import com.fenvoza.coaledu.module.article.activity.LinkActivity
import com.fenvoza.coaledu.module.book.activity.BookDetailActivity
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.module.home.activity.TeacherDetailActivity
import com.fenvoza.coaledu.module.main.activity.MainActivity
import com.fenvoza.coaledu.module.main.activity.OpenCourseActivity
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab's recommend page: what the backend recommends, each kind opening its own screen. */
@RunWith(RobolectricTestRunner::class)
class RecommendTest {
    @After
    fun restore() {
        Host.backend.reset()
        Thread.currentThread().uncaughtExceptionHandler = null
    }

    @Test
    fun recommendPageShowsEachKindAndEachOpensItsScreen() {
        // a course's detail is for logged-in users
        val host = startAtHome().logIn()
        assertEquals(MainActivity::class.java, host.top.javaClass)
        val shown = listOf(
            "国家矿山安全监察局发布冬季安全提示", // the news banner
            "公开课", "安全培训", "继续教育", "技能传艺", "更多", // the menu
            "矿井通风安全基础", "瓦斯防治技术", // the featured course, then the grid
            "煤矿安全管理人员特色班", // specials
            "煤矿安全规程释义", "矿井通风与安全", // the featured book, then the grid
            "井下安全操作面授培训", // face trainings
            "赵工", "通风安全", // teachers
        )
        assertTrue(host.texts().toString(), host.texts().containsAll(shown))

        host.opens("国家矿山安全监察局发布冬季安全提示", ArticleDetailActivity::class.java)
            .opens("公开课", OpenCourseActivity::class.java)
            .opens("矿井通风安全基础", CourseDetailActivity::class.java)
            .opens("瓦斯防治技术", CourseDetailActivity::class.java)
            .opens("煤矿安全管理人员特色班", SpecialDetailActivity::class.java)
            .opens("煤矿安全规程释义", BookDetailActivity::class.java)
            .opens("矿井通风与安全", BookDetailActivity::class.java)
            .opens("井下安全操作面授培训", LinkActivity::class.java)
            // the teacher's card (his name is on courses too): his speciality
            .opens("通风安全", TeacherDetailActivity::class.java)
    }

    @Test
    fun withNoFeaturedCourseThePageStillShowsItsBooksNewsAndTeachers() {
        Host.backend.reset()
        // no course is featured: the excellent list comes back empty
        Host.backend.store().getAsJsonArray("courses").forEach { it.asJsonObject.addProperty("excellent", false) }
        // an exception the main thread leaves uncaught kills the app on a device
        val died = ArrayList<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> died.add(e) }
        Host.noticeReadToday()
        val host = Host().launch().tap("submit")
        assertEquals(listOf<Throwable>(), died)
        assertEquals(MainActivity::class.java, host.top.javaClass)
        val shown = listOf("国家矿山安全监察局发布冬季安全提示", "煤矿安全规程释义", "矿井通风与安全", "赵工", "通风安全")
        assertTrue(host.texts().toString(), host.texts().containsAll(shown))
    }
}
