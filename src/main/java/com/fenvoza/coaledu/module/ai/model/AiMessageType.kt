package com.fenvoza.coaledu.module.ai.model

/**
 * Who wrote a conversation message: the user's question or the AI's answer.
 */
enum class AiMessageType { USER, AI }
