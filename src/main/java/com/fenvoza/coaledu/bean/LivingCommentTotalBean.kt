/*
 * Holds a Float average alongside integer midNum, netiveNum, positiveNum and total counts.
 */
package com.fenvoza.coaledu.bean

data class LivingCommentTotalBean(
    val average: Float,
    val midNum: Int,
    val netiveNum: Int,
    val positiveNum: Int,
    val total: Int
)
