/*
 * Holds rating fields as strings, platform included; id defaults to "0" when omitted.
 */
package com.fenvoza.coaledu.bean.request

data class DoctorRatingRequestBean(
    val teachingSkills : String,
    val expertise : String,
    val teachingAttitude : String,
    val platform: String,
    val other : String,
    val id : String = "0"
)
