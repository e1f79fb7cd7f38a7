/*
 * Data class for one master entry; isChecked is its only var, so it can be flipped in place.
 */
package com.fenvoza.coaledu.bean

data class SkillMasterBean(
    val ID: Int,
    val avatar: String,
    val description: String,
    val realName: String,
    val titleID: Int,
    val userName: String,
    var isChecked: Boolean,
    val categories: String,
    val liveCount: String,
    val courseCount: String,
    val answerCount: String
)
