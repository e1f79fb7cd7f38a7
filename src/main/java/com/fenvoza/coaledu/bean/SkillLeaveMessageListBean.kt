/*
 * Holds one page of SkillLeaveMessageBean entries with its pageIndex, pageSize and total count.
 */
package com.fenvoza.coaledu.bean

data class SkillLeaveMessageListBean(
    val data: List<SkillLeaveMessageBean>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
