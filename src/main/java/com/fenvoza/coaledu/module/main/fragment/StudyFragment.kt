package com.fenvoza.coaledu.module.main.fragment

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.BaseLazyLoadingVMFragment
import com.fenvoza.coaledu.base.toNextPageNeedLogin
import com.fenvoza.coaledu.bean.CourseCategoryCardBean
import com.fenvoza.coaledu.bean.CourseCenterBean
import com.fenvoza.coaledu.bean.CourseClassifyBean
import com.fenvoza.coaledu.bean.CourseClassifyV2Item
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.MessageCountEvent
import com.fenvoza.coaledu.bean.ModuleBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.Source
import com.fenvoza.coaledu.bean.ToutiaoBean
import com.fenvoza.coaledu.databinding.FragmentStudyBinding
import com.fenvoza.coaledu.module.course.activity.CourseSortsActivity
import com.fenvoza.coaledu.module.course.activity.MoreCourseActivity
import com.fenvoza.coaledu.module.course.activity.RecCourseActivity
import com.fenvoza.coaledu.module.course.adapter.CourseCardType
import com.fenvoza.coaledu.module.course.adapter.CourseCategoryCardAdapter
import com.fenvoza.coaledu.module.course.adapter.CourseClassifyAdapter
import com.fenvoza.coaledu.module.course.adapter.CourseSortsAdapter
import com.fenvoza.coaledu.module.course.adapter.LatestCourseCardAdapter
import com.fenvoza.coaledu.module.course.adapter.ModuleTabAdapter
import com.fenvoza.coaledu.module.course.adapter.RecCoursePopularAdapter
import com.fenvoza.coaledu.module.course.view.RecCourseView
import com.fenvoza.coaledu.module.main.activity.OpenCourseActivity
import com.fenvoza.coaledu.module.mine.activity.MessageActivity
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.horizontal
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 学习 tab（学习中心）：模块页签与模块课程、课程分类卡片与分类目录、三个课程大类、热门/升值/最新/优课/
 * 人气课程各栏。每栏数据为空时整栏隐藏；下拉刷新重新请求全部。
 */
class StudyFragment : BaseLazyLoadingVMFragment<CourseVModel>() {

    private var _binding: FragmentStudyBinding? = null
    /**
     * Valid only between initViewBinding and onDestroyView.
     */
    private val binding get() = _binding!!

    private val moduleList = ArrayList<ModuleBean>()
    private val moduleCourseList = ArrayList<RecCourseBean>()
    private val categoryCardList = ArrayList<CourseCategoryCardBean>()
    private val sortList = ArrayList<RecCourseBean>()
    private val hotList = ArrayList<Source>()
    private val raiseList = ArrayList<Source>()
    private val latestList = ArrayList<Source>()
    private val bestList = ArrayList<Source>()
    private val niceList = ArrayList<Source>()
    /** The course centre's first three categories, behind llFirst/llSecond/llThird. */
    private val centerList = ArrayList<CourseCenterBean>()

    private lateinit var moduleTabAdapter: ModuleTabAdapter
    private lateinit var moduleCourseAdapter: LatestCourseCardAdapter
    private lateinit var categoryAdapter: CourseCategoryCardAdapter
    private lateinit var sortsAdapter: CourseSortsAdapter
    private lateinit var hotAdapter: RecCoursePopularAdapter
    private lateinit var raiseAdapter: CourseClassifyAdapter
    private lateinit var latestAdapter: RecCoursePopularAdapter
    private lateinit var bestAdapter: RecCoursePopularAdapter
    private lateinit var niceAdapter: RecCoursePopularAdapter

    override fun getLayoutId() = R.layout.fragment_study

    override fun initViewBinding(view: View) {
        _binding = FragmentStudyBinding.bind(view)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()
        binding.tvHeadTitle.text = "学习中心"
        binding.firstCourseView.initView()
        binding.secondCourseView.initView()
        binding.thirdCourseView.initView()
        // No request fills the ranking by category; the section stays hidden.
        binding.llCourseHotRank.gone()
        initRecycler()
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { requestData() }
        eventBusRegister(this)
        requestData()
    }

