/*
 * Exposes exam-related network requests to the UI as LiveData streams, with one MutableLiveData
 * for each request type. Each public method starts a coroutine in viewModelScope. Most of them
 * first set their LiveData to ViewState.onNetLoading(), then call ExamRepository (faceVerify calls
 * RequestApi directly), then pass the runCatching Result and that same LiveData to a ZViewModel
 * helper: launchWork, launchSpecialWork, from or allFrom. Callers read results by observing the
 * LiveData field, not from a return value. Calls are not cancelled or de-duplicated, so repeated
 * or overlapping calls write into the same LiveData in whatever order they finish.
 */
package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvoza.coaledu.api.RequestApi
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.AllExamListBean
import com.fenvoza.coaledu.bean.AnswerRecordsBean
import com.fenvoza.coaledu.bean.BrushRuleBean
import com.fenvoza.coaledu.bean.DailyPracticeListBean
import com.fenvoza.coaledu.bean.ExamCenterCategoriesBean
import com.fenvoza.coaledu.bean.ExamHandPaperConfigBean
import com.fenvoza.coaledu.bean.ExamList
import com.fenvoza.coaledu.bean.ExamQuestionListBean
import com.fenvoza.coaledu.bean.FaceCheckResultBean
import com.fenvoza.coaledu.bean.FormalExamBean
import com.fenvoza.coaledu.bean.HandPaperBean
import com.fenvoza.coaledu.bean.HomeBannerBean
import com.fenvoza.coaledu.bean.MyExamBean
import com.fenvoza.coaledu.bean.PaperBean
import com.fenvoza.coaledu.bean.SkillCatalogBean
import com.fenvoza.coaledu.bean.SpecialExamListBean
import com.fenvoza.coaledu.repository.ExamRepository
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils
import kotlinx.coroutines.launch

class ExamVModel : ZViewModel() {
    /**
     * Retrofit service taken from the RetrofitClient singleton at construction. Only faceVerify
     * uses it directly; every other request goes through repository.
     */
    val api: RequestApi =  RetrofitClient.getInstance().getService()
    /**
     * Computed once when the ViewModel is created, by calling toString() on the DeviceUtils result
     * for the application context. It is sent as the first argument of api.faceVerify.
     */
    val deviceInfo = DeviceUtils.getDeviceUtils(BaseApp.context).toString()
    /**
     * Built on first use, so creating the ViewModel does not create the repository. faceVerify
     * never touches it.
     */
    private val repository: ExamRepository by lazy { ExamRepository.createExamRepository() }
    /**
     * Each field below is the output channel of one or two request methods. Its value moves from
     * the loading state to whatever the helper posts from the Result.
     */
    val examCategories = MutableLiveData<ViewState<List<ExamCenterCategoriesBean>>>()
    val examList = MutableLiveData<ViewState<ExamList>>()
    val dailyPracticeResult = MutableLiveData<ViewState<DailyPracticeListBean>>()
    val formalExamList = MutableLiveData<ViewState<FormalExamBean>>()
    val allExamList = MutableLiveData<ViewState<AllExamListBean>>()
    /**
     * Shared by getRuleinit and getPaperinit. An observer sees whichever of the two finished last
     * and cannot tell from this field alone which call produced it.
     */
    val paperinit = MutableLiveData<ViewState<PaperBean>>()
    /**
     * Holds the BaseBean envelope rather than only the payload, as do saveAnswer, uploadPhoto,
     * checkDailyPracticeResult and passwordCheckResult. All of these except passwordCheckResult
     * are filled through launchSpecialWork.
     */
    val handPaper = MutableLiveData<ViewState<BaseBean<HandPaperBean>>>()
    val saveAnswer = MutableLiveData<ViewState<BaseBean<String>>>()
    val myExamInfo = MutableLiveData<ViewState<MyExamBean>>()
    val answerRecords = MutableLiveData<ViewState<AnswerRecordsBean>>()
    val homeBanner = MutableLiveData<ViewState<HomeBannerBean>>()
    val uploadPhoto = MutableLiveData<ViewState<BaseBean<Any>>>()
    val checkDailyPracticeResult = MutableLiveData<ViewState<BaseBean<Any>>>()
    val mSpecialExamList = MutableLiveData<ViewState<SpecialExamListBean>>()
    val lockVideo = MutableLiveData<ViewState<Any>>()
    val unlockVideo = MutableLiveData<ViewState<Any>>()
    val mFaceVerifyResult = MutableLiveData<ViewState<FaceCheckResultBean>>()
    val faceTokenResult = MutableLiveData<ViewState<String>>()
    val faceResult = MutableLiveData<ViewState<Any>>()
    val examHandPaperConfig = MutableLiveData<ViewState<ExamHandPaperConfigBean>>()
    val passwordCheckResult = MutableLiveData<ViewState<BaseBean<Any>>>()
    val examQuestionList = MutableLiveData<ViewState<ExamQuestionListBean>>()
    val ownerExamQuestionList = MutableLiveData<ViewState<ExamQuestionListBean>>()
    val brushRuleDetail = MutableLiveData<ViewState<BrushRuleBean>>()
    val brushCategoryTree = MutableLiveData<ViewState<List<SkillCatalogBean>>>()

