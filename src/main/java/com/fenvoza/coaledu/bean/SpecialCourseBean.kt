/*
 * Holds one course entry with its schedule text, detail link and logo.
 */
package com.fenvoza.coaledu.bean

data class SpecialCourseBean(val ID:Int,
    val courseSchedule:String,
    val detailURL:String,
    val logoFile:String,
    val name:String)
