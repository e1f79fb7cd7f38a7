package com.fenvoza.coaledu.bean.brush

import java.io.Serializable

/**
 *@description 随机刷题,提交试卷的服务端返回结果
 **/
data class BrushSubmitResultBean(
    val accuracy: String,
    val answerQuestionCount: String,
    val answerRightCount: String,
    val answerWrongCount: String,
    val brushFinished: String,
    val brushID: String,
    val elapsedTime: String,
    val endTime: String,
    val noAnswerQuestionCount: String,
    val totalQuestionCount: String,
    val noFinishBrushID: String ) : Serializable
