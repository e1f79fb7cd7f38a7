/*
 * Reports an exception from the agent-enable fetch by wrapping it in NetException and publishing
 * it to agentEnableResult as an error state.
 */
package com.fenvoza.coaledu.viewmodel

import com.fenvoza.module.net.exception.NetException
import com.fenvoza.module.net.state.ViewState

/**
 * 获取 Agent 配置异常：标记 [AiVModel.agentEnableResult] 为网络错误。
 */
internal class FetchAgentEnableError(private val model: AiVModel, private val e: Exception) {
    suspend fun run() {
        model.agentEnableResult.value = ViewState.onNetError(NetException(e))
    }
}
