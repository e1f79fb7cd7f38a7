package com.fenvoza.coaledu.bean.brush

/**
 *@description 刷题提交答案的请求体
 **/
data class SubmitPaperRequestBean(val brushID:String,val answers:String,val elapsedTime:String,val platform:String,val isReTest:String,val isFinished:String)
