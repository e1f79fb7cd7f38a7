package com.fenvoza.coaledu.bean

/**
 * 刷题题目项Bean
 */
data class BrushQuestionItemBean(
    val ID: Int,
    val title: String,
    val type: String,
    val typeName: String
)
