package com.fenvoza.coaledu.bean.brush

import java.io.Serializable

/**
 * 练习——试题Bean
 */
data class BrushQuestionBean(
    val ID: String,     // id主键
    val answer: String, // 答案
    val answerType: String,  // 选项类型
    val correctAnswer: String,// 正确答案
    val itemAnswerType: String,
    val explainInfo: String,  // 题目解析
    val isShuffle: String,
    val options: String,    // 选项内容
    val parentID: String,  // 父级ID
    val prompt: String,   // 题目提示文字
    val title: String,    // 试题标题
    val pTitle: String,
    val type: String,        // 类型编码
    val typeName: String,     // 类型名称
    val rowNo: String
) : Serializable
