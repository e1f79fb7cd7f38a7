package com.fenvoza.coaledu.module.course.activity

import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.LoadingVMActivity
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.Source
import com.fenvoza.coaledu.bean.StudyWayOptionItem
import com.fenvoza.coaledu.databinding.ActivityCourseDetailBinding
import com.fenvoza.coaledu.databinding.IncludeCourseDetailBottomBinding
import com.fenvoza.coaledu.databinding.IncludeCourseDetailTopBinding
import com.fenvoza.coaledu.module.course.adapter.RecCoursePopularAdapter
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.module.ext.eventBusRegister

class CourseDetailActivity : LoadingVMActivity<CourseVModel>() {
    private lateinit var binding: ActivityCourseDetailBinding
    lateinit var loadService: LoadService<*>
    private lateinit var includeBottomBinding: IncludeCourseDetailBottomBinding
    private lateinit var includeTopBinding: IncludeCourseDetailTopBinding
    private var canAutoShowStudyPath = false
    private var shouldShowStudyPathPopupOnClick = false
    private var shouldShowStudyPathPopupWhenNoParams = false
    private var shouldSuppressAutoLogin = false
    private var hasFirstShown = false
    private var hasShownStudyPathChooser = false
    var selectedStudyPathOption: StudyWayOptionItem? = null
    var sourceClassId: String? = null
    var sourceSpecialId: String? = null
    var sourceSelfId: String? = null
    var isShareComplete = false

    override fun getLayoutId(): Int = R.layout.activity_course_detail


    private val titleList: MutableList<String> =
        mutableListOf("简介", "章节", "讲师", "练习")

    /**
     * Stays empty when the "courseid" extra is missing, and is then sent as is to the detail,
     * recommendation and speaker requests.
     */
    var courseId: String = ""
    private var courseName: String = ""
    private var courseSpeaker: String = ""
    private var courseLogo: String = ""
    var mCourseBean: CourseDetailBean? = null
    private var mList: List<Source> = ArrayList()
    /**
     * The "N" default is held as a string flag, not a Boolean.
     */
    private var isAttention: String = "N"
    var mSpeakerFirstId: String = ""
    var mSpeakerSecondId: String = ""
    var mSpeakerThirdId: String = ""

    private lateinit var mAdapter: RecCoursePopularAdapter
    var mSpeakerId: String = ""
    var chapterVideoId: String = ""

    private var tempVideoMap: Map<String, String> = mutableMapOf()
    private var hasClassOptions: Boolean = true
    private var hasSpecialOptions: Boolean = true

    fun shouldSuppressAutoLogin(): Boolean = shouldSuppressAutoLogin

    override fun initView() {
        binding = ActivityCourseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The include bindings come from the inflated root binding, so they must be assigned after
        // inflation and before any use.
        includeBottomBinding = binding.layoutBottom
        includeTopBinding = binding.includeCourseDetailTop

        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white).init()
        binding.tvHeadTitle.text = "课程详情"

        initTabLayout()
        /**
         * 获取课程id，存储到全局变量，用于多个API的传参
         */
        courseId = intent.getStringExtra("courseid") ?: ""
        // The selection is cleared before the label is refreshed, so the label is computed from
        // the class, special and self extras alone.
        selectedStudyPathOption = null

        // 接收传递过来的参数
        sourceClassId = intent.getStringExtra("classID")
        sourceSpecialId = intent.getStringExtra("specialID")
        sourceSelfId = intent.getStringExtra("selfID")
        updateStudyWayLabelFromCurrentSelection()

        // This only ever sets the flag to true; a logged-in user keeps the default false, and
        // shouldSuppressAutoLogin() reports it.
        if (!SPUtils.getUserLogined()) {
            // 未登录时不自动弹出登录
            shouldSuppressAutoLogin = true
        }

        // These three requests are sent even when courseId is empty; only the schedule request
        // below checks for an id.
        getMViewModel().getCourseDetail(courseId)
        getMViewModel().getCourseDetailRec(courseId)
        getMViewModel().getCourseDetailSpeakers(courseId)

        // 有courseId时才请求
        if (courseId.isNotEmpty()) {
            requestScheduleByPathIfNeeded()
        }

        binding.nestedScrollView.top = 0

        eventBusRegister(this)
        /**
         * 加载控制
         */
        loadService = LoadSir.getDefault().register(binding.nestedScrollView) {
            // A retry from the LoadSir error page reloads only the course detail, not the
            // recommendations or speakers.
            getMViewModel().getCourseDetail(courseId)
        }
        loadService.showCallback(LoadingCallback::class.java)
        // 初始隐藏内容
        binding.nestedScrollView.alpha = 0f
    }

    /**
     * Every observer uses this activity as lifecycle owner, so state is delivered only while the
     * activity is active and observation stops when it is destroyed.
     */
    override fun createObserver() {
        getMViewModel().apply {
            // 课程详情
            mCourseDetail.observe(this@CourseDetailActivity) { state ->
                createObserverLambda3(this@CourseDetailActivity, state)
            }
            mCourseSchedule.observe(this@CourseDetailActivity) { state ->
                createObserverLambda5(this@CourseDetailActivity, state)
            }
            mCourseStudyWay.observe(this@CourseDetailActivity) { state ->
                createObserverLambda12(this@CourseDetailActivity, state)
            }
            mCourseDetailRec.observe(this@CourseDetailActivity) { state ->
                createObserverLambda14(this@CourseDetailActivity, state)
            }
            mCourseDetailChapter.observe(this@CourseDetailActivity) { state ->
                createObserverLambda17(this@CourseDetailActivity, this, state)
            }
            mCourseDetailSpeaker.observe(this@CourseDetailActivity) { state ->
                createObserverLambda19(this@CourseDetailActivity, state)
            }
            mCourseDetailHandouts.observe(this@CourseDetailActivity) { state ->
                createObserverLambda21(this@CourseDetailActivity, state)
            }
            mCourseDetailPractice.observe(this@CourseDetailActivity) { state ->
                createObserverLambda24(this@CourseDetailActivity, state)
            }
            mCourseDetailAttention.observe(this@CourseDetailActivity) { state ->
                createObserverLambda26(this@CourseDetailActivity, state)
            }
            mCommentList.observe(this@CourseDetailActivity) { state ->
                createObserverLambda28(this@CourseDetailActivity, state)
            }
            mBrowseLog.observe(this@CourseDetailActivity) { state ->
                createObserverLambda31(this@CourseDetailActivity, state)
            }
            mCourseShare.observe(this@CourseDetailActivity) { state ->
                createObserverLambda34(this@CourseDetailActivity, state)
            }
            checkLock.observe(this@CourseDetailActivity) { state ->
                createObserverLambda39(this@CourseDetailActivity, state)
            }
            chapterCheckLock.observe(this@CourseDetailActivity) { state ->
                createObserverLambda45(this@CourseDetailActivity, state)
            }
            mSmsSend.observe(this@CourseDetailActivity) { state ->
                createObserverLambda47(this@CourseDetailActivity, state)
            }
        }
    }

}