    /**
     * Follows the pattern most methods here share: set the loading state first, then make the
     * suspend repository call inside runCatching.
     */
    fun getExamHandPaperConfig() {
        viewModelScope.launch {
            // runCatching turns any exception thrown inside the block into a failed Result instead
            // of ending the coroutine with it, so launchWork receives both the success and the
            // failure path.
            runCatching {
                // Assigning value directly works because viewModelScope runs on the main
                // dispatcher. The loading state is set before the request so the UI can show
                // progress while it runs.
                examHandPaperConfig.value = ViewState.onNetLoading()
                repository.getExamHandPaperConfig()
            }.let { launchWork(it, examHandPaperConfig) }
        }
    }

    /**
     * Sets no loading state of its own. It wraps certifyId in a single-entry map and leaves all
     * state handling to from.
     */
    fun faceVerifyResult(certifyId: String) {
        from(faceResult) {
            repository.faceVerifyResult(hashMapOf(
                Pair("certifyId", certifyId)
            ))
        }
    }

    /**
     * Sends the three caller values plus platform fixed to "android". For example,
     * faceVerify("12", "paper", meta) sends resourceID=12, resourceType=paper, metaInfo=meta and
     * platform=android, together with deviceInfo.
     */
    fun faceVerify(resourceID:String,resourceType:String,metaInfo:String) {
        from(faceTokenResult){
            api.faceVerify(
                deviceInfo,hashMapOf(
                    Pair("resourceID",resourceID),
                    Pair("resourceType",resourceType),
                    Pair("metaInfo",metaInfo),
                    Pair("platform","android")
                )
            )
        }
    }
    /**
     * Takes the same resourceID/resourceType pair that faceVerify sends. Its result goes to
     * mFaceVerifyResult, a separate channel from faceResult and faceTokenResult.
     */
    fun faceVerifyCheck(resourceID:String,resourceType:String) {
        from(mFaceVerifyResult){
            repository.faceVerifyCheck(hashMapOf(
                Pair("resourceID",resourceID),
                Pair("resourceType",resourceType)
            ))
        }
    }

    /**
     * Uses allFrom rather than from, and its LiveData keeps the BaseBean wrapper.
     */
    fun formalPasswordVerify( id:String) {
        allFrom(passwordCheckResult){
            repository.formalPasswordVerify(id)
        }
    }
    /**
     * Takes the same paperID/ruleID pair as releasePaperLock but writes to lockVideo, while
     * releasePaperLock writes to unlockVideo. This lets the UI track the lock and the release
     * separately.
     */
    fun lockPaper(paperID: String, ruleID: String) {
        viewModelScope.launch {
            runCatching {
                lockVideo.value = ViewState.onNetLoading()
                repository.lockPaper(paperID, ruleID)
            }.let { launchWork(it, lockVideo) }
        }
    }

    fun releasePaperLock(paperID: String, ruleID: String) {
        viewModelScope.launch {
            runCatching {
                unlockVideo.value = ViewState.onNetLoading()
                repository.releasePaperLock(paperID, ruleID)
            }.let { launchWork(it, unlockVideo) }
        }
    }
    /**
     * Takes no arguments and routes its result through launchSpecialWork. Its channel is separate
     * from dailyPracticeResult, which getDailyPractices fills.
     */
    fun checkDailyPractices() {
        viewModelScope.launch {
            runCatching {
                checkDailyPracticeResult.value = ViewState.onNetLoading()
                repository.checkDailyPractices()
            }.let { launchSpecialWork(it, checkDailyPracticeResult) }
        }
    }
    fun getExamCenterCategories() {
        viewModelScope.launch {
            runCatching {
                examCategories.value = ViewState.onNetLoading()
                repository.getExamCenterCategories()
            }.let { launchWork(it, examCategories) }
        }
    }

    /**
     * The map is passed to the repository unchanged, so choosing the query keys is left to the
     * caller.
     */
    fun getDailyPractices(map: HashMap<String, String>) {
        viewModelScope.launch {
            runCatching {
                dailyPracticeResult.value = ViewState.onNetLoading()
                repository.getDailyPractices(map)
            }.let { launchWork(it, dailyPracticeResult) }
        }
    }

    fun getExamCategoriesList(map: HashMap<String, String>) {
        viewModelScope.launch {
            runCatching {
                examList.value = ViewState.onNetLoading()
                repository.getExamCategoriesList(map)
            }.let { launchWork(it, examList) }
        }
    }

    fun getFormalExamList(map: HashMap<String, String>) {
        viewModelScope.launch {
            runCatching {
                formalExamList.value = ViewState.onNetLoading()
                repository.getFormalExamList(map)
            }.let { launchWork(it, formalExamList) }
        }
    }

