/*
 * Pairs one page of SpecialRuleBean records with pageIndex, pageSize and total.
 */
package com.fenvoza.coaledu.bean

data class SpecialRuleListBean(
    val data: List<SpecialRuleBean>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
