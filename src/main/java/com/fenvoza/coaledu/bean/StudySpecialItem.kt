/*
 * Pairs a numeric special ID with its display name.
 */
package com.fenvoza.coaledu.bean

data class StudySpecialItem(
    val specialID: Int,
    val name: String
)
