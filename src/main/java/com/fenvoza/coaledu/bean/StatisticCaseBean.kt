/*
 * Holds one course's study statistics as Gson maps them, and reads lastWatchTime from either the
 * lastWatchTime or the lastTime key.
 */
package com.fenvoza.coaledu.bean

import com.google.gson.annotations.SerializedName

/**
 * Percent and lengths stay strings, so parse them before any math; only courseSchedules defaults
 * to null and may be omitted from constructor calls.
 */
data class StatisticCaseBean(
        /**
         * 课程ID
         */
        val ID: Int,
        val finishPercent: String?,
        @SerializedName(value = "lastWatchTime", alternate = ["lastTime"])
        val lastWatchTime: String?,
        val name: String?,
        val studyCount: Int,
        /**
         * 学习时长
         */
        val studyLength: String?,
        val totalLength: String?,
        val videoCount: Int,
        val studyTypeName: String?,
        val studyType: Int,
        val courseSchedules: List<MineCourseScheduleBean>? = null,
)
