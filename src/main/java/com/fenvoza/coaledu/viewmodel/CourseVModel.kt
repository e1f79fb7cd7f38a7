/*
 * Exposes course, account, face-check, study-progress and video-lock requests to screens as
 * observable ViewState values held in MutableLiveData fields. The methods that launch explicitly
 * set their holder to a loading state, call CourseRepository inside runCatching, and hand the
 * caught Result to launchWork or launchSpecialWork together with that same holder. The remaining
 * methods pass a holder and a RequestApi call straight to the ZViewModel helpers from or allFrom.
 * Several holders are written by more than one method, so an observer sees the states of whichever
 * of those calls ran last. Direct api calls carry deviceInfo, which is computed once when the
 * ViewModel is built.
 */
package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvoza.coaledu.api.RequestApi
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.AuthPicBean
import com.fenvoza.coaledu.bean.ChapterDirectorysBean
import com.fenvoza.coaledu.bean.CourseCenterBean
import com.fenvoza.coaledu.bean.CourseClassifyBean
import com.fenvoza.coaledu.bean.CourseClassifyV2Item
import com.fenvoza.coaledu.bean.CourseComment
import com.fenvoza.coaledu.bean.CourseCommentBean
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.CourseScheduleBean
import com.fenvoza.coaledu.bean.FaceCheckResultBean
import com.fenvoza.coaledu.bean.HottestCourseBean
import com.fenvoza.coaledu.bean.KeyValueBean
import com.fenvoza.coaledu.bean.ModuleBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.Source
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.bean.StudyWayBean
import com.fenvoza.coaledu.bean.ToutiaoBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.repository.CourseRepository
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.datafactory.bean.LivingTeacherBean
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils
import com.google.gson.JsonElement
import java.util.HashMap
import kotlinx.coroutines.launch

/**
 * Inherits the from, allFrom, launchWork and launchSpecialWork helpers from ZViewModel, and every
 * public request in this class ends in exactly one of them, always with the holder that the
 * request is meant to fill.
 */
class CourseVModel : ZViewModel() {
    /**
     * The lazy delegate creates CourseRepository on the first repository call, not at
     * construction, so an instance that only uses api-backed methods such as getModuleList never
     * creates one.
     */
    private val repository: CourseRepository by lazy { CourseRepository() }
    /**
     * Taken from the RetrofitClient singleton when the ViewModel is created; the from and allFrom
     * methods call this service directly and do not go through the repository.
     */
    val api: RequestApi = RetrofitClient.getInstance().service
    /**
     * Read once from BaseApp.context at construction and stored as a String, so device changes
     * after that point do not reach requests; every direct api call in this class passes this
     * value.
     */
    val deviceInfo: String = DeviceUtils.getDeviceUtils(BaseApp.context).toString()
    /**
     * Written by getLogin, getLoginV2 and getTeachLogin, so an observer cannot tell from the value
     * alone which of the three login flows produced it.
     */
    val mLogin = MutableLiveData<ViewState<UserBean>>()
    /**
     * Also receives the loading state and result of getChangePhone, not only those of getRegister.
     */
    val mRegister = MutableLiveData<ViewState<UserBean>>()
    val resetPassword = MutableLiveData<ViewState<BaseBean<Any>>>()
    val resetPasswordBySafeTicket = MutableLiveData<ViewState<BaseBean<JsonElement>>>()
    val verifyResetPasswordSmsCodeResult = MutableLiveData<ViewState<BaseBean<String>>>()
    /**
     * Shared with getUploadVideoSchedule and getUploadVideoScheduleV2, so an observer of this
     * holder also receives video-progress upload states from the same instance.
     */
    val mSmsSend = MutableLiveData<ViewState<UserBean>>()
    val mCourseCenter = MutableLiveData<ViewState<List<CourseCenterBean>>>()
    /**
     * Also filled by getTeacherDetail, which sends teacher details through the same
     * CourseDetailBean-typed holder.
     */
    val mCourseDetail = MutableLiveData<ViewState<CourseDetailBean>>()

    /*推荐课程数据*/
    val mCourseCatalogTree = MutableLiveData<ViewState<List<RecCourseBean>>>()

    /*推荐课程header*/
    val mRecCourse = MutableLiveData<ViewState<ToutiaoBean>>()

    /*最热批量数据*/
    val mRecCoursePopular = MutableLiveData<ViewState<List<Source>>>()

    /*最热header*/
    val mCoursePopular = MutableLiveData<ViewState<ToutiaoBean>>()

    /*最新课程数据*/
    val mRaiseCourses = MutableLiveData<ViewState<List<Source>>>()

    /*最新课程header*/
    val mCourseLatest = MutableLiveData<ViewState<ToutiaoBean>>()

