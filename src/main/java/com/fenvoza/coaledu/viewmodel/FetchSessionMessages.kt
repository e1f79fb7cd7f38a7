/*
 * Suspends while the AiVModel's repository loads messages for one session ID.
 */
package com.fenvoza.coaledu.viewmodel

internal suspend fun AiVModel.fetchSessionMessages(sessionId: String) =
    repository.getSessionMessages(sessionId)
