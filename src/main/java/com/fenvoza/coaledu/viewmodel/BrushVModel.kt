/*
 * Holds the question-practice screens' network state: each public method starts a coroutine in
 * viewModelScope, puts a loading ViewState into its own MutableLiveData, and then calls the
 * repository or the Retrofit service. The call runs inside runCatching, so a success or a thrown
 * exception becomes a Result. That Result is passed to launchWork, inherited from ZViewModel,
 * together with the same LiveData. Most calls build a request bean from their arguments, but
 * brushExamRecord sends a query map plus the device string through api, and checkExamList builds a
 * full URL itself.
 */
package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvoza.coaledu.api.RequestApi
import com.fenvoza.coaledu.api.RequestUrls
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.AnswerRecordsBean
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
import com.fenvoza.coaledu.repository.BrushRepository
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import kotlinx.coroutines.launch

class BrushVModel : ZViewModel() {
    /**
     * Only brushExamRecord calls the service directly; every other request goes through
     * repository.
     */
    val api: RequestApi = RetrofitClient.instance.service
    /**
     * Worked out once when the ViewModel is built, from BaseApp.context, and sent as the first
     * argument of every brushExamRecord call.
     */
    val deviceInfo = DeviceUtils.getDeviceUtils(BaseApp.context).toString()
    /**
     * The repository is created on the first request that needs it, not with the ViewModel.
     */
    private val repository by lazy { BrushRepository() }

    /**
     * Each LiveData carries the ViewState of one kind of request, and a call moves it from loading
     * to whatever launchWork sets from the Result.
     */
    val brushStatResult = MutableLiveData<ViewState<BrushStatBean>>()
    /**
     * Both brushHistory and brushHistoryNew write here, so an observer cannot tell which of the
     * two calls produced a value.
     */
    val brushHistoryResult = MutableLiveData<ViewState<BrushRecordListBean>>()
    val brushInitResult = MutableLiveData<ViewState<BrushPaperBean?>>()
    val brushNextResult = MutableLiveData<ViewState<BrushPaperBean?>>()
    val brushSubmitResult = MutableLiveData<ViewState<BrushSubmitResultBean>>()
    val brushPreQuestionsResult = MutableLiveData<ViewState<List<BrushQuestionBean>>>()
    val brushDetailQuestionsResult = MutableLiveData<ViewState<List<BrushQuestionBean>?>>()
    val brushTextCheckResult = MutableLiveData<ViewState<BrushCompletionResultBean>>()
    val brushResult = MutableLiveData<ViewState<BrushSubmitResultBean?>>()
    val examListResult = MutableLiveData<ViewState<ExamList>>()
    val answerRecords = MutableLiveData<ViewState<AnswerRecordsBean>>()


    /**
     * 直接通过到Url的方式请求
     */
    fun checkExamList(url: String, logId: String, pageIndex: Int, pageSize: Int) {
        // Only a trailing slash on the host is removed, and url is appended as given. For example,
        // host "H/", url "/p", logId "7", pageIndex 1 and pageSize 20 give
        // "H/p?logID=7&pageSize=20&pageIndex=1".
        val urlPrefix = RequestUrls.TK_BASE_HOST.removeSuffix("/")
        val finalUrl = "$urlPrefix$url?logID=$logId&pageSize=$pageSize&pageIndex=$pageIndex"
        viewModelScope.launch {
            val result = runCatching {
                // The loading state is set inside runCatching, so an exception here is also
                // captured in result instead of escaping the coroutine.
                examListResult.value = ViewState.onNetLoading()
                repository.checkExamList(finalUrl)
            }
            launchWork(result, examListResult)
        }
    }

    /**
     * 通过api的方式请求
     */
    fun brushExamRecord(logId: String, pageIndex: Int, pageSize: Int) {
        viewModelScope.launch {
            val result = runCatching {
                answerRecords.value = ViewState.onNetLoading()
                // The keys match the query names in checkExamList, but here the numbers are turned
                // into strings for a map handed to the service.
                val map = hashMapOf<String, String>()
                map["logID"] = logId
                map["pageSize"] = pageSize.toString()
                map["pageIndex"] = pageIndex.toString()
                api.brushExamRecord(deviceInfo, map)
            }
            launchWork(result, answerRecords)
        }
    }

