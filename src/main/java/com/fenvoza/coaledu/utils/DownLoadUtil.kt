/*
 * Keeps the device's offline course data in a LitePal database: course info rows, per-video
 * download status, per-video playback positions and a cached JSON course directory. Every query
 * except the directory ones filters by the user name from SPUtils, so each signed-in user sees
 * only their own rows. Most readers first run an existence check with limit(1), then repeat the
 * same query and take element [0], returning a default (0 or null) when nothing matches; the
 * getters without that check need the row to exist. insertCourseDownloadInfo and
 * insertPlayPosition never look for an existing row, so a caller wanting one row per key must
 * check existence first.
 */
package com.fenvoza.coaledu.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.CourseInfoData
import com.fenvoza.coaledu.bean.Directory
import com.fenvoza.coaledu.bean.DownLoadInfoData
import com.fenvoza.coaledu.bean.VideoPlayPositionData
import org.litepal.LitePal
import java.lang.reflect.Type
import java.util.Date

object DownLoadUtil {

    /**
     * 获取手机上的课程
     */
    fun getLocalCourse(): List<CourseInfoData> {
        // Returns every course row saved for the current user, or an empty list when there are
        // none.
        return LitePal.where("userName = ?", "${SPUtils.getUserName()}")
            .find(CourseInfoData::class.java)
    }

    /**
     * 课程是否存在
     */
    fun courseIsExit(courseId: String): Boolean {
        // limit(1) caps the result, so size == 1 means at least one matching row exists, not that
        // it is the only one.
        val find = LitePal.where("courseId = ? and userName = ?", courseId, "${SPUtils.getUserName()}")
            .limit(1)
            .find(CourseInfoData::class.java)
        return find.size == 1
    }

    /**
     * 更新上次看的视频
     */
    fun updateLastWatchVideoID(courseId: String, videoId: String) {
        // Does nothing when the course has no local row; otherwise the same query is rerun to load
        // the row for editing.
        if (courseIsExit(courseId)) {
            val CourseInfoData = LitePal.where("courseId = ? and userName = ?", courseId, "${SPUtils.getUserName()}")
                .limit(1)
                .find(CourseInfoData::class.java)[0]
            CourseInfoData.lastWatchVideoID = videoId
            // save() on a row loaded from the database updates that row rather than inserting a
            // new one.
            CourseInfoData.save()
        }
    }

    /**
     * 保存课程下载信息
     */
    fun insertCourseDownloadInfo(
        courseId: String, courseSpeaker: String, courseLogo: String, courseName: String, finishPercent: String,
        hasPermission: String, lastWatchVideoID: String, detailBean: CourseDetailBean? = null
    ) {
        val courseInfoData = CourseInfoData()
        courseInfoData.courseId = courseId
        courseInfoData.userName = SPUtils.getUserName()
        courseInfoData.courseSpeaker = courseSpeaker
        courseInfoData.courseLogo = courseLogo
        courseInfoData.courseName = courseName
        courseInfoData.finishPercent = finishPercent
        courseInfoData.hasPermission = hasPermission
        courseInfoData.lastWatchVideoID = lastWatchVideoID
        // When detailBean or one of its fields is null, the defaults are isFree "0", fixedPrice
        // and sellPrice "0.00", isIntegral "N" and integralPrice "0".
        courseInfoData.isFree = detailBean?.isFree ?: "0"
        courseInfoData.fixedPrice = detailBean?.fixedPrice ?: "0.00"
        courseInfoData.sellPrice = detailBean?.sellPrice ?: "0.00"
        courseInfoData.isIntegral = detailBean?.isIntegral ?: "N"
        courseInfoData.integralPrice = detailBean?.integralPrice ?: "0"
        // Always inserts; calling twice for the same courseId leaves two rows, and the limit(1)
        // readers then get one of them.
        courseInfoData.save()
    }

