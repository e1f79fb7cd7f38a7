/*
 * Collects the account-side network calls as suspend functions on one repository. The topics
 * include Q&A, duty rooms, points, certificates, diplomas, statistics, training classes, notes,
 * attention lists, surveys and comments. Each method wraps a call on the inherited api object in a
 * lambda and hands it to the inherited helper request or specialRequest. The lambda passes device
 * info along with the caller's ids and query map, and the method returns whatever that helper
 * yields. The class declares no fields of its own, and no method here calls another, so callers
 * may invoke them in any order from a coroutine.
 */
package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.api.RequestApi
import com.fenvoza.coaledu.base.ZRepository
import com.fenvoza.coaledu.bean.AddressBean
import com.fenvoza.coaledu.bean.AliIdCardBean
import com.fenvoza.coaledu.bean.CompanyInfoBean
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.DutyRoomDetailBean
import com.fenvoza.coaledu.bean.MineBean
import com.fenvoza.coaledu.bean.QaReplyListBean
import com.fenvoza.coaledu.bean.SimpleDutyListBean
import com.fenvoza.coaledu.bean.SkillTypeBean
import com.fenvoza.coaledu.bean.SpecialListBean
import com.fenvoza.coaledu.bean.TrainBean
import com.fenvoza.coaledu.bean.TrainDataBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.datafactory.bean.LivingSimpleListBean
import com.fenvoza.module.net.base.BaseBean
import java.util.HashMap

/**
 * Inherits api/getApi(), deviceInfo/getDeviceInfo() and the request and specialRequest helpers
 * from ZRepository; every method below uses one api call wrapped in one of those two helpers.
 */
class MineRepository : ZRepository() {
    //我的问答
    suspend fun skillMyProblems(map: HashMap<String, String>): BaseBean<QaReplyListBean> {
        // The argument order mirrors the api declaration: device info first, then the caller's
        // query map. The map is typed as java.util.HashMap, so a read-only map from mapOf would
        // not compile as an argument here.
        return specialRequest { api.skillMyProblems(deviceInfo, map) }
    }

    //我的回复
    suspend fun skillMyReplys(map: HashMap<String, String>): BaseBean<QaReplyListBean> {
        return specialRequest { api.skillMyReplys(deviceInfo, map) }
    }

