/*
 * Runs when a class is confirmed in the study-path chooser: it saves and uploads progress, pauses
 * playback with autoplay blocked, snapshots the old class and special IDs, switches to the chosen
 * class with specialId set to "0", clears path authorisation and sign status, then starts face
 * verification.
 */
package com.fenvoza.coaledu.module.course.activity

import com.fenvoza.coaledu.bean.StudyWayOptionItem
import com.fenvoza.module.util.LogUtils

internal class ClassOptionCallback(private val activity: CoursePlayActivity) : (StudyWayOptionItem) -> Unit {
    override fun invoke(option: StudyWayOptionItem) {
        LogUtils.d("[PATH] CLASS confirmed ts=${System.currentTimeMillis()} optionId=${option.id} videoId=${activity.videoId} oldClassId=${activity.classId} pos=${activity.binding.coursePlayView.getCurrentPosition()} size=${activity.progressManager.positionData.size}")
        // These run while the old IDs are still set, before classId is replaced.
        activity.rememberCurrentPlaybackPosition()
        activity.progressManager.uploadSchedule()
        activity.binding.coursePlayView.pauseVideo()
        activity.binding.coursePlayView.setBlockAutoPlay(true)
        activity.binding.coursePlayView.hideVideoLoading()
        activity.preSwitchClassId = activity.classId
        activity.preSwitchSpecialId = activity.specialId
        activity.isSwitchingStudyPath = true
        activity.hasStartedPlaybackAfterPathSwitch = false
        activity.classId = option.id
        activity.specialId = "0"
        // 选定班级后先进入人脸校验
        activity.hasStudyPathAuthPassed = false
        activity.signTimeManager.resetSignStatus()
        activity.faceCheck()
    }
}
