/*
 * brushID defaults to empty; pageIndex has no default and must be passed.
 */
package com.fenvoza.coaledu.bean.brush

data class BrushPrevRequestBean(
    val brushID: String = "",
    val pageIndex: Int
)
