package com.fenvoza.coaledu.home

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.module.main.activity.FaceTrainActivity
import com.fenvoza.coaledu.module.main.activity.ModuleHomeActivity
import com.fenvoza.coaledu.module.main.activity.OpenCourseActivity
import com.fenvoza.coaledu.module.search.activity.SearchResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The home menu's module homes (post training, module 6, has no entry on the home tab), the open-course page and the face-training list, with their filters. */
@RunWith(RobolectricTestRunner::class)
class ModuleHomeTest {
    @Test
    fun moduleHomesShowTheirModulesCoursesAndSpecials() {
        val host = startAtHome().tap("安全培训")
        assertEquals(ModuleHomeActivity::class.java, host.top.javaClass)
        // module 3 (safety): its course and special, not the other modules'
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("安全培训", "矿井防治水", "防治水专项特色班", "报名中")))
        assertFalse(host.texts().toString(), "瓦斯防治技术" in host.texts())
        // its courses' "more": the search list filtered to the module
        host.tap("txtCourseMore")
        assertEquals(SearchResultActivity::class.java, host.top.javaClass)
        assertEquals("3", host.top.intent.getStringExtra("moduleType"))
        host.back().back()

        host.tap("继续教育")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("继续教育", "机电设备检修公开课")))
        host.back()
        // the cadre module is behind "more"
        host.tap("更多").tap("干部教育")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("干部教育", "防治水专项特色班")))
        assertFalse(host.texts().toString(), "矿井防治水" in host.texts())
        // its empty sections (classes, lives, drills) hide, heads and "more" with them
        assertTrue(host.texts().toString(), host.texts().none { it in listOf("干部课堂", "直播", "智能陪练") } && host.texts().count { it == "更多" } == 1)
    }

    @Test
    fun openCoursePageListsThePublicOffer() {
        val host = startAtHome().tap("公开课")
        assertEquals(OpenCourseActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("矿井通风安全基础", "通风系统隐患排查直播", "煤矿安全管理人员特色班", "一通三防智能陪练")))
        host.tap("txtLiveMore")
        assertEquals(SearchResultActivity::class.java, host.top.javaClass)
        assertEquals("Publish", host.top.intent.getStringExtra("moduleType"))
    }

    private fun popup() = ShadowDialog.getShownDialogs().last { it.isShowing && it !is DatePickerDialog }

    @Test
    fun faceTrainingListFiltersByDate() {
        val host = startAtHome().tap("txtFaceTech")
        assertEquals(FaceTrainActivity::class.java, host.top.javaClass)
        val training = "井下安全操作面授培训"
        assertTrue(host.texts().toString(), training in host.texts())

        // from a day after it was published: none
        host.tap("rlDateSelector").tap("llStartTime")
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2026, 11, 2)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle()
        // the range popup is under the picker that closed
        popup().findViewById<View>(R.id.tvConfirm).performClick()
        host.settle()
        assertTrue(host.texts().toString(), training !in host.texts() && "2026-12-02 ~" in host.texts())
        // cleared: it is back
        host.tap("rlDateSelector")
        popup().findViewById<View>(R.id.tvClear).performClick()
        host.settle()
        assertTrue(host.texts().toString(), training in host.texts())
    }
}