    private fun initRecycler() {
        moduleTabAdapter = ModuleTabAdapter(requireContext(), moduleList)
        moduleTabAdapter.setOnTabClickListener { bean, position ->
            moduleTabAdapter.setSelectedPosition(position)
            mViewModel.getLearningCenterModuleCourses(bean.moduleType)
        }
        binding.rvModuleTab.horizontal().adapter = moduleTabAdapter
        moduleCourseAdapter = LatestCourseCardAdapter(requireContext(), moduleCourseList, CourseCardType.MODULE_COURSE)
        binding.rvModuleSpecials.horizontal().adapter = moduleCourseAdapter

        categoryAdapter = CourseCategoryCardAdapter(requireContext(), categoryCardList)
        binding.rvCourseCategory.horizontal().adapter = categoryAdapter
        sortsAdapter = CourseSortsAdapter(requireContext(), sortList)
        binding.rvCourseSorts.vertical(4).adapter = sortsAdapter

        hotAdapter = RecCoursePopularAdapter(requireContext(), hotList)
        binding.rvCourseHot.vertical().adapter = hotAdapter
        raiseAdapter = CourseClassifyAdapter(requireContext(), raiseList)
        binding.raiseCourseView.horizontal().adapter = raiseAdapter
        latestAdapter = RecCoursePopularAdapter(requireContext(), latestList)
        binding.rvLatestCourse.vertical().adapter = latestAdapter
        bestAdapter = RecCoursePopularAdapter(requireContext(), bestList)
        binding.rvBestCourse.vertical().adapter = bestAdapter
        niceAdapter = RecCoursePopularAdapter(requireContext(), niceList)
        binding.rvNiceCourse.vertical().adapter = niceAdapter
    }

    private fun requestData() {
        mViewModel.getModuleList()
        mViewModel.getCourseCenter()
        mViewModel.getCourseCatalogTree(hashMapOf("dimensionID" to "", "maxLevel" to "1"))
        mViewModel.getCourseHot()
        mViewModel.getCourseRaise()
        mViewModel.getCourseLatest(pageMap("publishDate"))
        mViewModel.getRecCourse(pageMap("isRecommend"))
        mViewModel.getCoursePopular(pageMap("viewCount"))
        if (SPUtils.userLogined) mViewModel.getUnReadMessage()
    }

    private fun pageMap(sort: String) = hashMapOf(
        "sort" to sort, "type" to "Course", "pageIndex" to "0", "pageSize" to "4"
    )

    /**
     * Fills one section's list; an empty list hides the section.
     */
    private fun <T> fill(section: View, list: ArrayList<T>, data: List<T>?, notify: () -> Unit) {
        list.clear()
        list.addAll(data ?: emptyList())
        notify()
        if (list.isEmpty()) section.gone() else section.visible()
    }

    /**
     * Observes one request; success goes to onSuccess, anything else but loading ends the refresh.
     */
    private fun <T> observe(state: androidx.lifecycle.LiveData<ViewState<T>>, section: View?, onSuccess: (T) -> Unit) {
        state.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Loading -> return@observe
                is ViewState.Success -> onSuccess(it.data)
                is ViewState.Empty -> section?.gone()
                is ViewState.TokenError -> ActivityManager.getInstance().toLogin()
                else -> {}
            }
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun createObserver() {
        observe(mViewModel.mModuleList, binding.llModuleTab) { data ->
            fill(binding.llModuleTab, moduleList, data) { moduleTabAdapter.notifyDataSetChanged() }
            // The modules also make the category cards; the last card switches to the skill menu.
            categoryCardList.clear()
            data.forEach { categoryCardList.add(CourseCategoryCardBean(name = it.moduleName, moduleType = it.moduleType)) }
            categoryCardList.add(CourseCategoryCardBean(name = "技能传艺", moduleType = -1))
            categoryAdapter.notifyDataSetChanged()
            if (moduleList.isNotEmpty()) {
                moduleTabAdapter.setSelectedPosition(0)
                mViewModel.getLearningCenterModuleCourses(moduleList[0].moduleType)
            }
        }
        observe(mViewModel.mModuleSpecials, null) { data ->
            moduleCourseList.clear()
            moduleCourseList.addAll(data)
            moduleCourseAdapter.notifyDataSetChanged()
        }
        observe(mViewModel.mCourseCatalogTree, binding.llCourseSorts) { data ->
            fill(binding.llCourseSorts, sortList, data) { sortsAdapter.notifyDataSetChanged() }
        }
        observe(mViewModel.mCourseCenter, null) { data ->
            centerList.clear()
            centerList.addAll(data.take(3))
            val rows = listOf<Triple<LinearLayout, TextView, (HashMap<String, String>) -> Unit>>(
                Triple(binding.llFirst, binding.tvFirst, mViewModel::getCourseFirst),
                Triple(binding.llSecond, binding.tvSecond, mViewModel::getCourseSecond),
                Triple(binding.llThird, binding.tvThird, mViewModel::getCourseThird)
            )
            rows.forEachIndexed { i, (row, title, request) ->
                val bean = centerList.getOrNull(i)
                if (bean == null) {
                    row.gone()
                } else {
                    row.visible()
                    title.text = bean.name
                    request(hashMapOf("knowledgeType" to bean.innerCode, "pageSize" to "6"))
                }
            }
        }
        observe(mViewModel.mCourseFirst, binding.llFirst) { showClassify(binding.llFirst, binding.firstCourseView, it) }
        observe(mViewModel.mCourseSecond, binding.llSecond) { showClassify(binding.llSecond, binding.secondCourseView, it) }
        observe(mViewModel.mCourseThird, binding.llThird) { showClassify(binding.llThird, binding.thirdCourseView, it) }
        observe(mViewModel.mRecCoursePopular, binding.llCourseHot) { data ->
            fill(binding.llCourseHot, hotList, data) { hotAdapter.notifyDataSetChanged() }
        }
        observe(mViewModel.mRaiseCourses, binding.llCourseRaise) { data ->
            fill(binding.llCourseRaise, raiseList, data) { raiseAdapter.notifyDataSetChanged() }
        }
        observe(mViewModel.mCourseLatest, binding.llCourseLatest) { data ->
            fill(binding.llCourseLatest, latestList, sources(data)) { latestAdapter.notifyDataSetChanged() }
        }
        observe(mViewModel.mRecCourse, binding.llCourseBest) { data ->
            fill(binding.llCourseBest, bestList, sources(data)) { bestAdapter.notifyDataSetChanged() }
        }
        observe(mViewModel.mCoursePopular, binding.llCourseNice) { data ->
            fill(binding.llCourseNice, niceList, sources(data)) { niceAdapter.notifyDataSetChanged() }
        }
        mViewModel.mUnReadMessage.observe(viewLifecycleOwner) {
            if (it is ViewState.Success && it.data.status == 1) showMessageCount(it.data.data.messageCount)
        }
    }

