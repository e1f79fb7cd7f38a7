/*
 * Shows one course's detail screen and routes the learner to study, trial, purchase, comments and
 * speaker pages. initView reads the course id and optional class, special and self ids from the
 * intent, fires the detail, recommendation and speaker requests, and keeps the scroll content
 * hidden behind a loading callback until the first detail success fades it in. Each ViewModel
 * LiveData is observed by one handler that turns its ViewState into UI; the detail handler also
 * triggers the chapter, practice and, with permission, study-way requests. The chosen study path,
 * or else the intent's class or special id, decides the ids sent for schedules, lock checks and
 * the play screen. EventBus events reload the detail after login, payment or a new comment, and
 * forward progress uploads and lock releases; onDestroy unregisters the subscription made in
 * initView.
 */
package com.fenvoza.coaledu.module.course.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.LoadingVMActivity
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.ChapterDirectorysBean
import com.fenvoza.coaledu.bean.CourseClassifyBean
import com.fenvoza.coaledu.bean.CourseCommentBean
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.CourseScheduleBean
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.ReleaseLockEvent
import com.fenvoza.coaledu.bean.Source
import com.fenvoza.coaledu.bean.Speaker
import com.fenvoza.coaledu.bean.StudyWayBean
import com.fenvoza.coaledu.bean.StudyWayOptionItem
import com.fenvoza.coaledu.bean.StudyWayOptionType
import com.fenvoza.coaledu.bean.UploadVideoPosionEvent
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.VideoScheduleData
import com.fenvoza.coaledu.databinding.ActivityCourseDetailBinding
import com.fenvoza.coaledu.databinding.IncludeCourseDetailBottomBinding
import com.fenvoza.coaledu.databinding.IncludeCourseDetailTopBinding
import com.fenvoza.coaledu.databinding.LayoutCoursePlayTabItemBinding
import com.fenvoza.coaledu.module.course.adapter.RecCoursePopularAdapter
import com.fenvoza.coaledu.module.doctor.activity.DoctorDetailActivity
import com.fenvoza.coaledu.module.home.activity.TeacherDetailActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.pay.activity.OrderEnterActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.utils.TimeUtils
import com.fenvoza.coaledu.utils.VideoScheduleUtil
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.coaledu.widget.pop.BottomCourseCommentListPop
import com.fenvoza.coaledu.widget.pop.StudyPathChooserPopup
import com.fenvoza.coaledu.widget.pop.StudyPathOptionChooserPopup
import com.fenvoza.coaledu.widget.pop.StudyPathType
import com.fenvoza.coaledu.widget.richtext.CoalRichTextView
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.share.Share
import com.fenvoza.module.util.LogUtils
import com.fenvoza.module.util.UIUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.umeng.socialize.UMShareAPI
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Activity backed by CourseVModel; the base class supplies mViewModel, parseState and the observer
 * hook, and this class wires the requests, handlers and click listeners together.
 */
class CourseDetailActivity : LoadingVMActivity<CourseVModel>() {
    /**
     * Inflated in initView and used by every handler, so nothing here may touch it before initView
     * runs.
     */
    private lateinit var binding: ActivityCourseDetailBinding
    /**
     * Registered on the scroll view in initView; its retry callback reloads only the course
     * detail, and handleViewState passes it to parseState so the loading or error page follows
     * each detail state.
     */
    lateinit var loadService: LoadService<*>
    private lateinit var includeBottomBinding: IncludeCourseDetailBottomBinding
    private lateinit var includeTopBinding: IncludeCourseDetailTopBinding
    /**
     * Set on each detail success to true when the course has permission "Y" or isFree "1"; it is
     * one of the gates that allow the study path chooser to open by itself.
     */
    private var canAutoShowStudyPath = false
    /**
     * Set by a tap on the study-way row so that the next study-way reply opens the chooser instead
     * of running the default path selection; handleStudyWay resets it after use.
     */
    private var shouldShowStudyPathPopupOnClick = false
    /**
     * Starts false and is written only by handleStudyWay, so showStudyPathChooserIfDefault returns
     * early until a study-way reply has arrived and found no intent ids.
     */
    private var shouldShowStudyPathPopupWhenNoParams = false
    /**
     * True when the user was not logged in at start; each detail reply for a logged-out user
     * recomputes it, and login or payment events clear it. Read from outside through
     * shouldSuppressAutoLogin().
     */
    private var shouldSuppressAutoLogin = false
    /**
     * Guard that lets showContentOnce run its fade-in for the first detail success only.
     */
    private var hasFirstShown = false
    /**
     * Makes the automatic chooser appear at most once per activity instance; both automatic paths
     * set it after showing.
     */
    private var hasShownStudyPathChooser = false
    /**
     * When set, this decides classID and specialID for playback ahead of the source ids.
     */
    // 当前选择的学习方式
    var selectedStudyPathOption: StudyWayOptionItem? = null
    /**
     * Class id from the intent extra "classID"; null, blank or "0" counts as not given. Picking a
     * class in the chooser overwrites it, and picking a special or self study clears it.
     */
    var sourceClassId: String? = null
    /**
     * Special id from the intent extra "specialID", with the same rules as sourceClassId; class
     * ids take precedence wherever both are checked.
     */
    var sourceSpecialId: String? = null
    // 自主学习/班级/专题参数
    var sourceSelfId: String? = null
    //是否分享完成
    var isShareComplete = false

    override fun getLayoutId(): Int = R.layout.activity_course_detail


    /**
     * Tab titles in order; positions 0 to 3 match the views in setViewShowOrHide, and the third
     * title is renamed on screen when the course type is "1".
     */
    private val titleList: MutableList<String> =
        mutableListOf("简介", "章节", "讲师", "练习")

    /**
     * Course id from the intent, or "" when missing; every detail, chapter, practice, attention
     * and lock request uses it.
     */
    var courseId: String = ""
    /**
     * Copied from the detail success together with courseSpeaker and courseLogo, and sent as
     * extras when the play screen is opened from this activity.
     */
    private var courseName: String = ""
    private var courseSpeaker: String = ""
    private var courseLogo: String = ""
    /**
     * Null until the first detail success; click handlers use safe calls, so a tap before then
     * falls through to their default branches.
     */
    var mCourseBean: CourseDetailBean? = null
    //推荐课程列表
    private var mList: MutableList<Source> = mutableListOf()

    /**
     * Holds "Y" or "N" once known, null before that.
     */
    //是否关注
    private var isAttention: String = "N"
    /**
     * IDs of the first, second and third recommended speakers, written by handleCourseRecState; a
     * slot that gets no speaker keeps its previous value, "" at first.
     */
    var mSpeakerFirstId: String = ""
    var mSpeakerSecondId: String = ""
    var mSpeakerThirdId: String = ""

    private lateinit var mAdapter: RecCoursePopularAdapter
    /**
     * Sent as the "id" extra when the main speaker row is tapped.
     */
    var mSpeakerId: String = ""
    /**
     * Sent as the "videoId" extra when the chapter lock check replies Empty.
     */
    var chapterVideoId: String = ""

    /**
     * The progress batch whose upload reply is still awaited; its "datas" entry is a JSON list of
     * VideoScheduleData that onUserState deletes locally when the server confirms.
     */
    private var uploadingScheduleMap: MutableMap<String, String> = mutableMapOf()

    /**
     * Both flags start true and are replaced by each study-way reply; the chooser popup receives
     * them to decide which path options to offer.
     */
    private var hasClassOptions: Boolean = true
    private var hasSpecialOptions: Boolean = true

    fun shouldSuppressAutoLogin(): Boolean = shouldSuppressAutoLogin

    /**
     * Sets up the screen and starts loading. The order matters: the tabs must exist before a
     * detail reply renames tab 2, and the intent ids must be read before the label update and the
     * schedule request that depend on them.
     */
    override fun initView() {
        binding = ActivityCourseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        includeBottomBinding = binding.layoutBottom
        includeTopBinding = binding.includeCourseDetailTop

        // Puts the status bar behind the statusBar view with dark icons and a white navigation
        // bar.
        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white).init()
        binding.tvHeadTitle.text = "课程详情"

        // Builds the four custom tabs with the first one styled as selected.
        initTabLayout()
        /**
         * 获取课程id，存储到全局变量，用于多个API的传参
         */
        courseId = intent.getStringExtra("courseid") ?: ""
        // Clears any selection so the play ids come from the intent until the user picks a path.
        selectedStudyPathOption = null

        // 接收传递过来的参数
        sourceClassId = intent.getStringExtra("classID")
        sourceSpecialId = intent.getStringExtra("specialID")
        sourceSelfId = intent.getStringExtra("selfID")
        // Sets the label before any reply: self study when a self id is given or neither class nor
        // special id is valid, otherwise empty until the study-way reply names the path.
        updateStudyWayLabelFromCurrentSelection()

        // A logged-out user starts with automatic login suppressed; the first detail reply then
        // decides whether it stays so.
        if (!SPUtils.getUserLogined()) {
            // 未登录时不自动弹出登录
            shouldSuppressAutoLogin = true
        }

