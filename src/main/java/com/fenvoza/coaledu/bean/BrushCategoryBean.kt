package com.fenvoza.coaledu.bean

/**
 * 刷题分类Bean
 */
data class BrushCategoryBean(
    val ID: Int,
    val parentID: Int,
    val innercode: String,
    val name: String,
    val treeLevel: Int,
    val orderFlag: Int,
    val logo: String?,
    val alias: String,
    val isLeaf: Boolean,
    val children: List<BrushCategoryBean>?,
    val isHot: Int,
    val leaf: Boolean
)
