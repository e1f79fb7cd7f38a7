package com.fenvoza.coaledu.bean

/**
 * One special practice or exam record. Flags such as isPass and takePhotoSwitch are strings, so
 * compare them as text. safetyPermission merges the two safety flags into one value.
 */
data class SpecialPracticeBean(
    val ruleID: Int,//练习规则ID
    val ID: Int,//专项练习ID,
    val specialID: Int,//知识点id,
    val answerCount: Int,//答案数,
    val answerID: Int,//答案id,
    val answerNum: Int,//答题次数,
    val endTime: String,//结束时间,
    val examCount: Int,//练习总数,
    val isPass: String,//是否通过,
    val isPassName: String,//显示 考试是否通过,
    val isSafetySpecialTest: String,
    val name: String,
    val paperID: Int,
    val score: Int,
    val startTime: String,//开始时间
    val takePhotoSwitch: String, //是否开摄像头
    val isSafetyTrainingClassExam: String,

    val testStatus: Int,//考试状态
    val time: Int,
    val totalScore: Int,
    val type: String//练习类型

) {
    // Uses isSafetyTrainingClassExam when set, otherwise isSafetySpecialTest; "N" if the chosen value is missing
    val safetyPermission: String
        get() = if (isSafetyTrainingClassExam.isNullOrEmpty()) isSafetySpecialTest ?: "N" else isSafetyTrainingClassExam ?: "N"
}
