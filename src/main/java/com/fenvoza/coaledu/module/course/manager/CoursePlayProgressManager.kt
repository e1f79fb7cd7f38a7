/*
 * Buffers playback-position samples for one course and hands them off in upload batches. A
 * one-second timer counts elapsed seconds in tempSpaceTime. Every 30 ticks it adds the current
 * position to positionData, and it uploads once 20 samples have built up. uploadSchedule snapshots
 * the buffer and saves each record locally. On destroy it then posts an event; otherwise it clears
 * the buffer and passes a numbered batch to onUploadProgress. confirmUploadBatch later deletes the
 * saved copies. Separate in-memory maps keyed by class, special and video id keep furthest and
 * last positions for resuming.
 */
package com.fenvoza.coaledu.module.course.manager

import com.google.gson.GsonBuilder
import com.fenvoza.coaledu.bean.Directory
import com.fenvoza.coaledu.bean.ExclusionImpl
import com.fenvoza.coaledu.bean.UploadVideoPosionEvent
import com.fenvoza.coaledu.bean.VideoScheduleData
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.utils.TimeUtils
import com.fenvoza.coaledu.utils.VideoScheduleUtil
import com.fenvoza.module.ext.eventPost
import com.fenvoza.module.util.LogUtils
import java.lang.reflect.Modifier
import java.util.Timer
import java.util.TimerTask

