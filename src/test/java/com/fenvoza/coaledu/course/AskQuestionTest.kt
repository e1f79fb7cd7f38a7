package com.fenvoza.coaledu.course

import android.content.Intent
import android.widget.EditText
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.course.activity.AskQuestionActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Asking a question on a course's chapter, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AskQuestionTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = Host.backend

    @Before
    fun seed() = backend.reset()

    private fun Host.type(id: String, text: String) = (find(id) as EditText).setText(text)

    @Test
    fun aQuestionIsSentWithItsCourseAndChapter_anEmptyOneIsRefused() {
        val host = Host().start(Intent(app, LoginActivity::class.java)).tap("ivPicCode")
        host.type("etUser", "zhangsan"); host.type("etPassword", "Coal@2024safe"); host.type("etPicCode", backend.lastCaptcha())
        host.tap("ivBtn").tap("ivLogin")
        host.start(Intent(app, AskQuestionActivity::class.java).putExtra("courseId", "1").putExtra("unitId", "11"))
        host.type("etContent", "   ")
        host.tap("tvSubmit")
        assertEquals("提问内容不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(host.top.isFinishing)

        host.type("etContent", "局部通风机停风后多久可以恢复？")
        host.tap("tvSubmit")
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast())
        val kept = backend.store().getAsJsonArray("courseQuestions")
        assertEquals(1, kept.size())
        val q = kept[0].asJsonObject
        assertEquals("局部通风机停风后多久可以恢复？", q["content"].asString)
        assertEquals("1", q["courseid"].asString)
        assertEquals("11", q["videoID"].asString)
    }
}
