/*
 * Shows a paged list of daily practice questions with pull-to-refresh and load-more. initView
 * builds the list, wires refresh, requests page 0 and registers for events; getList sends type,
 * pageSize and pageIndex to the view model, and createObserver applies each dailyPracticeResult.
 * Page 0 replaces the list while later pages append to it. pageIndex is raised before a load-more
 * request and lowered again if that request fails. A RefreshExamListEvent reloads from page 0, but
 * only after the user has opened an item here.
 */
package com.fenvoza.coaledu.module.exam.activity

import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.DailyPracticeBean
import com.fenvoza.coaledu.bean.RefreshExamListEvent
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityDailyPracticeBinding
import com.fenvoza.coaledu.module.exam.adapter.DayPracticeAdapter
import com.fenvoza.coaledu.viewmodel.ExamVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 每日一练试题列表
 */
class DailyPracticeActivity : BaseVMActivity<ExamVModel>() {
    private lateinit var binding: ActivityDailyPracticeBinding
    private lateinit var examListAdapter: DayPracticeAdapter
    private val examDataList = ArrayList<DailyPracticeBean>()

    //页码
    private var pageIndex = 0

    //是否跳转到了试题
    private var isJumpToQuestion = false

    /**
     * Kept as a string because it goes straight into the request map.
     */
    private var pageSize = "10"

    /**
     * currentCount and totalCount decide when load-more stops.
     */
    private var currentCount = 0

    private var totalCount = 0

    /**
     * Start position for notifyItemRangeInserted when a later page is appended.
     */
    private var lastListSize = 0

    override fun getLayoutId() = R.layout.activity_daily_practice

    override fun initView() {
        binding = ActivityDailyPracticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(false, 0.2f)
            .init()
        //试题列表
        initNewsRecycler()
        // Refresh is wired before the first request so a pull during the initial load also resets
        // to page 0.
        setRefresh()
        getList()
        eventBusRegister()
    }

    override fun createObserver() {
        mViewModel.dailyPracticeResult.observe(this) { result ->
            when (result) {
                is ViewState.Success -> {
                    // A UserBean payload flagged with otherDeviceLogin == 1 sends the user to the
                    // login screen.
                    if (result.data is UserBean) {
                        if ((result.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val listBean = result.data

                    //新数据插入前的列表长度
                    lastListSize = examDataList.size

                    // Page 0 covers the first load, pull-to-refresh and event reloads, so only it
                    // decides whether the empty view shows, and it clears old items first.
                    if (pageIndex == 0) {
                        if (listBean.data.isEmpty()) {
                            binding.recyclerView.gone()
                            binding.layoutEmptyData.llEmptyData.visible()
                        } else {
                            binding.recyclerView.visible()
                            binding.layoutEmptyData.llEmptyData.gone()
                        }
                        examDataList.clear()
                        examDataList.addAll(listBean.data)
                        binding.refreshLayout?.finishRefresh()
                        examListAdapter.notifyDataSetChanged()

                    } else {
                        examDataList.addAll(listBean.data)
                        // For example, with 10 items held and 10 new ones, positions 10 to 19 are
                        // inserted.
                        examListAdapter.notifyItemRangeInserted(lastListSize, listBean.data.size)
                    }
                    currentCount = examDataList.size
                    // With a total of 23 and a page size of 10, pages 0, 1 and 2 bring
                    // currentCount to 23, so the next load-more call ends paging.
                    totalCount = listBean.total
                    examListAdapter.loadMoreComplete()
                }
                is ViewState.Empty -> {
                    onLoadFailed()
                }
                is ViewState.Fail -> {
                    onLoadFailed()
                    toast(result.data.message)
                }
                is ViewState.Error -> {
                    onLoadFailed()
                    toast(result.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(result.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }


    /**
     * Stepping pageIndex back makes the next load-more ask for the same page again, while a failed
     * page 0 only stops the refresh spinner.
     */
    private fun onLoadFailed() {
        binding.refreshLayout.finishRefresh()
        if (pageIndex > 0) {
            pageIndex--
            examListAdapter.loadMoreFail()
        }
    }

    private fun initNewsRecycler() {
        binding.recyclerView.vertical()
        //初始化试卷列表适配器
        examListAdapter = DayPracticeAdapter(this, examDataList)
        // Records that a question was opened, so a later RefreshExamListEvent reloads the list.
        examListAdapter.onClick = {
            isJumpToQuestion = true
        }

        binding.recyclerView.adapter = examListAdapter
        examListAdapter.setPreLoadNumber(5)
        //设置加载更多
        examListAdapter.setOnLoadMoreListener({
            // Posting defers the check and request until the RecyclerView's current pass is done,
            // rather than changing data inside the adapter's callback.
            binding.recyclerView.post {
                //数据全部加载完毕
                if (currentCount >= totalCount) {
                    examListAdapter.loadMoreEnd()
                }
                //加载下一页
                else {
                    pageIndex++
                    getList()
                }
            }
        }, binding.recyclerView)
    }

    private fun setRefresh() {
        // The refresh layout only handles pull-to-refresh, and paging is left to the adapter's
        // load-more.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getList()
        }
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshExamListEvent) {
        // Events that arrive without an item having been opened are ignored, and the flag is
        // cleared so one open causes one reload.
        if (isJumpToQuestion) {
            pageIndex = 0
            getList()
            isJumpToQuestion = false
        }
    }

    private fun getList() {
        val map = hashMapOf(
            "type" to "99",
            "pageSize" to pageSize,
            "pageIndex" to pageIndex.toString()
        )
        mViewModel.getDailyPractices(map)
    }

    override fun onClick() {
        binding.ivBack.click {
            finish()
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, so no event reaches this activity after it is
        // destroyed.
        eventBusUnregister()
        super.onDestroy()
    }


}
