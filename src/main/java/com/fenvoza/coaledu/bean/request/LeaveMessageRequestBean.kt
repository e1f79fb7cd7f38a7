/*
 * Carries a contact message; every field, platform included, must be passed explicitly.
 */
package com.fenvoza.coaledu.bean.request

data class LeaveMessageRequestBean(
    val realName: String,
    val mobile: String,
    val email: String,
    val content: String,
    val platform: String
)