    /**
     * 判断视频文件是否存在
     */
    fun videoFileIsExit(videoId: String): Boolean {
        // Checks only for a DownLoadInfoData row for this video and user; no file on disk is
        // inspected.
        val find = LitePal.where("videoId = ? and userName = ?", videoId, "${SPUtils.getUserName()}")
            .limit(1)
            .find(DownLoadInfoData::class.java)
        return find.size == 1
    }

    /**
     * 获取下载状态
     */
    fun getDownloadStatus(videoId: String): Int {
        // 0 is returned both when no download row exists and when the stored status is 0.
        var status = 0
        if (videoFileIsExit(videoId)) {
            val dLVideoInfoData = LitePal.where("videoId = ? and userName = ?", videoId, "${SPUtils.getUserName()}")
                .limit(1)
                .find(DownLoadInfoData::class.java)[0]
            status = dLVideoInfoData.status
        }
        return status
    }

    /**
     * 更新下载信息
     */
    fun updateDownloadInfo(videoId: String, status: Int) {
        // Precondition: a download row must already exist, since [0] on an empty result throws
        // IndexOutOfBoundsException. No row is created here.
        val dLVideoInfoData = LitePal.where("videoId = ? and userName = ?", videoId, "${SPUtils.getUserName()}")
            .limit(1)
            .find(DownLoadInfoData::class.java)[0]
        dLVideoInfoData.status = status
        dLVideoInfoData.save()
    }

    /**
     * 播放记录是否存在
     */
    fun playPositionIsExit(videoId: String, courseId: String = "", classId: String = "0", specialId: String = "0"): Boolean {
        // A play record is matched on all five columns, so a record saved with the default
        // courseId, classId and specialId is found only by lookups that pass the same defaults.
        val find = LitePal
            .where(
                "videoId = ? and userName = ? and courseId = ? and classId = ? and specialId = ?", videoId,
                "${SPUtils.getUserName()}", courseId, classId, specialId
            )
            .limit(1)
            .find(VideoPlayPositionData::class.java)
        return find.size == 1
    }

    /**
     * 保存播放记录
     */
    fun insertPlayPosition(
        videoId: String, position: Int, updateTime: Date, courseId: String = "", classId: String = "0",
        specialId: String = "0"
    ) {
        // Inserts without a duplicate check; playPositionIsExit decides whether this or
        // updatePlayPosition should be used.
        val videoPlayPositionData = VideoPlayPositionData()
        videoPlayPositionData.videoId = videoId
        videoPlayPositionData.userName = SPUtils.getUserName()
        videoPlayPositionData.position = position
        videoPlayPositionData.updateTime = updateTime
        videoPlayPositionData.courseId = courseId
        videoPlayPositionData.classId = classId
        videoPlayPositionData.specialId = specialId
        videoPlayPositionData.save()
    }

    /**
     * 获取播放记录
     */
    fun getPlayPosition(videoId: String, courseId: String = "", classId: String = "0", specialId: String = "0"): Int {
        // Returns 0 when no record matches, the same value as a saved position of 0.
        var position = 0
        if (playPositionIsExit(videoId, courseId, classId, specialId)) {
            val playPositionInfoData = LitePal
                .where(
                    "videoId = ? and userName = ? and courseId = ? and classId = ? and specialId = ?", videoId,
                    "${SPUtils.getUserName()}", courseId, classId, specialId
                )
                .limit(1)
                .find(VideoPlayPositionData::class.java)[0]
            position = playPositionInfoData.position
        }
        return position
    }

    /**
     * Same lookup as getPlayPosition but returns the whole record, including updateTime, or null
     * when none matches.
     */
    fun getPlayDataById(
        videoId: String,
        courseId: String = "",
        classId: String = "0",
        specialId: String = "0",
    ): VideoPlayPositionData? {
        var position: VideoPlayPositionData? = null
        if (playPositionIsExit(videoId, courseId, classId, specialId)) {
            position = LitePal
                .where(
                    "videoId = ? and userName = ? and courseId = ? and classId = ? and specialId = ?",
                    videoId,
                    "${SPUtils.getUserName()}",
                    courseId,
                    classId,
                    specialId
                )
                .limit(1)
                .find(VideoPlayPositionData::class.java)[0]
        }
        return position
    }


