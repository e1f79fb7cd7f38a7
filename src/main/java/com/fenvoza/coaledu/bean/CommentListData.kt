/*
 * Describes a single comment record as an immutable data class, so equality and copy cover every
 * listed field.
 */
package com.fenvoza.coaledu.bean

data class CommentListData(
    val addTime: String,
    val addUser: String,
    val addUserIP: String,
    val adminReply: Any,
    val antiCount: Int,
    val avatar: Any,
    val catalogID: Int,
    val catalogInnerCode: String,
    val catalogType: String,
    val commentReferID: Int,
    val content: String,
    val id: Int,
    val modifyTime: Any,
    val modifyUser: Any,
    val prop1: Any,
    val prop2: Any,
    val prop3: Any,
    val prop4: Any,
    val realName: Any,
    val referdata: Any,
    val relaID: Int,
    val score: String,
    val siteID: Int,
    val supportAntiIP: Any,
    val supporterCount: Int,
    val tag: Any,
    val title: Any,
    val type: String,
    val userID: Int,
    val userName: String,
    val verifyFlag: String,
    val verifyTime: String,
    val verifyUser: String
)
