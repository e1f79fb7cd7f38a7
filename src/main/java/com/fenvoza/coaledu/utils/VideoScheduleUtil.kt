/*
 * Reads and deletes locally stored video watch-progress records (VideoScheduleData) through
 * LitePal, and every query is scoped to the user name held in SPUtils. Lookups match either by
 * video id alone or by a course path of classId and specialId, where a blank path part counts as
 * "0". Lists come back ordered by watchTime ascending, and the delete calls return LitePal's count
 * of removed rows.
 */
package com.fenvoza.coaledu.utils

import com.fenvoza.coaledu.bean.VideoScheduleData
import org.litepal.LitePal

//视频学习进度工具类
object VideoScheduleUtil {
    /**
     * Null, empty or whitespace-only ids all become "0", so "" and "  " match the same path as an
     * explicit "0".
     */
    private fun normalizePathId(pathId: String?): String = if (pathId.isNullOrBlank()) "0" else pathId

    /**
     * Builds the where clause and its four bound arguments for one video on one course path. When
     * both parts normalize to "0", rows whose classId or specialId is null or empty also match, so
     * records saved without a path are still found. For example, classId "" with specialId "5"
     * takes the strict branch and matches only classId = '0' and specialId = '5'.
     */
    private fun pathWhere(
        videoId: String,
        classId: String?,
        specialId: String?
    ): Pair<String, Array<String>> {
        val cid = normalizePathId(classId)
        val spid = normalizePathId(specialId)
        return if (cid == "0" && spid == "0") {
            "videoId = ? and userName = ? and (classId = ? or classId is null or classId = '') and (specialId = ? or specialId is null or specialId = '')" to arrayOf(
                videoId,
                SPUtils.userName.toString(),
                cid,
                spid
            )
        } else {
            "videoId = ? and userName = ? and classId = ? and specialId = ?" to arrayOf(
                videoId,
                SPUtils.userName.toString(),
                cid,
                spid
            )
        }
    }

    /**
     * 判断本地是否存在视频观看记录
     * videoId 网络视频id
     */
    fun videoFileIsExit(videoId: String): Boolean {
        val list = LitePal.where(
            "videoId = ? and userName = ?",
            videoId,
            SPUtils.userName.toString()
        )
            .limit(1)
            .find(VideoScheduleData::class.java)
        // limit(1) caps the list at one row, so this is true exactly when at least one record
        // exists for the video and user.
        return list.isNotEmpty() && list.size == 1
    }

    //指定课程路径是否已有断点（含旧数据 classId/specialId 为空视为 "0"）
    fun videoScheduleExists(videoId: String, classId: String, specialId: String): Boolean {
        val (where, args) = pathWhere(videoId, classId, specialId)
        // The args array is spread into LitePal's vararg conditions after the clause string, in
        // the same order as the placeholders.
        val list = LitePal.where(where, *args).limit(1).find(VideoScheduleData::class.java)
        return list.isNotEmpty() && list.size == 1
    }

    /**
     * 获取本地视频观看记录
     * videoId 网络视频id
     */
    fun getLocalVideoSchedule(videoId: String): List<VideoScheduleData> {
        return LitePal.where(
            "videoId = ? and userName = ?",
            videoId,
            SPUtils.userName.toString()
        )
            .order("watchTime asc")
            .find(VideoScheduleData::class.java)
    }

    //按课程路径查询断点
    fun getLocalVideoSchedule(videoId: String, classId: String, specialId: String): List<VideoScheduleData> {
        val (where, args) = pathWhere(videoId, classId, specialId)
        return LitePal.where(where, *args)
            .order("watchTime asc")
            .find(VideoScheduleData::class.java)
    }

    /**
     * 查询本地所有视频观看记录
     */
    fun getLocalAllVideoSchedule(): List<VideoScheduleData> {
        return LitePal.where(
            "userName = ?",
            SPUtils.userName.toString()
        )
            .order("watchTime asc")
            .find(VideoScheduleData::class.java)
    }

    /**
     * 删除本地视频观看记录
     * videoId 网络视频id
     */
    fun deleteByVideoId(videoId: String): Int {
        // Removes every record of this video for the current user on all course paths, since
        // classId and specialId are not part of the condition.
        return LitePal.deleteAll(
            VideoScheduleData::class.java,
            "videoId = ? and userName = ?",
            videoId,
            SPUtils.userName.toString()
        )
    }

    /**
     * 清除本地视频观看记录
     */
    fun deleteAllLocalVideo(): Int {
        return LitePal.deleteAll(
            VideoScheduleData::class.java,
            "userName = ?",
            SPUtils.userName.toString()
        )
    }
}
