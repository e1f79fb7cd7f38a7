package com.fenvoza.coaledu.bean

/**
 * Yes/no fields hold the strings Y or N rather than Booleans; time is in minutes; testStatus is 0
 * or 1.
 */
data class SpecialExamBean(
    val answerCount: Int,  //试题数量
    val answerNum: Int,//答题数量
    val endTime: String, //截止日期
    val examCount: Int, //累计参与人数
    val isAnswer: String, //是否完成答题 Y-是  N-否
    val isSafetySpecialTest: String, //是否安全专项知识闯关 Y-是 N-否
    val ruleID: Int,
    val ruleName: String, //等级规则名称
    val paperID: String,//试卷id
    val specialID: String,//专题id
    val specialName: String, //专项知识闯关活动名称
    val startTime: String,//开始时间
    val takePhotoSwitch: String, //是否开启抓拍（Y/N）
    val testStatus: Int,//答题状态(0表示未答、1表示继续答题)
    val time: Int, //答题时间（分钟数）
    val totalScore: Int, //总分
    val modifyTime : String
)
