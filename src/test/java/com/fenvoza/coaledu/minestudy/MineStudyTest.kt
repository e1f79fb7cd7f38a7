package com.fenvoza.coaledu.minestudy

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.mine.activity.LessonDetailActivity
import com.fenvoza.coaledu.module.mine.activity.NoteListActivity
import com.fenvoza.coaledu.module.mine.activity.SpecialStatisticListActivity
import com.fenvoza.coaledu.module.mine.activity.SpecialTrainActivity
import com.fenvoza.coaledu.module.mine.activity.SurveyActivity
import com.fenvoza.coaledu.module.mine.activity.TrainCourseAssessActivity
import com.fenvoza.coaledu.module.mine.activity.TrainLessonListActivity
import com.fenvoza.coaledu.module.mine.activity.TrainNoticeActivity
import com.fenvoza.coaledu.module.mine.activity.TrainNoticeDetailActivity
import com.fenvoza.coaledu.module.mine.activity.TrainReportActivity
import com.fenvoza.coaledu.module.mine.activity.TrainVideoActivity
import com.fenvoza.coaledu.utils.SPUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The study side of the personal centre against the backend stand-in, logged in as zhangsan (a tall screen shows whole lists). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class MineStudyTest {
    private val backend = Host.backend

    @Before
    fun login() {
        backend.reset()
        val base = System.getProperty("coaledu.baseUrl")
        val key = http("${base}course/front/authcode", null).getAsJsonObject("data").get("encryptCode").asString
        val form = mapOf("userName" to "zhangsan", "password" to "Coal@2024safe", "encryptCode" to key, "authCode" to backend.lastCaptcha())
            .entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
        SPUtils.userInfo = http("${base}course/front/member/login/v3/app", form).get("data").toString()
    }

    private fun http(url: String, form: String?): JsonObject {
        val c = URL(url).openConnection() as HttpURLConnection
        if (form != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        return c.inputStream.use { JsonParser().parse(it.readBytes().toString(Charsets.UTF_8)).asJsonObject }
    }

    private fun open(cls: Class<out Activity>, vararg extras: Pair<String, String>): Host {
        val i = Intent(RuntimeEnvironment.getApplication(), cls)
        extras.forEach { i.putExtra(it.first, it.second) }
        return Host().start(i)
    }

    private fun coll(name: String) = backend.store().getAsJsonArray(name).map { it.asJsonObject }

    @Test
    fun surveyIsAnsweredAndSubmittedButNotEmpty() {
        val host = open(SurveyActivity::class.java, "classID" to "1601", "vid" to "1641", "status" to "未投票")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("培训满意度调查", "1、本次培训内容是否实用？", "实用", "2、您对本次培训的建议")))
        // nothing answered: the server refuses and the survey stays open
        host.tap("tvSubmit")
        assertEquals("请至少回答一题后再提交", ShadowToast.getTextOfLatestToast())
        assertEquals(SurveyActivity::class.java, host.top.javaClass)
        assertTrue(coll("surveyAnswers").isEmpty())
        host.tap("实用")
        (host.find("etContent") as EditText).setText("多安排实操")
        host.tap("tvSubmit")
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        val answer = coll("surveyAnswers").single()
        assertEquals("11", answer.get("Subject_1").asString)
        assertEquals("多安排实操", answer.get("Subject_2").asString)
    }

    @Test
    fun courseNotesAreListedAndDeleted() {
        backend.store().getAsJsonArray("notes").add(JsonParser().parse(
            """{"ID":9101,"id":9101,"courseID":"1","userId":"1","note":"通风系统要点","editTime":"2026-12-01 10:00:00"}"""))
        val host = open(NoteListActivity::class.java, "id" to "1")
        assertTrue(host.texts().toString(), host.texts().contains("通风系统要点"))
        host.tap("ivDelete")
        host.tap("确定")
        assertTrue(coll("notes").isEmpty())
        assertFalse(host.texts().contains("通风系统要点"))
    }

    @Test
    fun specialArchiveShowsItsTestStatistics() {
        val host = open(SpecialTrainActivity::class.java, "id" to "301", "name" to "煤矿安全管理人员特色班")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("专题档案", "煤矿安全管理人员特色班")))
        host.tap("llSStatistic")
        assertEquals(SpecialStatisticListActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("安全知识闯关", "总分：100", "及格线：60", "80")))
    }

    @Test
    fun trainingClassNoticesLessonsAttendanceAndAssessment() {
        val notices = open(TrainNoticeActivity::class.java, "id" to "1601")
        notices.tap("开班通知")
        assertEquals(TrainNoticeDetailActivity::class.java, notices.top.javaClass)
        assertTrue(notices.texts().toString(), notices.texts().containsAll(listOf("2026-11-01 至 2026-12-31", "开班须知.pdf")))
        assertTrue(notices.texts().toString(), notices.texts().any { it.contains("11月2日开班") })
        val lessons = open(TrainLessonListActivity::class.java, "id" to "1601")
        assertTrue(lessons.texts().toString(), lessons.texts().containsAll(listOf("安全管理法规讲义", "添加人：赵工")))
        lessons.tap("安全管理法规讲义")
        assertEquals(LessonDetailActivity::class.java, lessons.top.javaClass)
        assertEquals(null, lessons.find("llEmptyData"))
        val report = open(TrainReportActivity::class.java, "id" to "1601")
        assertTrue(report.texts().toString(), report.texts().contains("签到时间：2026-11-02 08:55"))
        val assess = open(TrainCourseAssessActivity::class.java, "id" to "1601", "type" to "Classes")
        assertTrue(assess.texts().toString(), assess.texts().contains("创建人：培训中心"))
        assess.tap("培训满意度调查")
        assertEquals(SurveyActivity::class.java, assess.top.javaClass)
        assertTrue(assess.texts().toString(), assess.texts().contains("1、本次培训内容是否实用？"))
        // the photos taken while its courses were studied and its papers answered, one tab each
        val photos = open(TrainVideoActivity::class.java, "id" to "1601")
        assertTrue(photos.texts().toString(), photos.texts().containsAll(listOf("安全管理法规", "2026-11-02 09:30:00")))
        photos.tap("llPaperVideo")
        assertTrue(photos.texts().toString(), photos.texts().contains("安全生产管理 模拟考试"))
        assertFalse(photos.texts().contains("安全管理法规"))
    }
}
