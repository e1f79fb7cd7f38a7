package com.fenvoza.coaledu.module.course.activity

import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.LoadingVMActivity
import com.fenvoza.coaledu.bean.CourseScheduleBean
import com.fenvoza.coaledu.bean.StudyWayBean
import com.fenvoza.coaledu.bean.StudyWayOptionItem
import com.fenvoza.coaledu.bean.StudyWayOptionType
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils

class CourseDetailActivity : LoadingVMActivity<CourseVModel>() {

    private var hasShownStudyPathChooser: Boolean = false

    private var canAutoShowStudyPath: Boolean = false

    private var shouldShowStudyPathPopupWhenNoParams: Boolean = false

    var courseId: String? = null

    var sourceClassId: String? = null

    var sourceSpecialId: String? = null

    var sourceSelfId: String? = null

    private var hasClassOptions: Boolean = false
    private var hasSpecialOptions: Boolean = false
    var selectedStudyPathOption : StudyWayOptionItem? = null
    private var shouldShowStudyPathPopupOnClick: Boolean = false

    private fun handleCourseSchedule(state: ViewState) = when (state) {
        is ViewState.Success -> {
            val user = state.data as? UserBean
            // The login redirect does not stop the rest of this branch.
            if (user?.otherDeviceLogin == 1) {
                ActivityManager.getInstance().toLogin()
            }
            //获取课次安排数据
            val scheduleData = state.data as CourseScheduleBean
            LogUtils.e("Course schedule finishPercent = ${scheduleData.finishPercent}")
            LogUtils.e("Course schedule videoSchedules count = ${scheduleData.videoSchedules.size}")
            //打印前三条课次安排数据
            scheduleData.videoSchedules.entries.take(3).forEach { entry ->
                LogUtils.e("video[${entry.key}] => ${entry.value}")
            }
            //选择学习路径
            showStudyPathChooserIfDefault()

            // This keeps the branch typed as Unit like the others.
            Unit
        }
        is ViewState.Empty -> Unit
        is ViewState.Fail -> toast(state.data.message)
        is ViewState.Error -> toast(state.error.errorMsg)
        is ViewState.TokenError -> {
            toast(state.message)
            ActivityManager.getInstance().toLogin()
        }
        else -> Unit
    }


    private fun handleStudyWay(state: ViewState) {
        when (state) {
            is ViewState.Success -> {
                //其他设备登录时跳转登录
                val user = state.data as? UserBean
                if (user?.otherDeviceLogin == 1) {
                    ActivityManager.getInstance().toLogin()
                }
                //获取学习方式数据
                val data = state.data as StudyWayBean
                // These flags are recomputed on every successful load so they follow the latest
                // lists.
                hasClassOptions = data.classes.isNotEmpty()
                hasSpecialOptions = data.specials.isNotEmpty()
                // An existing selection is matched again by id against the new lists; if it is no
                // longer present, the label is cleared but the selection itself is kept.
                selectedStudyPathOption?.let { selected ->
                    val display = when (selected.type) {
                        StudyWayOptionType.CLASS -> data.classes.firstOrNull { it.classID.toString() == selected.id }?.name
                        StudyWayOptionType.SPECIAL -> data.specials.firstOrNull { it.specialID.toString() == selected.id }?.name
                    }
                    if (display.isNullOrEmpty()) {
                        updateStudyWayLabel("")
                    } else {
                        updateStudyWayLabel(display)
                    }
                }
                // A pending click request takes priority over the defaults; the flag is cleared
                // first so the chooser opens only once, with the freshly loaded options.
                if (shouldShowStudyPathPopupOnClick) {
                    shouldShowStudyPathPopupOnClick = false
                    showStudyPathChooser()
                } else if (!hasClassOptions && !hasSpecialOptions) {
                    mViewModel.getCourseSchedule(courseId, null, null)
                    shouldShowStudyPathPopupWhenNoParams = false
                    updateStudyWayLabel("自主学习")
                } else {
                    // Source ids are used only while nothing is selected, so a reload does not
                    // overwrite the user's choice.
                    if (selectedStudyPathOption == null) {
                        //根据传入的班级或专题ID确定学习路径
                        val classIdParam = sourceClassId
                        val specialIdParam = sourceSpecialId
                        // A blank id or "0" counts as not provided; when both ids are given, the
                        // class id wins and the special id is ignored.
                        val classProvided = !classIdParam.isNullOrBlank() && classIdParam != "0"
                        val specialProvided = !specialIdParam.isNullOrBlank() && specialIdParam != "0"
                        when {

                            classProvided -> {
                                // Ids are compared as strings; with no match the selection stays
                                // null and the label is cleared.
                                val item = data.classes.firstOrNull { it.classID.toString() == classIdParam }
                                if (item != null) {
                                    selectedStudyPathOption = StudyWayOptionItem(
                                        item.classID.toString(),
                                        item.name,
                                        StudyWayOptionType.CLASS
                                    )
                                    updateStudyWayLabel(item.name)
                                } else {
                                    updateStudyWayLabel("")
                                }
                            }
                            specialProvided -> {
                                val item = data.specials.firstOrNull { it.specialID.toString() == specialIdParam }
                                if (item != null) {
                                    selectedStudyPathOption = StudyWayOptionItem(
                                        item.specialID.toString(),
                                        item.name,
                                        StudyWayOptionType.SPECIAL
                                    )
                                    updateStudyWayLabel(item.name)
                                } else {
                                    updateStudyWayLabel("")
                                }
                            }
                        }
                    }
                    // Unlike the checks above, this only tests for blank, so an id of "0" still
                    // counts as passed and suppresses the automatic chooser; a self id counts too.
                    val hasSourceParams =
                        !sourceClassId.isNullOrBlank() || !sourceSpecialId.isNullOrBlank() || !sourceSelfId.isNullOrBlank()
                    shouldShowStudyPathPopupWhenNoParams = !hasSourceParams
                    //没有传入任何参数时自动弹出一次学习路径选择器
                    if (!hasSourceParams && canAutoShowStudyPath && !hasShownStudyPathChooser) {
                        showStudyPathChooser()
                        hasShownStudyPathChooser = true
                    }
                }

            }

            is ViewState.Empty -> Unit
            is ViewState.Fail -> toast(state.data.message)
            is ViewState.Error -> toast(state.error.errorMsg)
            is ViewState.TokenError -> {
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }

            else -> Unit
        }
    }
}
