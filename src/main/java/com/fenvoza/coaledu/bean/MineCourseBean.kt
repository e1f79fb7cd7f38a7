/*
 * Describes one course entry; its last six fields are nullable and default to null, so the class
 * can be built without them.
 */
package com.fenvoza.coaledu.bean

/**
 * lastLearningTime is typed Any, so readers must check its runtime type; totalLength and
 * finishPercent are Strings, not numbers.
 */
data class MineCourseBean(
    val ID: Int,
    val courseLink: String,
    val lastLearningTime: Any,
    val learningNumber: Int,
    val logoFile: String,
    val name: String,
    val speaker: String,
    val totalLength: String,
    val videoNumber: Int,
    val finishPercent: String,
    val type: String? = null,
    val lastStudyType: Int? = null,
    val lastStudyTypeName: String? = null,
    val lastStudySourceID: Int? = null,
    val lastStudySourceName: String? = null,
    val courseSchedules: List<MineCourseScheduleBean>? = null
)
