/*
 * LitePal-stored watch-progress record for a video; isDrag and offline are ints, and class and
 * special ids default to "0".
 */
package com.fenvoza.coaledu.bean

import org.litepal.crud.LitePalSupport

class VideoScheduleData : LitePalSupport() {
    lateinit var videoID: String
    var position: Int = 0
    lateinit var platform: String
    lateinit var videoType: String
    lateinit var spaceTime: String //间隔时长
    lateinit var watchTime: String
    var userName: String=""
    var isDrag = 0 //是否有拖动
    var offline=0 //是否离线上传
    var  courseId=""
    var  classId="0"
    var  specialId="0"
    /**
     * All five lateinit fields are read here, so this throws UninitializedPropertyAccessException
     * if any of them is still unset.
     */
    override fun toString(): String {
        return "VideoScheduleData(videoID='$videoID', position=$position, platform='$platform', videoType='$videoType', spaceTime='$spaceTime', watchTime='$watchTime', userName='$userName', isDrag=$isDrag, offline=$offline, courseId='$courseId', classId='$classId', specialId='$specialId')"
    }


}
