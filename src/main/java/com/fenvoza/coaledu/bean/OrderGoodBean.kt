/*
 * Holds one ordered item with its quantity, identifiers, points and three prices.
 */
package com.fenvoza.coaledu.bean

/**
 * cover accepts any non-null value.
 */
data class OrderGoodBean(
    val count: Int,
    val cover: Any,
    val goodsID: Int,
    val goodsName: String,
    val goodsOldID: Int,
    val goodsPrice: Double,
    val goodsSN: String,
    val points: Int,
    val vipPrice: Double,
    val marketPrice: Double
)
