/*
 * Runs when a special class is confirmed in the study-path chooser: it saves and uploads progress,
 * pauses playback with autoplay blocked, snapshots the old class and special IDs, switches to the
 * chosen special with classId set to "0", clears path authorisation and sign status, then starts
 * face verification.
 */
package com.fenvoza.coaledu.module.course.activity

import com.fenvoza.coaledu.bean.StudyWayOptionItem
import com.fenvoza.module.util.LogUtils

internal class SpecialOptionCallback(private val activity: CoursePlayActivity) : (StudyWayOptionItem) -> Unit {
    override fun invoke(option: StudyWayOptionItem) {
        LogUtils.d("[PATH] SPECIAL confirmed ts=${System.currentTimeMillis()} optionId=${option.id} videoId=${activity.videoId} oldSpecialId=${activity.specialId} pos=${activity.binding.coursePlayView.getCurrentPosition()} size=${activity.progressManager.positionData.size}")
        activity.rememberCurrentPlaybackPosition()
        activity.progressManager.uploadSchedule()
        activity.binding.coursePlayView.pauseVideo()
        activity.binding.coursePlayView.setBlockAutoPlay(true)
        activity.binding.coursePlayView.hideVideoLoading()
        activity.preSwitchClassId = activity.classId
        activity.preSwitchSpecialId = activity.specialId
        activity.isSwitchingStudyPath = true
        activity.hasStartedPlaybackAfterPathSwitch = false
        activity.specialId = option.id
        // Class and special paths are exclusive: picking a special resets classId to "0".
        activity.classId = "0"
        // 选定专题班后先进入人脸校验
        activity.hasStudyPathAuthPassed = false
        activity.signTimeManager.resetSignStatus()
        activity.faceCheck()
    }
}
