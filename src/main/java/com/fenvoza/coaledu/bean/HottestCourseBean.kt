package com.fenvoza.coaledu.bean

/**
 * Flags and prices are kept as strings, so callers must compare or parse text; master is the only
 * field allowed to be null.
 */
data class HottestCourseBean(
    val ID: Int,             //课程编号
    //课程类型
    val type: Int,
    val name: String,           //课程名称
    val logoFile: String,       //课程封面文件路径
    val speaker: String,        //讲师名称
    val speakers: List<SpeakerBean>,      //讲师集合
    val traineesType: String,   //人群分类
    val master: String?,        //主管单位
    val studyCount: Int,        //学习人数
    val detailURL: String,      //课程详情
    val isIntegral: String,     //是否适用于积分
    val integralPrice: String,  //积分价格
    val isFree: String,         //是否免费
    val memberPrice: String,    //会员报价
    val fixedPrice: String,     //固定报价
    val sellPrice: String,      //购买报价
    val hasPermission: String
    //是否有权限
)
