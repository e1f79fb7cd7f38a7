/*
 * Holds one option's id and name, with a type marking it as class or special.
 */
package com.fenvoza.coaledu.bean

data class StudyWayOptionItem(
    val id: String,
    val name: String,
    val type: StudyWayOptionType,
)
