/*
 * Exposes the exam, question bank, face check and paper lock calls of the inherited api to callers
 * as suspend methods. Most methods pass the shared deviceInfo plus the caller's map or id to one
 * api call, inside the request or specialRequest block from ZRepository. lockPaper and
 * releasePaperLock build their maps in the same way from optional IDs. getOwnerExamQuestionList is
 * the one method that reshapes a response: it maps the owner list into the same
 * ExamQuestionListBean layout that getExamQuestionList uses.
 */
package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.base.ZRepository
import com.fenvoza.coaledu.bean.BrushRuleBean
import com.fenvoza.coaledu.bean.ExamQuestionListBean
import com.fenvoza.coaledu.bean.MyExamAnswerBean
import com.fenvoza.coaledu.utils.TimeUtils
import com.fenvoza.module.net.base.BaseBean

class ExamRepository : ZRepository() {

    companion object {
        /** ExamVModel creates its repository through this. */
        fun createExamRepository() = ExamRepository()
    }

    /**
     * 正式考试验证码校验
     */
    suspend fun formalPasswordVerify(id:String) = request {
        // The id comes before deviceInfo here, as it also does in getRuleinit, getPaperinit and
        // getBrushRuleDetail; every other call here puts deviceInfo first.
        api.formalPasswordCheck(id, deviceInfo)
    }

    /**
     * 人脸验证
     */
    suspend fun faceVerifyCheck(map: HashMap<String, String>) = request {
        // The caller builds the whole map, and this method adds only deviceInfo; faceVerifyResult
        // below works the same way.
        api.faceVerifyCheck(deviceInfo, map)
    }

    /**
     * 人脸验证结果
     */
    suspend fun faceVerifyResult(map: HashMap<String, String>) = request {
        api.faceVerifyResult(deviceInfo, map)
    }

    /**
     * 是否允许置顶窗口
     */
    suspend fun getAllowFloatWindows() = specialRequest {
        api.getAllowFloatWindows(deviceInfo)
    }

    /**
     * 交卷配置信息
     */
    suspend fun getExamHandPaperConfig() = specialRequest {
        api.getExamHandPaperConfig(deviceInfo)
    }

    // 锁定试卷, 只提交非空的ID
    suspend fun lockPaper(paperID: String?, ruleID: String?) = specialRequest {
        // For example, lockPaper(null, "12") sends only ruleID=12, and lockPaper("", "") still
        // calls the api, with an empty map.
        api.lockPaper(deviceInfo, HashMap<String, String>().apply {
            if (!paperID.isNullOrEmpty()) {
                put("paperID", paperID)
            }
            if (!ruleID.isNullOrEmpty()) {
                put("ruleID", ruleID)
            }
        })
    }

    // 释放试卷锁, 只提交非空的ID
    suspend fun releasePaperLock(paperID: String?, ruleID: String?) = specialRequest {
        // The keys are built exactly as in lockPaper, so a release that uses the same IDs sends
        // the same map as the lock did.
        api.releasePaperLock(deviceInfo, HashMap<String, String>().apply {
            if (!paperID.isNullOrEmpty()) {
                put("paperID", paperID)
            }
            if (!ruleID.isNullOrEmpty()) {
                put("ruleID", ruleID)
            }
        })
    }

    //获取题库根分类
    suspend fun getExamCenterCategories() = request {
        api.getExamCenterCategories(deviceInfo)
    }

    //获取题库根分类列表
    suspend fun getExamCategoriesList(map: HashMap<String, String>) = request {
        api.getExamCategoriesList(deviceInfo, map)
    }

    /**
     * 每日一练列表
     */
    suspend fun getDailyPractices(map: HashMap<String, String>) = request {
        api.getDailyPractices(deviceInfo, map)
    }

    /**
     * 检查每日一练
     */
    suspend fun checkDailyPractices() = request {
        api.checkDailyPractices(deviceInfo)
    }

    /**
     * 正式考试列表
     */
    suspend fun getFormalExamList(map: HashMap<String, String>) = request {
        api.getFormalExamList(deviceInfo, map)
    }

    /**
     * 专项考试列表
     */
    suspend fun getSpecialExamList(map: HashMap<String, String>) = request {
        api.getSpecialExamList(deviceInfo, map)
    }

    /**
     * 查询全部考试
     */
    suspend fun getAllExamList(map: HashMap<String, String>) = request {
        api.getAllExamList(deviceInfo, map)
    }

