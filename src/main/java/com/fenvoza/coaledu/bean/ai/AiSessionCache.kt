/*
 * Stores one chat session as a LitePal database row with session id, user id, title and two Long
 * timestamps that start at zero.
 */
package com.fenvoza.coaledu.bean.ai

import org.litepal.crud.LitePalSupport

class AiSessionCache : LitePalSupport() {
    var sessionId: String = ""       // 会话ID
    var userId: String = ""          // 用户ID
    var title: String = ""           // 会话标题
    var createdAt: Long = 0          // 创建时间
    var lastUpdatedAt: Long = 0      // 最后更新时间戳
}
