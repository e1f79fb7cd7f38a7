/*
 * Stores one chat message as a LitePal database row tied to a session and user. The role defaults
 * to assistant, and the reasoning text is kept apart from the visible content.
 */
package com.fenvoza.coaledu.bean.ai

import org.litepal.crud.LitePalSupport

class AiMessageCache : LitePalSupport() {
    var sessionId: String = ""       // 关联的会话ID
    var userId: String = ""          // 用户ID
    var orderIndex: Long = 0         // 消息顺序索引
    var role: String = "assistant"   // 消息角色
    var content: String = ""         // 消息正文
    var reasoning: String = ""       // AI 的深度思考/推理过程
    var timestamp: Long = 0          // 消息创建或更新时间
}
