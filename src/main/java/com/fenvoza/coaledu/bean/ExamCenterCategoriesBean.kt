package com.fenvoza.coaledu.bean

/**
 * 描述:练习中心科目
 */
data class ExamCenterCategoriesBean(
    val ID: Int,
    val innercode: String,
    val name: String,
    val orderFlag: Int,
    val parentID: Int,
    val treeLevel: Int
)
