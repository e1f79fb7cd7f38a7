/*
 * Holds one exam entry, as carried in ExamList's data list; only time, answerNum and answerCount
 * are Int, and publishDate is the only reassignable field.
 */
package com.fenvoza.coaledu.bean

data class ExamData(
    val ID: String,//考试id
    val paperID: String,
    val examCount: String,
    val expectDifficultyName: String,
    val isAnswer: String,
    val modifyTime: String,//最后一次修改时间
    val name: String,
    val time: Int,
    val answerNum: Int,
    val answerCount: Int,
    val totalScore: String,
    val takePhotoSwitch: String,
    val isSafetyTrainingClassExam: String,
    var publishDate: String, // 发布时间
)
