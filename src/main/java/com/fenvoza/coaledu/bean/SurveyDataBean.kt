package com.fenvoza.coaledu.bean

/**
 * @description： 问卷调查详情实体类
 */
data class SurveyDataBean(
    var ID: Int,//	问卷编号
    var addTime: String,//	添加时间
    var age: Int,//	年龄
    var education: String,//	受教育程度
    var educationName: String,//	学历名称
    var enterpriseName: String,//	所属企业
    var postion: String,//	职位
    var realName: String,//	姓名
    var title: String,//	标题
    var userName: String,//	编辑
    var voteSubject: List<VoteSubject>,
    var addUser: String,
    var endTime: String,
    var enterpriseID: Int,
    var enterpriseInnerCode: String,
    var memo: String,
    var modifyTime: String,
    var modifyUser: String,
    var publishDate: String,
    var startTime: String,
    var surveyObject: String,
    var surveyType: String,
    var total: Int
)
