package com.fenvoza.coaledu.minestudy

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.course.pageRows
import com.fenvoza.coaledu.module.mine.activity.*
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The study side of the personal centre against the backend stand-in, from the launcher (a tall screen shows whole lists). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class MineStudyTest {
    /**
     * Reached through the Host class rather than an instance, so one store is shared by every Host
     * and every test in the JVM.
     */
    private val backend = Host.backend

    @Before
    fun seed() {
        // Wiping the shared store first keeps records added by an earlier test, such as follows,
        // notes or survey answers, from leaking into this one.
        backend.reset()
        // the notice of the day is the start's job: read already
        Host.noticeReadToday()
    }

    /** The app from its launcher, the privacy dialog agreed, logged in, on the personal centre tab. */
    private fun mine(user: String = "zhangsan", password: String = "Coal@2024safe"): Host =
        Host().launch().tap("submit").logIn(user, password).tap("navigation_mine")

    /**
     * Compares the exact class of the top activity, so a subclass or a dialog-hosting activity of
     * another type fails the check.
     */
    private fun Host.on(cls: Class<out Activity>) = assertEquals(cls, top.javaClass)

    /**
     * Reads a named array of the store as JSON objects, so writes made by the app can be checked
     * straight after the tap that caused them.
     */
    private fun coll(name: String) = backend.store().getAsJsonArray(name).map { it.asJsonObject }

    /**
     * Adds a follow record keyed by user id as a string, a kind such as "special" or "live", and a
     * target id. Every test calls it before mine(), so the lists load with the record present.
     */
    private fun follow(user: String, kind: String, id: String) = backend.store().getAsJsonArray("attentions")
        .add(JsonParser().parse("""{"userId":"$user","kind":"$kind","targetId":"$id","addTime":"2026-12-01 10:00:00"}"""))

    @Test
    fun myStudyTabsAndTheStudyStatistics() {
        val host = mine().tap("txtMenuStudy")
        host.on(MyStudyActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("我的课程", "矿井通风安全基础", "课件：2")))
        // each tab shows its page: the free courses, the history, the practice papers
        val pager = host.find("viewPager") as ViewPager
        host.tapTab("免费课程")
        assertEquals(1, pager.currentItem)
        assertTrue(host.texts().toString(), host.texts().contains("煤矿机电运输安全"))
        host.tapTab("学习记录")
        assertEquals(2, pager.currentItem)
        assertTrue(host.texts().toString(), host.texts().contains("上次学习：自主学习"))
        host.tapTab("我的练习")
        assertEquals(3, pager.currentItem)
        assertTrue(host.texts().toString(), host.texts().contains("每日一练 12月16日"))
        // the month's figures come as HH:mm:ss: one hour in all, all of it on Android
        host.back().tap("ivTotalMore")
        host.on(StatisticActivity::class.java)
        // The month's "01:00:00" is shown split into an hour field "01" and a minute field "00",
        // as well as whole.
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("学习情况", "学习统计", "01", "00", "01:00:00", "3 次")))
    }

    @Test
    fun monthOfStudyPastADayShowsItsWholeHours() {
        // a month's study of 25 h 30 min comes as "25:30:00"
        backend.store().getAsJsonObject("objects").getAsJsonObject("studyMonth").getAsJsonObject("monthStatistic")
            .addProperty("studyLength", "25:30:00")
        val host = mine().tap("ivTotalMore")
        host.on(StatisticActivity::class.java)
        // "25:30:00" must give the hour field "25" and the minute field "30". A reading as a time
        // of day would wrap the hour to "01".
        assertEquals("25", (host.find("txtTSHour") as TextView).text.toString())
        assertEquals("30", (host.find("txtTSMinute") as TextView).text.toString())
    }

    @Test
    fun mySpecialsTheirRulesAndStatistics() {
        follow("1", "special", "301")
        val host = mine().tap("txtSpecial")
        host.on(MySpecialActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("煤矿安全管理人员特色班", "30人学习")))
        // the special's archive from its row, then its test statistics
        host.tap("txtWord")
        host.on(SpecialTrainActivity::class.java)
        host.tap("llSStatistic")
        host.on(SpecialStatisticListActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("安全知识闯关", "总分：100", "及格线：60", "80")))
        // the special tests (rules) of the specials
        host.back().back().tapTab("专题考试")
        // 专题考试 is the third tab, so the pager sits at index 2 after the tap.
        assertEquals(2, (host.find("viewPager") as ViewPager).currentItem)
        assertTrue(host.texts().toString(), host.texts().contains("初级闯关"))
    }

    @Test
    fun teacherSeesHisCoursesLivesAndDutyRoomWithItsProblems() {
        // wangwu is an expert (isMaster 1) and follows a live
        follow("3", "live", "202")
        // Logs in with wangwu's own credentials instead of the defaults, because the 我的授课 and 值班室
        // entries are checked for this expert user.
        val host = mine("wangwu", "Expert#2024").tap("我的授课")
        host.on(MyTeachingCoursesActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().contains("瓦斯防治技术"))
        // The teaching list holds only wangwu's courses, so a course from the free list must not
        // appear.
        assertFalse(host.texts().contains("煤矿机电运输安全"))
        host.tapTab("直播")
        assertEquals(1, (host.find("viewPager") as ViewPager).currentItem)
        assertTrue(host.texts().toString(), host.texts().contains("通风系统隐患排查直播"))
        // his duty room: its experts with their field, its duty, the duty's detail and problems
        host.back().tap("值班室")
        host.on(MyDutyRoomActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("一通三防专家值班室", "王五", "一通三防", "共0人")))
        // The row is found by its member count text, "共0人", which opens the duty's detail.
        host.tap("共0人")
        host.on(DutyDetailActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("进行中", "值班时间:2026-12-16 08:00:00 - 2026-12-16 18:00:00", "一通三防")))
        host.back().tap("txtQuery")
        host.on(DutyRoomProblemsActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().contains("局部通风机停风后如何恢复送电？"))
        // my lives: the followed one, then the free ones
        host.back().back().tap("txtLive")
        host.on(MyLiveActivity::class.java)
        // Keeps only rows whose titles end like live titles, so other texts on the page don't
        // count. The followed tab must then list exactly one live.
        assertEquals(listOf("机电设备检修公开课"), host.pageRows().filter { it.endsWith("直播") || it.endsWith("公开课") })
        host.tapTab("免费直播")
        assertTrue(host.pageRows().toString(), host.pageRows().contains("通风系统隐患排查直播"))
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
        // find returns null when no such view is shown, so a missing empty-data view means the
        // lesson detail loaded its content.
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
    fun trainingClassesAreSearchedByNameFromTheHeadsPopUp() {
        val host = mine().tap("txtTrain")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("2026年安全管理人员培训班", "2026年班组长安全培训班")))
        // the head's search pop-up, over the list: a typed class name lists only that class
        host.tap("ivSearch").type("etCourseName", "班组长")
        host.tap("搜索")
        // Both conditions must hold: the matching class is listed and the other seeded class is
        // gone.
        assertTrue(host.texts().toString(), "2026年班组长安全培训班" in host.texts() && "2026年安全管理人员培训班" !in host.texts())
        // Once the search runs, the pop-up is closed, so its 搜索 button can no longer be found.
        assertEquals(null, host.find("搜索"))
        // 重置 clears the name, and 搜索 lists all again
        host.tap("ivSearch")
        // Reopening the pop-up shows the name typed before, which is why 重置 is needed to list
        // every class again.
        assertEquals("班组长", (host.find("etCourseName") as EditText).text.toString())
        host.tap("重置").tap("搜索")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("2026年安全管理人员培训班", "2026年班组长安全培训班")))
    }

    @Test
    fun courseNotesAreListedOpenedAndDeletedAndLocalCoursesShown() {
        // The note carries both "ID" and "id" with the same value, and is tied to course "1" and
        // user "1" so it shows under the first course for zhangsan.
        backend.store().getAsJsonArray("notes").add(JsonParser().parse(
            """{"ID":9101,"id":9101,"courseID":"1","userId":"1","note":"通风系统要点","editTime":"2026-12-01 10:00:00"}"""))
        val host = mine().tap("课程笔记")
        host.on(CourseNoteListActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("矿井通风安全基础", "共 1 条笔记可查看")))
        host.tap("共 1 条笔记可查看")
        host.on(NoteListActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().contains("通风系统要点"))
        // The delete asks for confirmation first. Only after 确定 is the note removed from the store
        // and from the list shown.
        host.tap("ivDelete").tap("确定")
        assertTrue(coll("notes").isEmpty())
        assertFalse(host.texts().contains("通风系统要点"))
        // nothing downloaded yet: the local courses show the empty page
        host.back().back().tap("本地课程")
        host.on(LocalCourseActivity::class.java)
        // With no downloads, the list view is absent and the empty page is shown instead.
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
        // The refusal's text comes from the server and is shown as a toast. The survey stays on
        // top and nothing is stored.
        assertEquals("请至少回答一题后再提交", ShadowToast.getTextOfLatestToast())
        host.on(SurveyActivity::class.java)
        assertTrue(coll("surveyAnswers").isEmpty())
        host.tap("实用")
        (host.find("etContent") as EditText).setText("多安排实操")
        host.tap("tvSubmit")
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        host.on(InteractionActivity::class.java)
        val answer = coll("surveyAnswers").single()
        // Answers are stored under "Subject_" plus the question number. The chosen option is
        // stored as the value "11", not its label 实用, and the free text is stored as typed.
        assertEquals("11", answer.get("Subject_1").asString)
        assertEquals("多安排实操", answer.get("Subject_2").asString)
    }
}
