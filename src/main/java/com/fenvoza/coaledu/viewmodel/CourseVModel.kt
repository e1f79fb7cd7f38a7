package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonElement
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

/**
 * Holds one LiveData per course, account and face-check request, so each screen observes only the
 * ViewState it needs.
 */
class CourseVModel : ZViewModel() {

    /**
     * Created only on first access.
     */
    private val repository: CourseRepository by lazy { CourseRepository() }
    /**
     * Taken from the shared RetrofitClient instance at construction, so every request here goes
     * through the same service.
     */
    val api: RequestApi = RetrofitClient.getInstance().service
    /**
     * Computed once when this view model is constructed and reused by every request, so
     * BaseApp.context must already be set by then.
     */
    val deviceInfo: String = DeviceUtils.getDeviceUtils(BaseApp.context).toString()
    val mLogin = MutableLiveData<ViewState<UserBean>>()
    val mRegister = MutableLiveData<ViewState<UserBean>>()
    val resetPassword = MutableLiveData<ViewState<BaseBean<Any>>>()
    val resetPasswordBySafeTicket = MutableLiveData<ViewState<BaseBean<JsonElement>>>()
    val verifyResetPasswordSmsCodeResult = MutableLiveData<ViewState<BaseBean<String>>>()
    val mSmsSend = MutableLiveData<ViewState<UserBean>>()
    val mCourseCenter = MutableLiveData<ViewState<List<CourseCenterBean>>>()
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
     * The second and third classification levels use the same item type as the first but separate
     * LiveData, so loading one level does not overwrite another.
     */
    val mCourseSecond = MutableLiveData<ViewState<List<CourseClassifyV2Item>>>()
    val mCourseThird = MutableLiveData<ViewState<List<CourseClassifyV2Item>>>()

    /*课程-学习方式*/
    val mCourseStudyWay = MutableLiveData<ViewState<StudyWayBean>>()
    val mCourseDetailRec = MutableLiveData<ViewState<CourseClassifyBean>>()
    val mCourseDetailSpeaker = MutableLiveData<ViewState<List<LivingTeacherBean>>>()
    /**
     * Handouts, practice and notes share CourseListDataBean but stay in separate LiveData, so each
     * tab sees only its own list.
     */
    val mCourseDetailHandouts = MutableLiveData<ViewState<CourseListDataBean>>()
    val mCourseDetailPractice = MutableLiveData<ViewState<CourseListDataBean>>()
    val mCourseDetailNote = MutableLiveData<ViewState<CourseListDataBean>>()
    val mCourseDetailAttention = MutableLiveData<ViewState<BaseBean<Any>>>()
    val mCourseSchedule = MutableLiveData<ViewState<CourseScheduleBean>>()
    val courseComment = MutableLiveData<ViewState<BaseBean<CourseComment>>>()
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
     * Home recommended and excellent lists share RecCourseBean and are kept apart for the same
     * reason.
     */
    val homeRecCourse = MutableLiveData<ViewState<List<RecCourseBean>>>()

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

    val mCourseSignResult = MutableLiveData<ViewState<BaseBean<Any>>>()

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
     * The response is delivered to mModuleList through from, with the device description built at
     * construction.
     */
    fun getModuleList() {
        from(mModuleList) {
            api.getModuleList(deviceInfo)
        }
    }

    /**
     * Writes into the same mModuleList as getModuleList, so observers cannot tell which variant
     * produced the current value; if both run, the later result replaces the earlier one.
     */
    fun getModuleListNoExam() {
        from(mModuleList) {
            api.getModuleListNoExam(deviceInfo)
        }
    }

}
