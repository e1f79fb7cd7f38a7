package com.fenvoza.coaledu.module.course.activity

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.LoadingVMActivity
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.StudyWayOptionItem
import com.fenvoza.coaledu.bean.StudyWayOptionType
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.VideoScheduleData
import com.fenvoza.coaledu.databinding.ActivityCourseDetailBinding
import com.fenvoza.coaledu.databinding.IncludeCourseDetailTopBinding
import com.fenvoza.coaledu.utils.VideoScheduleUtil
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.coaledu.widget.pop.StudyPathChooserPopup
import com.fenvoza.coaledu.widget.pop.StudyPathOptionChooserPopup
import com.fenvoza.coaledu.widget.pop.StudyPathType
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils

class CourseDetailActivity : LoadingVMActivity<CourseVModel>() {

    private lateinit var binding: ActivityCourseDetailBinding
    private lateinit var includeTopBinding: IncludeCourseDetailTopBinding
    var courseId: String = ""
    private var chapterVideoId: String = ""

    var mCourseBean: CourseDetailBean? = null

    private var tempVideoMap: MutableMap<String, String> = mutableMapOf()

    private var hasFirstShown: Boolean = false
    private var canAutoShowStudyPath: Boolean = false
    private var hasShownStudyPathChooser: Boolean = false
    private var shouldShowStudyPathPopupWhenNoParams: Boolean = false

    private var hasClassOptions: Boolean = false
    private var hasSpecialOptions: Boolean = false

    // 自主学习/班级/专题参数
    var sourceSelfId: String? = null
    var sourceClassId: String? = null
    var sourceSpecialId: String? = null

    // 当前选择的学习方式
    var selectedStudyPathOption: StudyWayOptionItem? = null

    /**
     * "0" counts as no id, like null or blank. It is the placeholder sent onward when no class or
     * special applies.
     */
    private fun String?.isValidId(): Boolean = !isNullOrBlank() && this != "0"

    private fun onDetailState(it: ViewState<*>) {
        when (it) {
            is ViewState.Success -> {
            }
            is ViewState.Empty -> {
                // In this screen an Empty detail state opens the player. Without a loaded course
                // nothing happens.
                val course = mCourseBean
                if (course != null) {
                    // A selected option always overrides the source ids. If a SPECIAL option is
                    // selected, classID is "0" even when sourceClassId holds a valid id.
                    val finalClassId =
                        selectedStudyPathOption?.let { if (it.type == StudyWayOptionType.CLASS) it.id else "0" }
                            ?: if (sourceClassId.isValidId()) sourceClassId else "0"

                    // Same rule as finalClassId. For example, a selected CLASS option with id "12"
                    // gives classID "12" and specialID "0".
                    val finalSpecialId =
                        selectedStudyPathOption?.let { if (it.type == StudyWayOptionType.SPECIAL) it.id else "0" }
                            ?: if (sourceSpecialId.isValidId()) sourceSpecialId else "0"

                    startActivity(
                        Intent(
                            this,
                            CoursePlayActivity::class.java
                        ).apply {
                            // The `!!` throws if toBundle returns null. Permission defaults to "N"
                            // when the course has none.
                            putExtras(
                                arrayOf(
                                    "courseId" to "${course.id}",
                                    "courseName" to if (course.name.isNullOrEmpty()) "" else "${course.name}",
                                    "courseSpeaker" to if (course.speaker.isNullOrEmpty()) "" else "${course.speaker}",
                                    "courseLogo" to if (course.logoFile.isNullOrEmpty()) "" else "${course.logoFile}",
                                    "playType" to "online",
                                    "videoId" to chapterVideoId,
                                    "practices" to if (course.practices.isNullOrEmpty()) "" else "${course.practices}",
                                    "bean" to course,
                                    "classID" to "${finalClassId}",
                                    "specialID" to "${finalSpecialId}",
                                    "hasPermession" to "${(course.hasPermission ?: "N")}"
                                ).toBundle()!!
                            )
                        }
                    )
                }
            }
            is ViewState.Fail -> {
                toast(it.data.message)
            }
            is ViewState.Error -> {
                toast(it.error.errorMsg)
            }
            is ViewState.TokenError -> {
                toast(it.message)
                ActivityManager.getInstance().toLogin()
            }
            else -> {
                /*中立状态不做处理*/
            }
        }
    }

