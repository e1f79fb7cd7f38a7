/*
 * Walks the study tab's course lists and checks which course titles each one shows, and in what
 * order. A category screen opens a pager: a page is chosen by setting the ViewPager's currentItem,
 * then settle lets that page's fragment resume so pageRows can read its list. The more-courses
 * lists are compared against the four titles in courses, with every other row filtered out, and
 * back returns to the study tab between them.
 */
package com.fenvoza.coaledu.course

import androidx.viewpager.widget.ViewPager
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.module.course.activity.CourseSortsActivity
import com.fenvoza.coaledu.module.course.activity.MoreCourseActivity
import com.fenvoza.coaledu.module.course.activity.RecCourseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Browsing courses from the study tab: the categories and a category's sorted lists, the more-courses lists. */
@RunWith(RobolectricTestRunner::class)
class CourseBrowseTest {
    /**
     * Every test starts from the same seeded store, so no test sees what another one wrote.
     */
    @Before
    fun seed() = Host.backend.reset()

    @Test
    fun aCategoryListsItsCourses_andItsRecommendedOnes() {
        val host = studyTab().tap("llCourseSorts")
        assertEquals(CourseSortsActivity::class.java, host.top.javaClass)
        listOf("一通三防", "机电运输", "地测防治水").forEach { assertTrue("$it: ${host.rows("recyclerView")}", it in host.rows("recyclerView")) }

        host.tapRow("recyclerView", "一通三防")
        assertEquals(RecCourseActivity::class.java, host.top.javaClass)
        val all = host.pageRows()
        // 煤矿机电运输安全 must be missing, which shows that the page holds this category's courses and
        // not all of them.
        assertTrue(all.toString(), "矿井通风安全基础" in all && "瓦斯防治技术" in all && "煤矿机电运输安全" !in all)

        // 优课优学: the category's recommended (excellent) courses
        (host.find("viewPager") as ViewPager).currentItem = 1
        // settle lets the chosen page's fragment resume and become visible, which pageRows needs
        // in order to find it.
        host.settle()
        assertTrue(host.pageRows().toString(), "矿井通风安全基础" in host.pageRows())
        host.tapRow("recyclerView", "矿井通风安全基础")
        assertEquals(CourseDetailActivity::class.java, host.top.javaClass)
    }

    @Test
    fun aCentreCategoryListsItsOwnCourses() {
        val host = studyTab().tap("tvFirst")
        assertEquals(RecCourseActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), "专业技术" in host.texts())
        val all = host.pageRows()
        assertTrue(all.toString(), "矿井通风安全基础" in all && "瓦斯防治技术" in all && "煤矿机电运输安全" !in all)
        // 最受欢迎: the category's courses too
        (host.find("viewPager") as ViewPager).currentItem = 3
        host.settle()
        assertTrue(host.pageRows().toString(), "瓦斯防治技术" in host.pageRows() && "矿井防治水" !in host.pageRows())
        // rebuilt from its saved state, the page keeps to the category
        host.restore()
        assertTrue(host.pageRows().toString(), "瓦斯防治技术" in host.pageRows() && "矿井防治水" !in host.pageRows())
    }

    @Test
    fun moreCoursesListEachSection() {
        val host = studyTab().tap("tvRecCourse")
        assertEquals(MoreCourseActivity::class.java, host.top.javaClass)
        // Only the four known titles are kept, in list order, so headers or other rows can neither
        // fail nor pass the check.
        assertEquals(courses, host.rows("recyclerView").filter { it in courses })
        // the latest: newest first
        host.back().tap("tvMoreLatest")
        assertEquals(courses.reversed(), host.rows("recyclerView").filter { it in courses })
        // 优课优学: the excellent courses only
        host.back().tap("llCourseBestHeaderMore")
        // Here only the first three titles appear, in the same order.
        assertEquals(courses.take(3), host.rows("recyclerView").filter { it in courses })
        // 人气课程: the popular list, the most viewed first
        host.back().tap("llCourseNiceHeaderMore")
        assertEquals(MoreCourseActivity::class.java, host.top.javaClass)
        assertEquals(courses.reversed(), host.rows("recyclerView").filter { it in courses })
    }

    /**
     * This is the order the recommended list gives; the latest and popular lists are expected in
     * exactly the reverse order.
     */
    private val courses = listOf("矿井通风安全基础", "瓦斯防治技术", "煤矿机电运输安全", "矿井防治水")
}
