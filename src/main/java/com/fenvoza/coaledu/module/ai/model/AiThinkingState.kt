package com.fenvoza.coaledu.module.ai.model

/**
 * Stage shown on an answer while it is generated; each has its label in AiVModel.
 */
enum class AiThinkingState { GENERATING, DEEP_THINKING, RETRIEVING, REASONING, WRITING, FINALIZING }
