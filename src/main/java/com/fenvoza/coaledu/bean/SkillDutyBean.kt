/*
 * Plain data holder pairing an ID and start/end time strings with a list of RecCourseBean entries.
 */
package com.fenvoza.coaledu.bean

data class SkillDutyBean(
    val masters: List<RecCourseBean>,
    val ID: String,
    val startTime: String,
    val endTime: String
)
