/*
 * Each suspend function here forwards one call to the inherited api inside specialRequest and
 * returns the response as a BaseBean of the matching bean type. Every call also passes the
 * inherited deviceInfo. The class keeps no state of its own and enforces no order between calls.
 */
package com.fenvoza.coaledu.repository

import com.fenvoza.coaledu.base.ZRepository
import com.fenvoza.coaledu.bean.ExamList
import com.fenvoza.coaledu.bean.brush.BrushCheckAnswerRequestBean
import com.fenvoza.coaledu.bean.brush.BrushCompletionResultBean
import com.fenvoza.coaledu.bean.brush.BrushDetailRequestBean
import com.fenvoza.coaledu.bean.brush.BrushPaperBean
import com.fenvoza.coaledu.bean.brush.BrushPrevRequestBean
import com.fenvoza.coaledu.bean.brush.BrushQuestionBean
import com.fenvoza.coaledu.bean.brush.BrushRecordListBean
import com.fenvoza.coaledu.bean.brush.BrushStatBean
import com.fenvoza.coaledu.bean.brush.BrushSubmitResultBean
import com.fenvoza.coaledu.bean.brush.QuestionRequestBean
import com.fenvoza.coaledu.bean.brush.SubmitPaperRequestBean
import com.fenvoza.module.net.base.BaseBean

class BrushRepository : ZRepository() {

    suspend fun tyBrushStat(): BaseBean<BrushStatBean> = specialRequest {
        api.tyBrushStat(deviceInfo)
    }

    suspend fun brushHistory(map: HashMap<String, String>): BaseBean<BrushRecordListBean> = specialRequest {
        api.brushHistory(deviceInfo, map)
    }

    /**
     * Unlike brushHistory, this variant puts brushId ahead of deviceInfo and the query map.
     */
    suspend fun brushHistoryNew(brushId: String, map: HashMap<String, String>): BaseBean<BrushRecordListBean> = specialRequest {
        api.brushHistoryNew(brushId, deviceInfo, map)
    }

    suspend fun brushInit(requestBean: QuestionRequestBean): BaseBean<BrushPaperBean> = specialRequest {
        api.brushInit(deviceInfo, requestBean)
    }

    suspend fun brushNext(requestBean: QuestionRequestBean): BaseBean<BrushPaperBean> = specialRequest {
        api.brushNext(deviceInfo, requestBean)
    }

    /**
     * Despite the name map, the parameter is a SubmitPaperRequestBean passed to the api unchanged.
     */
    suspend fun brushSubmit(map: SubmitPaperRequestBean): BaseBean<BrushSubmitResultBean> = specialRequest {
        api.brushSubmit(deviceInfo, map)
    }

    /**
     * Returns a mutable list of questions, the same result type as brushDetail, so callers can
     * modify it in place.
     */
    suspend fun brushPreQuestions(map: BrushPrevRequestBean): BaseBean<MutableList<BrushQuestionBean>> = specialRequest {
        api.brushPreQuestions(deviceInfo, map)
    }

    suspend fun brushDetail(map: BrushDetailRequestBean): BaseBean<MutableList<BrushQuestionBean>> = specialRequest {
        api.brushDetail(deviceInfo, map)
    }

    suspend fun brushTextAnswerCheck(map: BrushCheckAnswerRequestBean): BaseBean<BrushCompletionResultBean> = specialRequest {
        api.brushTextAnswerCheck(deviceInfo, map)
    }

    /**
     * Takes only brushId and yields the same BrushSubmitResultBean type as brushSubmit.
     */
    suspend fun brushResult(brushId: String): BaseBean<BrushSubmitResultBean> = specialRequest {
        api.brushResult(brushId, deviceInfo)
    }

    /**
     * The caller supplies the full url, which goes ahead of deviceInfo.
     */
    suspend fun checkExamList(url: String): BaseBean<ExamList> = specialRequest {
        api.checkExamList(url, deviceInfo)
    }

}
