/*
 * Immutable result record; every field, even counts and percentages, is a string.
 */
package com.fenvoza.coaledu.bean

data class HandPaperBean(
    val answerID: String,
    val answerWrongCount: String,
    val anwerTime: String,
    val correctPercent: String,
    val mark: String,
    val paperID: String,
    val result: String
)
