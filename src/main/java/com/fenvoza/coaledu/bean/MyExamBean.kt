/*
 * Holds a nullable last daily answer mark and two integers, answeredCount and integration.
 */
package com.fenvoza.coaledu.bean

data class MyExamBean(
    val lastDailyAnswerMark: String?,
    val answeredCount: Int,
    val integration: Int,
)
