/*
 * Immutable holder for one rule record, with data-class equality, hashing, copy and toString over
 * every constructor property.
 */
package com.fenvoza.coaledu.bean

/**
 * Only answerCount, answerNum and testStatus are Int; scores, marks and times stay Strings.
 */
data class SpecialRuleBean(
    val answerCount: Int,
    val answerNum: Int,
    val counts: String,
    val endTime: String,
    val isPass: String,
    val isPassName: String,
    val isSafetySpecialTest: String,
    val latestDate: String,
    val mark: String,
    val maxMark: String,
    val paperID: String,
    val ruleID: String,
    val ruleName: String,
    val specialID: String,
    val specialName: String,
    val startTime: String,
    val takePhotoSwitch: String,
    val testStatus: Int,
    val time: String,
    val totalScore: String,
    val type: String,
    val typeName: String
)
