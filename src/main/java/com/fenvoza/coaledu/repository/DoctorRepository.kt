/*
 * Wraps the server's expert endpoints (catalog, followed doctors, duty room, doctor detail and
 * ratings) as suspend functions that each make exactly one request. Each method gathers its
 * arguments, adds the inherited deviceInfo, and runs the matching call on the inherited api inside
 * specialRequest. It hands back that call's BaseBean unchanged, with no mapping or caching. The
 * class holds no state of its own, so the shown code sets no order in which calls must be made,
 * and each must run from a coroutine.
 */
package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.api.RequestApi
import com.fenvoza.coaledu.base.ZRepository
import com.fenvoza.coaledu.bean.CourseComment
import com.fenvoza.coaledu.bean.DutyRoomDetailBean
import com.fenvoza.coaledu.bean.QaReplyBean
import com.fenvoza.coaledu.bean.QaReplyListBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.SkillCatalogBean
import com.fenvoza.coaledu.bean.SkillDoctorDetailBean
import com.fenvoza.coaledu.bean.SkillMasterListBean
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.bean.request.DoctorRatingRequestBean
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.module.net.base.BaseBean

/**
 * Query maps are built in three ways. skillCatalogParent always sends isMasterSkill as "1" and
 * uses defaults only for the other two keys, so a bare call sends maxLevel "2", isMasterSkill "1",
 * isTree "Y". skillDoctorAttention wraps attentionStatus in a one-entry map.
 * skillMyAttentionDoctors, skillDutyRoomProblems and skillDoctorDetailComments pass the caller's
 * HashMap through as given, so any paging or filter keys are the caller's job. Rank, accept, sign,
 * attention, bulk unfollow, add-rating and comments calls return BaseBean<Any>, so callers must
 * read their payloads themselves.
 */
class DoctorRepository : ZRepository() {
    /**专家分类*/
    suspend fun skillCatalogParent(
        maxLevel: String = "2",
        isTree: String = "Y"
    ): BaseBean<List<SkillCatalogBean>> =
        specialRequest { api.skillCatalogParent(deviceInfo, hashMapOf("maxLevel" to maxLevel, "isMasterSkill" to "1", "isTree" to isTree)) }

    /**我关注的医生列表*/
    suspend fun skillMyAttentionDoctors(map: HashMap<String, String>): BaseBean<SkillMasterListBean> =
        specialRequest { api.skillMyAttentionDoctors(deviceInfo, map) }

    /**获取专家传承室信息*/
    suspend fun skillDutyRoomDetail(): BaseBean<DutyRoomDetailBean> =
        specialRequest { api.skillDutyRoomDetail(deviceInfo) }

    /**获取专家传承室问题列表*/
    suspend fun skillDutyRoomProblems(dId: String, map: HashMap<String, String>): BaseBean<QaReplyListBean> =
        specialRequest { api.skillDutyRoomProblems(dId, deviceInfo, map) }

    /**获取当前传承室的解答排行
     */
    suspend fun skillDutyRoomRank(): BaseBean<Any> =
        specialRequest { api.skillDutyRoomRank(deviceInfo) }

    /**获取已接答问题数量
     */
    suspend fun skillDutyRoomAccept(): BaseBean<Any> =
        specialRequest { api.skillDutyRoomAccept(deviceInfo) }

    /**获取专家传承室最新值班信息
     */
    suspend fun skillDutyRoomLatest(): BaseBean<List<QaReplyBean>> =
        specialRequest { api.skillDutyRoomLatest(deviceInfo) }

    /**
     * 签到/签退
     */
    suspend fun skillDutyRoomSign(dId: String, rid: String): BaseBean<Any> =
        specialRequest { api.skillDutyRoomSign(dId, rid, deviceInfo) }

    /**获取专家主页顶部信息
     */
    suspend fun skillDoctorDetail(id: String): BaseBean<SkillDoctorDetailBean> =
        specialRequest { api.skillDoctorDetail(id, deviceInfo) }

    /**关注或取消关注专家
     */
    suspend fun skillDoctorAttention(id: String, attentionStatus: String): BaseBean<Any> =
        specialRequest { api.skillDoctorAttention(id, deviceInfo, hashMapOf("attentionStatus" to attentionStatus)) }

    /**专家主页信息全部不再关注
     */
    suspend fun skillDoctorPatchUnAttention(ids: String): BaseBean<Any> =
        specialRequest { api.skillDoctorPatchUnAttention(ids, deviceInfo) }

    /**专家详情接答的问题
     */
    suspend fun skillDoctorDetailProblems(id: String): BaseBean<QaReplyListBean> =
        specialRequest { api.skillDoctorDetailProblems(id, deviceInfo) }

    /**专家详情所在的传承室
     */
    suspend fun skillDoctorDetailSpecials(id: String): BaseBean<List<SpecialBean>> =
        specialRequest { api.skillDoctorDetailSpecials(id, deviceInfo) }

    /**提交专家评分
     */
    suspend fun skillDoctorAddRating(id: String, bean: DoctorRatingRequestBean): BaseBean<Any> =
        specialRequest { api.skillDoctorAddRating(id, deviceInfo, bean) }

    /**获取专家评分
     */
    suspend fun skillDoctorGetRating(id: String): BaseBean<CourseComment> =
        specialRequest { api.skillDoctorGetRating(id, deviceInfo) }

    /**专家详情评论信息列表
     */
    suspend fun skillDoctorDetailComments(id: String, map: HashMap<String, String>): BaseBean<Any> =
        specialRequest { api.skillDoctorDetailComments(id, deviceInfo, map) }

    /**专家详情课程列表
     */
    suspend fun skillDoctorDetailCourses(id: String): BaseBean<List<RecCourseBean>> =
        specialRequest { api.skillDoctorDetailCourses(id, deviceInfo) }

    /**专家详情直播列表
     */
    suspend fun skillDoctorDetailLives(id: String): BaseBean<List<LivingSimpleBean>> =
        specialRequest { api.skillDoctorDetailLives(id, deviceInfo) }
}
