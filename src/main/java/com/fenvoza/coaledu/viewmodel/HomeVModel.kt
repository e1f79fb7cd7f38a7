/*
 * Starts the network requests behind the home screens and exposes each result as a LiveData of
 * ViewState for the UI to observe. Most public methods follow one pattern: launch in
 * viewModelScope, set the matching LiveData to a loading state, call HomeRepository or RequestApi,
 * and pass the wrapped outcome to a ZViewModel helper that updates the same LiveData. Each request
 * has its own LiveData, except both banner loaders, which share homeBanner. The view model keeps
 * one repository, one device string and one API reference for all calls.
 */
package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvoza.coaledu.api.RequestApi
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.CompanyInfoBean
import com.fenvoza.coaledu.bean.HomeBannerBean
import com.fenvoza.coaledu.bean.NewsHomeBannerBean
import com.fenvoza.coaledu.bean.QaReplyBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.SkillCatalogBean
import com.fenvoza.coaledu.bean.SkillDutyBean
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.bean.SpecialListBean
import com.fenvoza.coaledu.bean.ToutiaoBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.repository.HomeRepository
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.datafactory.bean.LivingSimpleListBean
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import kotlinx.coroutines.launch

/**
 * Each fetch method is independent and may be called in any order or repeatedly; a repeated call
 * sets the loading state again and launches a second coroutine without cancelling the first.
 */
class HomeVModel : ZViewModel() {

    /**
     * Built lazily, so the repository is created on the first request that needs it rather than
     * when the view model is constructed.
     */
    private val repository: HomeRepository by lazy { HomeRepository() }

    /**
     * Computed once at construction from the application context and reused as the first argument
     * of every direct RequestApi call below, so changes in device state after creation are not
     * reflected.
     */
    val deviceInfo: String = DeviceUtils.getDeviceUtils(BaseApp.context).toString()

    /**
     * Used only by getRecommendTeachers and getSpecialList, which bypass the repository and call
     * the service directly with deviceInfo.
     */
    val api: RequestApi = RetrofitClient.instance.service

    // 首页轮播图获取结果
    val homeBanner = MutableLiveData<ViewState<HomeBannerBean>>()

    // 首页推荐课程获取结果
    val homeRecCourse = MutableLiveData<ViewState<List<RecCourseBean>>>()

    // 首页系统通知获取结果
    val homeToutiao = MutableLiveData<ViewState<ToutiaoBean>>()

    // 获取未读消息数结果
    val mUnReadMessage = MutableLiveData<ViewState<UserBean>>()

    // 获取最新版本
    val mAppVersion = MutableLiveData<ViewState<UserBean>>()

    // 刷新token的结果
    val refreshTokenResult = MutableLiveData<ViewState<UserInfoBean>>()

    // 公司信息获取结果
    val mCompanyInfoResult = MutableLiveData<ViewState<CompanyInfoBean>>()

    // 首页精品课程
    val homeExcellentCourse = MutableLiveData<ViewState<List<RecCourseBean>>>()

    // 首页象限专题选择
    val mSpecialListResult  = MutableLiveData<ViewState<SpecialListBean>>()

    // 首页精品课程/名师课程
    val mTeacherResult = MutableLiveData<ViewState<List<RecCourseBean>>>()

    val newsHomeBanner = MutableLiveData<ViewState<NewsHomeBannerBean>>()

    val mSkillDutyQaResult = MutableLiveData<ViewState<SkillDutyBean>>()

    val mSkillRecommendDoctorResult = MutableLiveData<ViewState<List<RecCourseBean>>>()

    val mSkillRecommendCourseResult = MutableLiveData<ViewState<List<RecCourseBean>>>()

    /**
     * Living and not-started lives come from the same repository call but land in separate
     * LiveData, so both lists can load at the same time without overwriting each other.
     */
    val mSkillRecommendCourseLiveLivingResult = MutableLiveData<ViewState<List<LivingSimpleBean>>>()

    val mSkillRecommendCourseLiveNotStartResult = MutableLiveData<ViewState<List<LivingSimpleBean>>>()

    val mSkillRecommendSpecialResult = MutableLiveData<ViewState<List<SpecialBean>>>()

    val mSkillHotReplyResult = MutableLiveData<ViewState<List<QaReplyBean>>>()

