/*
 * Read-only detail record for one skill doctor, with every field held as a String, including
 * counts, flags and media paths.
 */
package com.fenvoza.coaledu.bean

/**
 * Unlike SkillDoctorBean, categories here is a single String rather than a list, and this class
 * does not implement Serializable.
 */
data class SkillDoctorDetailBean(
    val ID: String,
    val answerCount: String,
    val avatarSrc: String,
    val categories: String,
    val courseCount: String,
    val description: String,
    val enterpriseID: String,
    val enterpriseInnerCode: String,
    val enterpriseName: String,
    val gender: String,
    val highCommentCount: String,
    val isCollected: String,
    val liveCount: String,
    val rate: String,
    val praiseCount: String,
    val realName: String,
    val specialCount: String,
    val titleID: String,
    val titleName: String,
    val unit: String,
    val userName: String,
    val videoIntroImageSrc: String,
    val videoIntroPathSrc: String
)
