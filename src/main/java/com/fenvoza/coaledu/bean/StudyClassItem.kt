/*
 * Pairs an integer classID with a non-null name for one class entry.
 */
package com.fenvoza.coaledu.bean

data class StudyClassItem(
        val classID: Int,
        val name: String
)