    // 直播结果
    val skillLivesResult = MutableLiveData<ViewState<LivingSimpleListBean>>()
    /**
     * Filled by skillCatalogParent; skillLivesResult above is filled by skillLives.
     */
    val skillCatalogsResult = MutableLiveData<ViewState<List<SkillCatalogBean>>>()

    fun getNewsHomeBanner_2() {
        // viewModelScope runs on the main dispatcher, which is why the loading state can be
        // assigned with value instead of postValue.
        viewModelScope.launch {
            // runCatching turns the loading assignment and the suspend call into a Result, so a
            // thrown network or parsing error reaches launchWork as a failure instead of crashing
            // the coroutine.
            runCatching {
                newsHomeBanner.value = ViewState.onNetLoading()
                repository.getNewsHomeBanner()
            }.launchWork(newsHomeBanner)
        }
    }

    /**
     * The defaults are passed through as strings unchanged; callers override them only when they
     * need a different catalog depth or shape.
     */
    fun skillCatalogParent(maxLevel: String = "2", isTree: String = "Y") {
        viewModelScope.launch {
            runCatching {
                skillCatalogsResult.value = ViewState.onNetLoading()
                repository.skillCatalogParent(maxLevel, isTree)
            }.launchWork(skillCatalogsResult)
        }
    }

    /**
     * The caller supplies the whole query map, which is forwarded to the repository without checks
     * or added keys.
     */
    fun skillLives(map: HashMap<String, String>) {
        viewModelScope.launch {
            runCatching {
                skillLivesResult.value = ViewState.onNetLoading()
                repository.skillLives(map)
            }.launchWork(skillLivesResult)
        }
    }

    fun skillHomeHotReply() {
        viewModelScope.launch {
            runCatching {
                mSkillHotReplyResult.value = ViewState.onNetLoading()
                repository.skillHomeHotReply()
            }.launchWork(mSkillHotReplyResult)
        }
    }

    fun skillHomeDutyQa() {
        viewModelScope.launch {
            runCatching {
                mSkillDutyQaResult.value = ViewState.onNetLoading()
                repository.skillHomeDutyQa()
            }.launchWork(mSkillDutyQaResult)
        }
    }

    fun skillHomeRecommendDoctor() {
        viewModelScope.launch {
            runCatching {
                mSkillRecommendDoctorResult.value = ViewState.onNetLoading()
                repository.skillHomeRecommendDoctor()
            }.launchWork(mSkillRecommendDoctorResult)
        }
    }

    fun skillHomeRecommendCourse() {
        viewModelScope.launch {
            runCatching {
                mSkillRecommendCourseResult.value = ViewState.onNetLoading()
                repository.skillHomeRecommendCourse()
            }.launchWork(mSkillRecommendCourseResult)
        }
    }

    fun skillHomeRecommendCourseLiveLiving() {
        viewModelScope.launch {
            runCatching {
                mSkillRecommendCourseLiveLivingResult.value = ViewState.onNetLoading()
                // This map holds only liveStatus; it is the sole difference from
                // skillHomeRecommendCourseLiveNotStart, which sends NoStart to the same repository
                // method.
                val map = hashMapOf("liveStatus" to "Living")
                repository.skillHomeRecommendCourseLive(map)
            }.launchWork(mSkillRecommendCourseLiveLivingResult)
        }
    }

    fun skillHomeRecommendCourseLiveNotStart() {
        viewModelScope.launch {
            runCatching {
                mSkillRecommendCourseLiveNotStartResult.value = ViewState.onNetLoading()
                val map = hashMapOf("liveStatus" to "NoStart")
                repository.skillHomeRecommendCourseLive(map)
            }.launchWork(mSkillRecommendCourseLiveNotStartResult)
        }
    }

    fun skillHomeRecommendSpecial() {
        viewModelScope.launch {
            runCatching {
                mSkillRecommendSpecialResult.value = ViewState.onNetLoading()
                repository.skillHomeRecommendSpecial()
            }.launchWork(mSkillRecommendSpecialResult)
        }
    }

    /**
     * 刷新token
     */
    fun refreshToken() {
        // The outcome goes to refreshTokenResult; this method does not itself write the new token
        // anywhere, so storing it is up to whatever observes the result.
        viewModelScope.launch {
            runCatching {
                refreshTokenResult.value = ViewState.onNetLoading()
                repository.refreshToken()
            }.launchWork(refreshTokenResult)
        }
    }

