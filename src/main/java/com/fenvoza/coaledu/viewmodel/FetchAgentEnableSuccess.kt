/*
 * Publishes the fetched AiAgentEnableBean to agentEnableResult as a success state, with no other
 * processing or checks.
 */
package com.fenvoza.coaledu.viewmodel

import com.fenvoza.coaledu.bean.ai.AiAgentEnableBean
import com.fenvoza.module.net.state.ViewState

/**
 * 获取 Agent 配置成功：把结果写入 [AiVModel.agentEnableResult]。
 */
internal class FetchAgentEnableSuccess(
    private val model: AiVModel,
    private val data: AiAgentEnableBean,
) {
    suspend fun run() {
        model.agentEnableResult.value = ViewState.onNetSuccess(data)
    }
}
