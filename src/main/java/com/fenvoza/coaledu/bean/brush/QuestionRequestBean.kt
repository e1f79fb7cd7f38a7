package com.fenvoza.coaledu.bean.brush

/**
 *@description 刷题获取试卷请求体
 **/
data class QuestionRequestBean(val type: String,val platform:String = "android")
