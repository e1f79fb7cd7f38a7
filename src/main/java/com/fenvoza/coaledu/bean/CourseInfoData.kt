package com.fenvoza.coaledu.bean

import org.litepal.crud.LitePalSupport

/**
 * 课程对象，通过登录用户名，创建对应的课程
 *
 */
class CourseInfoData : LitePalSupport() {
    /**
     * Each lateinit field must be assigned before it is read or saved, or Kotlin throws on access.
     */
    lateinit var courseId: String//课程ID
    lateinit var courseName: String//课程名称
    lateinit var courseSpeaker: String//主讲人
    lateinit var courseLogo: String//课程图片

    lateinit var userName: String//课程关联的用户登录名
    lateinit var finishPercent: String//完成百分比
    var lastWatchVideoID: String = "0"//最后一次观看视频ID
    lateinit var hasPermission: String//是否有权限

    var isFree: String = "0"//是否免费
    var sellPrice: String = ""//售卖价格
    var isIntegral: String = ""//是否使用积分支付
    var integralPrice: String = ""//积分价格
    var fixedPrice: String = ""//固定价格
}
