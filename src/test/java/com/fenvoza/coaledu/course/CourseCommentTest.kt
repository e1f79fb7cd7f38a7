package com.fenvoza.coaledu.course

import android.content.Intent
import android.widget.EditText
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.course.activity.EvaluateActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.willy.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Commenting on a course, from the evaluation the course's comment list opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CourseCommentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = Host.backend

    @Before
    fun seed() = backend.reset()

    private fun Host.type(id: String, text: String) = (find(id) as EditText).setText(text)

    private fun logIn(): Host {
        val host = Host().start(Intent(app, LoginActivity::class.java)).tap("ivPicCode")
        host.type("etUser", "zhangsan"); host.type("etPassword", "Coal@2024safe"); host.type("etPicCode", backend.lastCaptcha())
        return host.tap("ivBtn").tap("ivLogin")
    }

    @Test
    fun commentOnACourseIsKeptAndShownAgain() {
        val host = logIn()
        host.start(Intent(app, EvaluateActivity::class.java).putExtra("type", "Course").putExtra("id", "2"))
        listOf("simpleRatingBarTeacher", "simpleRatingBarContent", "simpleRatingBarShow")
            .forEach { (host.find(it) as ScaleRatingBar).rating = 4f }
        host.type("etContentCourse", "讲得清楚，案例实用")
        host.tap("txtRight")
        assertEquals("提交成功 等待管理员审核", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.store().getAsJsonArray("comments").toString().contains("讲得清楚，案例实用"))
        // the form opened again loads the user's earlier comment on the course
        host.start(Intent(app, EvaluateActivity::class.java).putExtra("type", "Course").putExtra("id", "2"))
        assertEquals("讲得清楚，案例实用", (host.find("etContentCourse") as EditText).text.toString())
    }
}
