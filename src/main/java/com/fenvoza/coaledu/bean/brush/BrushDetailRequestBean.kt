/*
 * viewError defaults to "0"; pageIndex has no default and must be passed.
 */
package com.fenvoza.coaledu.bean.brush

data class BrushDetailRequestBean(
    val brushID: String = "",
    val viewError: String = "0",
    val pageIndex: Int
)
