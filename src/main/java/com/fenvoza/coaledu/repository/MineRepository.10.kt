package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.base.ZRepository
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.datafactory.bean.LivingSimpleListBean
import com.fenvoza.module.net.base.BaseBean

/**
 * Every call passes deviceInfo from ZRepository as its own argument, separate from the caller's
 * map.
 */
class MineRepository : ZRepository() {
    /**
     * Cancelling a followed special, course or news item, and submitting a survey, go through
     * specialRequest rather than request, so their return type is whatever specialRequest yields.
     */
    suspend fun getCancelAttentionSpecial(
        id: String,
        map: HashMap<String, String>
    ) =
        specialRequest {
            api.getCancelAttentionSpecial(id, deviceInfo, map)
        }

    suspend fun getMineAttentionLives(map: HashMap<String, String>): BaseBean<LivingSimpleListBean> =
        request {
            api.getMineAttentionLives(deviceInfo, map)
        }

    suspend fun getCancelAttentionCourse(
        id: String,
        map: HashMap<String, String>
    ) =
        specialRequest {
            api.getCancelAttentionCourse(id, deviceInfo, map)
        }

    suspend fun getCancelAttentionNews(id: String, map: HashMap<String, String>) =
        specialRequest {
            api.getCancelAttentionNews(id, deviceInfo, map)
        }

    suspend fun getSurveyOption(map: HashMap<String, String>) =
        request {
            api.getSurveyOption(deviceInfo, map)
        }

    suspend fun getSurveyDetail(map: HashMap<String, String>) =
        request {
            api.getSurveyDetail(deviceInfo, map)
        }

    suspend fun getSurveySubmit(id: String, map: HashMap<String, String>) =
        specialRequest {
            api.getSurveySubmit(id, deviceInfo, map)
        }

    /**
     * getAboutUs, getYszc and getFwxy take no map and each return a list of UserInfoBean.
     */
    suspend fun getAboutUs(): BaseBean<List<UserInfoBean>> =
        request { api.getAboutUs(deviceInfo) }

    suspend fun getYszc(): BaseBean<List<UserInfoBean>> =
        request { api.getYszc(deviceInfo) }

    suspend fun getFwxy(): BaseBean<List<UserInfoBean>> =
        request { api.getFwxy(deviceInfo) }

    /**
     * The map carries any parameters beyond id and handoutid.
     */
    suspend fun getLessonDetail(
        id: String,
        handoutid: String,
        map: HashMap<String, String>
    ): BaseBean<CourseListDataBean> =
        request {
            api.getLessonDetail(id, handoutid, deviceInfo, map)
        }

}
