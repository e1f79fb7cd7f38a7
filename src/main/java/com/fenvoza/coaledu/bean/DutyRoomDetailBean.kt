package com.fenvoza.coaledu.bean

import java.io.Serializable

/**
 * 描述:值班室活动
 */
data class DutyRoomDetailBean(
    val ID: String,//ID
    val description: String,
    val endTime: String,//结束时间
    val endTime_timeStamp: Long,//结束时间时间戳
    val startTime: String,//开始时间
    val startTime_timeStamp: Long,//开始时间时间戳
    val status: String,//活动状态
    val statusName: String,//活动状态名称
    val title: String,//活动名称
    val totalProblemCount: String,//在线问题数量
    val categories: List<SkillCatalogBean>,//参与系统
    val masters: List<SkillDoctorBean>//参与专家
): Serializable
