package com.fenvoza.coaledu.bean

/**
 * 刷题数据Bean
 */
data class BrushRuleBean(
    val ID: Int,
    val name: String,
    val totalScore: Int,
    val time: Int,
    val questionTotal: Int,
    val isFree: Int,
    val price: String,
    val memberPrice: String,
    val sellPrice: String,
    val isIntegral: String?,
    val integralPrice: String?,
    val beginDate: String,
    val canUseQuestionCount: Int,
    val validityDate: String,
    val studyMemberCount: Int,
    val studyCount: Int,
    val hasPermission: Int,
    val averageScore: Double?,
    val maxScore: Double?,
    val questions: List<BrushQuestionItemBean>?,
    val myAnswer: MyExamAnswerBean?
)
