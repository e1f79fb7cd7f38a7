package com.fenvoza.coaledu.bean

/**
 * 个人证书列表
 * */
data class PersonalCertificationListBean(
    val data: MutableList<PersonalCertificationBean>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
