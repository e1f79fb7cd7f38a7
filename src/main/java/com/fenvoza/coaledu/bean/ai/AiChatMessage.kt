/*
 * One chat turn, held as a role string and its text content.
 */
package com.fenvoza.coaledu.bean.ai

data class AiChatMessage(val role: String, val content: String)