    /**
     * 考试详情(进入考试初始化)
     */
    suspend fun getRuleinit(map: HashMap<String, String>,ruleid: String) = request {
        // ruleid is passed as its own argument ahead of deviceInfo rather than put into the map.
        api.getRuleinit(ruleid, deviceInfo,map)
    }

    /**
     * 考试初始化(正式)
     */
    suspend fun getPaperinit(map: HashMap<String, String>,paperid: String) = specialRequest {
        // paperid goes ahead of deviceInfo just as ruleid does in getRuleinit, but this call goes
        // through specialRequest instead of request.
        api.getPaperinit(paperid, deviceInfo,map)
    }

    /**
     * 考试交卷
     */
    suspend fun handPaper(map: HashMap<String, String>) = request {
        api.handPaper(deviceInfo, map)
    }

    /**
     * 保存答案
     */
    suspend fun saveAnswer(map: HashMap<String, String>) = specialRequest {
        // Saving an answer goes through specialRequest, while handPaper above goes through
        // request.
        api.saveAnswer(deviceInfo, map)
    }

    /**
     * 考试-我的考试
     */
    suspend fun myExamInfo() = request {
        api.myExamInfo(deviceInfo)
    }

    /**
     * 获取答题记录
     */
    suspend fun getAnswerRecords(map: HashMap<String, String>) = request {
        api.getAnswerRecords(deviceInfo, map)
    }

    /**
     * 获取轮播banner
     */
    suspend fun getHomeBanner() = HomeBannerResponseParser.parse(api.getHomeBanner(deviceInfo,TimeUtils.getCurrentTimeInString()))

    /**
     * 上传照片
     */
    suspend fun uploadPhoto(map: HashMap<String, String>) = specialRequest {
        api.uploadPhoto(deviceInfo, map)
    }

    /**
     * 获取题库列表
     */
    suspend fun getExamQuestionList(map: HashMap<String, String>) = request {
        api.getExamQuestionList(deviceInfo,map)
    }

    /**
     * Owner题库列表
     */
    suspend fun getOwnerExamQuestionList(map: HashMap<String, String>) = request {
        // This is the only api call in this class that is sent without deviceInfo, and its
        // response is rebuilt below instead of being returned as it is.
        val bean = api.getOwnerExamQuestionList(map)
        // status, message, loginExpired and otherDeviceLogin are copied across unchanged. A null
        // data gives pageSize, pageIndex and total of 0 and an empty list. Each item gets isFree
        // 0, hasPermission 1, empty price and date strings and no questions. maxMark fills both
        // maxScore and myAnswer.maxScore, and the latter becomes a string: a maxMark of 85 gives
        // "85", and null gives "". mark becomes lastAnswerScore in the same way.
        BaseBean(
            status = bean.status,
            message = bean.message,
            data = ExamQuestionListBean(
                pageSize = bean.data?.pageSize ?: 0,
                pageIndex = bean.data?.pageIndex ?: 0,
                total = bean.data?.total ?: 0,
                data = bean.data?.data?.map { item ->
                    // Built with the fields BrushRuleBean and MyExamAnswerBean have.
                    BrushRuleBean(
                        ID = item.ID, name = item.name, totalScore = item.totalScore, time = item.time,
                        questionTotal = item.questionTotal, isFree = 0, price = "", memberPrice = "", sellPrice = "",
                        isIntegral = null, integralPrice = null, beginDate = "",
                        canUseQuestionCount = item.canUseQuestionCount, validityDate = "",
                        studyMemberCount = item.studyMemberCount, studyCount = item.studyCount, hasPermission = 1,
                        averageScore = null, maxScore = item.maxMark, questions = emptyList(),
                        myAnswer = MyExamAnswerBean(
                            answerCount = item.answeredCounts,
                            averageScore = "",
                            maxScore = item.maxMark?.toString() ?: "",
                            lastAnswerScore = item.mark?.toString() ?: "",
                            lastAnswerTime = item.lastAnswerTime ?: ""
                        )
                    )
                } ?: emptyList()
            ),
            loginExpired = bean.loginExpired,
            otherDeviceLogin = bean.otherDeviceLogin
        )
    }

    /**
     * 题库详情
     */
    suspend fun getBrushRuleDetail(id: String) = request {
        // The id is the first argument, before deviceInfo, and no map is sent.
        api.getBrushRuleDetail(id, deviceInfo)
    }

    suspend fun getExamCatalogTree(map: HashMap<String, String>)= request {
        // This follows the same pattern as getExamQuestionList, sending deviceInfo and then the
        // caller's map inside request.
        api.getExamCatalogTree(deviceInfo,map)
    }
}
