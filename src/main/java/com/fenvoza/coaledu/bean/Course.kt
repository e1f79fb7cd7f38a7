/*
 * Mutable course record whose finishPercent is a string, not a number.
 */
package com.fenvoza.coaledu.bean

data class Course(
    var courseID: Int,
    var courseLink: String,
    var name: String,
    var finishPercent: String
)
