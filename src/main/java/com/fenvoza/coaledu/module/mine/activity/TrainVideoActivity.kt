/*
 * Shows the photos of a training class in two tabs, course and paper, and each tab has its own
 * list, adapter, refresh layout and empty view. showTab records the tab in isPaper, resets
 * pageIndex and requests page 0. getListData picks one of four MineVModel calls from isPaper and
 * isSpecial. All four answers arrive on mTrain, and the observer uses the value of isPaper at
 * arrival time to pick which tab's list and views to update. The two tabs share a single
 * pageIndex.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.TrainDataBean
import com.fenvoza.coaledu.databinding.ActivityMineTrainVideoMaterialBinding
import com.fenvoza.coaledu.module.mine.adapter.TrainVideoAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

/**
 * 影像资料: the photos taken while the class's courses were studied and its papers were answered,
 * one tab each. "id" is the training class (or, with "isSpecial", the special archive).
 */
class TrainVideoActivity : BaseVMActivity<MineVModel>() {
    private lateinit var binding: ActivityMineTrainVideoMaterialBinding
    private val courseList = ArrayList<TrainDataBean>()
    private val paperList = ArrayList<TrainDataBean>()
    private lateinit var courseAdapter: TrainVideoAdapter
    private lateinit var paperAdapter: TrainVideoAdapter
    private var trainId = ""
    private var isSpecial = false
    /** The tab shown; both lists come through mTrain, so an answer fills the shown tab's list. */
    private var isPaper = false
    /**
     * Shared by both tabs. A tab switch resets it to 0, so the previous tab's paging is dropped.
     */
    private var pageIndex = 0
    private val pageSize = 20

    override fun getLayoutId() = R.layout.activity_mine_train_video_material

    override fun initView() {
        // Binds to the first child of the content frame instead of inflating a new layout, so that
        // view must already be in place when initView runs.
        binding = ActivityMineTrainVideoMaterialBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white).init()
        binding.layoutHead.tvHeadTitle.text = "影像资料"
        binding.layoutHead.llRightShare.invisible()
        // A missing "id" is sent as an empty string.
        trainId = intent.getStringExtra("id") ?: ""
        isSpecial = intent.getBooleanExtra("isSpecial", false)
        binding.courseRecyclerView.vertical()
        // The two adapters differ only in their list and in the boolean flag: false for courses,
        // true for papers.
        courseAdapter = TrainVideoAdapter(this, courseList, false)
        binding.courseRecyclerView.adapter = courseAdapter
        binding.paperRecyclerView.vertical()
        paperAdapter = TrainVideoAdapter(this, paperList, true)
        binding.paperRecyclerView.adapter = paperAdapter
        // Both layouts get identical listeners. Only the shown one is visible, so requests always
        // follow the current value of isPaper.
        listOf(binding.courseRefreshLayout, binding.paperRefreshLayout).forEach {
            it.setOnRefreshListener { pageIndex = 0; getListData() }
            it.setOnLoadMoreListener { pageIndex++; getListData() }
        }
        // Opens on the course tab and loads its first page.
        showTab(false)
    }

    private fun showTab(paper: Boolean) {
        isPaper = paper
        if (paper) {
            binding.ivCourseVideo.invisible(); binding.ivPaperVideo.visible()
            // Hides the other tab's refresh layout, list and empty view. Whether the shown tab's
            // list or its empty view appears is decided by the observer once data arrives.
            gone(binding.courseRefreshLayout, binding.courseRecyclerView, binding.courseEmptyData.root)
            binding.paperRefreshLayout.visible()
        } else {
            binding.ivPaperVideo.invisible(); binding.ivCourseVideo.visible()
            gone(binding.paperRefreshLayout, binding.paperRecyclerView, binding.paperEmptyData.root)
            binding.courseRefreshLayout.visible()
        }
        pageIndex = 0
        getListData()
    }

    private fun getListData() {
        val map = hashMapOf("pageIndex" to pageIndex.toString(), "pageSize" to pageSize.toString())
        // The four cases are paper+special, paper, special course, and plain course. All of them
        // use trainId and the same paging map.
        when {
            isPaper && isSpecial -> mViewModel.getSpecialPaperImage(trainId, map)
            isPaper -> mViewModel.getPaperImage(trainId, map)
            isSpecial -> mViewModel.getSpecialCourseImage(trainId, map)
            else -> mViewModel.getCourseImage(trainId, map)
        }
    }

    override fun createObserver() {
        mViewModel.mTrain.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    val list = if (isPaper) paperList else courseList
                    val refresh = if (isPaper) binding.paperRefreshLayout else binding.courseRefreshLayout
                    val recycler = if (isPaper) binding.paperRecyclerView else binding.courseRecyclerView
                    val empty = if (isPaper) binding.paperEmptyData.root else binding.courseEmptyData.root
                    // A null data field is treated as an empty page.
                    val data = it.data.data ?: mutableListOf()
                    // Page 0 replaces the list; a later page appends, and a short page ends load-more.
                    if (pageIndex == 0) list.clear()
                    list.addAll(data)
                    (if (isPaper) paperAdapter else courseAdapter).notifyDataSetChanged()
                    // Both finish calls run because either gesture may be pending.
                    refresh.finishRefresh()
                    refresh.finishLoadMore()
                    // For example, 20 items keep load-more open, while 5 items mark the tab as
                    // having no more data.
                    refresh.setNoMoreData(data.size < pageSize)
                    // The empty view depends on the whole list, so an empty later page keeps the
                    // rows already loaded.
                    if (list.isEmpty()) {
                        recycler.gone(); empty.visible()
                    } else {
                        empty.gone(); recycler.visible()
                    }
                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                    (if (isPaper) binding.paperRefreshLayout else binding.courseRefreshLayout).run { finishRefresh(); finishLoadMore() }
                    // Steps back the page that the failed load-more had already advanced; page 0
                    // is left alone.
                    if (pageIndex > 0) pageIndex--
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                    (if (isPaper) binding.paperRefreshLayout else binding.courseRefreshLayout).run { finishRefresh(); finishLoadMore() }
                    if (pageIndex > 0) pageIndex--
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
    }

    override fun onClick() {
        binding.layoutHead.llLeftBack.click { finish() }
        // Tapping the tab that is already shown does nothing, so it does not reload.
        binding.llCourseVideo.click { if (isPaper) showTab(false) }
        binding.llPaperVideo.click { if (!isPaper) showTab(true) }
    }
}