        // These three requests are sent even when courseId is "", unlike the schedule request
        // below.
        getMViewModel().getCourseDetail(courseId)
        getMViewModel().getCourseDetailRec(courseId)
        getMViewModel().getCourseDetailSpeakers(courseId)

        // 有courseId时才请求
        if (courseId.isNotEmpty()) {
            // Only requests a schedule when the intent carried a path id; with no ids the schedule
            // waits for the study-way reply.
            requestScheduleByPathIfNeeded()
        }

        binding.nestedScrollView.top = 0

        // The sticky subscriber means a sticky BaseEvent already posted is delivered right after
        // this call.
        eventBusRegister(this)
        /**
         * 加载控制
         */
        loadService = LoadSir.getDefault().register(binding.nestedScrollView) {
            getMViewModel().getCourseDetail(courseId)
        }
        // Shows the loading page until parseState switches it on the first detail reply.
        loadService.showCallback(LoadingCallback::class.java)
        // 初始隐藏内容
        binding.nestedScrollView.alpha = 0f
    }

    /**
     * Binds every ViewModel LiveData to its handler with this activity as lifecycle owner, so
     * replies are delivered only while the activity is started.
     */
    override fun createObserver() {
        getMViewModel().apply {
            // 课程详情
            mCourseDetail.observe(this@CourseDetailActivity) { state ->
                handleViewState(this@CourseDetailActivity, state)
            }
            // Schedule replies only log and may open the automatic chooser; the schedule data is
            // not stored here.
            mCourseSchedule.observe(this@CourseDetailActivity) { state ->
                handleCourseSchedule(state)
            }
            mCourseStudyWay.observe(this@CourseDetailActivity) { state ->
                handleStudyWay(state)
            }
            mCourseDetailRec.observe(this@CourseDetailActivity) { state ->
                handleCourseRecState(state)
            }
            mCourseDetailChapter.observe(this@CourseDetailActivity) { state ->
                handleChapterState(state)
            }
            mCourseDetailSpeaker.observe(this@CourseDetailActivity) { state ->
                handleTeacherState(state)
            }
            mCourseDetailHandouts.observe(this@CourseDetailActivity) { state ->
                handleHandoutsState(this@CourseDetailActivity, state)
            }
            mCourseDetailPractice.observe(this@CourseDetailActivity) { state ->
                handlePracticeState(this@CourseDetailActivity, state)
            }
            mCourseDetailAttention.observe(this@CourseDetailActivity) { state ->
                handleAttentionState(this@CourseDetailActivity, state)
            }
            mCommentList.observe(this@CourseDetailActivity) { state ->
                handleCommentState(this@CourseDetailActivity, state)
            }
            mBrowseLog.observe(this@CourseDetailActivity) { state ->
                handleErrorOnlyState(this@CourseDetailActivity, state)
            }
            mCourseShare.observe(this@CourseDetailActivity) { state ->
                handleShareState(this@CourseDetailActivity, state)
            }
            // Whole-course lock check; an Empty reply means playback may start and opens the
            // player.
            checkLock.observe(this@CourseDetailActivity) { state ->
                handlePlayState(this@CourseDetailActivity, state)
            }
            // Chapter lock check; an Empty reply opens the player at chapterVideoId.
            chapterCheckLock.observe(this@CourseDetailActivity) { state ->
                onDetailState(state)
            }
            // This reply is handled as the answer to a progress upload and decides whether the
            // pending local records are deleted.
            mSmsSend.observe(this@CourseDetailActivity) { state ->
                onUserState(state)
            }
        }
    }

    /**
     * The detail handler lives in the companion and receives the activity as icd, so it reaches
     * the private bindings and fields through that reference.
     */
    companion object {

        // 根据课程详情的请求状态刷新页面
        private fun handleViewState(icd: CourseDetailActivity, it: ViewState<*>) {
            // parseState moves the LoadSir page to content, empty or error before the UI is filled
            // below.
            icd.parseState(it, icd.loadService)

            // For a logged-out user a successful reply suppresses automatic login only for a free
            // course without permission, for example isFree "1" and hasPermission "N" gives true;
            // a failed or error reply turns suppression off.
            if (it is ViewState.Success<*>) {

                val data = it.data as CourseDetailBean

                if (!SPUtils.userLogined) {
                    icd.shouldSuppressAutoLogin = data.isFree == "1" && data.hasPermission == "N"
                }
            } else if (it is ViewState.Fail<*> || it is ViewState.Error<*>) {
                if (!SPUtils.userLogined) {
                    icd.shouldSuppressAutoLogin = false
                }
            }

            if (it is ViewState.Success<*>) {

                // 其他设备登录了，需要跳转登录
                if (it.data is UserBean) {
                    val userBean = it.data as UserBean
                    if (userBean.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }

                val data = it.data as CourseDetailBean
                // Fades in the content on the first success only; later reloads update the page
                // without the animation.
                icd.showContentOnce()

                icd.binding.layoutBottom.root.visible()

                // The browse log is sent only for logged-in users, and its replies surface just
                // errors.
                if (SPUtils.userLogined) {
                    icd.getBorwserLog()
                }

                // A null type counts as "0", so only type "1" takes this branch; every other value
                // is laid out as a teacher course below.
                if ("1" == (data.type ?: "0")) {
                    // 大师
                    // 第三个标签改为大师
                    if (icd.binding.tabLayout.getTabAt(2) != null) {
                        val tabText = icd.binding.tabLayout.getTabAt(2)?.customView
                            ?.findViewById<TextView>(R.id.tv)
                        tabText?.text = "大师"
                    }
                    icd.binding.tvTeacherRec.text = "优秀大师"

                    // 课程权限
                    if (data.hasPermission == "Y") {
                        // 有观看权限
                        icd.includeBottomBinding.rlStudyWay.gone()

                        // 按钮/价格 -> 开始学习
                        icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_study_btn_bg)
                        icd.includeBottomBinding.txtBuy.text = "开始学习"

                        // 试听
                        icd.includeBottomBinding.rlTryWatch.gone()

                        // 原价+现价
                        icd.binding.includeCourseDetailTop.lPrice.gone()

                        icd.includeBottomBinding.rlStudyWay.visible()
                    } else {
                        // 无权限
                        // 学习方式
                        icd.includeBottomBinding.rlStudyWay.gone()
                        // 未登录
                        if (!SPUtils.userLogined) {
                            // 按钮 -> 试看
                            icd.includeBottomBinding.txtBuy.text = "试看"

                            icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_study_btn_bg)
                            icd.includeBottomBinding.txtBuy.textColor(R.color.white)

                            // 试听
                            icd.includeBottomBinding.rlTryWatch.gone()

                            // 原价+现价
                            icd.binding.includeCourseDetailTop.lPrice.gone()
                            // 学习方式
                            icd.includeBottomBinding.rlStudyWay.gone()
                        } else if (2 != data.isSynchronize) {
                            // 未上架
                            icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_living_buy_btn_over_bg)
                            icd.includeBottomBinding.txtBuy.text = "未上架"
                            icd.includeBottomBinding.rlTryWatch.gone()
                            icd.includeBottomBinding.rlStudyWay.gone()
                            icd.includeBottomBinding.llComment.gone()

                            icd.binding.includeCourseDetailTop.lPrice.gone()
                        } else {
                            // 已上架
                            icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_study_btn_bg)
                            // 先判断企业，再判断是否免费
                            if (data.isSynchronize == 2) {
                                if (data.enterpriseID == "0") {
                                    // 判断是否免费
                                    if (data.isFree == "1") {
                                        icd.binding.includeCourseDetailTop.txtSellPrice.text = "免费"
                                        icd.includeBottomBinding.txtBuy.text = "开始学习"
                                    }
                                } else {
                                    // 无权限
                                    icd.includeBottomBinding.txtBuy.text = "无权限"
                                    icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_living_buy_btn_over_bg)
                                }
                            }

                            // 试听
                            icd.includeBottomBinding.rlTryWatch.gone()
                            // 原价+现价
                            icd.binding.includeCourseDetailTop.lPrice.gone()
                        }
                    }
                } else {
                    // 教师
                    // 课程权限 ---> 教师
                    icd.binding.tvTeacherRec.text = "优秀教师"
                    // Without permission the button is made unclickable first and only the free
                    // and purchase branches below enable it again.
                    if (data.hasPermission == "N") {
                        // 学习方式
                        icd.includeBottomBinding.rlStudyWay.gone()
                        // 试听
                        icd.includeBottomBinding.rlTryWatch.gone()
                        // 不可点击
                        icd.includeBottomBinding.txtBuy.isClickable = false
                        // 原价+现价
                        icd.binding.includeCourseDetailTop.lPrice.gone()
                        // 非上架课程，没有价格、试听、评论
                        if (2 != data.isSynchronize) {
                            // 未上架
                            icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_living_buy_btn_over_bg)
                            icd.includeBottomBinding.txtBuy.text = "未上架"
                            icd.includeBottomBinding.rlTryWatch.gone()
                            icd.includeBottomBinding.llComment.gone()

                            icd.binding.includeCourseDetailTop.lPrice.gone()
                        } else {
                            // 已上架
                            icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_living_buy_btn_over_bg)
                            // 分两种情况，一是本企业内，二是企业外
                            if (data.enterpriseID == "0") {
                                // 判断是否免费
                                if (data.isFree == "1") {
                                    icd.binding.includeCourseDetailTop.lPrice.visible()
                                    icd.binding.includeCourseDetailTop.txtSellPrice.text = "免费"
                                    icd.binding.includeCourseDetailTop.txtSellPrice.textColor(R.color.color_4FC7AC)
                                    icd.binding.includeCourseDetailTop.lOldPrice.gone()
                                    // 免费课程可试看
                                    icd.includeBottomBinding.txtBuy.text = "试看"
                                    icd.includeBottomBinding.txtBuy.isClickable = true
                                    icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_study_btn_bg)
                                } else {
                                    // 立即购买
                                    icd.includeBottomBinding.txtBuy.text = "立即购买"
                                    icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_buy_btn_bg)
                                    icd.includeBottomBinding.txtBuy.isClickable = true

                                    icd.binding.includeCourseDetailTop.lPrice.visible()
                                    // 试看
                                    icd.includeBottomBinding.rlTryWatch.visible()
                                }
                            } else {
                                // 无权限
                                icd.includeBottomBinding.txtBuy.text = "无权限"
                            }
                        }
                    } else {
                        // This branch covers every hasPermission other than "N", and the video
                        // check decides between the free, paid and no-video layouts.
                        if ("Y" == data.hasVideo) {
                            if (data.isFree == "1") {
                                // 免费
                                // 试看
                                icd.includeBottomBinding.rlTryWatch.gone()
                                // 开始学习
                                icd.includeBottomBinding.txtBuy.text = "开始学习"
                                icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_study_btn_bg)
                                // 有学习权限才展示学习方式
                                if (SPUtils.userLogined && data.hasPermission == "Y") {
                                    icd.includeBottomBinding.rlStudyWay.visible()
                                } else {
                                    icd.includeBottomBinding.rlStudyWay.gone()
                                }
                                // 未登录：免费，试看，学习路径不展示
                                if (!SPUtils.userLogined) {
                                    icd.binding.includeCourseDetailTop.lOldPrice.gone()
                                    icd.binding.includeCourseDetailTop.lPrice.visible()
                                    icd.binding.includeCourseDetailTop.txtSellPrice.text = "免费"
                                    icd.binding.includeCourseDetailTop.txtSellPrice.textColor(R.color.color_4FC7AC)
                                    // 试看
                                    icd.includeBottomBinding.txtBuy.text = "试看"
                                    icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_study_btn_bg)
                                } else {
                                    icd.binding.includeCourseDetailTop.lPrice.gone()
                                }
                            } else {
                                // A paid course with permission "Y" starts study directly with the
                                // study-way row shown; any other value goes to the listing check
                                // below.
                                if (data.hasPermission == "Y") {
                                    // 课程有权限
                                    icd.includeBottomBinding.txtBuy.text = "开始学习"
                                    icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_study_btn_bg)
                                    // 原价信息+试听
                                    icd.binding.includeCourseDetailTop.lPrice.gone()
                                    // 试看
                                    icd.includeBottomBinding.rlTryWatch.gone()

                                    icd.includeBottomBinding.rlStudyWay.visible()
                                } else {
                                    // 课程无权限
                                    // 课程没有上架的情况
                                    if (2 != data.isSynchronize) {
                                        // 未上架
                                        icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_living_buy_btn_over_bg)
                                        icd.includeBottomBinding.txtBuy.text = "未上架"
                                        icd.includeBottomBinding.rlTryWatch.gone()
                                        icd.includeBottomBinding.rlStudyWay.gone()
                                        icd.includeBottomBinding.llComment.gone()
                                        // 原价+现价
                                        icd.binding.includeCourseDetailTop.lPrice.gone()
                                    } else {
                                        // 已上架
                                        icd.includeBottomBinding.txtBuy.text = "立即购买"
                                        icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_buy_btn_bg)
                                        // 学习路径
                                        icd.includeBottomBinding.rlStudyWay.gone()
                                        // 原价信息+试听
                                        icd.binding.includeCourseDetailTop.lPrice.visible()
                                        icd.includeBottomBinding.rlTryWatch.visible()
                                    }
                                }
                            }
                        } else {
                            // 没有视频
                            // 原价+现价
                            icd.binding.includeCourseDetailTop.lPrice.gone()
                            icd.includeBottomBinding.txtBuy.text = "开始学习"
                            // 开始学习
                            icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_study_btn_bg)
                            // 试听方式
                            icd.includeBottomBinding.rlTryWatch.gone()
                            // 学习路径
                            icd.includeBottomBinding.rlStudyWay.gone()
                        }
                    }
                }

                // Badge rule: below 1 it is invisible but keeps its space, above 99 it reads
                // "99+", otherwise the count; for example 0 hides it, 42 shows "42" and 150 shows
                // "99+".
                if (data.assessTotal < 1) {
                    icd.includeBottomBinding.tvBottomCommentNum.invisible()
                } else {
                    icd.includeBottomBinding.tvBottomCommentNum.visible()
                    if (data.assessTotal > 99) {
                        icd.includeBottomBinding.tvBottomCommentNum.text = "99+"
                    } else {
                        icd.includeBottomBinding.tvBottomCommentNum.text = data.assessTotal.toString()
                    }
                }

                // Stored before the chapter and practice requests because their handlers need the
                // bean to render.
                icd.mCourseBean = data

                // 有权限或免费的课程可自动弹出学习路径选择
                icd.canAutoShowStudyPath = (data.hasPermission == "Y" || data.isFree == "1")

                // Study ways are requested only with permission "Y"; otherwise hasClassOptions and
                // hasSpecialOptions keep their last values.
                if (data.hasPermission == "Y") {
                    icd.mViewModel.getCourseStudyWay(icd.courseId)
                }
                // On the first load this returns early because no study-way reply has yet set
                // shouldShowStudyPathPopupWhenNoParams; the first automatic chooser comes from
                // handleStudyWay.
                icd.showStudyPathChooserIfDefault()

                //课程目录
                icd.mViewModel.getCourseDetailChapter(icd.courseId)

                // Syncs the follow state and its icon with the server: "Y" is shown red, any other
                // value black.
                icd.isAttention = data.isCollected
                if (icd.isAttention == "Y") {
                    icd.binding.ivAttention.setImageResource(R.mipmap.ico_top_attention_red)
                } else {
                    icd.binding.ivAttention.setImageResource(R.mipmap.ico_top_attention_black)
                }

                // The cover spans the screen width with a height of width divided by 1.82,
                // truncated; a 1080 pixel wide screen gives a height of 593.
                val params: ViewGroup.LayoutParams = icd.includeTopBinding.ivVideoCover.layoutParams
                params.width = UIUtils.screenWidth
                params.height = (params.width / 1.82).toInt()
                icd.includeTopBinding.ivVideoCover.layoutParams = params
                icd.includeTopBinding.ivVideoCover.loadWithHolder(
                    data.logoFile,
                    R.mipmap.ic_course_detail_cover
                )
                icd.includeTopBinding.tvTitle.text = data.name
                icd.courseName = data.name
                icd.courseLogo = data.logoFile
                // An empty or null speaker is shown as an empty string, and the same value is
                // passed on to the player.
                icd.courseSpeaker = if (data.speaker.isNullOrEmpty()) "" else data.speaker.toString()
                icd.includeTopBinding.tvSpeaker.text = icd.courseSpeaker.toString()
                // The publish time is set only when lastTime has text; otherwise the label keeps
                // its layout text.
                if (!data.lastTime.isNullOrEmpty()) {
                    icd.includeTopBinding.tvPublishTime.text =
                        TimeUtils.subStr(data.lastTime).toString()
                }
                icd.includeTopBinding.tvWork.text = data.workType.toString()
                icd.includeTopBinding.tvLevel.text = data.level.toString()
                icd.includeTopBinding.txtViewCount.text = data.viewCount.toString() + " 次"
                icd.includeTopBinding.txtPeople.text = data.studyCount.toString() + " 人"

                // Shows the integral price next to the course price only when isIntegral is "Y".
                if ("Y" == data.isIntegral) {
                    icd.includeTopBinding.txtIntegral.visible()
                    icd.includeTopBinding.txtIntegral.text =
                        data.integralPrice.toString() + " 积分"
                } else {
                    icd.includeTopBinding.txtIntegral.gone()
                }

                // Free courses show the free label in green and hide the old price and integral;
                // paid courses show the formatted sell price in red.
                icd.includeTopBinding.txtSellPrice.text = if (data.isFree == "1") {
                    "免费"
                } else {
                    PriceUtils.formatPriceWithSymbol(data.sellPrice)
                }

                if (data.isFree == "1") {
                    icd.includeTopBinding.txtSellPrice.textColor(R.color.color_4FC7AC)
                    icd.includeTopBinding.txtOldPrice.gone()
                    icd.includeTopBinding.txtIntegral.gone()
                } else {
                    icd.includeTopBinding.txtSellPrice.textColor(R.color.c_EE3621)
                }

                // The old price is always filled and struck through, even when a branch above has
                // hidden it.
                icd.includeTopBinding.txtOldPrice.text =
                    PriceUtils.formatPriceWithSymbol(data.fixedPrice)
                icd.includeTopBinding.txtOldPrice.paintFlags =
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

                // Renders the HTML description, or the no-intro text when it is empty, in grey at
                // 14px; the height and load callbacks are not used.
                icd.binding.tvCourseInfo.initView()
                icd.binding.tvCourseInfo.setDetail(
                    data.description.let { if (it.isNullOrEmpty()) "暂无简介" else it },
                    object : CoalRichTextView.LoadWebListener {
                        override fun onHeight(height: Int) {
                        }

                        override fun onLoadFinished() {
                        }
                    }, "#676767", "14px"
                )

                // Practice papers are requested as one page of up to 99 items; onResume repeats
                // this request once the bean exists.
                icd.mViewModel.getCourseDetailPractice(
                    icd.courseId,
                    hashMapOf(Pair("pageIndex", "0"), Pair("pageSize", "99"))
                )
            } else if (it is ViewState.Empty<*>) {
                // 空数据

            } else if (it is ViewState.Fail<*>) {
                toast(it.data.message)
            } else if (it is ViewState.Error<*>) {
                toast(it.error.errorMsg)
            } else if (it is ViewState.TokenError<*>) {
                // 登录失效，跳转登录
                toast(it.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }

    /**
     * Handles schedule replies as an expression body, so every branch must yield Unit.
     */
    private fun handleCourseSchedule(state: ViewState<*>) = when (state) {
        is ViewState.Success -> {
            // A reply carrying a UserBean flagged for login on another device sends the user to
            // login before the cast below.
            val user = state.data as? UserBean
            if (user?.otherDeviceLogin == 1) {
                ActivityManager.getInstance().toLogin()
            }
            //获取课次安排数据
            val scheduleData = state.data as CourseScheduleBean
            // Only logs the finish percent, the number of video schedules and the first three
            // entries; nothing on screen changes.
            LogUtils.e("Course schedule finishPercent = ${scheduleData.finishPercent}")
            LogUtils.e("Course schedule videoSchedules count = ${scheduleData.videoSchedules.size}")
            //打印前三条课次安排数据
            scheduleData.videoSchedules.entries.take(3).forEach { entry ->
                LogUtils.e("video[${entry.key}] => ${entry.value}")
            }
            //选择学习路径
            showStudyPathChooserIfDefault()

            Unit
        }
        is ViewState.Empty -> Unit
        is ViewState.Fail -> toast(state.data.message)
        is ViewState.Error -> toast(state.error.errorMsg)
        is ViewState.TokenError -> {
            toast(state.message)
            ActivityManager.getInstance().toLogin()
        }
        else -> Unit
    }


    /**
     * Turns the course's study ways into a path choice: it refreshes the option flags and the
     * label, then opens the chooser on a tap, falls back to self study when no paths exist, or
     * matches the intent ids.
     */
    private fun handleStudyWay(state: ViewState<*>) {
        when (state) {
            is ViewState.Success -> {
                //其他设备登录时跳转登录
                val user = state.data as? UserBean
                if (user?.otherDeviceLogin == 1) {
                    ActivityManager.getInstance().toLogin()
                }
                //获取学习方式数据
                val data = state.data as StudyWayBean
                // The chooser offers class and special paths only when these lists are non-empty.
                hasClassOptions = data.classes.isNotEmpty()
                hasSpecialOptions = data.specials.isNotEmpty()
                // Refreshes the label of an existing selection by matching its id as a string in
                // the matching list; when no item matches, the label is emptied but the selection
                // is kept.
                selectedStudyPathOption?.let { selected ->
                    val display = when (selected.type) {
                        StudyWayOptionType.CLASS -> data.classes.firstOrNull { it.classID.toString() == selected.id }?.name
                        StudyWayOptionType.SPECIAL -> data.specials.firstOrNull { it.specialID.toString() == selected.id }?.name
                    }
                    if (display.isNullOrEmpty()) {
                        updateStudyWayLabel("")
                    } else {
                        updateStudyWayLabel(display)
                    }
                }
                // A reply requested by the study-way row opens the chooser and skips the default
                // selection below.
                if (shouldShowStudyPathPopupOnClick) {
                    shouldShowStudyPathPopupOnClick = false
                    showStudyPathChooser()
                } else if (!hasClassOptions && !hasSpecialOptions) {
                    mViewModel.getCourseSchedule(courseId, null, null)
                    shouldShowStudyPathPopupWhenNoParams = false
                    updateStudyWayLabel("自主学习")
                } else {
                    // Only a first reply with no selection maps intent ids to an option; a valid
                    // class id wins, so classID "12" with specialID "7" looks up only class 12,
                    // and a miss leaves the label empty and the selection null.
                    if (selectedStudyPathOption == null) {
                        //根据传入的班级或专题ID确定学习路径
                        val classIdParam = sourceClassId
                        val specialIdParam = sourceSpecialId
                        val classProvided = !classIdParam.isNullOrBlank() && classIdParam != "0"
                        val specialProvided = !specialIdParam.isNullOrBlank() && specialIdParam != "0"
                        when {

                            classProvided -> {
                                val item = data.classes.firstOrNull { it.classID.toString() == classIdParam }
                                if (item != null) {
                                    selectedStudyPathOption = StudyWayOptionItem(
                                        item.classID.toString(),
                                        item.name,
                                        StudyWayOptionType.CLASS
                                    )
                                    updateStudyWayLabel(item.name)
                                } else {
                                    updateStudyWayLabel("")
                                }
                            }
                            specialProvided -> {
                                val item = data.specials.firstOrNull { it.specialID.toString() == specialIdParam }
                                if (item != null) {
                                    selectedStudyPathOption = StudyWayOptionItem(
                                        item.specialID.toString(),
                                        item.name,
                                        StudyWayOptionType.SPECIAL
                                    )
                                    updateStudyWayLabel(item.name)
                                } else {
                                    updateStudyWayLabel("")
                                }
                            }
                        }
                    }
                    // Uses blank checks only, so an id of "0" still counts as given; for example
                    // classID "0" sets hasSourceParams and stops the automatic chooser.
                    val hasSourceParams =
                        !sourceClassId.isNullOrBlank() || !sourceSpecialId.isNullOrBlank() || !sourceSelfId.isNullOrBlank()
                    shouldShowStudyPathPopupWhenNoParams = !hasSourceParams
                    //没有传入任何参数时自动弹出一次学习路径选择器
                    if (!hasSourceParams && canAutoShowStudyPath && !hasShownStudyPathChooser) {
                        showStudyPathChooser()
                        hasShownStudyPathChooser = true
                    }
                }

            }

            is ViewState.Empty -> Unit
            is ViewState.Fail -> toast(state.data.message)
            is ViewState.Error -> toast(state.error.errorMsg)
            is ViewState.TokenError -> {
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }

            else -> Unit
        }
    }
    //推荐课程信息加载
    private fun handleCourseRecState(state: ViewState<*>) {
        when (state) {
            is ViewState.Success -> {
                val result = state.data
                // 账号在其他设备登录时跳转登录页
                if (result is UserBean && result.otherDeviceLogin == 1) {
                    ActivityManager.getInstance().toLogin()
                }
                (result as CourseClassifyBean).let {
                    if (!it.course.isNullOrEmpty()) {
                        binding.tvRecCourse.visible()
                        //课程推荐列表
                        binding.rvCourseRec.visible()
                        mList.clear()
                        mList.addAll(it.course)
                        initRecycler()
                    } else {
                        binding.tvRecCourse.gone()
                        binding.rvCourseRec.gone()
                    }
                    // All three speaker slots are made invisible, keeping their layout, then shown
                    // one by one; with two speakers the third slot stays invisible and
                    // mSpeakerThirdId keeps its previous value.
                    if (!it.speaker.isNullOrEmpty()) {
                        binding.tvTeacherRec.visible()
                        //老师推荐布局信息
                        binding.llTeacherRec.visible()
                        //预先将数据都include，然后通过控制可见性来实现数据填充
                        binding.llTeacherRecFirst.invisible()
                        binding.llTeacherRecSecond.invisible()
                        binding.llTeacherRecThird.invisible()
                        if (it.speaker.isNotEmpty()) {
                            binding.llTeacherRecFirst.visible()
                            binding.ivAvatarFirst.loadWithHolder(it.speaker[0].logoFile, R.mipmap.default_avatar)
                            binding.tvNameFirst.text = it.speaker[0].name
                            binding.tvInfoFirst.text = it.speaker[0].specialtyName
                            mSpeakerFirstId = it.speaker[0].ID.toString()
                        }
                        if (it.speaker.size > 1) {
                            binding.llTeacherRecSecond.visible()
                            binding.ivAvatarSecond.loadWithHolder(it.speaker[1].logoFile, R.mipmap.default_avatar)
                            binding.tvNameSecond.text = it.speaker[1].name
                            binding.tvInfoSecond.text = it.speaker[1].specialtyName
                            mSpeakerSecondId = it.speaker[1].ID.toString()
                        }
                        if (it.speaker.size > 2) {
                            binding.llTeacherRecThird.visible()
                            binding.ivAvatarThird.loadWithHolder(it.speaker[2].logoFile, R.mipmap.default_avatar)
                            binding.tvNameThird.text = it.speaker[2].name
                            binding.tvInfoThird.text = it.speaker[2].specialtyName
                            mSpeakerThirdId = it.speaker[2].ID.toString()
                        }
                    } else {
                        binding.tvTeacherRec.gone()
                        binding.llTeacherRec.gone()
                    }
                }
            }
            is ViewState.Empty -> {
            }
            is ViewState.Fail -> toast(state.data.message)
            is ViewState.Error -> toast(state.error.errorMsg)
            is ViewState.TokenError -> {
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
            else -> {
            }
        }
    }

    //老师信息加载
    private fun handleTeacherState(state: ViewState<*>) {
        when (state) {
            is ViewState.Success -> {
                val result = state.data
                // 账号在其他设备登录时跳转登录页
                if (result is UserBean && result.otherDeviceLogin == 1) {
                    ActivityManager.getInstance().toLogin()
                }
                (result as MutableList<com.fenvoza.datafactory.bean.LivingTeacherBean>).let {
                    binding.teacherView.initView()
                    binding.teacherView.setData(it)
                }
            }
            is ViewState.Empty -> {
            }
            is ViewState.Fail -> toast(state.data.message)
            is ViewState.Error -> toast(state.error.errorMsg)
            is ViewState.TokenError -> {
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
            else -> {
            }
        }
    }

    //章节目录信息加载
    private fun handleChapterState(state: ViewState<*>) {
        when (state) {
            is ViewState.Success -> {
                val result = state.data
                // 账号在其他设备登录时跳转登录页
                if (result is UserBean && result.otherDeviceLogin == 1) {
                    ActivityManager.getInstance().toLogin()
                }
                (result as ChapterDirectorysBean).let {
                    mCourseBean?.let { bean ->
                        binding.chapterView.initView()
                        binding.chapterView.setChapterData(it, bean)
                        // Chapter taps are handled by a CourseDetailChapterVideoAction built with
                        // this activity, the bean and the view model.
                        binding.chapterView.onClick = CourseDetailChapterVideoAction(this@CourseDetailActivity, bean, mViewModel)::invoke
                    }
                }
            }
            is ViewState.Empty -> {
            }
            is ViewState.Fail -> toast(state.data.message)
            is ViewState.Error -> toast(state.error.errorMsg)
            is ViewState.TokenError -> {
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
            else -> {
            }
        }
    }

    /**
     * 处理:获取讲义状态
     */
    private fun handleHandoutsState(self: Activity, state: ViewState<*>) {
        when (state) {
            is ViewState.Success -> {
                if (state.data is UserBean) {
                    val userBean = state.data as UserBean
                    if (userBean.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                val bean: CourseListDataBean = state.data as CourseListDataBean
                binding.handoutsView.initView()
                binding.handoutsView.setHandoutsData(bean)
            }
            is ViewState.Empty -> {

            }
            is ViewState.Fail -> {
                toast(state.data.message)
            }
            is ViewState.Error -> {
                toast(state.error.errorMsg)
            }
            is ViewState.TokenError ->{
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }

    /**
     * 处理:获取试卷状态
     */
    private fun handlePracticeState(self: Activity, state: ViewState<*>) {
        when (state) {
            is ViewState.Success -> {
                if (state.data is UserBean) {
                    val userBean = state.data as UserBean
                    if (userBean.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                val bean: CourseListDataBean = state.data as CourseListDataBean
                mCourseBean?.let {
                    binding.practiceView.initView()
                    binding.practiceView.setPracticeData(bean, it)
                }
            }
            is ViewState.Empty -> {

            }
            is ViewState.Fail -> {
                toast(state.data.message)
            }
            is ViewState.Error -> {
                toast(state.error.errorMsg)
            }
            is ViewState.TokenError ->{
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }

    /**
     * 处理:关注取消关注状态
     */
    private fun handleAttentionState(self: Activity, state: ViewState<*>) {
        when (state) {
            is ViewState.Success -> {
                if (state.data is UserBean) {
                    val userBean = state.data as UserBean
                    if (userBean.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                val bean: BaseBean<*> = state.data as BaseBean<*>
                if (bean.status == "1") {
                    if (isAttention == "N") {
                        isAttention = "Y"
                        binding.ivAttention.setImageResource(R.mipmap.ico_top_attention_red)
                        ToastUtils.show("关注成功")
                    } else {
                        isAttention = "N"
                        binding.ivAttention.setImageResource(R.mipmap.ico_top_attention_black)
                        ToastUtils.show("取消关注")
                    }
                }
                // EventCode.REFRESH_COURSE_ATTENTION is posted after every Success, whether or not
                // the status was "1" and the icon changed.
                EventBus.getDefault().post(BaseEvent(EventCode.REFRESH_COURSE_ATTENTION))
            }
            is ViewState.Empty -> {

            }
            is ViewState.Fail -> {
                toast(state.data.message)
            }
            is ViewState.Error -> {
                toast(state.error.errorMsg)
            }
            is ViewState.TokenError ->{
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }

    /**
     * 处理:评论状态
     */
    private fun handleCommentState(self: Activity, state: ViewState<*>) {
        when (state) {
            is ViewState.Success -> {
                if (state.data is UserBean) {
                    val userBean = state.data as UserBean
                    if (userBean.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                val bean: CourseCommentBean = state.data as CourseCommentBean
            }
            is ViewState.Empty -> {

            }
            is ViewState.Fail -> {
                toast(state.data.message)
            }
            is ViewState.Error -> {
                toast(state.error.errorMsg)
            }
            is ViewState.TokenError ->{
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }

    /**
     * 处理:仅错误状态
     */
    private fun handleErrorOnlyState(self: Activity, state: ViewState<*>) {
        when (state) {
            is ViewState.Success -> {
                // 不处理
            }
            is ViewState.Empty -> {
                // 不处理
            }
            is ViewState.Fail -> {
            }
            is ViewState.Error -> {
                toast(state.error.errorMsg)
            }
            is ViewState.TokenError ->{
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }

    /**
     * 处理:分享状态
     */
    private fun handleShareState(self: Activity, state: ViewState<*>) {
        when (state) {
            is ViewState.Success -> {
                val userBean = state.data as UserBean
                if (1 != userBean.status) { //分享失败
                    isShareComplete = false
                }
            }

            is ViewState.Fail -> toast(state.data.message)
            is ViewState.Error -> {
                toast(state.error.errorMsg)
                state.error.errorMsg!!
                isShareComplete = false
            }
            is ViewState.TokenError ->{
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
            else -> {}
        }
    }

    //跳转播放界面
    private fun handlePlayState(self: Activity, state: ViewState<*>) {
        when (state) {
            is ViewState.Success -> {
            }
            is ViewState.Empty -> {
                // Play ids come from the selection first, whose type decides which id is real and
                // sends "0" for the other; without a selection a valid source id is used, else
                // "0". A SPECIAL selection "5" sends classID "0" and specialID "5".
                var intent = Intent(self, CoursePlayActivity::class.java)
                intent.putExtras(
                    toBundle(
                        "courseId" to courseId,
                        "courseName" to courseName,
                        "courseSpeaker" to courseSpeaker,
                        "courseLogo" to courseLogo,
                        "playType" to "online",
                        "videoId" to "",
                        "practices" to (if ((mCourseBean?.practices ?: "").isEmpty()) "" else mCourseBean?.practices),
                        "bean" to mCourseBean,
                        "classID" to (selectedStudyPathOption?.let { if (it.type == StudyWayOptionType.CLASS) it.id else "0" }
                            ?: sourceClassId?.takeIf { it.isNotBlank() && it != "0" } ?: "0"),
                        "specialID" to (selectedStudyPathOption?.let { if (it.type == StudyWayOptionType.SPECIAL) it.id else "0" }
                            ?: sourceSpecialId?.takeIf { it.isNotBlank() && it != "0" } ?: "0"),
                        "hasPermession" to (mCourseBean?.hasPermission ?: "N")
                    )!!
                )
                self.startActivity(intent)
            }
            is ViewState.Fail -> {
                toast(state.data.message)
            }
            is ViewState.Error -> {
                toast(state.error.errorMsg)
            }
            is ViewState.TokenError ->{
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }
    /**
     * Null, blank and "0" are all invalid ids; "12" is valid, while " " and "0" are not.
     */
    private fun String?.isValidId(): Boolean = !isNullOrBlank() && this != "0"

    /**
     * Answers the chapter lock check: Empty opens the player at chapterVideoId with ids resolved
     * the same way as the whole-course case, and nothing happens while the course bean is null.
     */
    private fun onDetailState(it: ViewState<*>) {
        when (it) {
            is ViewState.Success -> {
            }
            is ViewState.Empty -> {
                val course = mCourseBean
                if (course != null) {
                    val finalClassId =
                        selectedStudyPathOption?.let { if (it.type == StudyWayOptionType.CLASS) it.id else "0" }
                            ?: if (sourceClassId.isValidId()) sourceClassId else "0"

                    val finalSpecialId =
                        selectedStudyPathOption?.let { if (it.type == StudyWayOptionType.SPECIAL) it.id else "0" }
                            ?: if (sourceSpecialId.isValidId()) sourceSpecialId else "0"

                    startActivity(
                        Intent(
                            this,
                            CoursePlayActivity::class.java
                        ).apply {
                            putExtras(
                                arrayOf(
                                    "courseId" to "${course.ID}",
                                    "courseName" to if (course.name.isNullOrEmpty()) "" else "${course.name}",
                                    "courseSpeaker" to if (course.speaker.isNullOrEmpty()) "" else "${course.speaker}",
                                    "courseLogo" to if (course.logoFile.isNullOrEmpty()) "" else "${course.logoFile}",
                                    "playType" to "online",
                                    "videoId" to chapterVideoId,
                                    "practices" to if (course.practices.isNullOrEmpty()) "" else "${course.practices}",
                                    "bean" to course,
                                    "classID" to "${finalClassId}",
                                    "specialID" to "${finalSpecialId}",
                                    "hasPermession" to "${(course.hasPermission ?: "N")}"
                                ).toBundle()!!
                            )
                        }
                    )
                }
            }
            is ViewState.Fail -> {
                toast(it.data.message)
            }
            is ViewState.Error -> {
                toast(it.error.errorMsg)
            }
            is ViewState.TokenError -> {
                toast(it.message)
                ActivityManager.getInstance().toLogin()
            }
            else -> {
                /*中立状态不做处理*/
            }
        }
    }

    /**
     * Handles a progress upload reply by deleting the pending local records when the server
     * accepts them.
     */
    private fun onUserState(it: ViewState<*>) {
        when (it) {
            is ViewState.Success -> {
                if (it.data is UserBean) {
                    if ((it.data as UserBean).otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                val data = it.data as UserBean

                // Parses the pending batch from its "datas" entry; a missing entry parses to null,
                // so nothing is deleted.
                val list = Gson().fromJson<ArrayList<VideoScheduleData>>(
                    uploadingScheduleMap["datas"],
                    object : TypeToken<List<VideoScheduleData>>() {}.type
                )
                // Local progress records are deleted only when status is 1. Any reply clears the
                // map, so a later Success cannot delete the same records again.
                uploadingScheduleMap.clear()
                if (!list.isNullOrEmpty() && 1 == data.status) {
                    /**
                     * 删除本地视频学习进度记录
                     */
                    for (schedule in list) {
                        // Logs the remaining local record count before each deletion and once
                        // after the loop.
                        LogUtils.e("now size= ${VideoScheduleUtil.getLocalAllVideoSchedule().size}")
                        schedule.delete()
                    }
                    LogUtils.e("_________local del==${VideoScheduleUtil.getLocalAllVideoSchedule().size}")
                }
            }
            is ViewState.Empty -> {
                /*中立状态不做处理*/
            }
            is ViewState.Fail -> {
                toast(it.data.message)
            }
            is ViewState.Error -> {
                // An Error clears the pending batch so the next upload event can store its own,
                // while a Fail keeps it.
                uploadingScheduleMap.clear()
                toast(it.error.errorMsg)
            }
            is ViewState.TokenError -> {
                toast(it.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }

    /**
     * Fades the scroll content from transparent to opaque over 180 ms, once per activity instance.
     */
    private fun showContentOnce() {
        if (hasFirstShown) {
            return
        }
        hasFirstShown = true
        binding.nestedScrollView.animate()
            .alpha(1f)
            .setDuration(180)
            .start()
    }

    /**
     * Requests the schedule for an intent path: a valid class id is sent alone, a special id only
     * when the class is invalid, and a self id alone sends both as null; classID "0" with
     * specialID "9" sends null and "9".
     */
    private fun requestScheduleByPathIfNeeded() {
        if (sourceClassId.isNullOrBlank() && sourceSpecialId.isNullOrBlank() && sourceSelfId.isNullOrBlank()) {
            return
        }
        if (courseId.isBlank()) {
            return
        }
        val classIdParam = if (sourceClassId.isValidId()) sourceClassId else null
        val specialIdParam = if (classIdParam == null && sourceSpecialId.isValidId()) sourceSpecialId else null
        val scheduleUrl = buildScheduleUrl(courseId)
        LogUtils.e("Schedule URL preview: $scheduleUrl")
        mViewModel.getCourseSchedule(courseId, classIdParam, specialIdParam)
    }

    /**
     * Builds a preview of the schedule address with the same class-before-special precedence; it
     * is only logged.
     */
    private fun buildScheduleUrl(courseId: String): String {
        var url = "https://learning.example/course/front/course/$courseId/schedule"
        if (sourceClassId.isValidId()) {
            url += "?classID=$sourceClassId"
        } else if (sourceSpecialId.isValidId()) {
            url += "?specialID=$sourceSpecialId"
        }
        return url
    }

    /**
     * Opens the first-level chooser; a self pick switches at once, while a class or special pick
     * opens a second popup listing that type's options. Any exception while building or showing
     * the popups is only printed.
     */
    private fun showStudyPathChooser() {
        val classSelection = if (sourceClassId.isValidId()) sourceClassId else "0"
        val specialSelection = if (sourceSpecialId.isValidId()) sourceSpecialId else "0"
        try {
            XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .asCustom(
                    StudyPathChooserPopup(
                        context = this,
                        hasClassPath = hasClassOptions,
                        hasSpecialPath = hasSpecialOptions,
                        onPathSelected = { type ->
                            when (type) {
                                // Self study clears the selection and both source ids, so later
                                // play and lock calls send no path.
                                StudyPathType.SELF -> {
                                    mViewModel.getCourseSchedule(courseId, null, null)
                                    ToastUtils.show("已切换为自主学习")
                                    selectedStudyPathOption = null
                                    sourceClassId = null
                                    sourceSpecialId = null
                                    updateStudyWayLabel("自主学习")
                                }

                                // Confirming a class stores it as both the selection and the
                                // source class id, clears the special id, and reloads the schedule
                                // for that class; the current valid class id is preselected.
                                StudyPathType.CLASS -> {
                                    XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(
                                        StudyPathOptionChooserPopup(
                                            context = this,
                                            courseId = courseId,
                                            type = StudyWayOptionType.CLASS,
                                            onConfirmed = { option ->
                                                selectedStudyPathOption = option
                                                sourceClassId = option.id
                                                sourceSpecialId = null
                                                mViewModel.getCourseSchedule(courseId, option.id, null)
                                                updateStudyWayLabel(option.name)
                                            },
                                            defaultSelectedId = sourceClassId.takeIf { it.isValidId() }
                                        )
                                    ).show()
                                }

                                // Confirming a special mirrors the class case, clearing the class
                                // id and reloading the schedule with the special id.
                                StudyPathType.SPECIAL -> {
                                    XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(
                                        StudyPathOptionChooserPopup(
                                            context = this,
                                            courseId = courseId,
                                            type = StudyWayOptionType.SPECIAL,
                                            onConfirmed = { option ->
                                                selectedStudyPathOption = option
                                                sourceSpecialId = option.id
                                                sourceClassId = null
                                                mViewModel.getCourseSchedule(courseId, null, option.id)
                                                updateStudyWayLabel(option.name)
                                            },
                                            defaultSelectedId = sourceSpecialId.takeIf { it.isValidId() }
                                        )
                                    ).show()
                                }
                            }
                        }
                    )
                )
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gates the automatic chooser in order: no intent ids at all, a study-way reply that found
     * none, a course with permission or free, and not shown yet.
     */
    private fun showStudyPathChooserIfDefault() {
        if (!(sourceClassId.isNullOrBlank() && sourceSpecialId.isNullOrBlank() && sourceSelfId.isNullOrBlank())) {
            return
        }
        if (!shouldShowStudyPathPopupWhenNoParams) {
            return
        }
        if (!canAutoShowStudyPath) {
            return
        }
        if (hasShownStudyPathChooser) {
            return
        }
        showStudyPathChooser()
        hasShownStudyPathChooser = true
    }

    /**
     * Public so callers outside this class can set the label; a failure to set the text is only
     * printed.
     */
    fun updateStudyWayLabel(text: String) {
        try {
            includeTopBinding.tvStudyWay.text = text
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Picks the starting label: a selection shows its name; otherwise a self id, or neither valid
     * class nor special id, shows self study, and a valid class or special id shows empty text
     * until the study-way reply names it.
     */
    private fun updateStudyWayLabelFromCurrentSelection() {
        selectedStudyPathOption?.let {
            updateStudyWayLabel(it.name)
            return
        }

        val hasClass = sourceClassId.isValidId()
        val hasSpecial = sourceSpecialId.isValidId()
        val hasSelfParam = !sourceSelfId.isNullOrBlank()

        if (hasSelfParam || (!hasClass && !hasSpecial)) {
            updateStudyWayLabel("自主学习")
        } else {
            updateStudyWayLabel("")
        }
    }

    private var attentionMenuStr: String = ""
    /**
     * Binds every click listener; most handlers read mCourseBean through safe calls, so they
     * behave conservatively before the detail has loaded.
     */
    override fun onClick() {
        binding.llLeftBack.click {
            finish()
        }
        // Following needs a token, otherwise login opens; with "N" a follow request is sent, any
        // other state sends a cancel.
        binding.ivAttention.click {
            if (SPUtils.getUserToken().isNullOrEmpty()) {
                startActivity(Intent(this, LoginActivity::class.java))
            } else if (isAttention == "N") {
                mViewModel.getCourseDetailAttention(
                    courseId,
                    hashMapOf("attentionStatus" to "Y", "courseid" to courseId)
                )
            } else {
                mViewModel.getCancelAttention(courseId)
            }
        }
        // The token is checked first, so a logged-out user never reaches the type branches below.
        includeBottomBinding.txtBuy.click {
            if (SPUtils.getUserToken().isNullOrEmpty()) {
                // A free course without permission asks for login in a dialog
                if (mCourseBean?.isFree == "1" && mCourseBean?.hasPermission == "N") {
                    showLoginDialog()
                    return@click
                }
                startActivity(Intent(this, LoginActivity::class.java))
                return@click
            }
            // For type "1" the order is: no permission shows the hint, no video stops, permission
            // starts playback, otherwise a listed course opens the order page. Before the bean
            // loads this ends with the no-video toast.
            var type = mCourseBean?.type ?: "0"
            if (type == "1") {
                if (mCourseBean?.hasPermission == "N") {
                    toast(mCourseBean?.noPermissionHint ?: UIUtils.getString(R.string.course_un_play))
                    return@click
                }
                if (mCourseBean?.hasVideo != "Y") {
                    toast("该课程暂无视频!")
                    return@click
                }
                if (mCourseBean?.hasPermission == "Y") {
                    startCoursePlayActivity()
                    return@click
                }
                // A missing isSynchronize defaults to 3, which shows the not-playable toast
                // instead of opening the order page.
                if ((mCourseBean?.isSynchronize ?: 3) == 2) {
                    val intent = Intent(this, OrderEnterActivity::class.java)
                    intent.putExtras(arrayOf("type" to "Course", "id" to courseId).toBundle()!!)
                    startActivity(intent)
                } else {
                    toast(UIUtils.getString(R.string.course_un_play))
                }
            } else {
                // A paid course whose sellPrice is the string "0.0" and that lacks permission
                // stops here; the price is compared as text, so only that exact text matches.
                if (mCourseBean?.isFree == "0") {
                    if (mCourseBean?.sellPrice == "0.0") {
                        if (mCourseBean?.hasPermission == "N") {
                            if ((mCourseBean?.isSynchronize ?: 3) == 2) {
                                toast(UIUtils.getString(R.string.skill_no_res_permission))
                            } else {
                                toast(UIUtils.getString(R.string.course_un_play))
                            }
                            return@click
                        }
                    }
                }

                if (mCourseBean?.hasVideo != "Y") {
                    toast("该课程暂无视频!")
                    return@click
                }
                if (mCourseBean?.hasPermission == "Y") {
                    startCoursePlayActivity()
                    return@click
                }

                // Only a listed course, with isSynchronize 2, opens the order page; any other
                // value shows the not-playable toast.
                if ((mCourseBean?.isSynchronize ?: 3) == 2) {
                    val intent = Intent(this, OrderEnterActivity::class.java)
                    intent.putExtras(arrayOf("type" to "Course", "id" to courseId).toBundle()!!)
                    startActivity(intent)
                } else {
                    toast(UIUtils.getString(R.string.course_un_play))
                }
            }

        }
        // The trial row plays for logged-in users and otherwise offers login or trial through the
        // dialog, as long as the course has video.
        includeBottomBinding.rlTryWatch.click {
            if (mCourseBean?.hasVideo == "Y") {
                if (SPUtils.getUserLogined()) {
                    startCoursePlayActivity()
                } else {
                    showLoginDialog()
                }
            } else {
                toast("该课程暂无视频!")
            }
        }
        // Only a course with permission may switch paths; the flag makes the next study-way reply
        // open the chooser.
        includeBottomBinding.rlStudyWay.click {
            if (mCourseBean?.hasPermission == "Y") {
                shouldShowStudyPathPopupOnClick = true
                mViewModel.getCourseStudyWay(courseId)
            } else {
                toast("无权限，无法切换学习路径")
            }

        }
        // Shares the course with its description stripped of HTML tags; the result callbacks are
        // empty, so a share outcome changes nothing here.
        binding.ivShare.click {
            mCourseBean?.let {
                Share.shareWithUI(
                    this,
                    it.logoFile,
                    CommonUtil.delHTMLTag(it.description ?: "") ?: "",
                    it.pcShareUrl,
                    it.name,
                    object : Share.ShareCallback {
                    override fun onShareResult(platform: Int, result: String?) {

                    }

                    override fun onShareResultError(platform: Int, throwable: Throwable?) {

                    }
                })
            }
        }

        // Opens the comment list, passing whether the course has a paper; writing a comment needs
        // a token and uses type "Doctor" for course type "1", otherwise "Course".
        includeBottomBinding.llComment.click {
            XPopup.Builder(this)
                .asCustom(
                    BottomCourseCommentListPop(
                        this,
                        courseId,
                        "Y" == (mCourseBean?.hasPaper ?: "N")
                    ).apply {
                        addListener(object : BottomCourseCommentListPop.OnWriteClickListener {
                            override fun onWrite(view: View) {
                                if (SPUtils.getUserToken().isNullOrEmpty()) {
                                    showLoginDialog()
                                } else {
                                    var type = "Course"
                                    var spType = mCourseBean?.type ?: "0"
                                    if (spType == "1") {
                                        type = "Doctor"
                                    }
                                    val intent = Intent(this@CourseDetailActivity, EvaluateActivity::class.java)
                                    intent.putExtras(arrayOf("type" to type, "id" to courseId).toBundle()!!)
                                    startActivity(intent)
                                }
                            }
                        })
                    }
                ).show()
        }

        // Speaker rows open the doctor detail for course type "1" and the teacher detail
        // otherwise, each with the stored speaker id.
        binding.llSpeaker.click {
            var type = mCourseBean?.type ?: "0"
            if (type == "1") {
                val intent = Intent(this, DoctorDetailActivity::class.java)
                intent.putExtras(arrayOf("id" to mSpeakerId).toBundle()!!)
                startActivity(intent)
            } else {
                val intent = Intent(this, TeacherDetailActivity::class.java)
                intent.putExtras(arrayOf("id" to mSpeakerId).toBundle()!!)
                startActivity(intent)
            }
        }

        binding.llTeacherRecFirst.click {
            var type = mCourseBean?.type ?: "0"
            if (type == "1") {
                val intent = Intent(this, DoctorDetailActivity::class.java)
                intent.putExtras(arrayOf("id" to mSpeakerFirstId).toBundle()!!)
                startActivity(intent)
            } else {
                val intent = Intent(this, TeacherDetailActivity::class.java)
                intent.putExtras(arrayOf("id" to mSpeakerFirstId).toBundle()!!)
                startActivity(intent)
            }
        }
        binding.llTeacherRecSecond.click {
            var type = mCourseBean?.type ?: "0"
            if (type == "1") {
                val intent = Intent(this, DoctorDetailActivity::class.java)
                intent.putExtras(arrayOf("id" to mSpeakerSecondId).toBundle()!!)
                startActivity(intent)
            } else {
                val intent = Intent(this, TeacherDetailActivity::class.java)
                intent.putExtras(arrayOf("id" to mSpeakerSecondId).toBundle()!!)
                startActivity(intent)
            }
        }
        binding.llTeacherRecThird.click {
            var type = mCourseBean?.type ?: "0"
            if (type == "1") {
                val intent = Intent(this, DoctorDetailActivity::class.java)
                intent.putExtras(arrayOf("id" to mSpeakerThirdId).toBundle()!!)
                startActivity(intent)
            } else {
                val intent = Intent(this, TeacherDetailActivity::class.java)
                intent.putExtras(arrayOf("id" to mSpeakerThirdId).toBundle()!!)
                startActivity(intent)
            }
        }
    }

    /**
     * Logged-in users go through the lock check, whose Empty reply opens the player; logged-out
     * users go straight to the player with the same id resolution and the raw hasPermission value,
     * which may be null.
     */
    private fun startCoursePlayActivity() {
        if (SPUtils.getUserLogined()) {
            checkLock()
        } else {
            val practices =
                if (mCourseBean?.practices.isNullOrEmpty()) "" else mCourseBean!!.practices
            // A chosen study path that is not of the matching type sends "0"
            val classID = selectedStudyPathOption?.let { if (it.type == StudyWayOptionType.CLASS) it.id else "0" }
                ?: sourceClassId?.takeIf { it.isNotBlank() && it != "0" } ?: "0"
            val specialID = selectedStudyPathOption?.let { if (it.type == StudyWayOptionType.SPECIAL) it.id else "0" }
                ?: sourceSpecialId?.takeIf { it.isNotBlank() && it != "0" } ?: "0"
            startActivity(
                Intent(this, CoursePlayActivity::class.java).putExtras(
                    arrayOf<Pair<String, Any?>>(
                        "courseId" to courseId,
                        "courseName" to courseName,
                        "courseSpeaker" to courseSpeaker,
                        "courseLogo" to courseLogo,
                        "playType" to "online",
                        "videoId" to "",
                        "practices" to practices,
                        "bean" to mCourseBean,
                        "classID" to classID,
                        "specialID" to specialID,
                        "hasPermession" to mCourseBean?.hasPermission,
                    ).toBundle()!!
                )
            )
        }
    }

    /**
     * Resolves path ids so that at most one is non-null: a class from a CLASS selection, or a
     * valid source class when nothing is selected; a special only from a SPECIAL selection, or a
     * valid source special when neither of those applies. No selection with classID "3" and
     * specialID "8" sends "3" and null.
     */
    private fun checkLock(chapterId: String? = courseId, chapterFlag: Boolean = false) {
        val option = selectedStudyPathOption
        val classId = when {
            option?.type == StudyWayOptionType.CLASS -> option.id
            option == null -> sourceClassId?.takeIf { it.isNotBlank() && it != "0" }
            else -> null
        }
        val specialId = selectedStudyPathOption?.takeIf { it.type == StudyWayOptionType.SPECIAL }?.id
            ?: if (selectedStudyPathOption == null && classId == null) {
                sourceSpecialId?.takeIf { it.isNotBlank() && it != "0" }
            } else {
                null
            }
        mViewModel.checkLock(chapterId ?: courseId, chapterFlag, classId, specialId)
    }

    /**
     * Builds each tab from a custom view with grey 14 style, styles tab 0 as selected, then swaps
     * the styles and the visible section on each selection.
     */
    private fun initTabLayout() {
        for (i in titleList.indices) {
            val tab = binding.tabLayout.newTab()
            val view = LayoutInflater.from(this)
                .inflate(R.layout.layout_course_play_tab_item, null)
            val viewBinding = LayoutCoursePlayTabItemBinding.bind(view)
            viewBinding.tv.text = titleList[i]
            viewBinding.tv.textColor(R.color.color_818181)
            viewBinding.tv.size(R.dimen.txt_14)
            if (i == 0) {
                viewBinding.tv.textColor(R.color.c_2C2D31)
                viewBinding.tv.size(R.dimen.txt_16)
                viewBinding.iv.visible()
            }
            tab.customView = view
            binding.tabLayout.addTab(tab)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 5 hides every section first, so exactly the selected tab's section is
                // shown.
                setViewShowOrHide(5)
                setViewShowOrHide(tab.position)
                tab.customView?.also {
                    val viewBinding = LayoutCoursePlayTabItemBinding.bind(it)
                    viewBinding.iv.visible()
                    viewBinding.tv.textColor(R.color.c_2C2D31)
                    viewBinding.tv.size(R.dimen.txt_16)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.also {
                    val viewBinding = LayoutCoursePlayTabItemBinding.bind(it)
                    viewBinding.iv.invisible()
                    viewBinding.tv.textColor(R.color.color_818181)
                    viewBinding.tv.size(R.dimen.txt_14)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    /**
     * Creates a new adapter over mList each time recommendations load.
     */
    private fun initRecycler() {
        binding.rvCourseRec.vertical()
        mAdapter = RecCoursePopularAdapter(this, mList)
        binding.rvCourseRec.adapter = mAdapter
    }

    /**
     * Positions 0 to 4 show one section each, 5 hides them all, and other values do nothing.
     */
    fun setViewShowOrHide(position: Int) {
        when (position) {
            0 -> {
                binding.tvCourseInfo.visible()
            }
            1 -> {
                binding.chapterView.visible()
            }
            2 -> {
                binding.teacherView.visible()
            }
            3 -> {
                binding.practiceView.visible()
            }
            4 -> {
                binding.handoutsView.visible()
            }
            5 -> {
                binding.tvCourseInfo.gone()
                binding.chapterView.gone()
                binding.teacherView.gone()
                binding.handoutsView.gone()
                binding.practiceView.gone()
            }
        }
    }

    /**
     * Logs a course browse with an empty videoID.
     */
    private fun getBorwserLog() {
        mViewModel.getBorwseLog(
            hashMapOf(
                "resourceID" to courseId,
                "videoID" to "",
            )
        )
    }

    /**
     * Reloads the practice list when returning to the screen once the detail has loaded, then
     * checks again whether the automatic chooser may open.
     */
    override fun onResume() {
        mCourseBean?.also {
            mViewModel.getCourseDetailPractice(
                courseId, hashMapOf(
                    "pageIndex" to "0",
                    "pageSize" to "99",
                )
            )
        }
        super.onResume()
        showStudyPathChooserIfDefault()
    }
    /**
     * Sticky, so an event posted before registration is still handled once this activity
     * subscribes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(baseEvent: BaseEvent){
        when(baseEvent.eventType){
            // After login, suppression is cleared and the detail reloads, which in turn refreshes
            // chapters, practice and study ways.
            EventCode.UPDATE_LOGIN_STATUS -> {
                shouldSuppressAutoLogin = false
                mViewModel.getCourseDetail(courseId)
            }
            EventCode.PAY_SUCCESS -> {
                // UPDATE_LOGIN_STATUS and COMMENT_PUBLISH reload even with an empty courseId; only
                // PAY_SUCCESS checks it, and it posts PERMISSION_STATE_UPDATE whether or not it
                // reloaded.
                if(courseId.isNotEmpty()){
                    shouldSuppressAutoLogin = false
                    mViewModel.getCourseDetail(courseId)
                    mViewModel.getCourseDetailRec(courseId)
                    mViewModel.getCourseDetailSpeakers(courseId)
                }
                EventBus.getDefault().post(BaseEvent(EventCode.PERMISSION_STATE_UPDATE))
            }
            EventCode.COMMENT_PUBLISH -> {
                mViewModel.getCourseDetail(courseId)
            }
        }
    }

    /**
     * Forwards a progress batch for upload, sending a copy of the map while the first pending
     * batch is kept for the reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UploadVideoPosionEvent) {
        // A batch still waiting for its response is kept, so a reply deletes only its own records.
        if (uploadingScheduleMap.isEmpty()) uploadingScheduleMap = event.map
        mViewModel.getUploadVideoScheduleV2(event.courseId, event.classId, event.specialId, HashMap(event.map))
    }

    /**
     * Passes a lock release straight to the view model with the event's course, video, class and
     * special ids.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReleaseLockEvent) {
        mViewModel.releaseLock(event.courseId, event.videoId, event.classId, event.specialId)
    }

    /**
     * Unregisters before the base teardown so no event reaches a destroyed activity.
     */
    override fun onDestroy() {
        eventBusUnregister()
        super.onDestroy()
    }

    /**
     * The confirm button opens login, and the trial button calls startCoursePlayActivity, which
     * for a logged-out user opens the player directly.
     */
    fun showLoginDialog() {
        XPopup.Builder(this)
            .asConfirm(
                "提示",
                UIUtils.getString(R.string.login_tip_txt),
                "试看",
                "确定",
                {
                    startActivity(Intent(this, LoginActivity::class.java))
                },
                {
                    //试看
                    startCoursePlayActivity()
                },
                false,
                R.layout.pop_normal_center_confirm
            )
            .show()
    }

    /**
     * The confirm button opens the order page for this course, and the trial button starts
     * playback the same way as the login dialog.
     */
    fun showTryDialog() {
        XPopup.Builder(this)
            .asConfirm(
                "提示",
                UIUtils.getString(R.string.no_using_permission),
                "试看",
                "购买",
                {
                    val intent = Intent(this, OrderEnterActivity::class.java)
                    val bundle = arrayOf<Pair<String, Any?>>("type" to "Course", "id" to courseId).toBundle()
                    intent.putExtras(bundle!!)
                    startActivity(intent)
                },
                {
                    //试看
                    startCoursePlayActivity()
                },
                false,
                R.layout.pop_normal_center_confirm
            )
            .show()
    }

    /**
     * Forwards the result to the share SDK so it can finish a share started from this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
