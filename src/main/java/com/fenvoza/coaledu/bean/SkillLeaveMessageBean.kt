/*
 * Implements java.io.Serializable, so a whole message can be put into a Bundle or Intent extra.
 */
package com.fenvoza.coaledu.bean

import java.io.Serializable

data class SkillLeaveMessageBean(
    val ID: Int,
    val addTime: String,
    val addTime_timeStamp: Long,
    val content: String,
    val email: Int,
    val mobile: String,
    val readFlag: Int,
    val realName: String
) : Serializable
