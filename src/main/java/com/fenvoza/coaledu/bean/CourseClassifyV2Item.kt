package com.fenvoza.coaledu.bean

import com.google.gson.annotations.SerializedName

/**
 * 分类列表项
 * @param ID 分类ID
 * @param type 分类类型
 * @param name 分类名称
 * @param logoFile 分类图标URL
 * @param studyCount 学习人数
 * @param detailURL 详情页面URL
 * @param hasPermission 是否有权限，默认为N
 */
data class CourseClassifyV2Item(
    @SerializedName("ID")
    val ID: Int = 0,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("logoFile")
    val logoFile: String = "",
    @SerializedName("studyCount")
    val studyCount: Int = 0,
    @SerializedName("detailURL")
    val detailURL: String = "",
    @SerializedName("hasPermission")
    val hasPermission: String = "N"
)
