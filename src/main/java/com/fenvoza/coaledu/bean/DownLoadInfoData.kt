/*
 * LitePal-persisted record for a video download's identity, owner, status and creation time.
 */
package com.fenvoza.coaledu.bean

import java.util.Date

import org.litepal.crud.LitePalSupport

class DownLoadInfoData : LitePalSupport() {
    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoId: String
    lateinit var videoName: String
    lateinit var videoCover: String
    lateinit var userName: String
    var status: Int = 0
    var positon: Int = 0
    lateinit var createTime: Date
}