    /**
     * 获取最新版本号
     */
    fun getUpdateVersion(vCode: String, vName: String, foredown: String = "N") {
        // Unlike most loaders here, the result goes through launchSpecialWork rather than
        // launchWork; foredown is sent as N unless the caller overrides it.
        viewModelScope.launch {
            runCatching {
                mAppVersion.value = ViewState.onNetLoading()
                repository.getUpdateVersion(vCode, vName, foredown)
            }.launchSpecialWork(mAppVersion)
        }
    }

    /**
     * 获取系统消息数量
     */
    fun getUnReadMessage() {
        // Also uses launchSpecialWork, sharing the update-check handling path rather than the one
        // used by the home content loaders.
        viewModelScope.launch {
            runCatching {
                mUnReadMessage.value = ViewState.onNetLoading()
                repository.getUnReadMessage()
            }.launchSpecialWork(mUnReadMessage)
        }
    }

    fun getCompanyInfo() {
        viewModelScope.launch {
            runCatching {
                mCompanyInfoResult.value = ViewState.onNetLoading()
                repository.getCompanyInfo()
            }.launchWork(mCompanyInfoResult)
        }
    }

    /**
     * Reads the stored token synchronously from SPUtils; no request is made and no LiveData is
     * touched.
     */
    fun getToken(): String {
        return SPUtils.getUserToken()
    }

    /**
     * 获取首页轮播图
     */
    fun getHomeBanner_2() {
        // Writes into homeBanner, the same LiveData used by getSkillHomeBanner; if both run,
        // observers receive whichever result arrives last.
        viewModelScope.launch {
            runCatching {
                homeBanner.value = ViewState.onNetLoading()
                repository.getHomeBanner()
            }.launchWork(homeBanner)
        }
    }


    /**
     * 获取首页轮播图-技能培训
     */
    fun getSkillHomeBanner() {
        // Shares homeBanner with getHomeBanner_2, so the observer cannot tell from the LiveData
        // alone which banner source produced a given state.
        viewModelScope.launch {
            runCatching {
                homeBanner.value = ViewState.onNetLoading()
                repository.getSkillHomeBanner()
            }.launchWork(homeBanner)
        }
    }

    /**
     * 获取首页推荐课程
     */
    fun getRecCourse() {
        viewModelScope.launch {
            runCatching {
                homeRecCourse.value = ViewState.onNetLoading()
                repository.getRecCourse()
            }.launchWork(homeRecCourse)
        }
    }

    /**
     * 获取首页系统通知
     */
    fun getHomeToutiao(map: HashMap<String, String>) {
        viewModelScope.launch {
            runCatching {
                homeToutiao.value = ViewState.onNetLoading()
                repository.getHomeToutiao(map)
            }.launchWork(homeToutiao)
        }
    }

    /**
     * 获取首页精品课程
     */
    fun getHomeExcellentCourse_2() {
        viewModelScope.launch {
            runCatching {
                homeExcellentCourse.value = ViewState.onNetLoading()
                repository.getHomeExcellentCourse()
            }.launchWork(homeExcellentCourse)
        }
    }

    /**
     * 获取推荐老师
     */
    fun getRecommendTeachers(map: HashMap<String, String>) {
        // Calls RequestApi directly instead of going through HomeRepository, using the same
        // loading-then-launchWork pattern as the repository loaders.
        viewModelScope.launch {
            runCatching {
                mTeacherResult.value = ViewState.onNetLoading()
                // deviceInfo goes first, followed by the caller's map unchanged.
                api.getRecommendTeachersV1(deviceInfo, map)
            }.launchWork(mTeacherResult)
        }
    }

    /**
     * 获取象限列表
     */
    fun getSpecialList(isCollected: String, isFree: String,
                       signStatus: String, pageIndex: String, pageSize: String,
                       startDate: String = "", endDate: String = "", type: String = "") {
        // Unlike the other loaders, this one does not set a loading state itself; it hands the
        // target LiveData and the request block to the from helper.
        from(mSpecialListResult) {
            // All eight keys are always sent, even when startDate, endDate and type keep their
            // default values, so the request always carries the same parameter set.
            api.specialList(deviceInfo, mapOf("isCollected" to isCollected,
                        "isFree" to isFree,
                        "signStatus" to signStatus,
                        "pageIndex" to pageIndex,
                        "pageSize" to pageSize,
                        "startDate" to startDate,
                        "endDate" to endDate,
                        "type" to type
                ))
        }
    }

}
