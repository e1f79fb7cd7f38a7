package com.fenvoza.coaledu.bean

/**
 * 个人数据统计中
 * */
data class PersonDataBean(
    val studySituation: StudySituation,
    val studyStat: StudyStat,
    val course: AttentionStat,//课程
    val live: AttentionStat,//直播
    val special: AttentionStat,//专题
    val news: AttentionStat,//新闻
    val master: AttentionStat,//名师
    val signed2PointsRankInfo: SignStatBean
)
