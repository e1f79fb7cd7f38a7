/*
 * Shows a paged list of answer records for the log id passed in the launching intent. initView
 * inflates the view binding, styles the status bar, reads logId, wires pull-to-refresh and
 * load-more, attaches the adapter and fires the first request. Each request goes through
 * BrushVModel.brushExamRecord with the current page and size. Results come back through the
 * answerRecords LiveData observed in createObserver, which replaces the list on page 0, appends on
 * later pages, and switches the empty view and load-more state. pageIndex is the state shared by
 * the listeners, the observer and onLoadFailed.
 */
package com.fenvoza.coaledu.module.brush.activity

import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.AnswerRecordsData
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityExamCheckBinding
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.module.brush.adapter.CheckAnswerRecordListAdapter
import com.fenvoza.coaledu.viewmodel.BrushVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

/**
 * 描述:答题记录
 */
class BrushExamCheckRecordActivity : BaseVMActivity<BrushVModel>() {

    override fun getLayoutId() = R.layout.activity_exam_check

    private lateinit var binding: ActivityExamCheckBinding
    private lateinit var emptyBinding: LayoutEmptyDataBinding
    /**
     * Zero-based page number; page 0 replaces the shown list, while any higher page appends to it.
     */
    private var pageIndex = 0
    private var pageSize = 20
    private var logId = ""

    /**
     * Backing list handed to the adapter by reference, so it is edited in place and the adapter
     * notified rather than the list being replaced.
     */
    private val examDataList = ArrayList<AnswerRecordsData>()
    private lateinit var examListAdapter: CheckAnswerRecordListAdapter

    override fun initView() {
        binding = ActivityExamCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
        emptyBinding = binding.llEmptyData
        val with = ImmersionBar.with(this)
            with.statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(false, 0.2f)
            .init()
        // Falls back to an empty string when the intent has no "logId"; the request is still sent
        // with that value.
        logId = intent.getStringExtra("logId") ?: ""

        //设置Toolbar
        binding.tvPracticeOrder.gone()
        binding.tvTitle.text = "答题记录"

        setRefresh()
        initRecycle()
        requestData()
    }

    private fun requestData() {
        // The result arrives later through answerRecords, not as a return value, so the current
        // pageIndex is what the observer compares against.
        mViewModel.brushExamRecord(logId,pageIndex, pageSize)
    }

    /**
     * 设置刷新上拉加载事件
     */
    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to page 0 makes the observer clear old rows before adding the fresh ones.
            pageIndex = 0
            requestData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; if it fails, onLoadFailed steps it back so the next
            // load-more asks for the same page again.
            pageIndex++
            requestData()
        }
    }

    private fun initRecycle() {
        binding.recyclerView.apply {
            examListAdapter = CheckAnswerRecordListAdapter(this@BrushExamCheckRecordActivity, examDataList)
            vertical().adapter = examListAdapter
        }
    }

    override fun onClick() {
        binding.ivBack.click {
            finish()
        }
    }

    private fun onLoadFailed() {
        // Only load-more pages are rolled back, so page 0 stays at 0; both finish calls stop
        // whichever indicator is running.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun createObserver() {
        mViewModel.answerRecords.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    // A UserBean with otherDeviceLogin equal to 1 sends the user to login. A
                    // UserBean carries no list, so nothing more is handled for it.
                    if (it.data is UserBean) {
                        val userBean = it.data as UserBean
                        if (userBean.otherDeviceLogin == 1) ActivityManager.getInstance().toLogin()
                        return@observe
                    }
                    val dataList = it.data.data
                    if (!dataList.isNullOrEmpty()) {
                        if (pageIndex == 0) {
                            binding.recyclerView.visible()
                            emptyBinding.llEmptyData.gone()
                            examDataList.clear()
                            examDataList.addAll(it.data.data)
                            examListAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            examDataList.addAll(it.data.data)
                            examListAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // A short page marks the end: with pageSize 20, a page of 13 records
                        // disables further load-more, while a full page of 20 re-enables it.
                        if (it.data.data.size < pageSize)
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        else
                            binding.refreshLayout.setNoMoreData(false)
                    } else {
                        // An empty first page shows the empty view with its login button hidden
                        // and clears any old rows.
                        if (pageIndex == 0) {
                            binding.recyclerView.gone()
                            emptyBinding.llEmptyData.visible()
                            emptyBinding.btnLogin.gone()
                            emptyBinding.tvEmpty.text = "暂无数据"
                            examDataList.clear()
                            examListAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        }
                        // Any empty result, on the first page or a later one, stops further
                        // load-more.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.Empty ->  {

                }
                is ViewState.Fail -> {
                    it.data.message.toast()
                    onLoadFailed()
                }
                is ViewState.Error -> {
                    it.error.errorMsg.toast()
                    onLoadFailed()
                }
                is ViewState.TokenError -> {
                    it.message.toast()
                    // A token error goes to login without changing pageIndex or stopping the
                    // refresh indicators.
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }
}