    /**
     * 更新播放记录
     */
    fun updatePlayPosition(
        videoId: String, position: Int, updateTime: Date, courseId: String = "", classId: String = "0",
        specialId: String = "0"
    ) {
        // Does nothing when no matching record exists. The courseId, classId and specialId written
        // below equal those used in the query, so the row keeps its key.
        if (playPositionIsExit(videoId, courseId, classId, specialId)) {
            val playPositionInfoData = LitePal
                .where(
                    "videoId = ? and userName = ? and courseId = ? and classId = ? and specialId = ?", videoId,
                    "${SPUtils.getUserName()}", courseId, classId, specialId
                )
                .limit(1)
                .find(VideoPlayPositionData::class.java)[0]
            playPositionInfoData.position = position
            playPositionInfoData.updateTime = updateTime
            playPositionInfoData.courseId = courseId
            playPositionInfoData.classId = classId
            playPositionInfoData.specialId = specialId
            playPositionInfoData.save()
        }
    }

    /**
     * 保存课程目录
     */
    fun saveCourseDirectory(courseId: String, mDirectoryList: String) {
        // Only the first directory saved for a course is kept; later calls with a new JSON string
        // do not replace it. Directory rows are not tied to a user.
        if (!CourseDirectoryExit(courseId)) {
            val directory = Directory()
            directory.courseId = courseId
            directory.jsonDirectory = mDirectoryList
            directory.save()
        }
    }

    /**
     * 获取本地课程目录
     */
    fun getLocalCourseDirectory(
        courseId: String
    ): List<Directory> {
        // Precondition: a Directory row for courseId must exist, or [0] throws. The stored
        // jsonDirectory string is parsed by Gson through a TypeToken, which keeps the
        // List<Directory> element type that a plain class literal would lose.
        val data = LitePal.where("courseId = ?", courseId)
            .limit(1)
            .find(Directory::class.java)[0]
        val json = data.jsonDirectory
        val type: Type = object : TypeToken<List<Directory>>() {}.type
        val list: List<Directory> = Gson().fromJson(json, type)
        return list
    }

    /**
     * 获取hasPermission
     */
    fun getHasPermission(
        courseId: String
    ): String {
        // Reads one column of the user's course row; the row must exist, or [0] throws.
        val info = LitePal.where("courseId = ? and userName = ?", courseId, "${SPUtils.getUserName()}")
            .limit(1)
            .find(CourseInfoData::class.java)[0]
        return info.hasPermission
    }

    /**
     * 获取课程学习百分比
     */
    fun getCourseFinishPercent(
        courseId: String
    ): String {
        // Like getHasPermission, this needs the user's course row to exist.
        val info = LitePal.where("courseId = ? and userName = ?", courseId, "${SPUtils.getUserName()}")
            .limit(1)
            .find(CourseInfoData::class.java)[0]
        return info.finishPercent
    }

    /**
     * 获取上次看的视频
     */
    fun getLastWatchVideoID(
        courseId: String
    ): String {
        // Like getHasPermission, this needs the user's course row to exist.
        val info = LitePal.where("courseId = ? and userName = ?", courseId, "${SPUtils.getUserName()}")
            .limit(1)
            .find(CourseInfoData::class.java)[0]
        return info.lastWatchVideoID
    }


    /**
     * 目录是否存在
     */
    fun CourseDirectoryExit(courseId: String): Boolean {
        // Matches by courseId only, across all users.
        val find = LitePal.where("courseId = ? ", courseId).limit(1)
            .find(Directory::class.java)
        return find.size == 1
    }
}
