/*
 * Carries reply text and platform; both must be passed, and neither has a default.
 */
package com.fenvoza.coaledu.bean.request

data class QaReplyRequestBean(
    val replyContent: String,
    val platform: String,
)
