/*
 * Stores playback progress for one live lesson as a LitePal database row, with position, timing
 * strings and drag flag.
 */
package com.fenvoza.coaledu.bean

import org.litepal.crud.LitePalSupport

class LiveScheduleData : LitePalSupport() {

    var recordID: String = ""//课节ID
    var position: Int = 0//播放的位置
    var platform: String = "android"
    var spaceTime: String = ""//距离上次更新的间隔
    var watchTime: String = ""//观看的时间
    var isDrag: Int = 0//播放的位置是否是拖拽产生的，0表示不是，1表示是

    /**
     * Prints all six stored fields, so a saved progress record can be inspected.
     */
    override fun toString(): String {
        return "LiveScheduleData(recordID='$recordID', position=$position, platform='$platform', spaceTime='$spaceTime', watchTime='$watchTime', isDrag=$isDrag)"
    }

}
