package com.fenvoza.coaledu.home

import android.content.Intent
import android.os.Looper
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.home.activity.TeacherDetailActivity
import com.fenvoza.coaledu.module.home.activity.TeacherListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The teacher list shows the teachers of a type as tabs; a teacher opens his detail. */
@RunWith(RobolectricTestRunner::class)
class TeacherTest {
    private fun Host.frame(): Host {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return settle()
    }

    @Test
    fun teacherListOpensATeacher() {
        val host = Host().start(Intent(RuntimeEnvironment.getApplication(), TeacherListActivity::class.java)).frame()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("行业讲师", "专家学者", "赵工")))

        host.tap("赵工").frame()
        assertEquals(TeacherDetailActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), "赵工" in host.texts())
    }
}
