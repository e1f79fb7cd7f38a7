/*
 * Shows a paged, searchable list of exam categories, loaded through ExamVModel and drawn by
 * ExamListAdapter. Search, clearing the search, pull-to-refresh, onResume and a
 * RefreshExamListEvent each set pageIndex to 0 and call getList, while the load-more listener
 * increases it. The examList observer replaces examDataList for page 0 or appends to it for later
 * pages, then stores currentCount and totalCount, which the load-more listener compares to decide
 * when to stop. On a failed load, pageIndex is stepped back so the next load-more asks for the
 * same page. The EventBus registration made in initView is released in onDestroy.
 */
package com.fenvoza.coaledu.module.exam.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.ExamData
import com.fenvoza.coaledu.bean.ExamList
import com.fenvoza.coaledu.bean.RefreshExamListEvent
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivitySpecialPracticeBinding
import com.fenvoza.coaledu.module.exam.adapter.ExamListAdapter
import com.fenvoza.coaledu.viewmodel.ExamVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.content
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 专项模块
 */
class SpecialPracticeActivity : BaseVMActivity<ExamVModel>() {

    private lateinit var binding: ActivitySpecialPracticeBinding
    override fun getLayoutId(): Int = R.layout.activity_special_practice
    private lateinit var examListAdapter: ExamListAdapter
    /**
     * Handed to ExamListAdapter in initNewsRecycler; the observer changes this list in place and
     * then notifies the adapter.
     */
    private var examDataList = arrayListOf<ExamData>()
    /**
     * Zero-based page sent as a string; 0 means the observer replaces the list instead of
     * appending to it.
     */
    private var pageIndex = 0
    private var pageSize = "10"
    private var searchName = ""
    /**
     * Set when an adapter item is clicked and cleared in onEvent, so only refresh events that
     * follow such a click reload the list.
     */
    private var isJumpToQuestion = false
    /**
     * Server-reported total. With 23 in total and pages of 10, currentCount goes 10, 20, 23, and
     * the next load-more sees 23 >= 23 and calls loadMoreEnd.
     */
    private var totalCount = 0
    private var currentCount = 0
    private var lastListSize = 0

    private fun initBinding() {
        binding = ActivitySpecialPracticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
    override fun initView() {
        initBinding()
        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(false, 0.2f)
            .init()
        initNewsRecycler()
        setRefresh()
        eventBusRegister(this)
        // Returns true for every action, so the editor action is always consumed; a search with
        // empty text does nothing.
        binding.searchKey.setOnEditorActionListener { _, actionId, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                UIUtils.hideInput(window.decorView)
                if (binding.searchKey.content().isNotEmpty()) {
                    searchName = binding.searchKey.content()
                    pageIndex = 0
                    getList()
                }
            }
            true
        }
        // Clearing drops the filter and reloads the first page unfiltered.
        binding.searchKey.setClearTextEvent {
            UIUtils.hideInput(window.decorView)
            searchName = ""
            pageIndex = 0
            getList()
        }
    }

    override fun createObserver() {
        mViewModel.examList.observe(this, Observer {
            when (it) {
                is ViewState.Success -> {
                    // The same LiveData can carry a UserBean instead of an ExamList;
                    // otherDeviceLogin == 1 sends the user to login, and in every case no list
                    // update happens.
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                        return@Observer
                    }
                    val data: ExamList = it.data
                    lastListSize = data.data.size
                    // Only the first page toggles between the list and the empty view, and ends
                    // the pull-to-refresh.
                    if (pageIndex == 0) {
                        if (data.data.isNotEmpty()) {
                            binding.recyclerView.visible()
                            binding.layoutEmptyData.llEmptyData.gone()
                        } else {
                            binding.recyclerView.gone()
                            binding.layoutEmptyData.llEmptyData.visible()
                        }
                        examDataList.clear()
                        examDataList.addAll(data.data)
                        binding.refreshLayout.finishRefresh()
                        examListAdapter.notifyDataSetChanged()
                    } else {
                        examDataList.addAll(data.data)
                        // new items start right after the previously loaded ones
                        examListAdapter.notifyItemRangeInserted(examDataList.size - data.data.size, data.data.size)
                    }
                    currentCount = examDataList.size
                    totalCount = data.total
                    // Called for page 0 as well, which resets the adapter's load-more state after
                    // a refresh.
                    examListAdapter.loadMoreComplete()
                }
                is ViewState.Fail -> {
                    onLoadFailed()
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    onLoadFailed()
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {

                }

            }
        })
    }

    private fun initNewsRecycler() {
        binding.recyclerView.vertical()
        examListAdapter = ExamListAdapter(this, examDataList).apply {
            onClick = {
                isJumpToQuestion = true
            }
        }
        binding.recyclerView.adapter = examListAdapter
        // Load-more fires when the list is scrolled to within 5 items of its end.
        examListAdapter.setPreLoadNumber(5)
        examListAdapter.setOnLoadMoreListener({
            // The count check runs in a later main-thread message instead of inside the adapter's
            // callback.
            binding.recyclerView.post {
                if (currentCount >= totalCount) {
                    examListAdapter.loadMoreEnd()
                } else {
                    pageIndex += 1
                    getList()
                }
            }
        }, binding.recyclerView)
    }

    /**
     * Page 0 has no load-more state to undo; only later pages roll back and mark the load as
     * failed.
     */
    private fun onLoadFailed() {
        binding.refreshLayout.finishRefresh()
        if (pageIndex > 0) {
            pageIndex--
            examListAdapter.loadMoreFail()
        }
    }

    private fun setRefresh() {
        // The refresh layout's own load-more is turned off, so paging comes only from the
        // adapter's listener.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshExamListEvent) {
        if (isJumpToQuestion) {
            pageIndex = 0
            getList()
            isJumpToQuestion = false
        }

    }

    /**
     * orderType is always "1" and pageSize "10"; searchName is empty when no search is active.
     */
    private fun getList() {
        val map = hashMapOf(
            "searchName" to searchName,
            "orderType" to "1",
            "pageSize" to pageSize,
            "pageIndex" to pageIndex.toString()
        )
        mViewModel.getExamCategoriesList(map)
    }

    /**
     * Reloads the first page on every resume, including the first one after onCreate.
     */
    override fun onResume() {
        super.onResume()
        pageIndex = 0
        getList()
    }

    override fun onClick() {
        binding.ivBack.click { finish() }
    }

    /**
     * Unregisters before super.onDestroy so no event arrives at the finished activity.
     */
    override fun onDestroy() {
        eventBusUnregister(this)
        super.onDestroy()
    }

}
