/*
 * Immutable record whose fields, counts, mark and totalScore included, are all strings.
 */
package com.fenvoza.coaledu.bean

data class AnswerRecordsData(
    val ID: String,
    val answerDate: String,
    val counts: String,
    val mark: String,
    val name: String,
    val time: String,
    val totalScore: String
)
