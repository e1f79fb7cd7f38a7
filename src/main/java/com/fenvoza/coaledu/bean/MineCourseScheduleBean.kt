/*
 * Holds one course's progress, study and permission values.
 */
package com.fenvoza.coaledu.bean

/**
 * Every property is nullable and defaults to null, so any of them may be left out.
 */
data class MineCourseScheduleBean(
    val finishPercent: String? = null,
    val classID: Int? = null,
    val specialID: Int? = null,
    val name: String? = null,
    val hasPermission: Int?=null,
    val isFinished: Int? = null,
    val studyCount: Int?=null,
    val watchLength:String?=null,
    val studyLength: String? = null
)
