/*
 * Holds one resource item parsed from JSON by Gson. SerializedName lets ID read the key resourceID
 * or ID, and name read resourceName or name, so one class fits responses that use either spelling.
 */
package com.fenvoza.coaledu.bean

import com.google.gson.annotations.SerializedName

/**
 * Prices, flags and sign-up times are kept as the strings received. The var fields, such as
 * isChecked, type and the counts, can be changed after parsing.
 */
data class SpecialBean(
    @SerializedName(value = "resourceID", alternate = arrayOf("ID"))
    val ID: Int,
    val description:String = "",
    val detailURL: String,
    val hasPermission: String,
    val sellPrice: String,
    val integralPrice: String,
    val fixedPrice:String,
    val isFree: String,
    val isIntegral: String,
    val logoFile: String,
    val memberPrice: String = "0.00",
    @SerializedName(value = "resourceName", alternate = arrayOf("name"))
    val name: String,
    val numberSign: String = "",
    val signEndTime: String,
    val signStartTime: String,
    val signStatus: String = "",
    val signStatusName: String = "",
    val syncShopStatus: Int = 0,

    var isChecked:Boolean = false,
    var type:String = "",
    var buyPersonCount:String = "0",
    var catalogName:String = "",
    var viewCount:String = "0",
    var praiseCount:String = "0",
    var studyCount:String = "0",

    val courseCount:Int = 0,
    val speaker:String = "",
    val speakers:MutableList<SpeakerBean> = mutableListOf()

)
