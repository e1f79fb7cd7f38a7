/*
 * Turns a tapped menu item into the matching page opener. The index picks one of twelve opener
 * objects, and the opener is handed, not yet run, to the fragment's toNextPageNeedLogin. The class
 * implements (MenuItemBean) -> Unit, so it can be passed wherever a click callback of that type is
 * expected.
 */
package com.fenvoza.coaledu.module.main.fragment

import com.fenvoza.coaledu.base.toNextPageNeedLogin
import com.fenvoza.coaledu.bean.MenuItemBean

/**
 * 按 [MenuItemBean.index] 路由到对应页面，均需先登录。
 */
internal class MenuItemRouter(private val fragment: PersonCenterFragment) : (MenuItemBean) -> Unit {

    /**
     * A new opener is built on every tap. It holds only the fragment, so the host activity is
     * looked up when the opener runs, not here.
     */
    override fun invoke(menuItem: MenuItemBean) {
        // Indexes 0 through 11 are fixed positions, so reordering the menu data means renumbering
        // these branches. Any other index, including negatives, reaches else and does nothing.
        when (menuItem.index) {
            0 -> fragment.toNextPageNeedLogin(OpenOrderList(fragment))
            1 -> fragment.toNextPageNeedLogin(OpenMyRecord(fragment))
            2 -> fragment.toNextPageNeedLogin(OpenErrorQaList(fragment))
            3 -> fragment.toNextPageNeedLogin(OpenCourseNoteList(fragment))
            4 -> fragment.toNextPageNeedLogin(OpenQuestionList(fragment))
            5 -> fragment.toNextPageNeedLogin(OpenLocalCourse(fragment))
            6 -> fragment.toNextPageNeedLogin(OpenInteraction(fragment))
            7 -> fragment.toNextPageNeedLogin(OpenViewNote(fragment))
            8 -> fragment.toNextPageNeedLogin(OpenMyQa(fragment))
            9 -> fragment.toNextPageNeedLogin(OpenBrushRecord(fragment))
            10 -> fragment.toNextPageNeedLogin(OpenMyTeachingCourses(fragment))
            11 -> fragment.toNextPageNeedLogin(OpenMyDutyRoom(fragment))
            else -> Unit
        }
    }
}
