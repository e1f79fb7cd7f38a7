/*
 * Holds one exam record as an immutable value, and every one of its eighteen fields must be
 * supplied and non-null.
 */
package com.fenvoza.coaledu.bean

/**
 * Flag-like fields such as isAnswer and takePhotoSwitch are strings, so callers must compare text.
 */
data class FormalExamData(
    val beginTime: String,
    val endTime: String,
    val examCount: Int,
    val examID: Int,
    val examStatus: Int,
    val remainingNumber: Int,
    val publishDate: String,
    val trainingClassID: String,
    val trainingClassName: String,
    val expectDifficultyName: String,
    val goodsType: String,
    val isAnswer: String,
    val name: String,
    val productID: Int,
    val takePhotoSwitch: String,
    val time: Int,
    val totalScore: Int,
    val isSafetyTrainingClassExam: String
)
