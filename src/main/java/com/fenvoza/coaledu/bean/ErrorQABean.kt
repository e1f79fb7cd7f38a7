package com.fenvoza.coaledu.bean

/**
 * 描述:练习试卷
 */
data class ErrorQABean(
    val ID: Int,
    val answerTime: String,
    val title: String,
    val typeName: String,
    val wrongCounts: Int
)
