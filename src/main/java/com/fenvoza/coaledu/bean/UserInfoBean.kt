/*
 * Holds one flat record whose properties cover several kinds of server reply: login and session
 * data such as token, expire and the password and mobile checks; a user's detailed profile with
 * code and display-name pairs such as education and educationName; article fields such as title,
 * content and publishDate; generic key and value pairs; and app-update details. Every property is
 * a public var, so any caller can change a field after the object is built. Gson reads it straight
 * from JSON, and mobileVerified accepts either "mobileVerified" or "MobileVerified" as its key.
 */
package com.fenvoza.coaledu.bean

import com.google.gson.annotations.SerializedName

/**
 * Many parameters have no default, so Kotlin gives the class no no-argument constructor. Gson then
 * creates the object without running the constructor. As a result, the empty-string, false and
 * ArrayList defaults apply only when Kotlin code calls the constructor directly. Fields missing
 * from parsed JSON stay null, zero or false, even where the type is non-null.
 */
class UserInfoBean(

        var status: String = "",
        var consummate: Boolean,
        var enterpriseID: Int,
        var enterpriseInnercode: String = "",
        var expire: Int,
        var id: Int,
        var message: String = "",
        var realName: String = "",
        var token: String = "",
        var userName: String = "",
        var userType: String = "",
        var verificationcode: String = "",
        var isLatest: String = "",
        var weakPassword: Boolean = false,

        @SerializedName(value = "mobileVerified",alternate = ["MobileVerified"])
        var mobileVerified: String?= null,


        //以下为用户详细资料字段
        var isCheckedInfo: String = "",
        //其他信息
        var isMaster: Int,    //是否为网校管理员（用于判断是否拥有组织方权限
        var masterStatus: Int,  //目前对应 isMaster
        var ID: Int,
        var address: String = "",
        var area: String = "",
        var avatar: String = "",
        var avatarSrc: String = "",
        var birthday: String = "",
        var city: String = "",
        var departmentID: String = "",
        var education: String = "",
        var educationName: String = "",
        var email: String = "",
        var employeeID: String = "",
        var enterpriseName: String = "",
        var gender: String,
        var grade: String = "",
        var gradeName: String = "",
        var idCard: String = "",
        var mobile: String = "",
        var political: String = "",
        var politicalName: String = "",
        var position: String = "",
        var postalCode: String = "",
        var province: String = "",
        var traineesType: Int,
        var traineesTypeName: String = "",
        var areaName: String,
        var cityName: String,
        var provinceName: String,
        var traineesTypeAndGrade: List<TrainAndGrade> = ArrayList(),
        var workExperience: List<WorkExperienceBean> = ArrayList(),
        var key: String,
        var value: String,
        var isOther: String = "", // grade entries: "Y" asks for a typed grade (UserInfoActivity)
        var idCardFront: String,
        var idCardFrontSrc: String,
        var idCardRear: String,
        var idCardRearSrc: String,
        var catalogId: String,
        var content: String,
        var publishDate: String,
        var source: String,
        var title: String,

        var integration: Int,
        //我的积分
        var messageCount: Int,
        //消息数量
        var accumulatedPoints: Int,
        //累计积分数量
        var apkDownloadUrl: String,
        //新版本下载链接
        var apkVerCode: String,
        //新版本号
        var apkVersion: String,   //新版本号
        var updateLog: String,
        //新版本更新内容描述
        var isForceUpdate: String,
        var sdksid: String = "",
        var screenList: List<CoalKeyValueBean>

)
