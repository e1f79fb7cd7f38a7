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
    @Before
    fun seed() = Host.backend.reset()

    @Test
    fun aCategoryListsItsCourses_theRecommendedTabOnlyExcellentOnes() {
        val host = studyTab().tap("llCourseSorts")
        assertEquals(CourseSortsActivity::class.java, host.top.javaClass)
        listOf("一通三防", "机电运输", "地测防治水").forEach { assertTrue("$it: ${host.texts()}", it in host.texts()) }

        host.tap("一通三防")
        assertEquals(RecCourseActivity::class.java, host.top.javaClass)
        val all = host.texts()
        assertTrue(all.toString(), "矿井通风安全基础" in all && "瓦斯防治技术" in all && "煤矿机电运输安全" !in all)

        // 优课优学: the category's recommended (excellent) courses; 矿井防治水 (not excellent) is in another category
        (host.find("viewPager") as ViewPager).currentItem = 1
        host.settle()
        assertTrue(host.texts().toString(), "矿井通风安全基础" in host.texts())
        host.tap("矿井通风安全基础")
        assertEquals(CourseDetailActivity::class.java, host.top.javaClass)
    }

    @Test
    fun moreCoursesListEachSection() {
        val host = studyTab().tap("tvRecCourse")
        assertEquals(MoreCourseActivity::class.java, host.top.javaClass)
        println("recommended: ${host.texts()}")
        assertTrue(host.texts().toString(), host.texts().any { it in courses })
        host.back().tap("tvMoreLatest")
        assertTrue(host.texts().toString(), "最新课程" in host.texts() && courses.all { it in host.texts() })
        host.back().tap("llCourseBestHeaderMore")
        // 优课优学: the excellent courses only
        assertTrue(host.texts().toString(), "煤矿机电运输安全" in host.texts() && "矿井防治水" !in host.texts())
    }

    private val courses = setOf("矿井通风安全基础", "瓦斯防治技术", "煤矿机电运输安全", "矿井防治水")
}
