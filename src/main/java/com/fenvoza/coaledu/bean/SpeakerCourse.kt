/*
 * Holds mutable course fields, all strings including courseID; every argument must be given.
 */
package com.fenvoza.coaledu.bean

data class SpeakerCourse(
    var courseID: String,
    var courseName: String,
    var description: String,
    var detailURL: String,
    var logoFile: String,
    var name: String
)
