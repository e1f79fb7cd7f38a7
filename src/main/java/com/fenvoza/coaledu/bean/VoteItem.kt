/*
 * Holds one vote option's scores, links and audit fields, all mutable.
 */
package com.fenvoza.coaledu.bean

data class VoteItem(
    var ID: Int,
    var item: String,
    var itemType: String,
    var itemTypeName: String,
    var percent: Int,
    var score: Int,
    var subjectID: Int,
    var voteID: Int,
    var isSelect:Boolean = false,
    var addTime: String,
    var addUser: String,
    var classScore: Int,
    var configProps: Any,
    var modifyTime: String,
    var modifyUser: String,
    var orderFlag: Long
)