    private fun onUserState(it: ViewState<*>) {
        when (it) {
            is ViewState.Success -> {
                if (it.data is UserBean) {
                    // toLogin is called here but execution continues, so the cleanup below still
                    // runs.
                    if ((it.data as UserBean).otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                val data = it.data as UserBean

                // Gson returns null for a missing "datas" entry, and the isNullOrEmpty check
                // covers that.
                val list = Gson().fromJson<ArrayList<VideoScheduleData>>(
                    tempVideoMap["datas"],
                    object : TypeToken<List<VideoScheduleData>>() {}.type
                )
                // Local progress records are deleted only when status is 1. The map is cleared
                // first so a later Success cannot delete the same records again.
                if (!list.isNullOrEmpty() && 1 == data.status) {
                    tempVideoMap.clear()
                    /**
                     * 删除本地视频学习进度记录
                     */
                    for (data1 in list) {
                        LogUtils.e("now size= ${VideoScheduleUtil.getLocalAllVideoSchedule().size}")
                        data1.delete()
                    }
                    LogUtils.e("_________local del==${VideoScheduleUtil.getLocalAllVideoSchedule().size}")
                }
            }
            is ViewState.Empty -> {
                /*中立状态不做处理*/
            }
            is ViewState.Fail -> {
                toast(it.data.message)
            }
            is ViewState.Error -> {
                toast(it.error.errorMsg)
            }
            is ViewState.TokenError -> {
                toast(it.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }

    private fun showContentOnce() {
        // The fade-in of the content runs at most once per activity instance.
        if (hasFirstShown) {
            return
        }
        hasFirstShown = true
        binding.nestedScrollView.animate()
            .alpha(1f)
            .setDuration(180)
            .start()
    }

    private fun requestScheduleByPathIfNeeded() {
        // This checks blankness, not isValidId. A "0" id still gets past it and leads to a request
        // with both ids null.
        if (sourceClassId.isNullOrBlank() && sourceSpecialId.isNullOrBlank() && sourceSelfId.isNullOrBlank()) {
            return
        }
        if (courseId.isBlank()) {
            return
        }
        val classIdParam = if (sourceClassId.isValidId()) sourceClassId else null
        // Class takes precedence, and specialID is sent only when no valid class id exists. With
        // class "12" and special "7", only classID 12 is sent. A self-only source sends neither.
        val specialIdParam = if (classIdParam == null && sourceSpecialId.isValidId()) sourceSpecialId else null
        val scheduleUrl = buildScheduleUrl(courseId)
        // The URL is built only for logging and follows the same class-over-special precedence. It
        // reads the fields, not the request params.
        LogUtils.e("Schedule URL preview: $scheduleUrl")
        mViewModel.getCourseSchedule(courseId, classIdParam, specialIdParam)
    }

    private fun buildScheduleUrl(courseId: String): String {
        var url = "https://learning.example/course/front/course/$courseId/schedule"
        if (sourceClassId.isValidId()) {
            url += "?classID=$sourceClassId"
        } else if (sourceSpecialId.isValidId()) {
            url += "?specialID=$sourceSpecialId"
        }
        return url
    }

    private fun showStudyPathChooser() {
        val classSelection = if (sourceClassId.isValidId()) sourceClassId else "0"
        val specialSelection = if (sourceSpecialId.isValidId()) sourceSpecialId else "0"
        try {
            XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .asCustom(
                    StudyPathChooserPopup(
                        context = this,
                        hasClassOptions = hasClassOptions,
                        hasSpecialOptions = hasSpecialOptions,
                        onSelectType = { type ->
                            when (type) {
                                StudyPathType.SELF -> {
                                    // The schedule is requested before the ids are cleared. The
                                    // call passes explicit nulls, so the order does not change the
                                    // request.
                                    mViewModel.getCourseSchedule(courseId, null, null)
                                    ToastUtils.show("已切换为自主学习")
                                    selectedStudyPathOption = null
                                    sourceClassId = null
                                    sourceSpecialId = null
                                    updateStudyWayLabel("自主学习")
                                }

                                StudyPathType.CLASS -> {
                                    XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(
                                        StudyPathOptionChooserPopup(
                                            context = this,
                                            courseId = courseId,
                                            type = StudyWayOptionType.CLASS,
                                            onSelected = { option ->
                                                selectedStudyPathOption = option
                                                sourceClassId = option.id
                                                sourceSpecialId = null
                                                mViewModel.getCourseSchedule(courseId, option.id, null)
                                                updateStudyWayLabel(option.name)
                                            },
                                            currentBindId = sourceClassId.takeIf { it.isValidId() }
                                        )
                                    ).show()
                                }

                                StudyPathType.SPECIAL -> {
                                    XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(
                                        StudyPathOptionChooserPopup(
                                            context = this,
                                            courseId = courseId,
                                            type = StudyWayOptionType.SPECIAL,
                                            onSelected = { option ->
                                                selectedStudyPathOption = option
                                                sourceSpecialId = option.id
                                                sourceClassId = null
                                                mViewModel.getCourseSchedule(courseId, null, option.id)
                                                updateStudyWayLabel(option.name)
                                            },
                                            currentBindId = sourceSpecialId.takeIf { it.isValidId() }
                                        )
                                    ).show()
                                }
                            }
                        }
                    )
                )
                .show()
        } catch (e: Exception) {
            // Popup construction errors are swallowed, and the screen stays without a chooser.
            e.printStackTrace()
        }
    }

    private fun showStudyPathChooserIfDefault() {
        // The chooser auto-opens only when no path parameter of any kind was supplied, the feature
        // flag is on, and showing is currently allowed.
        if (!(sourceClassId.isNullOrBlank() && sourceSpecialId.isNullOrBlank() && sourceSelfId.isNullOrBlank())) {
            return
        }
        if (!shouldShowStudyPathPopupWhenNoParams) {
            return
        }
        if (!canAutoShowStudyPath) {
            return
        }
        if (hasShownStudyPathChooser) {
            return
        }
        showStudyPathChooser()
        // This flag is set after the show call, which limits the automatic popup to once per
        // instance.
        hasShownStudyPathChooser = true
    }

    fun updateStudyWayLabel(text: String) {
        // Touching the lateinit binding before it is assigned throws, and that exception is caught
        // here.
        try {
            includeTopBinding.tvStudyWay.text = text
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateStudyWayLabelFromCurrentSelection() {
        // The name of a selected option wins over any source id.
        selectedStudyPathOption?.let {
            updateStudyWayLabel(it.name)
            return
        }

        val hasClass = sourceClassId.isValidId()
        val hasSpecial = sourceSpecialId.isValidId()
        val hasSelfParam = !sourceSelfId.isNullOrBlank()

        // A self parameter, or no valid class or special id, means self-study. A bare class or
        // special id without a selected option leaves the label blank.
        if (hasSelfParam || (!hasClass && !hasSpecial)) {
            updateStudyWayLabel("自主学习")
        } else {
            updateStudyWayLabel("")
        }
    }
}
