/*
 * Holds one item from JSON read by Gson, with the fields of several resource kinds in one flat
 * bean: course and courseware, micro-course, homework and exercise, live, article and live replay.
 * Each item fills only the fields its kind carries. The @SerializedName alternates let a single
 * field take whichever of two JSON keys a response uses.
 */
package com.fenvoza.coaledu.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson fills an annotated field from its value key or any alternate, so either "courseName" or
 * "name" sets name. If one object carries both keys, the one read last wins. Kotlin constructor
 * calls that leave out isChecked or isIntegral get false and "N".
 */
data class MineDataBean(
    var classID: Int,
    var className: String,
    var resourceID: String,
    var resourceType: String,
    var resourceTypeName: String,
    var resourceName: String,
    var endTime: String,
    var over: Boolean,
    var readFlag: Boolean,
    var start: Boolean,
    var startTime: String,
    var status: String,
    var statusCode: String,
    var title: String,
    var voteID: Int,

    //课程 课件
    var count: Int,
    var courseID: Int,
    var logoFile: String,
    @SerializedName(value = "speakers", alternate = ["speaker"])
    var speaker: String,
    var isChecked: Boolean = false,

    //微课
    @SerializedName(value = "id", alternate = ["ID"])
    var ID: Int,
    var editTime: String,
    var note: String,
    var videoID: Int,
    var videoName: String,
    var addTime: String,

    // 作业 练习
    var iContent: String,
    var isExistRelated: Int,
    var rContent: String,
    var rStatus: String,
    var rejectReason: String,
    var userName: String,

    //直播
    var courseLink: String,
    var lastLearningTime: String,
    var learningNumber: Int,
    @SerializedName(value = "courseName", alternate = ["name"]) var name: String,
    var totalLength: Int,
    var videoNumber: Int,

    //文章
    var contentID: Int,
    var link: String,
    var publishDate: String,
    var source: String,
    var modifyTime: String,
    var jsonLink: String,
    var general: String,
    @SerializedName(value = "other", alternate = ["content"]) var other: String,

    //直播回放
    val isFree: String, // 是否免费
    val sellPrice: String, // 原价
    val isIntegral: String = "N", // 是否使用积分
    val integralPrice: String, // 课程积分价格
    val fixedPrice: String, // 课程固定价格
    val liveStatusCode: String, // 直播状态码
    val liveStatusName: String, // 直播状态名称
    val hasPermission: String, // 是否有权限
    val masterID: String, // 主播id
    val masterUserName: String, // 主播用户名
    @SerializedName(value = "masterRealName", alternate = ["realName"])
    val masterRealName: String, // 主播姓名
    @SerializedName(value = "avatar", alternate = ["masterAvatar"])
    val masterAvatar: String, // 主播头像
    val type: String, // 类型

)