    private fun sources(data: ToutiaoBean): List<Source> = data.hits.map { it.source }

    /**
     * The classify items carry the fields of a course Source; RecCourseView lists them.
     */
    private fun showClassify(row: LinearLayout, view: RecCourseView, items: List<CourseClassifyV2Item>) {
        if (items.isEmpty()) {
            row.gone()
            return
        }
        row.visible()
        val courses = items.map {
            Source(
                ID = it.ID, title = it.name, logoFile = it.logoFile, studyCount = it.studyCount.toString(),
                detailPath = it.detailURL, hasPermission = it.hasPermission
            )
        }
        view.setCourseData(CourseClassifyBean(courses, emptyList(), emptyList(), emptyList()))
    }

    private fun showMessageCount(count: Int) {
        if (count == 0) {
            binding.tvMessageCount.invisible()
        } else {
            binding.tvMessageCount.visible()
            binding.tvMessageCount.text = if (count > 99) "99+" else count.toString()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCountEvent(event: MessageCountEvent) {
        if (_binding != null && event.eventType == EventCode.MESSAGE_COUNT) showMessageCount(event.count)
    }

    private fun openMore(sort: String, title: String) {
        val intent = Intent(activity, MoreCourseActivity::class.java)
        intent.putExtras(arrayOf<Pair<String, Any?>>("sort" to sort, "title" to title).toBundle()!!)
        startActivity(intent)
    }

    /**
     * Opens the course list of the i-th course-centre category.
     */
    private fun openCategory(index: Int) {
        val bean = centerList.getOrNull(index) ?: return
        val intent = Intent(activity, RecCourseActivity::class.java)
        intent.putExtras(
            arrayOf<Pair<String, Any?>>(
                "type" to bean.alias, "jobType" to bean.innerCode, "innercode" to bean.innerCode,
                "name" to bean.name, "from" to "learn_center"
            ).toBundle()!!
        )
        startActivity(intent)
    }

    override fun onClick() {
        binding.rlMessage.click {
            toNextPageNeedLogin { startActivity(Intent(activity, MessageActivity::class.java)) }
        }
        binding.llExpertise.click { openCategory(0) }
        binding.llManagement.click { openCategory(1) }
        binding.llSkillOperation.click { openCategory(2) }
        binding.tvFirst.click { openCategory(0) }
        binding.tvSecond.click { openCategory(1) }
        binding.tvThird.click { openCategory(2) }
        binding.llCourseSorts.click { startActivity(Intent(activity, CourseSortsActivity::class.java)) }
        binding.tvRecCourse.click { openMore("recommended", "推荐课程") }
        binding.tvMoreLatest.click { openMore("publishDate", "最新课程") }
        binding.llCourseBestHeaderMore.click { openMore("isRecommend", "优课优学") }
        binding.llCourseNiceHeaderMore.click { openMore("hot", "人气课程") }
        binding.tvMorePublicCourse.click { startActivity(Intent(activity, OpenCourseActivity::class.java)) }
    }

    override fun onDestroy() {
        eventBusUnregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
