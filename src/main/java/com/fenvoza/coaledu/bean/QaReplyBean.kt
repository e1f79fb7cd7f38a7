/*
 * A Gson-mapped reply record for a question-and-answer thread, with nested reply info, reply lists
 * by role and attachments; it is Serializable so whole instances can be passed around with Java
 * serialization.
 */
package com.fenvoza.coaledu.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QaReplyBean(
    val ID: String,
    val acceptedReplyID: String,
    val replyID: String,
    val addTime: String,
    val addTime_timeStamp: Long,
    val replyLikeCount: String,
    val title: String,
    @SerializedName(value = "replyContent", alternate = ["content"])
    val replyContent: String,
    @SerializedName(value = "replyAvatar", alternate = ["avatar"])
    val replyAvatar: String,
    @SerializedName(value = "replyRealName", alternate = ["realName"])
    val replyRealName: String,
    val likeCount: String,
    val readCount: String,
    val replyCount: String,
    val isOwnerProblem: String,
    val replyInfo: ReplyInfoBean,
    val latestReplyInfo: ReplyInfoBean,
    val categories: Any,
    val acceptReplyInfo: List<ReplyInfoBean>,
    val masterReplyInfo: List<ReplyInfoBean>,
    val studentReplyInfo: List<ReplyInfoBean>,
    val attachments: List<AttachmentBean>
) : Serializable {
    /**
     * Prefers replyInfo, falls back to latestReplyInfo, else null; Gson can leave these non-null
     * fields null when keys are missing.
     */
    val singleReplyInfo: ReplyInfoBean? get() {
        return if (replyInfo != null) {
            replyInfo
        } else if (latestReplyInfo != null) {
            latestReplyInfo
        } else {
            null
        }
    }
}
