package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.api.RequestApi
import com.fenvoza.coaledu.base.ZRepository
import com.fenvoza.coaledu.bean.CompanyInfoBean
import com.fenvoza.coaledu.bean.DutyRoomDetailBean
import com.fenvoza.coaledu.bean.QaReplyListBean
import com.fenvoza.coaledu.bean.SimpleDutyListBean
import com.fenvoza.module.net.base.BaseBean

/**
 * Every call here is a suspend function, so callers need a coroutine. Each one passes the
 * inherited deviceInfo and wraps the api call in specialRequest, so results arrive as BaseBean.
 */
class MineRepository : ZRepository() {


    //我的问答
    suspend fun skillMyProblems(map: HashMap<String, String>): BaseBean<QaReplyListBean> {
        return specialRequest { api.skillMyProblems(deviceInfo, map) }
    }

    //我的回复
    suspend fun skillMyReplys(map: HashMap<String, String>): BaseBean<QaReplyListBean> {
        return specialRequest { api.skillMyReplys(deviceInfo, map) }
    }

    //我关注的专家
    suspend fun skillMyAttentionDoctors(map: HashMap<String, String>): BaseBean<Any> {
        // The payload is typed as Any, so callers must cast it themselves.
        return specialRequest { api.skillMyAttentionDoctors(deviceInfo, map) }
    }

    //我的值班列表
    suspend fun skillMyDutyList(map: HashMap<String, String>): BaseBean<SimpleDutyListBean> {
        return specialRequest { api.skillMyDutyList(deviceInfo, map) }
    }

    //值班室详情
    suspend fun skillDutyRoomDetail(): BaseBean<DutyRoomDetailBean> {
        return specialRequest { api.skillDutyRoomDetail(deviceInfo) }
    }

    //值班室问题列表
    suspend fun skillDutyRoomProblems(
        dId: String,
        map: HashMap<String, String>
    ): BaseBean<QaReplyListBean> {
        return specialRequest { api.skillDutyRoomProblems(dId, deviceInfo, map) }
    }

    /**
     * This returns the same bean type as skillDutyRoomDetail but needs an explicit id.
     */
    suspend fun skillDutyDetail(id: String): BaseBean<DutyRoomDetailBean> {
        return specialRequest { api.skillDutyDetail(id, deviceInfo) }
    }

    //问答删除
    suspend fun skillQaDel(id: String): BaseBean<Any> {
        return specialRequest { api.skillQaDel(id, deviceInfo) }
    }

    //问答回复删除
    suspend fun skillQaReplyDel(pid:String,prid: String): BaseBean<Any> {
        // pid and prid are both plain Strings, so the compiler cannot catch a swap. Keep them in
        // the same order as the api call.
        return specialRequest { api.skillQaReplyDel(pid,prid, deviceInfo) }
    }

    //每日签到
    suspend fun skillDaySign(map: HashMap<String, String>): BaseBean<Any> {
        return specialRequest { api.skillDaySign(deviceInfo, map) }
    }

    suspend fun getCompanyInfo(): BaseBean<CompanyInfoBean> {
        return specialRequest { api.getCompanyInfo(deviceInfo) }
    }
}