    //我关注的专家
    suspend fun skillMyAttentionDoctors(map: HashMap<String, String>): BaseBean<out Any> {
        // The result is projected as BaseBean<out Any>, so callers can read its data only as Any
        // and must cast it to a concrete bean. Nothing can be written into it through this type.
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

    suspend fun skillDutyDetail(id: String): BaseBean<DutyRoomDetailBean> {
        // Unlike skillDutyRoomDetail above, which sends only device info, this variant passes an
        // id ahead of it. Both declare their result as BaseBean<DutyRoomDetailBean>.
        return specialRequest { api.skillDutyDetail(id, deviceInfo) }
    }

    //问答删除
    suspend fun skillQaDel(id: String): BaseBean<Any> {
        return specialRequest { api.skillQaDel(id, deviceInfo) }
    }

    //问答回复删除
    suspend fun skillQaReplyDel(pid:String,prid: String): BaseBean<Any> {
        // Both ids go before device info, pid then prid, in the api's order. Since both are
        // String, swapping them still compiles but sends the values in the wrong slots.
        return specialRequest { api.skillQaReplyDel(pid,prid, deviceInfo) }
    }

    //每日签到
    suspend fun skillDaySign(map: HashMap<String, String>): BaseBean<Any> {
        return specialRequest { api.skillDaySign(deviceInfo, map) }
    }

    suspend fun getCompanyInfo(): BaseBean<CompanyInfoBean> {
        return specialRequest { api.getCompanyInfo(deviceInfo) }
    }

    // Suspend request functions for a user's teaching courses and lives, messages,
    // version update, scores, points, work experience and integration.
    suspend fun skillMyTeachingCourses(map: HashMap<String, String>) = specialRequest {
        // With an expression body and no declared type, the return type is inferred from
        // specialRequest and the api method. Changing the api's declared result silently changes
        // this function's signature for its callers too.
        api.skillMyTeachingCourses(getDeviceInfo(), map)
    }

    suspend fun skillMyTeachingLives(map: HashMap<String, String>) = specialRequest {
        api.skillMyTeachingLives(getDeviceInfo(), map)
    }

    suspend fun skillMyMessages(
        map: HashMap<String, String>
    ) = specialRequest { api.skillMyMessages(getDeviceInfo(), map) }


    /**
     * The platform is fixed to "Android" and sits between device info and the version fields.
     * vName has no default but follows the defaulted vCode, so a call that omits vCode must use a
     * named argument. For example, getUpdateVersion(vName = "2.1") sends device info, "Android",
     * "", "2.1", "N".
     */
    suspend fun getUpdateVersion(
        vCode: String = "",
        vName: String,
        foredown: String = "N"
    ) = specialRequest { api.getUpdateVersion(getDeviceInfo(), "Android", vCode, vName, foredown) }

    suspend fun getScoreDetail() = specialRequest { api.getScoreDetail(getDeviceInfo()) }

    /**
     * Points and point details go through request while the score detail above uses
     * specialRequest. The helper is the only thing that differs between such wrappers, so moving a
     * method to the other helper changes whatever those two do differently.
     */
    suspend fun getPoints() = request { api.getPoints(getDeviceInfo()) }

    suspend fun getPointsDetails(map: HashMap<String, String>) = request {
        api.getPointsDetails(getDeviceInfo(), map)
    }

    /**
     * The id travels ahead of device info, which is the same order used by delDiploma and
     * delCertification below.
     */
    suspend fun delWork(id: String) = specialRequest { api.delWork(id, getDeviceInfo()) }

    suspend fun addWorkExperience(map: HashMap<String, String>) = specialRequest {
        api.addWorkExperience(getDeviceInfo(), map)
    }

    suspend fun getPersonalIntegration() = specialRequest { api.getPersonalIntegration(getDeviceInfo()) }

    suspend fun getPersonalViolationName(id: String) = specialRequest {
        // The single id is wrapped as a one-entry map under the key "ids", so id "42" sends
        // {ids=42}. mapOf yields a read-only Map, so this api parameter accepts Map rather than
        // the HashMap taken elsewhere.
        api.getPersonalViolationName(
            getDeviceInfo(),
            mapOf("ids" to id)
        )
    }

    // Suspend requests for a user's training, violation, diploma, certification and record data.
    suspend fun getPersonalTranningName(id: String) = specialRequest {
        api.getPersonalTraningName(deviceInfo, mapOf("ids" to id))
    }



    /**
     * The violation list goes through request, while the violation name lookup above uses
     * specialRequest.
     */
    suspend fun getPersonalViolations(map: HashMap<String, String>) = request {
        api.getPersonalViolations(deviceInfo, map)
    }


    suspend fun delDiploma(id: String) = specialRequest {
        api.delDiploma(id, deviceInfo)
    }
    suspend fun getPersonalDiplomaName(id:String) = specialRequest {
        // Uses the same one-entry "ids" map as the violation and training name lookups, built
        // fresh on each call.
        api.getPersonalDiplomaName(deviceInfo, mapOf("ids" to id))
    }



    suspend fun getPersonalCertificationName(id: String) = specialRequest {
        api.getPersonalCertificationName(deviceInfo, mapOf("ids" to id))
    }
    suspend fun delCertification(id: String) = specialRequest {
        api.delCertification(id, deviceInfo)
    }
    /**
     * Update calls take the record id first, then device info, then the caller's field map passed
     * through as given.
     */
    suspend fun updateCertification(id: String, map: HashMap<String, String>) = specialRequest {
        api.updateCertification(id, deviceInfo, map)
    }

    suspend fun getPersonalCertifications(map: HashMap<String, String>) = request {
        api.getPersonalCertifications(deviceInfo, map)
    }


    /**
     * Adding a certification goes through request while deleting or updating one uses
     * specialRequest. The helper is therefore not chosen by read versus write, so check which one
     * callers rely on before moving a call between them.
     */
    suspend fun addCertification(map: HashMap<String, String>) = request {
        api.addCertification(deviceInfo, map)
    }


    suspend fun getPersonalDiplomas(map: HashMap<String, String>) = request {
        api.getPersonalDiplomas(deviceInfo, map)
    }




    suspend fun getPersonalRecordName() = specialRequest {
        api.getPersonalRecordName(deviceInfo)
    }



    /**
 * Each call adds getDeviceInfo() to the API parameters, so every request from here carries device
 * info. updateDiploma alone goes through specialRequest rather than request, so keep that
 * distinction when changing it. The maps are passed to the API unchanged.
 */
    //修改证书
    suspend fun updateDiploma(id:String,map:HashMap<String,String>) = specialRequest { getApi().updateDiploma(id,getDeviceInfo(),map) }
    //查看证书信息
    suspend fun getDiplomaInfo(id:String) = request { getApi().getDiplomaInfo(id,getDeviceInfo()) }
    //发布新证书
    suspend fun addDiploma(map:HashMap<String,String>) = request { getApi().addDiploma(getDeviceInfo(),map) }
    //我的课程-观看记录
    suspend fun getMineCourseHistory(map:HashMap<String,String>) = request { getApi().getMineCourseHistory(getDeviceInfo(), map) }
    //免考课程
    suspend fun getMineFreeCourses(map:HashMap<String,String>) = request { getApi().getMineFreeCourses(getDeviceInfo(), map) }
    //我的课程列表
    suspend fun getMineCourses(map:HashMap<String,String>) = request { getApi().getMineCourses(getDeviceInfo(), map) }

    //学习评价
    suspend fun getMineStudyPractises(map:HashMap<String,String>) = request { getApi().getMineStudyPractises(getDeviceInfo(), map) }

    //相关知识
    suspend fun getMineSpecialRules(map:HashMap<String,String>) = request { getApi().getMineSpecialRules(getDeviceInfo(), map) }

    //相关专题
    suspend fun getMineSpecials(map:HashMap<String,String>) = request { getApi().getMineSpecials(getDeviceInfo(), map) }

    //按月统计当前人的学习课程
     suspend fun  getStatisticByMonth(map:HashMap<String,String>) = request { getApi().getStatisticByMonth(getDeviceInfo(), map) }

    /**
 * Each call fetches getDeviceInfo() anew when it runs and hands it to the api with the call's own
 * arguments.
 */
    //获取统计
    suspend fun getStatisticByDay(map: HashMap<String, String>) = request { api.getStatisticByDay(getDeviceInfo(), map) }

    //获取核验文件名
    suspend fun getVerifyFileName(id: String) = specialRequest { api.getVerifyFileName(id, getDeviceInfo()) }

    //获取统计案例
    suspend fun getStatisticCaseList(map: HashMap<String, String>) = request { api.getStatisticCaseList(getDeviceInfo(), map) }

    //获取证书文件名
    suspend fun getPaperFileName(id: String) = specialRequest { api.getPaperFileName(id, getDeviceInfo()) }

    //获取证书文件名
    suspend fun getsSpecialPaperFileName(id: String) = specialRequest { api.getsSpecialPaperFileName(id, getDeviceInfo()) }

    //获取核验文件名
    suspend fun getsSpecialVerifyFileName(id: String) = specialRequest { api.getsSpecialVerifyFileName(id, getDeviceInfo()) }

    /**
     * Unlike most reads in this file, these two user lookups go through specialRequest; getStatis
     * right after uses request.
     */
    suspend fun userInfoCheck() = specialRequest { api.userInfoCheck(getDeviceInfo()) }

    suspend fun getUserInfo() = specialRequest { api.getUserInfo(getDeviceInfo()) }

    suspend fun getStatis() = request { api.getStatis(getDeviceInfo()) }

    /**
     * The caller's HashMap goes to the api unchanged after device info, so every field the server
     * needs must already be in it.
     */
    suspend fun getChangeUserInfo(map: HashMap<String, String>) = specialRequest { api.getChangeUserInfo(getDeviceInfo(), map) }

    suspend fun updateIdCardInfo(map: HashMap<String, String>) = specialRequest { api.updateIdCardInfo(getDeviceInfo(), map) }

    suspend fun getWorkType(traineesType: String): BaseBean<MutableList<UserInfoBean>> {
        // Because the return type is declared, any change to the api's result type fails to
        // compile here instead of spreading to callers, as it would with the expression-bodied
        // methods. traineesType is passed as the first api argument.
        return request {
            getApi().getWorkType(
                traineesType,
                getDeviceInfo()
            )
        }
    }

    suspend fun getMessage(map: HashMap<String, String>): BaseBean<CourseListDataBean> {
        return request {
            getApi().getMessage(getDeviceInfo(), map)
        }
    }

    suspend fun getMessageDetail(id: String): BaseBean<CourseDetailBean> {
        return request {
            getApi().getMessageDetail(
                id,
                getDeviceInfo()
            )
        }
    }

    /**
     * The declared result is UserBean rather than a BaseBean wrapper, so callers read this
     * response's fields directly instead of through a BaseBean envelope.
     */
    suspend fun getIdCard(): UserBean {
        return specialRequest {
            getApi().getIdCard(getDeviceInfo())
        }
    }

    suspend fun getUpLoadCard(map: HashMap<String, String>): BaseBean<AliIdCardBean> {
        return specialRequest { getApi().getUpLoadCard(getDeviceInfo(), map) }
    }

    suspend fun getPoliticalStatus(): BaseBean<MutableList<UserInfoBean>> {
        return request { getApi().getPoliticalStatus(getDeviceInfo()) }
    }

    suspend fun getEducationType(): BaseBean<MutableList<UserInfoBean>> {
        return request { getApi().getEducationType(getDeviceInfo()) }
    }

    suspend fun getSkillType(map: HashMap<String, String>): BaseBean<SkillTypeBean> {
        return request { getApi().getSkillType(getDeviceInfo(), map) }
    }

    suspend fun getProvinceData(): BaseBean<MutableList<AddressBean>> {
        return request { getApi().getProvinceData(getDeviceInfo()) }
    }

    /**
     * The code argument goes ahead of device info; getAreaData below follows the same shape with
     * its own api method.
     */
    suspend fun getCityData(code: String): BaseBean<MutableList<AddressBean>> {
        return request { getApi().getCityData(code, getDeviceInfo()) }
    }

    suspend fun getAreaData(code: String): BaseBean<MutableList<AddressBean>> {
        return request { getApi().getAreaData(code, getDeviceInfo()) }
    }

    // Request methods that fetch training, course, paper, exam, lesson and survey data through the API.
    suspend fun getTrainList(map: HashMap<String, String>) = request { api.getTrainList(getDeviceInfo(),map) }
    
    /**
     * Each of these id-plus-map calls sends the id first, device info second and the map last. The
     * course, paper, special, lesson and exam variants differ only in the api method they reach.
     */
    suspend fun getCourseImage(id: String, map: HashMap<String, String>) = request { api.getCourseImage(id,getDeviceInfo(),map) }
    
    suspend fun getPaperImage(id: String, map: HashMap<String, String>) = request { api.getPaperImage(id,getDeviceInfo(),map) }
    
    suspend fun getSpecialCourseImage(id: String, map: HashMap<String, String>) = request { api.getSpecialCourseImage(id,getDeviceInfo(),map) }
    
    suspend fun getSpecialPaperImage(id: String, map: HashMap<String, String>) = request { api.getSpecialPaperImage(id,getDeviceInfo(),map) }
    
    suspend fun getSpecialStatistic(id: String, map: HashMap<String, String>) = request { api.getSpecialStatistic(id,getDeviceInfo(),map) }
    
    suspend fun getLessonList(id: String, map: HashMap<String, String>) = request { api.getLessonList(id,getDeviceInfo(),map) }
    
    suspend fun getSpecialLessonList(id: String, map: HashMap<String, String>) = request { api.getSpecialLessonList(id,getDeviceInfo(),map) }
    
    suspend fun getExamList(id: String, map: HashMap<String, String>) = request { api.getExamList(id,getDeviceInfo(),map) }
    
    suspend fun getClassSurvey(map: HashMap<String, String>) = request { api.getClassSurvey(getDeviceInfo(),map) }
    
     /**
     * 专项班级测评
     */
    suspend fun getSpecialClassSurvey(id: String, map: HashMap<String, String>): BaseBean<TrainBean> {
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
        // Two ids travel ahead of device info, id first and then noticeId. Both are String, so a
        // swapped order compiles but reaches the wrong record.
        return request { api.getTrainNoticeDetail(id, noticeId, deviceInfo, map) }
    }

    /**
     * 培训公告详情查看用户
     */
    suspend fun getTrainNoticeDetailPeople(
        id: String,
        map: HashMap<String, String>
    ): BaseBean<out List<UserInfoBean>> {
        // The result can be read as List<UserInfoBean>, but the out projection stops anything from
        // being written back through this type.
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
    ): BaseBean<out List<UserInfoBean>> {
        return request { api.getSpecialNoticeDetailPeople(id, deviceInfo, map) }
    }

    /**
     * 我的课程
     */
    suspend fun getMineCourse(map: HashMap<String, String>): BaseBean<MineBean> {
        // This is a separate call from getMineCourses above. It reaches api.getMineCourse and
        // declares BaseBean<MineBean>, while getMineCourses has its type inferred from its api
        // method.
        return request { api.getMineCourse(deviceInfo, map) }
    }

    /**
     * 我的测评
     */
    suspend fun getMineSurvey(map: HashMap<String, String>): BaseBean<MineBean> {
        return request { api.getMineSurvey( deviceInfo, map) }
    }

    // Suspend functions that load the user's course notes, questions, history and attention lists,
    // and delete a note, by calling the API through the repository's request helpers.
    // 获取我的课程笔记
    suspend fun getMineCourseNote(map: HashMap<String, String>): BaseBean<MineBean> {
        return request{getApi().getMineCourseNote(getDeviceInfo(), map)}
    }
    // 获取课程笔记详情
    suspend fun getCourseNoteDetail(map: HashMap<String, String>): BaseBean<MineBean> {
        return request{getApi().getCourseNoteDetail(getDeviceInfo(), map)}
    }
    // 删除笔记
    suspend fun getDeleteNote(id: String, map: HashMap<String, String>): UserBean {
        // Like getIdCard, this delete declares a bare UserBean result and uses specialRequest. The
        // note id goes first, then device info and the map.
        return specialRequest{getApi().getDeleteNote(id,getDeviceInfo(), map)}
    }
    // 获取我的提问列表
    suspend fun getMineQuestion(map: HashMap<String, String>): BaseBean<MineBean> {
        return request{getApi().getMineQuestion(getDeviceInfo(), map)}
    }
    // 获取历史课程
    suspend fun getHistoryCourses(map: HashMap<String, String>): BaseBean<MineBean> {
        return request{getApi().getHistoryCourses(getDeviceInfo(), map)}
    }
    // 获取历史直播
    suspend fun getHistoryLives(map: HashMap<String, String>): BaseBean<LivingSimpleListBean> {
        return request{getApi().getHistoryLives(getDeviceInfo(), map)}
    }
    // 获取历史专题
    suspend fun getHistorySpecials(map: HashMap<String, String>): BaseBean<SpecialListBean> {
        return request{getApi().getHistorySpecials(getDeviceInfo(), map)}
    }
    // 获取我关注的课程
    suspend fun getMineAttentionCourse(map: HashMap<String, String>): BaseBean<MineBean> {
        return request{getApi().getMineAttentionCourse(getDeviceInfo(), map)}
    }
    // 获取我关注的专题
    suspend fun getMineAttentionSpecials(map: HashMap<String, String>): BaseBean<SpecialListBean> {
        return request{getApi().getMineAttentionSpecials(getDeviceInfo(), map)}
    }
    // 获取我关注的栏目
    suspend fun getMineAttentionNews(map: HashMap<String, String>): BaseBean<MineBean> {
        return request{getApi().getMineAttentionNews(getDeviceInfo(), map)}
    }

    /**
     * Cancelling an attention on a special, course or news item goes through specialRequest with
     * the id ahead of device info. The attention list loads beside these calls use request.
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

    /**
     * Submitting a survey uses specialRequest and takes an id, while fetching the options and the
     * detail above uses request with only a map.
     */
    suspend fun getSurveySubmit(id: String, map: HashMap<String, String>) =
        specialRequest {
            api.getSurveySubmit(id, deviceInfo, map)
        }

    /**
     * These three methods share one shape: no arguments beyond device info, and a result readable
     * as List<UserInfoBean> through the out projection.
     */
    suspend fun getAboutUs(): BaseBean<out List<UserInfoBean>> =
        request { api.getAboutUs(deviceInfo) }

    suspend fun getYszc(): BaseBean<out List<UserInfoBean>> =
        request { api.getYszc(deviceInfo) }

    suspend fun getFwxy(): BaseBean<out List<UserInfoBean>> =
        request { api.getFwxy(deviceInfo) }

    suspend fun getLessonDetail(
        id: String,
        handoutid: String,
        map: HashMap<String, String>
    ): BaseBean<CourseListDataBean> =
        request {
            // Both id and handoutid precede device info in that order. The declared type
            // BaseBean<CourseListDataBean> must match what request returns for this api call.
            api.getLessonDetail(id, handoutid, deviceInfo, map)
        }

    /**
     * Takes no arguments beyond device info. Its return type is inferred through specialRequest.
     */
    suspend fun getUnReadMessage() = specialRequest {
        api.getUnReadMessage(deviceInfo)
    }

    suspend fun getErrorQuestions(map : HashMap<String, String> ) = request{
        // Reaches api.getErrorQuestion and sends only device info and the caller's map.
        api.getErrorQuestion(deviceInfo, map)
    }

    suspend fun errorQuestionDetail(id : String) = request {
        api.errorQuestionDetail(id,deviceInfo)
    }


    suspend fun freeLives(map: HashMap<String, String>) = request {
        api.freeLives(deviceInfo, map)
    }

    suspend fun mineLives(map: HashMap<String, String>) = request {
        api.mineLives(deviceInfo, map)
    }


    suspend fun getMineComments( map :HashMap<String, String>) = request {
        api.getMineComments(deviceInfo, map)
    }

    /**
     * This comment detail takes both an id and a map, whereas the skill comment details below take
     * only an id.
     */
    suspend fun getMineCommentDetail( id : String,map : HashMap<String,String>) = request {
        api.getMineCommentDetail(id,deviceInfo, map)
    }

    suspend fun getSkillComments(map: HashMap<String, String>) = request {
        api.getSkillComments(deviceInfo, map)
    }

    suspend fun getSkillReceivedComments(map: HashMap<String, String>) = request {
        api.getSkillReceivedComments(deviceInfo, map)
    }

    suspend fun getSkillCommentDetail(id : String) = request {
        api.getSkillCommentDetail(id, deviceInfo)
    }

    /**
     * Mirrors getSkillCommentDetail with a different api method: the id goes first, followed by
     * device info.
     */
    suspend fun getSkillMyCommentDetail(id:String) = request{
        api.getSkillMyCommentDetail(id,deviceInfo)
    }
}