    /*课程分类数据*/
    val mCourseFirst = MutableLiveData<ViewState<List<CourseClassifyV2Item>>>()
    /**
     * mCourseFirst, mCourseSecond and mCourseThird are all filled by repository.getCourseClassify;
     * only the map the caller passes differs, and separate holders let the three levels load and
     * fail independently.
     */
    val mCourseSecond = MutableLiveData<ViewState<List<CourseClassifyV2Item>>>()
    val mCourseThird = MutableLiveData<ViewState<List<CourseClassifyV2Item>>>()

    /*课程-学习方式*/
    val mCourseStudyWay = MutableLiveData<ViewState<StudyWayBean>>()
    /**
     * Filled only by getCourseDetailRec with the CourseClassifyBean result for a course id.
     */
    val mCourseDetailRec = MutableLiveData<ViewState<CourseClassifyBean>>()
    val mCourseDetailSpeaker = MutableLiveData<ViewState<List<LivingTeacherBean>>>()
    /**
     * Written by both getCourseDetailHandouts and getHandoutImg.
     */
    val mCourseDetailHandouts = MutableLiveData<ViewState<CourseListDataBean>>()
    /**
     * The most shared holder: getRecCoursePopular, getCourseDetailPractice, getCoursePlayPractice
     * and getTeacherList all post here, so a later call replaces the state left by an earlier one.
     */
    val mCourseDetailPractice = MutableLiveData<ViewState<CourseListDataBean>>()
    val mCourseDetailNote = MutableLiveData<ViewState<CourseListDataBean>>()
    /**
     * Written by getCourseDetailAttention, getCancelAttention, postComment, getCourseNote and
     * getAskQuestion, each through launchSpecialWork.
     */
    val mCourseDetailAttention = MutableLiveData<ViewState<BaseBean<Any>>>()
    val mCourseSchedule = MutableLiveData<ViewState<CourseScheduleBean>>()
    val courseComment = MutableLiveData<ViewState<BaseBean<CourseComment>>>()
    /**
     * Filled by getCourseDetailChapter and by getCourseDirectory, which adds optional class and
     * special context.
     */
    val mCourseDetailChapter = MutableLiveData<ViewState<ChapterDirectorysBean>>()

    /*评论列表*/
    val mCommentList = MutableLiveData<ViewState<CourseCommentBean>>()

    /*我要提问*/
    val mAskQuestion = MutableLiveData<ViewState<CourseListDataBean>>()

    /*记录浏览的课程*/
    val mBrowseLog = MutableLiveData<ViewState<Any>>()

    /*获取验证码*/
    val mVerificationCode = MutableLiveData<ViewState<UserInfoBean>>()

    /*课程分享*/
    val mCourseShare = MutableLiveData<ViewState<UserBean>>()

    /**
     * Filled by the no-argument getRecCourse overload; the overload that takes a map writes
     * mRecCourse instead.
     */
    val homeRecCourse = MutableLiveData<ViewState<List<RecCourseBean>>>()

    /**
     * 首页名师优课
     */
    val homeExcellentCourse = MutableLiveData<ViewState<List<RecCourseBean>>>()

    /*课程话题*/
    val mTopic = MutableLiveData<ViewState<CourseListDataBean>>()

    /*第三方授权登录*/
    val socialBind = MutableLiveData<ViewState<UserBean>>()

    /*未读的消息数最后一条消息*/
    val mUnReadMessage = MutableLiveData<ViewState<UserBean>>()

    /**检查是否上锁(全部章节)*/
    val checkLock = MutableLiveData<ViewState<Any>>()
    /**检查是否上锁(全部章节)*/
    val chapterCheckLock = MutableLiveData<ViewState<Any>>()

    /**上锁(根据章节)*/
    /**
     * 获取视频播放锁定信息
     */
    val lockVideo = MutableLiveData<ViewState<Any>>()

    /**解锁(根据章节)*/
    val unlockVideo = MutableLiveData<ViewState<Any>>()

    /**实时更新学习的时长*/
    val remainingTimeResult = MutableLiveData<ViewState<Any>>()

    /*上传用户头像*/
    val uploadPhoto = MutableLiveData<ViewState<BaseBean<Any>>>()

    /*学习地图-相关课程*/
    val mTeacherCoursesResult = MutableLiveData<ViewState<List<RecCourseBean>>>()

    /*学习地图-相关直播*/
    val mTeacherLivingsResult = MutableLiveData<ViewState<List<LivingSimpleBean>>>()

    /*学习地图-相关专题*/
    val mTeacherSpecialsResult = MutableLiveData<ViewState<List<SpecialBean>>>()

    /**
     * The only holder in this class that is filled through allFrom rather than from, launchWork or
     * launchSpecialWork.
     */
    val mCourseSignResult = MutableLiveData<ViewState<BaseBean<Any>>>()

    /**
     * Receives the outcome of getUpdateVersion through launchSpecialWork.
     */
    val mAppVersion = MutableLiveData<ViewState<UserBean>>()

    /*获取认证的力*/
    val mAuthPic = MutableLiveData<ViewState<AuthPicBean>>()