    fun getSpecialExamList(map: HashMap<String, String>) {
        viewModelScope.launch {
            runCatching {
                mSpecialExamList.value = ViewState.onNetLoading()
                repository.getSpecialExamList(map)
            }.let { launchWork(it, mSpecialExamList) }
        }
    }

    fun getAllExamList(map: HashMap<String, String>) {
        viewModelScope.launch {
            runCatching {
                allExamList.value = ViewState.onNetLoading()
                repository.getAllExamList(map)
            }.let { launchWork(it, allExamList) }
        }
    }

    /**
     * Writes the same paperinit channel as getPaperinit. ruleid is passed separately from the map.
     */
    fun getRuleinit(map: HashMap<String, String>, ruleid: String) {
        viewModelScope.launch {
            runCatching {
                paperinit.value = ViewState.onNetLoading()
                repository.getRuleinit(map, ruleid)
            }.let { launchWork(it, paperinit) }
        }
    }

    fun getPaperinit(map: HashMap<String, String>, paperid: String) {
        viewModelScope.launch {
            runCatching {
                paperinit.value = ViewState.onNetLoading()
                repository.getPaperinit(map, paperid)
            }.let { launchWork(it, paperinit) }
        }
    }
    /**
     * Logs the whole submitted map at error level before the request, then follows the
     * loading-then-launchSpecialWork pattern.
     */
    fun handPaper(map: HashMap<String, String>) {
        LogUtils.e("handPaper===$map")
        viewModelScope.launch {
            runCatching {
                handPaper.value = ViewState.onNetLoading()
                repository.handPaper(map)
            }.let { launchSpecialWork(it, handPaper) }
        }
    }
    /**
     * Each call saves on its own. If answers are saved in quick succession, saveAnswer holds the
     * state of whichever request finished last.
     */
    fun saveAnswer(map: HashMap<String, String>) {
        viewModelScope.launch {
            runCatching {
                saveAnswer.value = ViewState.onNetLoading()
                repository.saveAnswer(map)
            }.let { launchSpecialWork(it, saveAnswer) }
        }
    }

    /**
     * Takes no parameters, so observers of myExamInfo see the loading state and then the result
     * for the current session's data.
     */
    fun myExamInfo() {
        viewModelScope.launch {
            runCatching {
                myExamInfo.value = ViewState.onNetLoading()
                repository.myExamInfo()
            }.let { launchWork(it, myExamInfo) }
        }
    }

    fun getAnswerRecords(map: HashMap<String, String>) {
        viewModelScope.launch {
            runCatching {
                answerRecords.value = ViewState.onNetLoading()
                repository.getAnswerRecords(map)
            }.let { launchWork(it, answerRecords) }
        }
    }

    fun getHomeBanner() {
        viewModelScope.launch {
            runCatching {
                homeBanner.value = ViewState.onNetLoading()
                repository.getHomeBanner()
            }.let { launchWork(it, homeBanner) }
        }
    }

    /**
     * The request map is String to String, so any photo content must already be encoded as strings
     * by the caller.
     */
    fun uploadPhoto(map:HashMap<String, String>) {
        viewModelScope.launch {
            runCatching {
                uploadPhoto.value = ViewState.onNetLoading()
                repository.uploadPhoto(map)
            }.let { launchSpecialWork(it, uploadPhoto) }
        }
    }

    /**
     * Returns the same bean type as getOwnerExamQuestionList but into a separate LiveData, so the
     * two lists can be observed side by side without overwriting each other.
     */
    fun getExamQuestionList(map: HashMap<String, String>) {
        viewModelScope.launch {
            runCatching {
                examQuestionList.value = ViewState.onNetLoading()
                repository.getExamQuestionList(map)
            }.let { launchWork(it, examQuestionList) }
        }
    }

    fun getOwnerExamQuestionList(map: HashMap<String, String>) {
        viewModelScope.launch {
            runCatching {
                ownerExamQuestionList.value = ViewState.onNetLoading()
                repository.getOwnerExamQuestionList(map)
            }.let { launchWork(it, ownerExamQuestionList) }
        }
    }

    /**
     * Takes only the rule id as a plain String, unlike the map-based list requests.
     */
    fun getBrushRuleDetail(id: String) {
        viewModelScope.launch {
            runCatching {
                brushRuleDetail.value = ViewState.onNetLoading()
                repository.getBrushRuleDetail(id)
            }.let { launchWork(it, brushRuleDetail) }
        }
    }

    /**
     * Fills brushCategoryTree, which, like examCategories, carries a List rather than a single
     * bean.
     */
    fun getExamCatalogTree(map: HashMap<String, String>) {
        viewModelScope.launch {
            runCatching {
                brushCategoryTree.value = ViewState.onNetLoading()
                repository.getExamCatalogTree(map)
            }.let { launchWork(it, brushCategoryTree) }
        }
    }
}
