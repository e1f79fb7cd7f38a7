/*
 * Shows a paged list of a trainee's exam records for the training class id passed in the intent.
 * initView binds the views, wires refresh and load-more, then requests page 0. Each request sends
 * the stored user name, exam time, class id and paging values to the view model. The observer on
 * mTrain merges results into mList, which backs the adapter: page 0 replaces it, later pages
 * append to it, and a page shorter than pageSize stops further loading.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.TrainBean
import com.fenvoza.coaledu.bean.TrainDataBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityMineTrainRecyclerListBinding
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.module.mine.adapter.TrainExamAdapter
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class TrainExamListActivity : BaseVMActivity<MineVModel>() {


    private val layoutId = R.layout.activity_mine_train_recycler_list
    private lateinit var binding: ActivityMineTrainRecyclerListBinding
    private lateinit var emptyBinding: LayoutEmptyDataBinding
    private lateinit var mAdapter: TrainExamAdapter

    /**
     * Zero-based page counter. Refresh resets it, load-more increments it before requesting, and
     * finishAfterFailure steps it back.
     */
    private var pageIndex = 0
    /**
     * This same list instance is handed to the adapter, so it is changed in place with clear and
     * addAll rather than reassigned, which would leave the adapter showing the old list.
     */
    private var mList = ArrayList<TrainDataBean>()
    private var pageSize = 20

    private var examTime=""
    private var trainingclassid = ""

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // Binds to the first child of the content frame, which is the layout from getLayoutId.
        // Everything after this line uses binding, so this must come first.
        binding = ActivityMineTrainRecyclerListBinding.bind(rootView.getChildAt(0))
        emptyBinding = binding.llEmptyData

        var statusBar = ImmersionBar.with(this)
                .statusBarDarkFont(false,0.2f)
        statusBar.statusBarView(binding.statusBar).navigationBarColor(R.color.white).init()

        binding.layoutHead.llRightShare.invisible()
        // A missing extra becomes an empty id. That id goes both into the request map and as the
        // first argument of getExamList.
        trainingclassid=intent.getStringExtra("id")?:""
        binding.layoutHead.tvHeadTitle.text="学员考核表"
        initRecycler()
        setRefresh()
        getListData()
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter= TrainExamAdapter(this,mList)
        binding.recyclerView.adapter = mAdapter

    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            getListData()
        }
    }

    private fun getListData() {
        val map = HashMap<String, String>()
        map["memberName"]= SPUtils.getUserName()
        map["examTime"]= examTime
        map["trainingStatus"]= trainingclassid
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        // Results arrive asynchronously through mTrain, handled in createObserver, not as a return
        // value.
        mViewModel.getExamList(trainingclassid,map)
    }

    override fun createObserver() {
        mViewModel.mTrain.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    // A UserBean flagged otherDeviceLogin == 1 sends the user back to login.
                    if (it.data is UserBean && (it.data as UserBean).otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                    var mData= it.data as TrainBean
                    val noData = mData.data.isNullOrEmpty()
                    if (!noData) {
                        if (pageIndex == 0) {
                            binding.recyclerView.visible()
                            emptyBinding.llEmptyData.gone()
                            mList.clear()
                            mList.addAll(mData.data)
                            mAdapter!!.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(mData.data)
                            mAdapter!!.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // With pageSize 20, a page of 13 items marks the footer as having no more
                        // data. A full page of 20 clears that mark so load-more stays enabled.
                        if (mData.data.size < pageSize) {
                            //完成加载并标记没有更多数据
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        // An empty first page clears the list and shows the empty view. An empty
                        // later page keeps the shown items and only stops load-more; pageIndex
                        // stays advanced.
                        if (pageIndex == 0) {
                            mList.clear()
                            mAdapter!!.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                            binding.recyclerView.gone()
                            emptyBinding.llEmptyData.visible()
                        }
                        //完成加载并标记没有更多数据
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.Fail -> {
                    finishAfterFailure()
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    finishAfterFailure()
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    // Goes to login without finishing the refresh or load-more indicator and
                    // without rolling back pageIndex.
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

    }

    /**
     * Ends whichever indicator is running. For a failed load-more it also undoes the increment, so
     * if page 3 fails, pageIndex returns to 2 and the next load-more asks for 3 again.
     */
    private fun finishAfterFailure() {
        if (pageIndex == 0) {
            binding.refreshLayout.finishRefresh()
        } else {
            pageIndex--
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun onClick() {
        binding.layoutHead.llLeftBack.click {
            finish()
        }
    }
}
