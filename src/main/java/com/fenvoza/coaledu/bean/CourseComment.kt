/*
 * Holds one course comment as eighteen String fields, covering the commenter, the text and several
 * assessment values; none has a default, so each must be passed at construction.
 */
package com.fenvoza.coaledu.bean

data class CourseComment(
    val ID: String,
    val addTime: String,
    val avatar: String,
    val content: String,
    val courseAssess: String,
    val courseOther: String,
    val general: String,
    val newOld: String,
    val pertinence: String,
    val precipitability: String,
    val questionAssess: String,
    val questionOther: String,
    val shown: String,
    val teacher: String,
    val userName: String,
    val teachingSkills: String,
    val expertise: String,
    val teachingAttitude: String
)
