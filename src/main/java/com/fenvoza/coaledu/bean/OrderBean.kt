/*
 * Holds one order's identifiers, amount, time, payment state, status and links as an immutable
 * value.
 */
package com.fenvoza.coaledu.bean

/**
 * Every field is required and non-null, so each must be supplied on construction.
 */
data class OrderBean(
    val attribute: String,
    val buyURL: String,
    val detailURL: String,
    val goodsName: String,
    val logoFile: String,
    val orderAmount: Double,//订单金额
    val orderID: String,
    val orderNO: String,//订单号
    val orderTime: String,//下单时间
    val payed: String,
    val status: String,
    val ID: String
)
