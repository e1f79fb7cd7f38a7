/*
 * Routes the user's study-path choice. SELF switches straight to self-study, where the class and
 * special IDs are both "0": it saves and uploads progress for the old path, pauses playback, marks
 * authorisation as passed, shows a toast, and reloads the schedule and directory. CLASS and
 * SPECIAL open a chooser popup, and ClassOptionCallback or SpecialOptionCallback handles the
 * confirmed option and continues into face verification.
 */
package com.fenvoza.coaledu.module.course.activity

import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.bean.StudyWayOptionType
import com.fenvoza.coaledu.widget.pop.StudyPathOptionChooserPopup
import com.fenvoza.coaledu.widget.pop.StudyPathType
import com.fenvoza.module.ext.toast
import com.fenvoza.module.util.LogUtils

internal class StudyPathTypeCallback(private val activity: CoursePlayActivity) : (StudyPathType) -> Unit {
    override fun invoke(type: StudyPathType) {
        when (type) {
            StudyPathType.SELF -> {
                LogUtils.d("[PATH] choose SELF before change ts=${System.currentTimeMillis()} videoId=${activity.videoId} classId=${activity.classId} specialId=${activity.specialId} pos=${activity.binding.coursePlayView.getCurrentPosition()} size=${activity.progressManager.positionData.size}")
                // Both IDs already being "0" means the user is on self-study, so nothing is saved,
                // uploaded or reset.
                if (activity.classId == "0" && activity.specialId == "0") {
                    LogUtils.d("[PATH] choose SELF ignored: already self ts=${System.currentTimeMillis()} videoId=${activity.videoId} pos=${activity.binding.coursePlayView.getCurrentPosition()} size=${activity.progressManager.positionData.size}")
                    return
                }
                // 先保存旧学习路径进度，再切换参数
                activity.rememberCurrentPlaybackPosition()
                // The upload runs before the IDs change, so it sees the old path.
                activity.progressManager.uploadSchedule()
                activity.binding.coursePlayView.pauseVideo()
                activity.binding.coursePlayView.hideVideoLoading()
                // The old IDs are snapshotted before they are cleared to "0" below.
                activity.preSwitchClassId = activity.classId
                activity.preSwitchSpecialId = activity.specialId
                activity.isSwitchingStudyPath = true
                activity.hasStartedPlaybackAfterPathSwitch = false
                activity.classId = "0"
                activity.specialId = "0"
                // 选择自主学习（0,0）不需要班级/专题班认证；直接放行
                activity.hasStudyPathAuthPassed = true
                // Sign status is reset on every real path switch, as in the class and special
                // callbacks.
                activity.signTimeManager.resetSignStatus()
                LogUtils.d("[PATH] choose SELF after change ts=${System.currentTimeMillis()} videoId=${activity.videoId} classId=${activity.classId} specialId=${activity.specialId} pos=${activity.binding.coursePlayView.getCurrentPosition()} size=${activity.progressManager.positionData.size}")
                toast("\u5df2\u5207\u6362\u4e3a\u81ea\u4e3b\u5b66\u4e60")
                // No face check follows, so the schedule and directory for the (0,0) path are
                // requested right away with the just-cleared IDs.
                activity.requestCourseScheduleForCurrentPath()
                activity.mViewModel.getCourseDirectory(activity.courseId, activity.classId, activity.specialId)
            }
            StudyPathType.CLASS -> {
                XPopup.Builder(activity)
                        .dismissOnTouchOutside(true)
                        .asCustom(StudyPathOptionChooserPopup(
                                activity,
                                activity.courseId,
                                StudyWayOptionType.CLASS,
                                ClassOptionCallback(activity),
                                activity.classId.takeIf { it.isNotBlank() && it != "0" }
                        ))
                        .show()
            }
            StudyPathType.SPECIAL -> {
                XPopup.Builder(activity)
                        .dismissOnTouchOutside(true)
                        .asCustom(StudyPathOptionChooserPopup(
                                activity,
                                activity.courseId,
                                StudyWayOptionType.SPECIAL,
                                SpecialOptionCallback(activity),
                                activity.specialId.takeIf { it.isNotBlank() && it != "0" }
                        ))
                        .show()
            }
        }
    }
}
