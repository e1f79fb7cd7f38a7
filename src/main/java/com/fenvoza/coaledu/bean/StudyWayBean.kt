/*
 * Bundles class and special lists, each defaulting to an empty list when not supplied.
 */
package com.fenvoza.coaledu.bean

data class StudyWayBean(
    val classes: List<StudyClassItem> = emptyList(),
    val specials: List<StudySpecialItem> = emptyList(),
)
