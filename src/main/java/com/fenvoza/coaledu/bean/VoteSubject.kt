/*
 * Holds one vote question with its answer text, type and a mutable list of choice items.
 */
package com.fenvoza.coaledu.bean

data class VoteSubject(
    var ID: Int,
    var result: String = "",//答案
    var subject: String,//题目
    var type: String,
    var typeName: Any,
    var voteID: Int,
    var voteItem: MutableList<VoteItem>,
    var addTime: String,
    var addUser: String,
    var modifyTime: String,
    var modifyUser: String,
    var orderFlag: Long
)
