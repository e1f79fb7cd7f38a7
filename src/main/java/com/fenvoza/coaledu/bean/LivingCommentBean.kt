/*
 * Immutable holder for one comment: commenter names and avatar, add time, id and content, plus the
 * general and other values.
 */
package com.fenvoza.coaledu.bean

data class LivingCommentBean(val addTime: String,
                             val avatar: String,
                             val general: Float,
                             val id: Int,
                             val other: String,
                             val realName: String,  //评论人名字
                             val userName: String,
                             val content: String) //评论内容
