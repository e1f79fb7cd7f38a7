/*
 * Carries a study item's ID, name and completion percentage, with a last time that may be null.
 */
package com.fenvoza.coaledu.bean

data class StudySituation(
    val ID: String,
    val name: String,
    val finishPercent: Double,
    val lastTime: String?
)
