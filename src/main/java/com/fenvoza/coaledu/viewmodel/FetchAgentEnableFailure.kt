/*
 * Publishes a fixed failure state with code "0" to agentEnableResult when the agent-enable fetch
 * does not succeed.
 */
package com.fenvoza.coaledu.viewmodel

import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState

/**
 * 获取 Agent 配置失败：标记 [AiVModel.agentEnableResult] 为网络失败。
 */
internal class FetchAgentEnableFailure(private val model: AiVModel) {
    suspend fun run() {
        model.agentEnableResult.value = ViewState.onNetFail(
            BaseBean("0", "获取 Agent 配置失败")
        )
    }
}
