package com.fenvoza.coaledu.bean.brush

/**
 * 练习统计的Bean
 */
data class BrushStatBean(
    val accuracy: String, // 正确率
    val answerQuestionCount: String,    // 答题的题目个数
    val brashType: String,  // 练习类型
    val brushCount: String, // 练习总数
    val brushFinished: String,  // 已完成的练习数目
    val brushID: String,    // 练习ID
    val finishBrushID: String,
    val questionCount: String   // 总题目的个数
)