    /*人脸校验结果*/
    val mFaceVerifyResult = MutableLiveData<ViewState<FaceCheckResultBean>>()

    /**百度人脸识别*/
    val faceTokenResult = MutableLiveData<ViewState<String>>()

    /*百度人脸识别-校验结果*/
    val faceResult = MutableLiveData<ViewState<Any>>()

    /*最热课程数据列表*/
    val mHottestCourses = MutableLiveData<ViewState<List<HottestCourseBean>>>()

    /*模块列表*/
    val mModuleList = MutableLiveData<ViewState<List<ModuleBean>>>()

    /*专题列表*/
    val mModuleSpecials = MutableLiveData<ViewState<List<RecCourseBean>>>()

    /*讲师类别*/
    val mSpeakerTypes = MutableLiveData<ViewState<List<KeyValueBean>>>()

    /**
     * Shares mModuleList with getModuleListNoExam, so the list shown is the one from whichever of
     * the two calls finished last.
     */
    fun getModuleList() {
        from(mModuleList) {
            api.getModuleList(deviceInfo)
        }
    }

    /**
     * Same holder and flow as getModuleList, differing only in the RequestApi endpoint called.
     */
    fun getModuleListNoExam() {
        from(mModuleList) {
            api.getModuleListNoExam(deviceInfo)
        }
    }

    //课程签到
    fun courseSign(
        id: String,
        classId: String,
    ) {

        // Uses allFrom where sibling methods use from; the id, classId and deviceInfo go to the
        // API unchanged.
        allFrom(mCourseSignResult) { api.courseSign(id, classId, deviceInfo) }
    }
    //讲师相关课程
    fun getTeacherCourses(id: String) {
        // Posts the teacher's course list through from, with the teacher id and deviceInfo as the
        // only arguments.
        from(mTeacherCoursesResult){
            api.getTeacherDetailCourses(id, deviceInfo)
        }
    }

    //讲师相关专题
    fun getTeacherSpecials(id: String) {
        // Like getTeacherCourses, but the special list goes to mTeacherSpecialsResult.
        from(mTeacherSpecialsResult){
            api.getTeacherDetailSpecials(id, deviceInfo)
        }
    }

    //获取人脸识别认证结果
    fun faceVerifyResult(certifyId: String) {
        // Wraps certifyId in a one-entry map, for example certifyId "abc" becomes {certifyId=abc},
        // and sends it through the repository, not through api.
        from(faceResult){
            repository.faceVerifyResult(
                hashMapOf<String, String>("certifyId" to certifyId)
            )
        }

    }

    //人脸认证接口
    fun faceVerify(
        resourceID: String,
        resourceType: String,
        metaInfo: String,
    ) {

        // Calls api directly with deviceInfo and a fresh four-entry map, posting the returned
        // String to faceTokenResult.
        from(faceTokenResult){api.faceVerify(deviceInfo,
            hashMapOf<String, String>()
                .apply {
                    this["resourceID"] = resourceID
                    this["resourceType"] = resourceType
                    this["metaInfo"] = metaInfo
                    // The platform entry is fixed and does not depend on any argument, so every
                    // call sends the same value.
                    this["platform"] = "android"
                }
        )
        }
    }
    //人脸检验接口
    fun faceVerifyCheck(resourceID: String, resourceType: String) {
        // Builds a two-entry map of resourceID and resourceType and posts the repository's
        // FaceCheckResultBean to mFaceVerifyResult.
        from(mFaceVerifyResult){
            repository.faceVerifyCheck(
                hashMapOf<String, String>()
                    .apply {
                        this["resourceID"] = resourceID
                        this["resourceType"] = resourceType
                    }
            )
        }

    }

    //获取认证照片
    fun getAuthPic() {
        // Runs on viewModelScope, whose dispatcher is the main thread, so assigning value directly
        // (rather than postValue) is allowed here and in every similar launch below.
        viewModelScope.launch {
            // Setting loading inside runCatching means observers see loading before the request,
            // and any Throwable from the repository, cancellation included, becomes a failed
            // Result rather than escaping the coroutine.
            val result = runCatching {
                mAuthPic.value = ViewState.onNetLoading()
                repository.getAuthPic()
            }
            // The Result, success or failure, is always handed on; launchWork decides how it maps
            // to the final ViewState of mAuthPic.
            launchWork(result, mAuthPic)
        }
    }

    //检查版本更新
    fun getUpdateVersion(vCode: String, vName: String, foredown: String = "N") {
        // foredown defaults to "N" when the caller omits it and is passed to the repository
        // unchanged alongside vCode and vName.
        viewModelScope.launch {
            val result = runCatching {
                mAppVersion.value = ViewState.onNetLoading()
                repository.getUpdateVersion(vCode, vName, foredown)
            }
            // Uses launchSpecialWork rather than launchWork, so the result goes through the other
            // ZViewModel helper.
            launchSpecialWork(result, mAppVersion)
        }
    }

