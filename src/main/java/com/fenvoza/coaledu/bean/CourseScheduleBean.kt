/*
 * Pairs a completion percentage, kept as text, with a string-to-string map of video schedule
 * entries.
 */
package com.fenvoza.coaledu.bean

data class CourseScheduleBean(
    val finishPercent: String,
    val videoSchedules: Map<String, String>
)
