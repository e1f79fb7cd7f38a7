/*
 * Card data for a course category; every field has a default, so callers may pass only some.
 */
package com.fenvoza.coaledu.bean

data class CourseCategoryCardBean(
    val ID: Int = 0,
    val name: String = "",
    val alias: String = "",
    val innerCode: String = "",
    val imageUrl: String = "",
    val bgDrawableRes: Int = 0,
    val moduleType: Int = -1
)
