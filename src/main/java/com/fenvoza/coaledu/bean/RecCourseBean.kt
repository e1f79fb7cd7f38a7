/*
 * Holds one record deserialized by Gson from JSON, with course, speaker, article, exam-result and
 * user fields all in one flat shape. Every field is a constructor property, so the class has no
 * behavior of its own beyond what Kotlin generates for data classes.
 */
package com.fenvoza.coaledu.bean

import com.google.gson.annotations.SerializedName

/**
 * Flags such as isFree, isIntegral and hasPermission are strings, not booleans, and the last two
 * default to "N". For the logo, Gson reads either the key "logoFile" or "logo" but writes only
 * "logoFile". Kotlin builds equals, hashCode and copy from every property here, including the
 * mutable var ones.
 */
data class RecCourseBean(
    val ID: Int,
    val detailURL: String,
    @SerializedName(value = "logoFile", alternate = ["logo"])
    val logoFile: String,
    val name: String,
    val speaker: String,
    val speakers: List<Speaker>,
    /*回显讲师的列表的key为master*/
    val master: List<Speaker>? = null,
    val studyCount: Int,
    val lastTime: String = "",//播放至时间
    val traineesType: String,
    var innercode: String,
    var orderFlag: Int,
    var parentID: Int,
    var treeLevel: Int,
    var alias: String,
    var description: String,
    var position: String,
    var specialtyName: String,
    var sourcePath: Any,
    var answerStatus: String,
    var score: String,
    var totalScore: String,
    val isFree: String,//   是否免费
    val sellPrice: String,//   非会员售价
    val isIntegral: String = "N", //是否积分价
    val integralPrice: String,//   积分
    val fixedPrice: String,//   会员售价
    val hasPermission: String = "N", // 是否有权限  Y
    var IContent: String,
    var RContent: String,
    var addtime: String,//编辑时间
    var userName: String,
    var publishTime: String,
    var readFlag: Boolean,  //非会员阅读标识
    var title: String,
    var note: String,
    var videoID: Int,
    var artUrl: String,
    var articleId: String,
    var img: String,
    var publishDate: String,

    var source: String,
    var isPass: String,
    var isPassName: String,
    var isSafetyTrainingClassExam: String,
    var realName: String,
    var enterpriseName: String,
    var mobile: String,
    var avatar:String,
    var titleID : String,
    var titleName : String,
    var categories : String,
    var type : String,

)
