/*
 * Shows a paged list of special-exam statistics for the training class whose id arrives in the
 * "id" intent extra. initView binds the views and builds the adapter, then requests page 0. The
 * pull-to-refresh and load-more listeners change pageIndex before calling getListData. The
 * observer in createObserver puts each result into mList, which the adapter shares. The observer
 * reads pageIndex to decide whether to replace or append, so pageIndex must still hold the
 * requested page when the result arrives.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.SpecialListStatisticBean
import com.fenvoza.coaledu.bean.SpecialStatisticBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityMineTrainRecyclerListBinding
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.module.mine.adapter.MineSpecialStatisticListAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class SpecialStatisticListActivity : BaseVMActivity<MineVModel>() {

    private lateinit var binding: ActivityMineTrainRecyclerListBinding
    private lateinit var emptyBinding: LayoutEmptyDataBinding

    override fun getLayoutId(): Int = R.layout.activity_mine_train_recycler_list

    /**
     * Zero-based page number. Refresh resets it to 0, load-more increments it, and a failed or
     * errored request steps it back.
     */
    private var pageIndex = 0
    /**
     * Also the threshold for the last page: a page with fewer items than this ends load-more.
     */
    private var pageSize = 20

    private lateinit var mAdapter: MineSpecialStatisticListAdapter

    /**
     * The same list instance is handed to the adapter, so it is only changed in place and then
     * announced with notifyDataSetChanged.
     */
    private var mList = arrayListOf<SpecialStatisticBean>()

    private var trainingclassid = ""

    override fun initView() {
        // Takes the root of the layout that the base class inflates from getLayoutId and binds to
        // it, so it relies on that layout already being set.
        binding = ActivityMineTrainRecyclerListBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        emptyBinding = binding.llEmptyData
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f)!!.statusBarView(binding.statusBar).navigationBarColor(R.color.white).init()

        binding.layoutHead.llRightShare.invisible()

        // A missing extra becomes an empty string, which is still sent as the class id.
        trainingclassid = intent.getStringExtra("id")?:""

        binding.layoutHead.tvHeadTitle.text = "专题考试统计"

        // The adapter and listeners are set up before the first request, so the first result has a
        // list to fill.
        initRecycler()
        setRefresh()
        getListData()
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = MineSpecialStatisticListAdapter(this, mList)
        binding.recyclerView.adapter = mAdapter
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 0
                getListData()
            }
        })
        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request; the Fail and Error branches undo this.
                pageIndex++
                getListData()
            }
        })
    }

    private fun getListData() {
        var map = hashMapOf<String, String>()
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        // The result comes back through mSpecialStatisticsResult, handled in createObserver.
        mViewModel.getSpecialStatistic(trainingclassid, map)
    }

    override fun createObserver() {
        mViewModel.mSpecialStatisticsResult.observe(this, Observer {
            when (it) {
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }

                    var bean = it.data as SpecialListStatisticBean

                    var isEmpty = bean.data.isNullOrEmpty()

                    if (!isEmpty) {

                        // Page 0 replaces the list contents and ends the refresh animation; any
                        // later page appends to the list and ends the load-more animation.
                        if (pageIndex == 0) {

                            binding.recyclerView.visible()
                            emptyBinding.llEmptyData.gone()

                            mList.clear()
                            mList.addAll(bean.data!!)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {

                            mList.addAll(bean.data!!)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }

                        // For example, with pageSize 20, a page of 20 items keeps load-more
                        // enabled, while a page of 7 marks the list as having no more data.
                        if (bean.data!!.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        // An empty first page clears the list and shows the empty-data view. An
                        // empty later page leaves the shown items as they are and only disables
                        // further loading.
                        if (pageIndex == 0) {
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                            binding.recyclerView.gone()
                            emptyBinding.llEmptyData.visible()
                        }
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                    // Undoing the increment makes a retry ask for the same page. For example,
                    // load-more raises pageIndex from 2 to 3; if that fails it goes back to 2, and
                    // the next load-more asks for 3 again.
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                is ViewState.TokenError -> {
                    // Unlike Fail and Error, this branch does not stop the refresh or load-more
                    // animation and does not roll back pageIndex.
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        })
    }

    override fun onClick() {
        binding.layoutHead.llLeftBack.click {
            finish()
        }
    }
}
