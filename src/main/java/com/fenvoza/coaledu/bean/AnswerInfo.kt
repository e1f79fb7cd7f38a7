/*
 * Immutable record of answer timing, photo counts, status and takePhotoSwitch, with value-based
 * equality.
 */
package com.fenvoza.coaledu.bean

data class AnswerInfo(
    val answerID: String,
    val beginTime: String,
    val elapsedTime: Int,
    val remainingTime: Long,
    val totalPhotoCount: Int,
    val photoCount: Int,
    val endTime: String,
    val status: String,
    val takePhotoSwitch: String
)
