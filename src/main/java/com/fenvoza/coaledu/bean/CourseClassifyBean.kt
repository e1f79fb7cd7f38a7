/*
 * Groups four mutable lists of Source, HeatCourse, SpeakerCourse and Speaker records into one
 * object.
 */
package com.fenvoza.coaledu.bean

data class CourseClassifyBean(
    var course: List<Source>,
    var heatCourse: List<HeatCourse>,
    var speakerCourse: List<SpeakerCourse>,
    var speaker: List<Speaker>
)
