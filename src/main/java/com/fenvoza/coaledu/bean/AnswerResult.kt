/*
 * Immutable record of five fields, all strings, including answerWrongCount and correctPercent.
 */
package com.fenvoza.coaledu.bean

data class AnswerResult(
    val answerWrongCount: String,
    val anwerTime: String,
    val correctPercent: String,
    val mark: String,
    val result: String
)
