/*
 * Carries a speaker's id, name, logo file and detail URL as read-only values.
 */
package com.fenvoza.coaledu.bean

data class SpeakerBean(
    val id: Int,
    val name: String,
    val logoFile: String,
    val detailURL: String
)
