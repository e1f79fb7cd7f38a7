/*
 * Mutable holder of a token, enterprise code and ID, and device info.
 */
package com.fenvoza.coaledu.bean

data class ScoreParamBean(
    var token: String,
    var enterpriseInnerCode: String,
    var enterpriseID: String,
    var deviceinfo: String
)
