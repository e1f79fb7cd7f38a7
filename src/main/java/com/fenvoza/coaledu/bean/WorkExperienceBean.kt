/*
 * Serializable record of one work period: company, job title, start and end times, plus integer
 * isToDate.
 */
package com.fenvoza.coaledu.bean

import java.io.Serializable

data class WorkExperienceBean(
    val company: String,
    val description: String,
    val endTime: String,
    val id: Int,
    val isToDate: Int,
    val jobTitle: String,
    val other: String,
    val startingTime: String,
    val userName: String
):Serializable
