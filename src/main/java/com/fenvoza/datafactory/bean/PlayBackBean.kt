package com.fenvoza.datafactory.bean

/**
 * One recording of a live class (playbacklist). videoID is empty while it is being generated;
 * lastPosition is where the user stopped watching; finishPercent is shown as is.
 */
data class PlayBackBean(
    val ID: Int? = null,
    val liveCourseID: String? = null,
    val name: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val videoID: String? = null,
    val finishPercent: String? = null,
    val CCLID: String? = null,
    val CCReplayID: String? = null,
    val JNDSID: String? = null,
    val isNeedPassword: String? = null,
    val lastPosition: Int = 0,
)
