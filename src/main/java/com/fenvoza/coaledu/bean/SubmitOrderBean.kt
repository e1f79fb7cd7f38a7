/*
 * Holds a submitted order's ID, number, payment fields and status flag; paymentURL is typed as
 * WXPayBean rather than a string.
 */
package com.fenvoza.coaledu.bean

data class SubmitOrderBean(
    val needPayStatus: Int,
    val orderID: Int,
    val orderNo: String,
    val paymentID: Int,
    val paymentType: String,
    val paymentURL: WXPayBean
)
