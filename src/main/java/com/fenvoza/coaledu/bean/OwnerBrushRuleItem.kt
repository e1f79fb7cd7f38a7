package com.fenvoza.coaledu.bean

/**
 * 刷题规则项
 */
data class OwnerBrushRuleItem(
    // 规则ID
    val ID: Int = 0,
    // 规则名称
    val name: String = "",
    // 总分
    val totalScore: Int = 0,
    // 时间
    val time: Int = 0,
    // 题目总数
    val questionTotal: Int = 0,
    // 可用练习题数
    val canUseQuestionCount: Int = 0,
    // 刷题人数
    val studyMemberCount: Int = 0,
    // 练习次数
    val studyCount: Int = 0,
    // 已答题数
    val answeredCounts: Int = 0,
    // 最后答题时间
    val lastAnswerTime: String? = null,
    // 最高成绩
    val maxMark: Double? = null,
    // 得分
    val mark: Double? = null,

    // 是否有答题记录
    val hasAnswerRecord: Int = 0
)
