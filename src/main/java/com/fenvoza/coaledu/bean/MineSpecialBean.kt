/*
 * Carries one entry's sign-up, training and record fields.
 */
package com.fenvoza.coaledu.bean

/**
 * Only the four has-flags are var and can change after construction; no property has a default or
 * allows null.
 */
data class MineSpecialBean(
    val ID: Int,
    val detailURL: String,
    var hasCoursesHourRecord: String,
    var hasCertificateRecord: String,
    var hasDownloadCoursesHourProof: String,
    var hasDownloadCertificate: String,
    val isFree: Int,
    val logoFile: String,
    val name: String,
    val numberSign: String,
    val signEndTime: String,
    val signStartTime: String,
    val signStatus: String,
    val signStatusName: String,
    val trainingStatusName: String,
    val trainingStatus: Int,
    val studyCount: String
)
