/*
 * Immutable statistic record; ID and totalScore are Int while mark, maxMark and passMark stay
 * Strings.
 */
package com.fenvoza.coaledu.bean

data class SpecialStatisticBean(
    val ID: Int,
    val counts: Int,
    val isPassName: String,
    val latestDate: String,
    val mark: String,
    val maxMark: String,
    val name: String,
    val passMark: String,
    val totalScore: Int,
    val isPass:String
)
