package com.fenvoza.coaledu.minestudy

import android.app.Activity
import android.widget.EditText
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.mine.activity.*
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

    /** The app from its launcher (privacy already agreed), on the personal centre tab. */
    private fun mine(): Host {
        SPUtils.setPrivacyProtocol("Y")
        return Host().launch().tap("navigation_mine")
    }

    private fun Host.on(cls: Class<out Activity>) = assertEquals(cls, top.javaClass)

    private fun coll(name: String) = backend.store().getAsJsonArray(name).map { it.asJsonObject }

    @Test
    fun myStudyStatisticsAndSpecials() {
        // zhangsan follows special 301
        backend.store().getAsJsonArray("attentions").add(JsonParser().parse("""{"userId":"1","kind":"special","targetId":"301","addTime":"2026-12-01 10:00:00"}"""))
        val host = mine().tap("txtMenuStudy")
        host.on(MyStudyActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("我的课程", "矿井通风安全基础", "课件：2")))
        host.back().tap("ivTotalMore")
        host.on(StatisticActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("学习情况", "学习统计", "3600")))
        host.back().tap("txtSpecial")
        host.on(MySpecialActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("免费专题", "专题考试")))
        // the followed special's archive and its test statistics (the list rows do not show yet: opened by intent)
        host.start(android.content.Intent(host.top, SpecialTrainActivity::class.java).putExtra("id", "301").putExtra("name", "煤矿安全管理人员特色班"))
        host.tap("llSStatistic")
        host.on(SpecialStatisticListActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("安全知识闯关", "总分：100", "及格线：60", "80")))
    }

    @Test
    fun trainingClassNoticesLessonsAttendanceAssessmentPhotosAndExams() {
        val host = mine().tap("txtTrain")
        host.on(TrainListActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("2026年安全管理人员培训班", "培训学时：48")))
        host.tap("tvLook")
        host.on(TrainFileActivity::class.java)
        host.tap("llTrainNotice").tap("开班通知")
        host.on(TrainNoticeDetailActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("2026-11-01 至 2026-12-31", "开班须知.pdf")))
        assertTrue(host.texts().toString(), host.texts().any { it.contains("11月2日开班") })
        host.back().back().tap("llTrainppt")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("安全管理法规讲义", "添加人：赵工")))
        host.tap("安全管理法规讲义")
        host.on(LessonDetailActivity::class.java)
        assertEquals(null, host.find("llEmptyData"))
        host.back().back().tap("llStuRegForm")
        assertTrue(host.texts().toString(), host.texts().contains("签到时间：2026-11-02 08:55"))
        host.back().tap("llComprehensiveEvaluation")
        host.on(TrainCourseAssessActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().contains("创建人：培训中心"))
        host.tap("培训满意度调查")
        host.on(SurveyActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().contains("1、本次培训内容是否实用？"))
        // the photos taken while its courses were studied and its papers answered, one tab each
        host.back().back().tap("llVideoMaterial")
        host.on(TrainVideoActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("安全管理法规", "2026-11-02 09:30:00")))
        host.tap("llPaperVideo")
        assertTrue(host.texts().toString(), host.texts().contains("安全生产管理 模拟考试"))
        assertFalse(host.texts().contains("安全管理法规"))
        host.back().tap("llStuRegExam")
        host.on(TrainExamListActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().any { it.contains("安全生产管理 模拟考试") })
    }

    @Test
    fun courseNotesAreListedOpenedAndDeletedAndLocalCoursesShown() {
        backend.store().getAsJsonArray("notes").add(JsonParser().parse(
            """{"ID":9101,"id":9101,"courseID":"1","userId":"1","note":"通风系统要点","editTime":"2026-12-01 10:00:00"}"""))
        val host = mine().tap("课程笔记")
        host.on(CourseNoteListActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("矿井通风安全基础", "共 1 条笔记可查看")))
        host.tap("共 1 条笔记可查看")
        host.on(NoteListActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().contains("通风系统要点"))
        host.tap("ivDelete").tap("确定")
        assertTrue(coll("notes").isEmpty())
        assertFalse(host.texts().contains("通风系统要点"))
        // nothing downloaded yet: the local courses show the empty page
        host.back().back().tap("本地课程")
        host.on(LocalCourseActivity::class.java)
        assertEquals(null, host.find("recyclerView"))
    }

    @Test
    fun surveyIsRefusedEmptyThenAnsweredAndSubmitted() {
        val host = mine().tap("我的互动")
        host.on(InteractionActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().contains("截止时间：2099-12-31"))
        host.tap("培训满意度调查")
        host.on(SurveyActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("培训满意度调查", "1、本次培训内容是否实用？", "实用", "2、您对本次培训的建议")))
        // nothing answered: the server refuses and the survey stays open
        host.tap("tvSubmit")
        assertEquals("请至少回答一题后再提交", ShadowToast.getTextOfLatestToast())
        host.on(SurveyActivity::class.java)
        assertTrue(coll("surveyAnswers").isEmpty())
        host.tap("实用")
        (host.find("etContent") as EditText).setText("多安排实操")
        host.tap("tvSubmit")
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        host.on(InteractionActivity::class.java)
        val answer = coll("surveyAnswers").single()
        assertEquals("11", answer.get("Subject_1").asString)
        assertEquals("多安排实操", answer.get("Subject_2").asString)
    }
}
