/*
 * A data class holds one detail record as fields. It is Serializable, and only type and
 * noPermissionHint can be reassigned after construction.
 */
package com.fenvoza.coaledu.bean

import java.io.Serializable

/**
 * Prices and flags are Strings, so callers compare text. Only ID, numRead, syncShopStatus,
 * viewCount and accessTotal are Int.
 */
data class SpecialDetailBean(

    val ID: Int,
    val buyLink: String,
    val description: String,
    val detailURL: String,
    val fixedPrice: String,
    val hasPermission: String,
    val integralPrice: String,
    val isCollected: String,
    val isFree: String,
    val isIntegral: String,
    val logoFile: String,
    val memberPrice: String,
    val name: String,
    val numRead: Int,
    val numberSign: String,
    val rules: String,
    val sellPrice: String,
    val signEndTime: String,
    val signStartTime: String,
    val signStatus: String,
    val signStatusName: String,
    val speaker: String,
    val syncShopStatus: Int,
    val viewCount: Int,
    val accessTotal: Int,

    var type: String,
    var noPermissionHint: String   // 权限提示信息。

)
:Serializable {


}
