/*
 * Holds one reply as Gson parses it from JSON; each field with an alternate key also accepts that
 * key when reading, so two payload shapes fill it.
 */
package com.fenvoza.coaledu.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only isLike is var, so it can change after parsing; Serializable permits Java serialization of
 * instances.
 */
data class ReplyInfoBean(
    @SerializedName(value = "replyAvatar", alternate = ["avatar"]) val replyAvatar: String,
    val replyContent: String,
    @SerializedName(value = "replyID", alternate = ["ID"]) val replyID: String,
    @SerializedName(value = "replyRealName", alternate = ["realName"]) val replyRealName: String,
    val isMasterReply: String,
    val isAccepted: String,
    val replyTime: String,
    val likeCount: String,
    val replyTime_timeStamp: Long,
    val replyUser: String,
    val replyUserType: Int,
    var isLike: String
) :
    Serializable {


}
