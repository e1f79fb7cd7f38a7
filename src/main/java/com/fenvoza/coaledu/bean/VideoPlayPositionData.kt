/*
 * LitePal-stored playback position for a video and user; class and special ids default to "0".
 */
package com.fenvoza.coaledu.bean

import java.util.Date

import org.litepal.crud.LitePalSupport

class VideoPlayPositionData : LitePalSupport() {
    /**
     * videoId, userName and updateTime are lateinit, so reading them before assignment throws.
     */
    lateinit var videoId:String
    var courseId:String=""
    lateinit var userName:String
    var position=0
    var classId="0"
    var specialId="0"
    lateinit var updateTime: Date

}
