/*
 * Sends a leave-message bean, with deviceInfo, through specialRequest, the base class's other
 * helper, rather than request.
 */
package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.base.ZRepository
import com.fenvoza.coaledu.bean.request.LeaveMessageRequestBean

/**
 * 技能（大师）相关的网络请求
 */
class SkillRepository : ZRepository() {
    suspend fun skillLeaveMessage(bean: LeaveMessageRequestBean) = specialRequest { api.skillLeaveMessage(deviceInfo, bean) }
}
