/*
 * Ends a failed session-creation attempt by removing the generating placeholder, then publishing a
 * failure state with code "0" to answerResult.
 */
package com.fenvoza.coaledu.viewmodel

import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState

/**
 * 会话创建失败：收尾并标记失败。
 */
internal class AskSessionFailed(private val model: AiVModel) {
    suspend fun run() {
        model.removeGeneratingPlaceholder()
        model.answerResult.value = ViewState.onNetFail(
            BaseBean("0", "会话创建失败: 缺少有效的会话信息")
        )
    }
}
