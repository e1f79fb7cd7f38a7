package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.base.ZRepository
import com.fenvoza.coaledu.bean.MineBean
import com.fenvoza.coaledu.bean.TrainBean
import com.fenvoza.coaledu.bean.TrainDataBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.module.net.base.BaseBean

/**
 * Each method wraps one api call in the inherited request block and returns the BaseBean it
 * yields, so every call shares whatever request does.
 */
class MineRepository :ZRepository(){


     /**
     * 专项班级测评
     */
    suspend fun getSpecialClassSurvey(id: String, map: HashMap<String, String>): BaseBean<TrainBean> {
        // deviceInfo comes from ZRepository and is passed on every call; map is handed through as
        // given.
        return request { api.getSpecialClassSurvey(id, deviceInfo, map) }
    }

    /**
     * 专项班级培训公告
     */
    suspend fun getTrainNotice(id: String, map: HashMap<String, String>): BaseBean<TrainBean> {
        return request { api.getTrainNotice(id, deviceInfo, map) }
    }


    /**
     * 专项班级专项公告
     */
    suspend fun getSpecialNotice(id: String, map: HashMap<String, String>): BaseBean<TrainBean> {
        return request { api.getSpecialNotice(id, deviceInfo, map) }
    }

    /**
     * 专项班级考核报告
     */
    suspend fun getReportList(id: String, map: HashMap<String, String>): BaseBean<TrainBean> {
        return request { api.getReportList(id, deviceInfo, map) }
    }

    /**
     * 培训公告详情
     */
    suspend fun getTrainNoticeDetail(
        id: String,
        noticeId: String,
        map: HashMap<String, String>
    ): BaseBean<TrainDataBean> {
        return request { api.getTrainNoticeDetail(id, noticeId, deviceInfo, map) }
    }

    /**
     * 培训公告详情查看用户
     */
    suspend fun getTrainNoticeDetailPeople(
        id: String,
        map: HashMap<String, String>
    ): BaseBean<List<UserInfoBean>> {
        // Unlike the detail call, this takes only id and no noticeId, so which notice is meant
        // must travel in id or map.
        return request { api.getTrainNoticeDetailPeople(id, deviceInfo, map) }
    }

    /**
     * 专项公告详情
     */
    suspend fun getSpecialNoticeDetail(
        id: String,
        noticeId: String,
        map: HashMap<String, String>
    ): BaseBean<TrainDataBean> {
        return request { api.getSpecialNoticeDetail(id, noticeId, deviceInfo, map) }
    }

    /**
     * 专项公告详情查看用户
     */
    suspend fun getSpecialNoticeDetailPeople(
        id: String,
        map: HashMap<String, String>
    ): BaseBean<List<UserInfoBean>> {
        return request { api.getSpecialNoticeDetailPeople(id, deviceInfo, map) }
    }

    /**
     * 我的课程
     */
    suspend fun getMineCourse(map: HashMap<String, String>): BaseBean<MineBean> {
        // No id is taken here, unlike the class-scoped calls above.
        return request { api.getMineCourse(deviceInfo, map) }
    }

    /**
     * 我的测评
     */
    suspend fun getMineSurvey(map: HashMap<String, String>): BaseBean<MineBean> {
        return request { api.getMineSurvey( deviceInfo, map) }
    }

}
