/*
 * Holds one flat record that Gson fills from the JSON of many content kinds: news, e-books, live
 * sessions, experts, knowledge posts, books and guild entries. Each payload fills only the fields
 * of its own kind, and the rest keep their defaults. Several fields accept two JSON key names, so
 * payloads that name a field differently still land in the same property. Status and flag values
 * such as liveStatusCode, isFree and signStatusCode stay raw strings, and callers compare them
 * with the codes listed beside each field.
 */
package com.fenvoza.coaledu.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use,
 * and keys missing from a payload keep "", 0 or an empty list. For example, {"name":"Coal
 * safety","img":"a.png"} gives title "Coal safety" and logoFile "a.png". When serialized, the
 * primary names "title" and "img" are written. If a payload holds both names of one field, Gson
 * keeps whichever comes later in the JSON.
 */
data class Source(
    val ID: Int = 0,
    @SerializedName("detailPath", alternate = ["detailURL"])
    val detailPath: String = "",
    @SerializedName("artUrl", alternate = ["jsonDetailPath"])
    val jsonDetailPath: String = "",
    val newsTypeCode: String = "",
    val newsTypeName: String = "",
    val orderFlag: Double = 0.0,
    val publishDate: String = "",
    val publishYear: Int = 0,
    val recommend: String = "",
    val summary: String = "",
    @SerializedName("title", alternate = ["name"])
    val title: String = "",
    var speaker: String = "",
    var studyCount: String = "",//播放数
    @SerializedName("img", alternate = ["logoFile"])
    var logoFile: String = "",
    @SerializedName("source", alternate = ["newsSource"])
    var newsSource: String = "",

    //电子书相关字段
    val isFree: String = "", // 是否免费：N-否 Y-是
    val sellPrice: String = "", // 价格（isFree=N时，非空）
    val isIntegral: String = "N", // 是否允许积分换课
    val integralPrice: String = "", // 积分价格（isIntegral=Y时，非空）
    val fixedPrice: String = "", // 原价

    //直播相关
    val liveStatusCode: String = "", // S9010-直播中 S9020-即将开始（距离开始1天） S9030-回放 S9040-预约
    val liveStatusName: String = "", // 直播状态名称
    val hasPermission: String = "", // true有 false无
    val viewCount: String = "",
    val signStatusCode: String = "", // S2010-未预约 S2020-已预约
    val signStatusName: String = "", // S2010-预约 S2020-取消预约。
    val startTime: String = "",

    //资讯，知识，自立
    var isRecommend: Int = 0,  //推荐 1 推荐 0非推荐

    //专家
    var jobCode: List<String> = emptyList(),
    var jobName: List<String> = emptyList(),
    var knowledgeCode: List<String> = emptyList(),
    var knowledgeName: List<String> = emptyList(),
    var teacherID: List<String> = emptyList(),
    var teacherName: List<String> = emptyList(),
    var teachers: List<String> = emptyList(),
    var teacherList: List<TeacherBean> = emptyList(),
    var masterArray: List<SimpleMasterBean> = emptyList(),
    var masterName: List<String> = emptyList(),
    var masters: List<String> = emptyList(),
    var answerCount: String = "",
    var courseCount: String = "",
    var liveCount: String = "",

    //知识帖子
    var acceptedReplyID: String = "",
    val replyContent: String = "",
    val replyAvatar: String = "",
    @SerializedName("replyRealName", alternate = ["realName"])
    val replyRealName: String = "",
    val readCount: String = "",
    val replyLikeCount: String = "",
    val replyCount: Int = 0,
    val replyInfo: ReplyInfoBean? = null,

    //图书
    val buyPersonCount: String = "", // 购买人数
    val type: String = "", // 图书类型
    val isbn: String = "", // ISBN
    val issue: String = "", // 出版社
    val chief: String = "", // 主编
    val introduction: String = "", // 图书简介

    //公会
    val contentTypeID: String = "",
    val indexType: String = "",
    val address: String = "",

    //向公会提交问题
    val questionTotal: Int = 0,

    //公会相关
    val studyMemberCount: Int = 0,
    val memberPrice: String = "",
    val endDate: String = "",
    var employer: String = "",
)
