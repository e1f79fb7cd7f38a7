/*
 * Holds one course comment record as an immutable value, with no behaviour beyond what a Kotlin
 * data class generates.
 */
package com.fenvoza.coaledu.bean

/**
 * Equality, hashing and copy cover every constructor property, so ID and id are compared
 * separately; courseAssess and questionAssess are Float, and all other properties are non-null
 * Strings.
 */
data class CourseCommentData(
    val ID: String,
    val addTime: String,
    val avatar: String,
    val content: String,
    val courseAssess: Float,
    val courseOther: String,
    val general: String,
    val newOld: String,
    val pertinence: String,
    val precipitability: String,
    val questionAssess: Float,
    val questionOther: String,
    val shown: String,
    val teacher: String,
    val userName: String,
    val id: String,
    val other: String,
    val realName: String,
    val teachingSkills: String,
    val expertise: String,
    val teachingAttitude: String
) {
}
