/*
 * Keeps AI chat sessions and their messages in the local LitePal database, with each row keyed by
 * the pair of sessionId and userId. Every message write that saves also calls touchSession to move
 * the session's lastUpdatedAt forward. cleanupOldData later reads that value, or createdAt when it
 * is unset, to find and delete stale sessions together with their messages. Each public method
 * catches every exception and returns false, an empty list or 0 instead of throwing.
 */
package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.bean.ai.AiMessageCache
import com.fenvoza.coaledu.bean.ai.AiSessionCache
import org.litepal.LitePal

class AiLocalRepository {

    /**
     * 86,400,000 ms. Because it is a Long, retentionDays * ONE_DAY_MS is computed in Long
     * arithmetic, so 30 days gives 2,592,000,000 without Int overflow.
     */
    private val ONE_DAY_MS = 24 * 60 * 60 * 1000L

    /**
     * Only updates a session row that already exists and never creates one. Its errors are
     * swallowed, so a message that saved still reports success even if this update fails.
     */
    private fun touchSession(sessionId: String, userId: String, ts: Long) {
        try {
            val sessions = LitePal
                .where("sessionId = ? and userId = ?", sessionId, userId)
                .find(AiSessionCache::class.java)
            if (sessions.isNotEmpty()) {
                val s = sessions[0]
                s.lastUpdatedAt = ts
                s.saveOrUpdate("sessionId = ? and userId = ?", sessionId, userId)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A new row gets lastUpdatedAt equal to the caller's createdAt. An existing row gets the
     * current clock time instead and keeps its title unless that title is null or blank.
     */
    fun upsertSession(sessionId: String, userId: String, title: String, createdAt: Long): Boolean {
        return try {
            val list = LitePal
                .where("sessionId = ? and userId = ?", sessionId, userId)
                .find(AiSessionCache::class.java)
            val now = System.currentTimeMillis()
            if (list.isEmpty()) {
                val s = AiSessionCache()
                s.sessionId = sessionId
                s.userId = userId
                s.title = title
                s.createdAt = createdAt
                s.lastUpdatedAt = createdAt
                s.save()
            } else {
                val s = list[0]
                if (s.title.isNullOrBlank()) s.title = title
                s.lastUpdatedAt = now
                s.saveOrUpdate("sessionId = ? and userId = ?", sessionId, userId)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    fun addUserMessage(sessionId: String, userId: String, content: String, timestamp: Long): Boolean {
        return try {
            val msg = AiMessageCache()
            msg.sessionId = sessionId
            msg.userId = userId
            msg.role = "user"
            msg.content = content
            msg.timestamp = timestamp
            // orderIndex simply mirrors the timestamp, so two messages with the same timestamp
            // have no fixed order between them.
            msg.orderIndex = timestamp
            val ok = msg.save()
            if (ok) touchSession(sessionId, userId, timestamp)
            ok
        } catch (e: Exception) {
            false
        }
    }

    fun addAssistantMessage(
        sessionId: String,
        userId: String,
        content: String,
        reasoning: String?,
        timestamp: Long
    ): Boolean {
        return try {
            val msg = AiMessageCache()
            msg.sessionId = sessionId
            msg.userId = userId
            msg.role = "assistant"
            msg.content = content
            msg.reasoning = reasoning ?: ""
            msg.timestamp = timestamp
            msg.orderIndex = timestamp
            val ok = msg.save()
            if (ok) touchSession(sessionId, userId, timestamp)
            ok
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Rewrites the assistant message with the newest timestamp, which suits a streaming reply that
     * arrives in pieces. A null reasoning keeps the stored value here, whereas addAssistantMessage
     * stores an empty string. If no assistant message exists yet, it inserts one.
     */
    fun updateLastAssistantMessage(
        sessionId: String,
        userId: String,
        content: String,
        reasoning: String?,
        timestamp: Long
    ): Boolean {
        return try {
            val list = LitePal
                .where("sessionId = ? and userId = ? and role = ?", sessionId, userId, "assistant")
                .order("timestamp desc")
                .find(AiMessageCache::class.java)
            if (list.isNotEmpty()) {
                val msg = list[0]
                msg.content = content
                msg.reasoning = reasoning ?: msg.reasoning
                msg.timestamp = timestamp
                // Moving the timestamp forward keeps this message newest for the next call and
                // changes where getMessages places it.
                msg.orderIndex = timestamp
                val ok = msg.save()
                if (ok) touchSession(sessionId, userId, timestamp)
                ok
            } else {
                addAssistantMessage(sessionId, userId, content, reasoning, timestamp)
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Ascending timestamp order gives the chat transcript from oldest to newest.
     */
    fun getMessages(sessionId: String, userId: String): List<AiMessageCache> {
        return try {
            LitePal
                .where("sessionId = ? and userId = ?", sessionId, userId)
                .order("timestamp asc")
                .find(AiMessageCache::class.java)
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Newest-created sessions come first, so later activity in a session does not change its
     * position.
     */
    fun getSessions(userId: String): List<AiSessionCache> {
        return try {
            LitePal
                .where("userId = ?", userId)
                .order("createdAt desc")
                .find(AiSessionCache::class.java)
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun hasAnySession(userId: String): Boolean {
        return try {
            val list = LitePal.where("userId = ?", userId).find(AiSessionCache::class.java)
            list.isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 删除超过保留天数未更新的会话及其消息，返回被删除的会话数量
     */
    fun cleanupOldData(retentionDays: Int, userId: String?): Int {
        val threshold = System.currentTimeMillis() - retentionDays * ONE_DAY_MS
        var deleted = 0
        try {
            // 先查出需要删除的会话
            val sessions = if (userId.isNullOrBlank()) {
                LitePal.findAll(AiSessionCache::class.java)
            } else {
                LitePal.where("userId = ?", userId).find(AiSessionCache::class.java)
            }
            val toDelete = sessions.filter {
                // Falls back to createdAt when lastUpdatedAt is 0 or negative.
                val ts = if (it.lastUpdatedAt > 0) it.lastUpdatedAt else it.createdAt
                // A session is deleted when 1 <= ts <= threshold. A ts of 0 is never deleted, nor
                // is a timestamp newer than the cutoff. For example, with 7 days, a session last
                // touched 8 days ago is removed.
                ts in 1..threshold
            }
            toDelete.forEach { s ->
                // 删除其下所有消息
                LitePal.deleteAll(
                    AiMessageCache::class.java,
                    "sessionId = ? and userId = ?",
                    s.sessionId,
                    s.userId
                )
                // 删除会话本身
                LitePal.deleteAll(
                    AiSessionCache::class.java,
                    "sessionId = ? and userId = ?",
                    s.sessionId,
                    s.userId
                )
            }
            // The count is the number of sessions selected for deletion. If any query or delete
            // throws, the method returns 0, and sessions already removed stay removed.
            deleted = toDelete.size
        } catch (e: Exception) {
        }
        return deleted
    }
}
