/*
 * Handles a failed validation by removing the generating placeholder and publishing a generic
 * session-creation failure with code "0".
 */
package com.fenvoza.coaledu.viewmodel

import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState

/**
 * 验证失败：收尾并标记失败。
 */
internal class AskValidatedFailed(private val model: AiVModel) {
    suspend fun run() {
        model.removeGeneratingPlaceholder()
        model.answerResult.value = ViewState.onNetFail(
            BaseBean("0", "会话创建失败")
        )
    }
}