class CoursePlayProgressManager(
    private val courseId: String,
    private val playType: String,
    private val hasPermissionProvider: () -> String,
    private val isNetworkConnected: () -> Boolean,
    private val getCurrentPosition: () -> Int,
    private val getVideoDuration: () -> Int,
    private val onUploadProgress: (CourseProgressUploadBatch) -> Unit,
    private val classIdProvider: () -> String = { "0" },
    private val specialIdProvider: () -> String = { "0" }
) {

    private val mPlatform = "android"
    // Seconds counted by the timer since the last sample; copied into each sample's spaceTime and
    // reset to 0 after a 30-tick sample, a drag or an upload.
    private var tempSpaceTime = 0
    // Replaced on every start because a cancelled java.util.Timer cannot schedule new tasks.
    private var timer = Timer()
    private var currentVideoId: String = ""
    // Furthest known position per progressKey, read back by getRecordByVideoId.
    private val lastPositionsRecord = hashMapOf<String, Int>()
    private val playbackPositions = hashMapOf<String, Int>()
    // Pre-incremented when a batch is built, so the first batch id is 1.
    private var uploadBatchIdSeed = 0L

    // Class id 3, special id 0 and video 12 give "3_0_12", so the same video in different classes
    // keeps separate positions.
    private fun progressKey(videoId: String): String =
        "${classIdProvider()}_${specialIdProvider()}_$videoId"

    var positionData = arrayListOf<VideoScheduleData>()

    fun startRecordWatchTimer() {
        LogUtils.d("[RACE] startRecordWatchTimer ts=${System.currentTimeMillis()} currentVideoId=$currentVideoId positionData.size=${positionData.size}")
        timer.cancel()
        timer = Timer()
        // Runs at once and then every 1000 ms; it locks the manager itself, the same lock the
        // @Synchronized methods use.
        timer.schedule(object : TimerTask() {
            override fun run() {
                synchronized(this@CoursePlayProgressManager) {
                    tempSpaceTime++
                    if (tempSpaceTime >= 30) {
                        setPositionData(getCurrentPosition())
                        // Uploads only after 20 buffered samples, so about every ten minutes of
                        // steady playback.
                        if (positionData.size >= 20) {
                            uploadSchedule()
                        }
                        tempSpaceTime = 0
                    }
                }
            }
        }, 0, 1000)
    }

    fun confirmUploadBatch(batch: CourseProgressUploadBatch) {
        // Deletes only the local copies saved by uploadSchedule; positionData was already cleared
        // when the batch was built.
        batch.records.forEach { it.delete() }
        LogUtils.d("[RACE] confirmUploadBatch batchId=${batch.batchId} records=${batch.records.size} activeSize=${positionData.size}")
    }

    fun clearRecordWatchTimer(isDrag: Int = 0, isSeekStart: Boolean = false) {
        // A drag records a sample with its drag flag and may upload before stopping. Otherwise the
        // timer stops but tempSpaceTime is kept, so counting carries on after
        // startRecordWatchTimer.
        if (1 == isDrag) {
            setPositionData(getCurrentPosition(), isDrag, isSeekStart)
            if (positionData.size >= 20) {
                uploadSchedule()
            }
            timer.cancel()
            tempSpaceTime = 0
        } else {
            timer.cancel()
        }
    }

    @Synchronized
    fun uploadSchedule(isDestroy: Boolean = false, isCompletion: Boolean = false) {
        LogUtils.d("[RACE] uploadSchedule entry ts=${System.currentTimeMillis()} isDestroy=$isDestroy isCompletion=$isCompletion currentVideoId=$currentVideoId positionData.size=${positionData.size}")
        if (!SPUtils.userLogined || hasPermissionProvider() != "Y") {
            LogUtils.d("[RACE] uploadSchedule skipped: userLogined=${SPUtils.userLogined} hasPermission=${hasPermissionProvider()}")
            return
        }
        val positionSeconds = getCurrentPosition()
        // Duration is in milliseconds and position in seconds. With duration 125000 and position
        // 125, a non-completion call returns without sampling or uploading.
        if (!isCompletion && positionSeconds == getVideoDuration() / 1000) {
            LogUtils.d("[RACE] uploadSchedule early-return: position==duration/1000 ts=${System.currentTimeMillis()} position=$positionSeconds")
            return
        }
        setPositionData(positionSeconds)
        if (positionData.isEmpty()) {
            LogUtils.d("[RACE] uploadSchedule skipped: no position data")
            return
        }
        // 快照当前缓冲数据，先保存到本地数据库，上传确认后再删除
        val recordsToSave = ArrayList(positionData)
        val video = hashMapOf<String, String>()
        video["courseid"] = courseId
        video["datas"] = GsonBuilder().excludeFieldsWithModifiers(Modifier.PROTECTED)
            .setExclusionStrategies(ExclusionImpl()).create().toJson(recordsToSave)
        // Each snapshot record is stored locally before hand-off and removed only in
        // confirmUploadBatch.
        recordsToSave.forEach {
            val save = it.save()
            LogUtils.d("" + save)
        }
        tempSpaceTime = 0
        // && binds tighter than ||, so online always uploads and local uploads only while
        // connected.
        if (playType == "online" || playType == "local" && isNetworkConnected()) {
            // This path leaves positionData intact and consumes no batch id.
            if (isDestroy) { // 销毁时通过事件上传
                eventPost(
                    UploadVideoPosionEvent(
                        courseId, video,
                        classIdProvider(), specialIdProvider()
                    )
                )
            } else {
                // 正常上传：清空 positionData，使用本地快照作为 records
                positionData.clear()
                LogUtils.d("[RACE] uploadSchedule -> onUploadProgress ts=${System.currentTimeMillis()} currentVideoId=$currentVideoId records=${recordsToSave.size}")
                onUploadProgress(
                    CourseProgressUploadBatch(
                        batchId = ++uploadBatchIdSeed,
                        payload = video,
                        records = recordsToSave
                    )
                )
            }
        } else {
            LogUtils.d("[RACE] uploadSchedule skipped: playType=$playType isConnected=${isNetworkConnected()}")
        }
    }

    @Synchronized
    private fun setPositionData(position: Int, isDrag: Int = 0, isSeekStart: Boolean = false) {
        val data = VideoScheduleData()
        data.platform = mPlatform
        data.videoType = "1"
        data.position = position
        if (1 == isDrag) {
            // Within a drag, the seek-start sample carries the elapsed seconds and the seek-end
            // sample carries 0.
            if (isSeekStart) data.spaceTime = "" + tempSpaceTime else data.spaceTime = "" + 0
        } else {
            data.spaceTime = "" + tempSpaceTime
        }
        val currentVideoId = currentVideoId
        data.videoID = currentVideoId
        data.userName = SPUtils.userName ?: ""
        val currentTimeInString = TimeUtils.getCurrentTimeInString()
        data.watchTime = currentTimeInString
        data.isDrag = isDrag
        // Offline is 1 when there is no connection at sampling time, 0 otherwise.
        data.offline = if (isNetworkConnected()) 0 else 1
        data.courseId = courseId
        data.classId = classIdProvider()
        data.specialId = specialIdProvider()
        // A sample whose position equals the last buffered one is dropped, e.g. two ticks while
        // paused at 42 add only one entry.
        if (positionData.size > 0) {
            if ((positionData[positionData.size - 1]!!).position != position) {
                positionData.add(data)
                LogUtils.d("[RACE] setPositionData add ts=${System.currentTimeMillis()} currentVideoId=${currentVideoId} pos=${position} isDrag=${isDrag} spaceTime=${data.spaceTime} size=${positionData.size}")
                LogUtils.d("size= ${positionData.size} add pos == ${data}")
            }
        } else {
            positionData.add(data)
            LogUtils.d("size= ${positionData.size} add pos == ${data}")
        }
    }

    @Synchronized
    fun updatePositionDataVideoId(videoId: String) {
        LogUtils.d("[RACE] updatePositionDataVideoId ts=${System.currentTimeMillis()} old=$currentVideoId new=$videoId positionData.size=${positionData.size}")
        currentVideoId = videoId
        // Relabels samples already buffered so they are attributed to the new video.
        positionData.forEach { it.videoID = videoId }
    }

    @Synchronized
    fun loadLocalProgress(videoId: String) {
        val classId = classIdProvider()
        val specialId = specialIdProvider()
        if (VideoScheduleUtil.videoScheduleExists(videoId, classId, specialId)) {
            // Merges stored samples for this video, class and special id into the buffer, so they
            // upload with the next batch.
            positionData.addAll(VideoScheduleUtil.getLocalVideoSchedule(videoId, classId, specialId))
            // VideoScheduleData has no equals: a sample is told by its video, position and time.
            val uniqueData = positionData.distinctBy { Triple(it.videoID, it.position, it.watchTime) }
            positionData.clear()
            positionData.addAll(uniqueData)
        }
    }

    fun addOrUpdateProgressRecord(videoId: String, lPosition: Int) {
        val key = progressKey(videoId)
        val current = lastPositionsRecord[key]
        // Only raises the stored maximum; an earlier position never lowers it.
        if (current == null || current <= lPosition) {
            lastPositionsRecord[key] = lPosition
        }
    }

    fun rememberPlaybackPosition(videoId: String, position: Int) {
        // Negative positions are stored as 0.
        playbackPositions[progressKey(videoId)] = position.coerceAtLeast(0)
    }

    fun resolveResumePosition(videoId: String, fallbackPosition: Int): Int {
        // A remembered position wins over the fallback; the fallback is clamped to at least 0.
        return playbackPositions[progressKey(videoId)] ?: fallbackPosition.coerceAtLeast(0)
    }

    fun setMaxPositionForCurrentPath(videoId: String, maxPosition: Int) {
        // Overwrites unconditionally, even with a smaller value, unlike addOrUpdateProgressRecord.
        lastPositionsRecord[progressKey(videoId)] = maxPosition
    }

    fun getRecordByVideoId(videoId: String): Directory? {
        val maxPosition = lastPositionsRecord[progressKey(videoId)]
        return if (maxPosition != null) {
            Directory().apply {
                // toInt throws NumberFormatException if the video id is not numeric.
                ID = videoId.toInt()
                this.maxPosition = maxPosition
            }.also {
                LogUtils.e(it.toString())
            }
        } else null
    }

    fun release() {
        // lastPositionsRecord and positionData are kept; only resume positions are cleared.
        timer.cancel()
        playbackPositions.clear()
    }
}
