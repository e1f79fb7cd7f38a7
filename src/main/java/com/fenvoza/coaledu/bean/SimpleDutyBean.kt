package com.fenvoza.coaledu.bean

/**
 * 值班的简单信息
 */
data class SimpleDutyBean(
    val ID: String, // 值班记录ID
    val description: String, //描述
    val endTime: String,
    val endTime_timeStamp: Long,
    val isSign: String, // 是否可以签到
    val rid: Int,
    val signCount: String, // 已签到次数
    val startTime: String,
    val startTime_timeStamp: Long,
    val status: String,
    val statusName: String, // 上述status的具体含义
    val title: String, // 标题
    val totalCount: String // 指定签到次数
)