    fun getSpeakerTypes() {
        // Posts the key/value list of speaker types through from, with deviceInfo as the only
        // argument.
        from(mSpeakerTypes) {
            api.getSpeakerTypes(deviceInfo)
        }
    }

    fun getTeacherLivings(id: String) {
        // Sends the teacher id and deviceInfo, and the live list goes to mTeacherLivingsResult.
        from(mTeacherLivingsResult) { api.getTeacherDetailLivings(id, deviceInfo) }
    }

    fun getUnReadMessage() {
        // Loading, then the repository call, then launchSpecialWork on mUnReadMessage, in that
        // order.
        viewModelScope.launch {
            val result = runCatching {
                mUnReadMessage.value = ViewState.onNetLoading()
                repository.getUnReadMessage()
            }
            launchSpecialWork(result, mUnReadMessage)
        }
    }

    /**
     * Takes the caller-supplied next-page address as-is; paging state is not kept here, so the
     * caller must supply the next address on each call.
     */
    fun getTopicMore(appNextPageUrl: String) {
        viewModelScope.launch {
            val result = runCatching {
                mTopic.value = ViewState.onNetLoading()
                repository.getTopicMore(appNextPageUrl)
            }
            launchSpecialWork(result, mTopic)
        }
    }

    /**
     * The no-argument overload, feeding the home list holder rather than mRecCourse.
     */
    fun getRecCourse() {
        viewModelScope.launch {
            val result = runCatching {
                homeRecCourse.value = ViewState.onNetLoading()
                repository.getRecCourse()
            }
            launchWork(result, homeRecCourse)
        }
    }

    /**
     * Same flow as getRecCourse, writing the excellent-course list to homeExcellentCourse.
     */
    fun getHomeExcellentCourse() {
        viewModelScope.launch {
            val result = runCatching {
                homeExcellentCourse.value = ViewState.onNetLoading()
                repository.getHomeExcellentCourse()
            }
            launchWork(result, homeExcellentCourse)
        }
    }

    /**
     * Posts the share result for course id through launchSpecialWork into mCourseShare.
     */
    fun getCourseShareIntegral(id: String) {
        viewModelScope.launch {
            val result = runCatching {
                mCourseShare.value = ViewState.onNetLoading()
                repository.getCourseShareIntegral(id)
            }
            launchSpecialWork(result, mCourseShare)
        }
    }

