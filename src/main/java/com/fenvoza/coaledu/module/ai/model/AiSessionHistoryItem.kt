package com.fenvoza.coaledu.module.ai.model

/**
 * A row of the AI session history list: a day-group header ("今天", "昨天", ...) or a session.
 */
enum class AiSessionHistoryItemType { HEADER, SESSION }

/**
 * sessionId is null for a header; sortTs orders sessions newest first within a group.
 */
data class AiSessionHistoryItem(
    val type: AiSessionHistoryItemType,
    val title: String,
    val sessionId: String?,
    val sortTs: Long,
    val timestamp: Long = sortTs
)
