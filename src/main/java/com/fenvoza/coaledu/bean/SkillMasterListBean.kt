/*
 * Holds one page of SkillMasterBean entries with its pageIndex, pageSize and total count.
 */
package com.fenvoza.coaledu.bean

data class SkillMasterListBean(
    val data: List<SkillMasterBean>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
