/*
 * Shows a paged, searchable list of notices for one training class. It loads either training
 * notices or special notices, depending on the "type" extra. initView reads the extras, builds the
 * adapter over mList, wires pull-to-refresh and load-more, and requests the first page.
 * getListData sends pageIndex, pageSize and searchTitle to MineVModel, and results come back
 * through the mTrain observer, which replaces or extends mList. pageIndex is shared state: refresh
 * and search reset it to 0, load-more increments it before requesting, and a failed load rolls it
 * back.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.TrainBean
import com.fenvoza.coaledu.bean.TrainDataBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityMineSearchRecyclerListBinding
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.module.mine.adapter.TrainNoticeAdapter
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import java.net.URLEncoder

/**
 * 培训通知
 */
class TrainNoticeActivity : BaseVMActivity<MineVModel>() {
    /**
     * Filled from the "id" extra; it is sent with every request and handed to the adapter and the
     * detail screen.
     */
    var trainingclassid:String=""
    private lateinit var binding:ActivityMineSearchRecyclerListBinding
    private lateinit var emptyBinding: LayoutEmptyDataBinding
    /**
     * Zero-based page number; page 0 means the list is replaced rather than appended to.
     */
    private var pageIndex = 0
    /**
     * Any value other than "train" selects the special-notice request and its different parameter
     * names.
     */
    var type = "train"
    private var mList:ArrayList<TrainDataBean> = ArrayList()
    private var pageSize = 20
    private var searchTitle = ""
    private lateinit var mAdapter: TrainNoticeAdapter
    override fun getLayoutId(): Int = R.layout.activity_mine_search_recycler_list

    override fun initView() {
        // Binds to the view already set as the activity's content instead of inflating a second
        // copy of the layout.
        binding = ActivityMineSearchRecyclerListBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        emptyBinding = binding.llEmptyData
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).statusBarView(binding.statusBar).navigationBarColor(R.color.white).init()
        // These extras must be read before initRecycler, because the adapter and click handler
        // capture trainingclassid and type.
        trainingclassid = intent.getStringExtra("id") ?: ""
        type = intent.getStringExtra("type") ?: "train"
        initRecycler()
        setRefresh()
        getListData()
        binding.includeSearchHead.searchKey.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            // Returns true for every editor action, so all of them are consumed, not only the
            // search action.
            true
        }

        binding.includeSearchHead.tvSearch.text= "搜索"
    }
    private fun initRecycler(){
        binding.recyclerView.vertical()
        mAdapter = TrainNoticeAdapter(this, mList,trainingclassid).apply {
            this.setOnItemClickListener { _, _, position ->
                val intent = Intent(this@TrainNoticeActivity, TrainNoticeDetailActivity::class.java)
                // Passes the class id, the clicked notice's ID as a string and the current type on
                // to the detail screen.
                intent.putExtras(arrayOf("id" to trainingclassid,"noticeid" to mList[position].ID.toString(), "type" to type).toBundle()!!)
                startActivity(intent)
            }
        }
        binding.recyclerView.adapter = mAdapter
    }

    private fun setRefresh(){
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Increments before requesting; onLoadFailed undoes this if the request fails.
            pageIndex++
            getListData()
        }
    }

    private fun getListData(){
        // The training request also sends the stored user name and the class id in the map; the
        // special request sends only title and paging.
        if (type == "train"){
            val post = hashMapOf<String, String>()
            post["memberName"] = SPUtils.getUserName()
            post["searchTitle"] = URLEncoder.encode(searchTitle)
            post["trainingclassid"] = trainingclassid
            post["pageIndex"] = pageIndex.toString()
            post["pageSize"] = pageSize.toString()
            mViewModel.getTrainNotice(trainingclassid,post)
        }else{
            val post = hashMapOf<String, String>()
            post["title"] = URLEncoder.encode(searchTitle)
            post["pageIndex"] = pageIndex.toString()
            post["pageSize"] = pageSize.toString()
            mViewModel.getSpecialNotice(trainingclassid,post)
        }
    }
    override fun createObserver() {
        // Both request kinds report into the same mTrain stream, so this handler serves either
        // type.
        mViewModel.mTrain.observe(this, { result ->
            when (result) {
                is ViewState.Success -> {
                    // A success may carry a UserBean instead of a TrainBean; if otherDeviceLogin
                    // is 1, the user is sent to login. In every case the list is left untouched.
                    if(result.data is UserBean){
                        val user:UserBean = result.data as UserBean
                        if(user.otherDeviceLogin == 1){
                            ActivityManager.getInstance().toLogin()
                        }
                        return@observe
                    }

                    val data = result.data as TrainBean
                    // A null or empty page on page 0 clears the list and shows the empty view; on
                    // any page it disables further load-more.
                    if (data.data.isNullOrEmpty()) {
                        if (pageIndex == 0) {
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                            binding.recyclerView.gone()
                            emptyBinding.llEmptyData.visible()
                        }
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        if (pageIndex == 0) {
                            binding.recyclerView.visible()
                            emptyBinding.llEmptyData.gone()
                            mList.clear()
                            mList.addAll(data.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(data.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }

                        // With pageSize 20, a page of 13 items is treated as the last one. A full
                        // page of 20 keeps load-more enabled, so the next request may return empty
                        // and take the branch above.
                        if (data.data.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            // Re-enables load-more after a refresh or search that follows an
                            // earlier no-more-data state.
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    }
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    onLoadFailed()
                    result.data.message.toast()
                }
                is ViewState.Error -> {
                    onLoadFailed()
                    result.error.errorMsg.toast()
                }
                is ViewState.TokenError -> {
                    result.message.toast()
                    ActivityManager.getInstance().toLogin()
                }
            }
        })
    }

    /**
     * Closes both the refresh and the load-more indicators, whichever one was running.
     */
    private fun onLoadFailed() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // A failed load-more steps back, so the next attempt asks for the same page again; page 0
        // is never decremented below zero.
        if (pageIndex > 0) pageIndex--
    }

    private fun search() {
        //隐藏输入法, 并进行搜索操作
        val imm = binding.includeSearchHead.searchKey.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS)
        // The new search text replaces the old one, and paging restarts from 0 so the results
        // replace the current list.
        searchTitle = binding.includeSearchHead.searchKey.text.toString()
        pageIndex = 0
        getListData()

    }


    /**
     * 点击事件
     */
    override fun onClick() {
        binding.includeSearchHead.llBack.click {
            finish()
        }
        binding.includeSearchHead.tvSearch.click {
            search()
        }
    }
}
