/*
 * Describes one daily practice record as read-only values: counts, times and total score are Int,
 * while marks and most flags are String.
 */
package com.fenvoza.coaledu.bean

/**
 * isPhoto and latestDate are typed Any, so they accept a value of any non-null type.
 */
data class DailyPracticeBean(
    val ID: Int,
    val UseTimes: Int,
    val counts: Int,
    val examStatus: Int,
    val isAnswer: String,
    val isPhoto: Any,
    val latestDate: Any,
    val mark: String,
    val maxMark: String,
    val name: String,
    val reportID: Int,
    val time: Int,
    val totalScore: Int,
    val type: String,
    val typeName: String,
    val expectDifficultyName: String,
    val takePhotoSwitch: String,
    val isSafetyTrainingClassExam: String
)
