/*
 * Carries an integer answer count, while the scores and the last answer time are all strings.
 */
package com.fenvoza.coaledu.bean

data class MyExamAnswerBean(
    val answerCount: Int,
    val averageScore: String,
    val maxScore: String,
    val lastAnswerScore: String,
    val lastAnswerTime: String,
)