    /**
     * Shares its name with the brushResult LiveData; the call passes brushId to the repository and
     * reports on that LiveData.
     */
    fun brushResult(brushId: String) {
        viewModelScope.launch {
            val result = runCatching {
                brushResult.value = ViewState.onNetLoading()
                repository.brushResult(brushId)
            }
            launchWork(result, brushResult)
        }
    }

    fun tyBrushStat() {
        viewModelScope.launch {
            val result = runCatching {
                brushStatResult.value = ViewState.onNetLoading()
                repository.tyBrushStat()
            }
            launchWork(result, brushStatResult)
        }
    }

    /**
     * The map is passed to the repository as given, so the caller chooses every query key.
     */
    fun brushHistory(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = runCatching {
                brushHistoryResult.value = ViewState.onNetLoading()
                repository.brushHistory(map)
            }
            launchWork(result, brushHistoryResult)
        }
    }

    /**
     * Same as brushHistory but also passes brushId, and it reports on the same LiveData.
     */
    fun brushHistoryNew(brushId: String, map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = runCatching {
                brushHistoryResult.value = ViewState.onNetLoading()
                repository.brushHistoryNew(brushId, map)
            }
            launchWork(result, brushHistoryResult)
        }
    }

    fun brushInit(brushType: String) {
        viewModelScope.launch {
            val result = runCatching {
                brushInitResult.value = ViewState.onNetLoading()
                // brushInit and brushNext build the same bean from brushType; they differ only in
                // the repository call and the LiveData they update.
                val bean = QuestionRequestBean(brushType)
                repository.brushInit(bean)
            }
            launchWork(result, brushInitResult)
        }
    }

    fun brushNext(brushType: String) {
        viewModelScope.launch {
            val result = runCatching {
                brushNextResult.value = ViewState.onNetLoading()
                val bean = QuestionRequestBean(brushType)
                repository.brushNext(bean)
            }
            launchWork(result, brushNextResult)
        }
    }

    fun brushSubmit(
        brushID: String,
        answers: String,
        elapsedTime: String,
        isReTest: String,
        isFinished: String
    ) {
        viewModelScope.launch {
            val result = runCatching {
                // Every argument is forwarded as a string, so the caller formats answers,
                // elapsedTime and the isReTest and isFinished flags.
                brushSubmitResult.value = ViewState.onNetLoading()
                // platform is always "android".
                val bean = SubmitPaperRequestBean(
                    brushID = brushID,
                    answers = answers,
                    elapsedTime = elapsedTime,
                    platform = "android",
                    isReTest = isReTest,
                    isFinished = isFinished
                )
                repository.brushSubmit(bean)
            }
            launchWork(result, brushSubmitResult)
        }
    }

    /**
     * 返回指定页的试题
     */
    fun brushPreQuestions(brushId: String, pageIndex: Int) {
        viewModelScope.launch {
            val result = runCatching {
                brushPreQuestionsResult.value = ViewState.onNetLoading()
                // pageIndex goes into the bean unchanged, so the page numbering is whatever the
                // repository and server use.
                val bean = BrushPrevRequestBean(brushId, pageIndex)
                repository.brushPreQuestions(bean)
            }
            launchWork(result, brushPreQuestionsResult)
        }
    }

    /**
     * 记录查看详情，获取详情
     */
    fun brushDetail(brushId: String, pageIndex: Int, viewError: String = "0") {
        viewModelScope.launch {
            val result = runCatching {
                brushDetailQuestionsResult.value = ViewState.onNetLoading()
                // The bean takes viewError before pageIndex, which is the reverse of this method's
                // parameter order. When no viewError is given, "0" is sent.
                val bean = BrushDetailRequestBean(brushId, viewError, pageIndex)
                repository.brushDetail(bean)
            }
            launchWork(result, brushDetailQuestionsResult)
        }
    }

    /**
     * 返回给出的答案是否需要判断对错
     */
    fun brushTextAnswerCheck(brushId: String, qId: String, answerText: String) {
        viewModelScope.launch {
            val result = runCatching {
                brushTextCheckResult.value = ViewState.onNetLoading()
                // The check is made per question: qId picks the question within brushId, and
                // answerText is sent as typed.
                val bean = BrushCheckAnswerRequestBean(brushId, qId, answerText)
                repository.brushTextAnswerCheck(bean)
            }
            launchWork(result, brushTextCheckResult)
        }
    }

}
