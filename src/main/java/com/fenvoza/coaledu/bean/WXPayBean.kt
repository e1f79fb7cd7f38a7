package com.fenvoza.coaledu.bean

/**
 * The package field is backquoted because package is a Kotlin keyword.
 */
data class WXPayBean(
    val appid: String,//公众账号 ID
    val noncestr: String,//随机字符串
    val `package`: String,
    val partnerid: String,//商户号
    val prepayid: String,//预支付交易会话 ID
    val sign: String,//签名
    val timestamp: String//当前时间戳
)
