package com.fenvoza.coaledu.bean

/**
 * Flags and rankings are all plain Ints; hasSigned is numeric, not Boolean.
 */
data class SignStatBean(
    val accumulatedPoints: Int, // 累积积分
    val cumulativeSignedDays: Int, // 累积签到天数
    val enterpriseRanking: Int, // 企业内排名
    val groupRanking: Int, // 班组内排名
    val hasSigned: Int, // 是否已经签到
    val integration: Int, // 积分
    val ovreallRanking: Int // 总排名
)
