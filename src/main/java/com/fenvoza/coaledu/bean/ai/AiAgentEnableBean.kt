/*
 * Immutable agent description: name and code are nullable, while id is required and thinking is a
 * plain flag.
 */
package com.fenvoza.coaledu.bean.ai

data class AiAgentEnableBean(
    val name: String?,
    val code: String?,
    val thinking: Boolean,
    val id: String
)
