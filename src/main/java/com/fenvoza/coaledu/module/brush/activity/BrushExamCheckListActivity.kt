/*
 * Shows a paged list of exam records for the BrushExamCheckBean passed in the "bean" extra,
 * loading pages of 20 through BrushVModel.checkExamList into a pull-to-refresh list.
 * Pull-to-refresh and a RefreshExamListEvent reset pageIndex to 0, and load-more increments it.
 * The observer in createObserver reads that same pageIndex to decide whether a result replaces or
 * extends examDataList, which the adapter displays directly. Fail and Error responses close the
 * screen, and a token error sends the user to login.
 */
package com.fenvoza.coaledu.module.brush.activity

import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.ExamData
import com.fenvoza.coaledu.bean.RefreshExamListEvent
import com.fenvoza.coaledu.bean.brush.BrushExamCheckBean
import com.fenvoza.coaledu.databinding.ActivityExamCheckBinding
import com.fenvoza.coaledu.module.brush.adapter.BrushExamAdapter
import com.fenvoza.coaledu.viewmodel.BrushVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrushExamCheckListActivity : BaseVMActivity<BrushVModel>() {
    private lateinit var binding: ActivityExamCheckBinding
    private lateinit var checkResultBean: BrushExamCheckBean
    private lateinit var examListAdapter: BrushExamAdapter
    private var pageIndex = 0
    private var pageSize = 20
    private var examDataList = ArrayList<ExamData>()
    private lateinit var llEmptyData: LinearLayout
    private lateinit var tvEmpty: TextView
    private lateinit var btnLogin: Button
    override fun getLayoutId(): Int {
        return R.layout.activity_exam_check
    }

    override fun initView() {
        binding = ActivityExamCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initEmptyViews()
        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .navigationBarColor(com.fenvoza.coaledu.R.color.white)
            .statusBarDarkFont(false, 0.2f)
            .init()
        // The launching Intent must carry a BrushExamCheckBean under "bean", because its url and
        // logID drive every request and the record screen.
        checkResultBean = intent.getSerializableExtra("bean") as BrushExamCheckBean
        // Refresh listeners and the adapter are set up before the first request, so the observer
        // always has an adapter and refresh layout to update.
        setRefresh()
        initRecycle()
        requestData()
        // Registers for RefreshExamListEvent, and onDestroy unregisters it.
        eventBusRegister()
    }

    private fun initEmptyViews() {
        llEmptyData = binding.root.findViewById(R.id.llEmptyData)
        tvEmpty = binding.root.findViewById(R.id.tvEmpty)
        btnLogin = binding.root.findViewById(R.id.btnLogin)
    }

    private fun requestData() {
        mViewModel.checkExamList(
            url = checkResultBean.url,
            logId = checkResultBean.logID,
            pageIndex = pageIndex,
            pageSize = pageSize
        )
    }

    private fun setRefresh() {
        binding.apply {
            refreshLayout.setOnRefreshListener {
                pageIndex = 0
                requestData()
            }
            refreshLayout.setOnLoadMoreListener {
                // pageIndex changes before the request is sent, so when the result arrives the
                // observer sees a non-zero index and appends.
                pageIndex += 1
                requestData()
            }
        }
    }

    private fun initRecycle() {
        binding.recyclerView.apply {
            // The adapter is given examDataList itself, so the clear and addAll calls in the
            // observer, followed by notifyDataSetChanged, are what update the list on screen.
            examListAdapter = BrushExamAdapter(this@BrushExamCheckListActivity, examDataList)
            vertical().adapter = examListAdapter
        }
    }

    override fun createObserver() {
        mViewModel.examListResult.observe(this@BrushExamCheckListActivity) { resultState ->
            when (resultState) {
                is ViewState.Success -> {
                    //成功返回
                    resultState.data.let {
                        if (!it.data.isNullOrEmpty()) {
                            // Page 0 replaces the whole list and ends the refresh animation, while
                            // later pages append and end the load-more animation.
                            if (pageIndex == 0) {
                                binding.recyclerView.visible()
                                llEmptyData.gone()
                                examDataList.clear()
                                examDataList.addAll(it.data)
                                examListAdapter.notifyDataSetChanged()
                                binding.refreshLayout.finishRefresh()
                            } else {
                                examDataList.addAll(it.data)
                                examListAdapter.notifyDataSetChanged()
                                binding.refreshLayout.finishLoadMore()
                            }
                            // A page shorter than pageSize is taken as the last page. For example,
                            // 13 items with pageSize 20 stops further load-more, while a full page
                            // of 20 turns load-more back on.
                            if (it.data.size < pageSize) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                binding.refreshLayout.setNoMoreData(false)
                            }
                        } else {
                            // An empty first page switches to the empty-state view with the login
                            // button hidden. An empty later page leaves the items already shown in
                            // place.
                            if (pageIndex == 0) {
                                binding.recyclerView.gone()
                                llEmptyData.visible()
                                btnLogin.gone()
                                tvEmpty.text = "暂无数据"
                                examDataList.clear()
                                examListAdapter.notifyDataSetChanged()
                                binding.refreshLayout.finishRefresh()
                            }
                            // Any empty page, first or later, ends paging.
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }

                is ViewState.Empty -> {

                }

                is ViewState.Fail -> {
                    // Fail and Error both show their message and then close the screen, rather
                    // than keeping an empty list open.
                    resultState.data.message.toast()
                    finish()
                }

                is ViewState.Error -> {
                    resultState.error.errorMsg.toast()
                    finish()
                }
                is ViewState.TokenError->{
                    resultState.message.toast()
                    // A token error does not finish this screen; it only sends the user to login.
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    override fun onClick() {
        binding.ivBack.click { finish() }
        binding.tvPracticeOrder.click {
            Intent(this@BrushExamCheckListActivity, BrushExamCheckRecordActivity::class.java)
                .apply {
                    // The record screen gets logID as a String under the "logId" key, and the
                    // Bundle from toBundle is asserted non-null.
                    putExtras(arrayOf("logId" to checkResultBean.logID.toString()).toBundle()!!)
                }.run {
                    startActivity(this)
                }
        }
    }

    /**
     * Runs on the main thread and reloads from the first page, so the observer clears and refills
     * the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshExamListEvent) {
        pageIndex = 0
        requestData()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, so the subscriber is no longer registered once the
        // activity is torn down.
        eventBusUnregister()
        super.onDestroy()
    }
}
