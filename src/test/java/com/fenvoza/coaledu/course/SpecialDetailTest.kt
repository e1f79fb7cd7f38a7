package com.fenvoza.coaledu.course

import android.content.Intent
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A special's detail: its intro and tabs, with the courses it holds, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SpecialDetailTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun seed() = Host.backend.reset()

    @Test
    fun aSpecialShowsItsTabsAndCourses() {
        val host = Host().start(Intent(app, SpecialDetailActivity::class.java).putExtra("specialId", "301"))
        val shown = host.texts()
        listOf("煤矿安全管理人员特色班", "简介", "课程", "直播", "试卷", "大师", "矿井通风安全基础", "瓦斯防治技术", "煤矿机电运输安全")
            .forEach { assertTrue(it, shown.contains(it)) }
    }
}
