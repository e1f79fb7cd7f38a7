/*
 * Serializable record of one skill doctor: its counts and contact fields as strings, its
 * SkillCatalogBean categories, and a mutable selection flag.
 */
package com.fenvoza.coaledu.bean

import java.io.Serializable

data class SkillDoctorBean(
    val ID: String,
    val answerCount: String,
    val avatar: String,
    val courseCount: String,
    val enterpriseName: String,
    val liveCount: String,
    val mobile: String,
    val realName: String,
    val userName: String,
    val categories: MutableList<SkillCatalogBean>,
    var isSelected: Boolean
) : Serializable
