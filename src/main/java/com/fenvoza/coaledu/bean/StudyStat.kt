/*
 * Groups study length and count, held as strings, for a given year and month.
 */
package com.fenvoza.coaledu.bean

data class StudyStat(
    val studyLength: String,
    val studyCount: String,
    val year: String,
    val month: String
)