    /**
     * The caller's map is passed to the repository untouched; the result lands in mLogin, shared
     * with the other login methods.
     */
    fun getLogin(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = runCatching {
                mLogin.value = ViewState.onNetLoading()
                repository.getLogin(map)
            }
            launchSpecialWork(result, mLogin)
        }
    }
    fun getLoginV2(map: HashMap<String, String>) {
        viewModelScope.launch {
            // The explicit type argument fixes the Result type to UserBean so it matches mLogin.
            val result = kotlin.runCatching<UserBean> {
                mLogin.value = ViewState.onNetLoading()
                repository.getLoginV2(map)
            }
            launchSpecialWork(result, mLogin)
        }
    }

    /**
     * A third login path into mLogin, using the repository's teacher login call.
     */
    fun getTeachLogin(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching<UserBean> {
                mLogin.value = ViewState.onNetLoading()
                repository.getTeachLogin(map)
            }
            launchSpecialWork(result, mLogin)
        }
    }

    /**
     * Posts to mSmsSend, which the video-progress uploads also use.
     */
    fun getSmsSend(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching<UserBean> {
                mSmsSend.value = ViewState.onNetLoading()
                repository.getSmsSend(map)
            }
            launchSpecialWork(result, mSmsSend)
        }
    }

    /**
     * Loading and result both go to verifyResetPasswordSmsCodeResult, typed as a String payload in
     * BaseBean.
     */
    fun verifyResetPasswordSmsCode(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result =
                kotlin.runCatching<BaseBean<String>> {
                    verifyResetPasswordSmsCodeResult.value = ViewState.onNetLoading()
                    repository.verifyResetPasswordSmsCode(map)
                }
            launchSpecialWork(result, verifyResetPasswordSmsCodeResult)
        }
    }

    /**
     * Writes mRegister, which getChangePhone also writes.
     */
    fun getRegister(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching<UserBean> {
                mRegister.value = ViewState.onNetLoading()
                repository.getRegister(map)
            }
            launchSpecialWork(result, mRegister)
        }
    }

    /**
     * The map goes to the repository unchanged and the BaseBean result is handed to
     * launchSpecialWork.
     */
    fun resetPassword(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching<BaseBean<Any>> {
                resetPassword.value = ViewState.onNetLoading()
                repository.resetPassword(map)
            }
            launchSpecialWork(result, resetPassword)
        }
    }

    /**
     * Like resetPassword, but the repository call and holder carry a JsonElement payload.
     */
    fun resetPasswordBySafeTicket(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching<BaseBean<JsonElement>> {
                resetPasswordBySafeTicket.value = ViewState.onNetLoading()
                repository.resetPasswordBySafeTicket(map)
            }
            launchSpecialWork(result, resetPasswordBySafeTicket)
        }
    }
    /**
     * 获取课程中心数据
     */
    fun getCourseCenter() {
        // Takes no arguments; the course-center list goes to mCourseCenter via launchWork.
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mCourseCenter.value = ViewState.onNetLoading()
                repository.getCourseCenter()
            }
            launchWork(result, mCourseCenter)
        }
    }

    /**
     * 获取目录
     */
    fun getCourseCatalogTree(map: HashMap<String, String>) {
        // The map is forwarded to the repository and the tree list goes to mCourseCatalogTree.
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mCourseCatalogTree.value = ViewState.onNetLoading()
                repository.getCourseCatalogTree(map)
            }
            launchWork(result, mCourseCatalogTree)
        }
    }

    /**
     * 推荐课程
     */
    fun getRecCourse(map: HashMap<String, String>) {
        // The map overload; fills mRecCourse, not homeRecCourse.
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mRecCourse.value = ViewState.onNetLoading()
                repository.getRecCourse(map)
            }
            launchWork(result, mRecCourse)
        }
    }

    /**
     * 最新课程
     */
    fun getCourseLatest(map: HashMap<String, String>) {
        // Calls the same repository.getRecCourse as getRecCourse(map); only the caller's map and
        // the target holder, mCourseLatest, differ.
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mCourseLatest.value = ViewState.onNetLoading()
                repository.getRecCourse(map)
            }
            launchWork(result, mCourseLatest)
        }
    }

    /**
     * 练习课程
     */
    fun getRecCoursePopular(map: HashMap<String, String>) {
        // Despite the name, writes mCourseDetailPractice, not mRecCoursePopular.
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mCourseDetailPractice.value = ViewState.onNetLoading()
                repository.getRecCoursePopular(map)
            }
            launchWork(result, mCourseDetailPractice)
        }
    }

    /**
     * The holder that getRecCoursePopular's name suggests, mRecCoursePopular, is filled here by
     * repository.getCourseHot.
     */
    fun getCourseHot() {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mRecCoursePopular.value = ViewState.onNetLoading()
                repository.getCourseHot()
            }
            launchWork(result, mRecCoursePopular)
        }
    }

    /**
     * A third use of repository.getRecCourse(map), here feeding mCoursePopular.
     */
    fun getCoursePopular(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mCoursePopular.value = ViewState.onNetLoading()
                repository.getRecCourse(map)
            }
            launchWork(result, mCoursePopular)
        }
    }

    /*
 * Course request functions that fetch raise, classify, detail, and chapter
 * data and post their results to live data.
 */
    fun getCourseRaise() {
        // The only raise-course request; it goes straight to api with deviceInfo through from.
        from(mRaiseCourses) { api.getCourseRaise(deviceInfo) }
    }

    /**
     * Same repository call as getCourseSecond and getCourseThird; the result goes to mCourseFirst.
     */
    fun getCourseFirst(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mCourseFirst.value = ViewState.onNetLoading()
                repository.getCourseClassify(map)
            }
            launchWork(result, mCourseFirst)
        }
    }

    /**
     * The result goes to mCourseSecond, so a first-level reload does not replace it.
     */
    fun getCourseSecond(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mCourseSecond.value = ViewState.onNetLoading()
                repository.getCourseClassify(map)
            }
            launchWork(result, mCourseSecond)
        }
    }

    /**
     * The result goes to mCourseThird.
     */
    fun getCourseThird(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mCourseThird.value = ViewState.onNetLoading()
                repository.getCourseClassify(map)
            }
            launchWork(result, mCourseThird)
        }
    }

    //================== 课程详情 ==================

    fun getCourseDetail(id: String) {
        // The id is forwarded and the CourseDetailBean goes to mCourseDetail, which
        // getTeacherDetail also fills.
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mCourseDetail.value = ViewState.onNetLoading()
                repository.getCourseDetail(id)
            }
            launchWork(result, mCourseDetail)
        }
    }

    /**
     * Fills mCourseDetailRec for the given course id.
     */
    fun getCourseDetailRec(id: String) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mCourseDetailRec.value = ViewState.onNetLoading()
                repository.getCourseDetailRec(id)
            }
            launchWork(result, mCourseDetailRec)
        }
    }

    /**
     * Fills mCourseDetailChapter without the class or special context that getCourseDirectory can
     * add.
     */
    fun getCourseDetailChapter(id: String) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                mCourseDetailChapter.value = ViewState.onNetLoading()
                repository.getCourseDetailChapter(id)
            }
            launchWork(result, mCourseDetailChapter)
        }
    }

    // Coroutine-backed requests that load course details (speakers, handouts, practice, attention),
    // cancel attention, and add or post comments, each publishing its result to LiveData.
    fun getCourseDetailSpeakers(id: String) {
        // runCatching is passed inline to launchWork; the order matches the other methods, with
        // loading set before the repository call.
        viewModelScope.launch {
            launchWork(runCatching {
                mCourseDetailSpeaker.value = ViewState.onNetLoading()
                repository.getCourseDetailSpeakers(id)
            }, mCourseDetailSpeaker)
        }
    }

    /**
     * Shares mCourseDetailHandouts with getHandoutImg.
     */
    fun getCourseDetailHandouts(id: String, map: HashMap<String, String>) {
        viewModelScope.launch {
            launchWork(runCatching {
                mCourseDetailHandouts.value = ViewState.onNetLoading()
                repository.getCourseDetailHandouts(id, map)
            }, mCourseDetailHandouts)
        }
    }

    /**
     * One of four writers of mCourseDetailPractice.
     */
    fun getCourseDetailPractice(id: String, map: HashMap<String, String>) {
        viewModelScope.launch {
            launchWork(runCatching {
                mCourseDetailPractice.value = ViewState.onNetLoading()
                repository.getCourseDetailPractice(id, map)
            }, mCourseDetailPractice)
        }
    }

    /**
     * Follow and unfollow, postComment, getCourseNote and getAskQuestion all report through
     * mCourseDetailAttention.
     */
    fun getCourseDetailAttention(id: String, map: HashMap<String, String>) {
        viewModelScope.launch {
            launchSpecialWork(runCatching {
                mCourseDetailAttention.value = ViewState.onNetLoading()
                repository.getCourseDetailAttention(id, map)
            }, mCourseDetailAttention)
        }
    }

    /**
     * Writes the same holder as getCourseDetailAttention, so an observer sees unfollow results
     * there too.
     */
    fun getCancelAttention(id: String) {
        viewModelScope.launch {
            launchSpecialWork(runCatching {
                mCourseDetailAttention.value = ViewState.onNetLoading()
                repository.getCancelAttention(id)
            }, mCourseDetailAttention)
        }
    }

    /**
     * Calls repository.getComment and sends its CourseComment result to courseComment, separate
     * from postComment.
     */
    fun getAddComment(id: String) {
        viewModelScope.launch {
            launchSpecialWork(runCatching {
                courseComment.value = ViewState.onNetLoading()
                repository.getComment(id)
            }, courseComment)
        }
    }

    /**
     * Posts to mCourseDetailAttention, not courseComment or mCommentList.
     */
    fun postComment(id: String, map: HashMap<String, String>) {
        viewModelScope.launch {
            launchSpecialWork(runCatching {
                mCourseDetailAttention.value = ViewState.onNetLoading()
                repository.postComment(id, map)
            }, mCourseDetailAttention)
        }
    }

    /**
 * Each request sets its holder to loading, then passes the outcome to that same holder. Requests
 * run in viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
    //拉取课程详情评论
    fun getCommentList(id: String, map: HashMap<String, String>) {
        // The id and paging map go to the repository, and the CourseCommentBean goes to
        // mCommentList.
        viewModelScope.launch {
            launchWork(
                runCatching {
                    mCommentList.value = ViewState.onNetLoading()
                    repository.getCommentList(id, map)
                }, mCommentList
            )
        }
    }

    //拉取课程详情提问
    fun getQuestionList(id: String, map: HashMap<String, String>) {
        // The question list goes to mAskQuestion, which getAskQuestion does not write.
        viewModelScope.launch {
            launchWork(
                runCatching {
                    mAskQuestion.value = ViewState.onNetLoading()
                    repository.getQuestionList(
                        id, map
                    )
                }, mAskQuestion
            )
        }
    }

    //上传用户浏览课程记录
    fun getBorwseLog(map: HashMap<String, String>) {
        // Uses launchSpecialWork into mBrowseLog, typed Any.
        viewModelScope.launch {
            launchSpecialWork(runCatching {
                mBrowseLog.value = ViewState.onNetLoading()
                repository.getBorwseLog(map)
            }, mBrowseLog)
        }
    }

    //课程详情 课件
    fun getHandoutImg(id: String, map: HashMap<String, String>) {
        // Shares mCourseDetailHandouts with getCourseDetailHandouts.
        viewModelScope.launch {
            launchWork(runCatching {
                mCourseDetailHandouts.value = ViewState.onNetLoading()
                repository.getHandoutImg(id, map)
            }, mCourseDetailHandouts)
        }
    }

    //课程详情笔记
    fun getNoteList(map: HashMap<String, String>) {
        // Takes only a map, without an id, and fills mCourseDetailNote.
        viewModelScope.launch {
            launchWork(runCatching {
                mCourseDetailNote.value = ViewState.onNetLoading()
                repository.getNoteList(map)
            }, mCourseDetailNote)
        }
    }

    //课程详情练习
    fun getCoursePlayPractice(map: HashMap<String, String>) {
        // Another writer of mCourseDetailPractice.
        viewModelScope.launch {
            launchWork(
                runCatching {
                    mCourseDetailPractice.value = ViewState.onNetLoading()
                    repository.getCoursePlayPractice(map)

                }, mCourseDetailPractice
            )
        }
    }

    //拉取课程目录
    fun getCourseDirectory(id: String, classId: String? = null, specialId: String? = null) {
        // A null classId or specialId is passed to the repository as null; the result shares
        // mCourseDetailChapter with getCourseDetailChapter.
        viewModelScope.launch {
            launchWork(
                runCatching {
                    mCourseDetailChapter.value = ViewState.onNetLoading()
                    repository.getCourseDirectory(
                        id, classId, specialId
                    )
                }, mCourseDetailChapter
            )
        }
    }

    // The course schedule, study way, note, question, verification code and teacher requests.
    // Each request sets a loading state, calls the repository on the view model
    // scope and posts the result to the matching live data.
    /**
     * 排课
     */
    fun getCourseSchedule(
        id: String,
        classId: String? = null,
        specialId: String? = null
    ) {

        // The optional ids default to null and are forwarded unchanged; the schedule goes to
        // mCourseSchedule.
        viewModelScope.launch {
            val result = runCatching {
                mCourseSchedule.value = ViewState.onNetLoading()
                repository.getCourseSchedule(id, classId, specialId)
            }
            launchWork(result, mCourseSchedule)
        }
    }

    /**
     * 学习方式
     */
    fun getCourseStudyWay(id: String) {

        // Fills mCourseStudyWay for one course id.
        viewModelScope.launch {
            val result = runCatching {
                mCourseStudyWay.value = ViewState.onNetLoading()
                repository.getCourseStudyWay(id)
            }
            launchWork(result, mCourseStudyWay)
        }
    }

    /**
     * 获取讲师列表
     */
    fun getTeacherList(
        map: HashMap<String, String>,

        ) {

        // The teacher list goes to mCourseDetailPractice, the holder shared with the practice
        // requests.
        viewModelScope.launch {
            val result = runCatching {
                mCourseDetailPractice.value = ViewState.onNetLoading()
                repository.getTeacherList(map)
            }
            launchWork(result, mCourseDetailPractice)
        }
    }

    /**
     * 获取讲师介绍详情
     */
    fun getTeacherDetail(
        id: String,

        ) {

        // The teacher detail goes to mCourseDetail, the holder that getCourseDetail also uses.
        viewModelScope.launch {
            val result = runCatching {
                mCourseDetail.value = ViewState.onNetLoading()
                repository.getTeacherDetail(id)
            }
            launchWork(result, mCourseDetail)
        }
    }

    /**
     * 个人笔记
     */
    fun getCourseNote(
        id: String,
        map: HashMap<String, String>
    ) {

        // Saving a note reports through mCourseDetailAttention via launchSpecialWork.
        viewModelScope.launch {
            val result = runCatching {
                mCourseDetailAttention.value = ViewState.onNetLoading()
                repository.getCourseNote(id, map)
            }
            launchSpecialWork(result, mCourseDetailAttention)
        }
    }

    /**
     * 提问
     */
    fun getAskQuestion(
        id: String,
        map: HashMap<String, String>
    ) {

        // Asking a question also reports through mCourseDetailAttention.
        viewModelScope.launch {
            val result = runCatching {
                mCourseDetailAttention.value = ViewState.onNetLoading()
                repository.getAskQuestion(id, map)
            }
            launchSpecialWork(result, mCourseDetailAttention)
        }
    }

    /**
     * 验证码
     */
    fun getVerificationCode(
        map: HashMap<String, String>

    ) {

        // Uses launchWork into mVerificationCode, whereas getSmsSend uses launchSpecialWork into
        // mSmsSend.
        viewModelScope.launch {
            val result = runCatching {
                mVerificationCode.value = ViewState.onNetLoading()
                repository.getVerificationCode(map)
            }
            launchWork(result, mVerificationCode)
        }
    }
    fun getUploadVideoSchedule(courseid: String, map: HashMap<String, String>) {
        // The whole map is written to the error log before the coroutine starts, on the calling
        // thread.
        LogUtils.e(map.toString())
        viewModelScope.launch {
            val result = runCatching {
                mSmsSend.value = ViewState.onNetLoading()
                repository.getUploadVideoSchedule(courseid, map)
            }
            launchSpecialWork(result, mSmsSend)
        }
    }

    // V2: 添加 specialID/classID 上下文
    fun getUploadVideoScheduleV2(courseid: String, classId: String, specialId: String, map: HashMap<String, String>) {
        // The ids and body are logged twice before the launch, once per format string.
        LogUtils.e("getUploadVideoScheduleV2 params -> courseid=$courseid, specialID=$specialId, classID=$classId, body=$map")
        LogUtils.e("视频进度上传详细参数====log courseid=$courseid, specialID=$specialId, classID=$classId, body=$map")
        // The result shares mSmsSend with getSmsSend and getUploadVideoSchedule.
        viewModelScope.launch {
            val result = runCatching {
                mSmsSend.value = ViewState.onNetLoading()
                repository.getUploadVideoScheduleV2(courseid, classId, specialId, map)
            }
            launchSpecialWork(result, mSmsSend)
        }
    }

    /**
     * Loading and the result go to mRegister, the registration holder.
     */
    fun getChangePhone(map: HashMap<String, String>){
        viewModelScope.launch {
            val result = runCatching {
                mRegister.value = ViewState.onNetLoading()
                repository.getChangePhone(map)
            }
            launchSpecialWork(result, mRegister)
        }
    }

    /**
     * Posts the bind result to socialBind through launchSpecialWork.
     */
    fun getSocialBind(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = runCatching {
                socialBind.value = ViewState.onNetLoading()
                repository.getSocialBind(map)
            }
            launchSpecialWork(result, socialBind)
        }
    }

    // 以courseID为参数检查锁定——isChapter 为 true 时检查章节
    fun checkLock(courseid: String,isChapter : Boolean=false,classId: String? = null,specialId: String? = null) {
        // 根据isChapter参数选择使用哪个LiveData
        if (isChapter) {
            // With isChapter true, for example checkLock("c1", true), the states go to
            // chapterCheckLock.
            viewModelScope.launch {
                val result = runCatching {
                    chapterCheckLock.value = ViewState.onNetLoading()
                    repository.checkLock(courseid, classId, specialId)
                }
                launchWork(result, chapterCheckLock)
            }
        } else {
            // With the default false, the same repository.checkLock call reports to checkLock;
            // only the target holder differs between branches.
            viewModelScope.launch {
                val result = runCatching {
                    checkLock.value = ViewState.onNetLoading()
                    repository.checkLock(courseid, classId, specialId)
                }
                launchWork(result, checkLock)
            }
        }
    }

    // Course actions of the view model: each one launches a repository or API call
    // (locking and releasing videos, remaining time, photo upload, hottest courses
    // and module course lists) and posts the result to its live data.
    /** 获取视频播放锁定信息
     * @param courseid 课件id
     * @param videoid 章节id
     * @param isReleaseLock 是否释放锁，是：1  否:0
     * @param classId 班级id
     */
    fun lockVideo(
        courseid: String,
        videoid: String,
        isReleaseLock: String,
        classId: String?,
        specialId: String?,
    ) {
        // All five arguments go to the repository unchanged, including a null classId or
        // specialId, and the result goes to lockVideo.
        viewModelScope.launch {
            launchWork(runCatching {
                lockVideo.value = ViewState.onNetLoading()
                repository.lockVideo(courseid, videoid, isReleaseLock, classId, specialId, )
            }, lockVideo)
        }
    }

    fun releaseLock(
        courseid: String,
        videoID: String,
        classId: String? = null,
        specialId: String? = null,
    ) {
        // classId and specialId default to null here but are required arguments in lockVideo; the
        // result goes to unlockVideo.
        viewModelScope.launch {
            launchWork(runCatching {
                unlockVideo.value = ViewState.onNetLoading()
                repository.releaseLock(courseid, videoID, classId, specialId, )
            }, unlockVideo)
        }
    }

    /**
     * 获取剩余时间
     */
    fun remainingTime() {
        // Takes no arguments and reports through remainingTimeResult.
        viewModelScope.launch {
            launchWork(runCatching {
                remainingTimeResult.value = ViewState.onNetLoading()
                repository.remainingTime()
            }, remainingTimeResult)
        }
    }

    /**
     * 上传课程图片
     * @param map 参数
     */
    fun uploadCoursePhoto(map: HashMap<String, String>) {
        // The map goes to the repository unchanged and the result goes to uploadPhoto via
        // launchSpecialWork.
        viewModelScope.launch {
            launchSpecialWork(runCatching {
                uploadPhoto.value = ViewState.onNetLoading()
                repository.uploadCoursePhoto(map, )
            }, uploadPhoto)
        }
    }

    /**
     * 获取最热课程
     */
    fun getHottestCourses() {
        // Fills mHottestCourses through launchWork.
        viewModelScope.launch {
            launchWork(runCatching {
                mHottestCourses.value = ViewState.onNetLoading()
                repository.getHottestCourses()
            }, mHottestCourses)
        }
    }

    /**
     * 获取模块课程
     */
    fun getModuleLatestCourses(moduleType: Int) {
        from(mModuleSpecials) {
            // moduleType is sent as text, for example 3 becomes "3", and the list fills
            // mModuleSpecials.
            api.getModuleLatestCourses(moduleType.toString(), deviceInfo)
        }
    }

    /**
     * 获取学习中心模块课程
     */
    fun getLearningCenterModuleCourses(type: Int) {
        from(mModuleSpecials) {
            // Shares mModuleSpecials with getModuleLatestCourses, converting type to text in the
            // same way.
            api.learningCenterModuleCourses(type.toString(), deviceInfo)
        }
    }
}
