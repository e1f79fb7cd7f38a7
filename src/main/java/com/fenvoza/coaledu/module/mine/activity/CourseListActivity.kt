/*
 * Shows a searchable, paged list of courses. The search, pull-to-refresh and load-more actions
 * each set pageIndex and searchName, then call getListData. The view model's mMine LiveData
 * delivers each page to the observer. The observer reads the same pageIndex to decide whether the
 * page replaces the list (page 0) or is appended to it. A failed request steps a load-more back,
 * so the same page can be asked for again.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.MineBean
import com.fenvoza.coaledu.bean.MineDataBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityMineSearchRecyclerListBinding
import com.fenvoza.coaledu.module.mine.adapter.CourseAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class CourseListActivity : BaseVMActivity<MineVModel>() {

    /**
     * Zero-based page number sent with each request; 0 means the result replaces the list instead
     * of extending it.
     */
    private var pageIndex = 0
    /**
     * Handed to the adapter in initRecycler and afterwards only changed in place, each change
     * followed by notifyDataSetChanged.
     */
    private var mList = arrayListOf<MineDataBean>()
    private lateinit var mAdapter: CourseAdapter
    /**
     * A page with fewer items than this tells the observer there is nothing more to load.
     */
    private var pageSize = 20
    /**
     * Sent as searchName with every request; stays empty until the user runs a search.
     */
    private var searchName = ""
    private lateinit var binding:ActivityMineSearchRecyclerListBinding

    override fun initView() {
        binding = ActivityMineSearchRecyclerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white)
            .init()

        binding.includeSearchHead.tvSearch.text = "搜索"
        binding.llRoot.setBackgroundColor(resources.getColor(R.color.white))
        // initRecycler runs before getListData so the lateinit mAdapter exists by the time a
        // result reaches the observer.
        initRecycler()
        setRefresh()
        getListData()
        binding.includeSearchHead.searchKey.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            // Returning true consumes every editor action, not only the search action.
            true
        }
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = CourseAdapter(this,mList,true)
        binding.recyclerView.adapter = mAdapter
    }

    /*设置加载监听*/
    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Refresh restarts at page 0, so the next result replaces the list.
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The index is advanced before the request; if it fails, onLoadFailed moves it back,
            // e.g. 2 becomes 3 and then 2 again.
            pageIndex++
            getListData()
        }
    }

    /*获取列表数据*/
    private fun getListData() {
        // All parameters are strings, e.g. pageIndex 1 and pageSize 20 are sent as "1" and "20".
        var map = hashMapOf<String, String>()
        map["searchName"] = searchName
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()

        mViewModel.getMineCourse(map)
    }

    private fun onLoadFailed() {
        // An index above 0 means the failed call was a load-more, so the step is undone and the
        // footer closed; otherwise the header refresh is closed.
        if (pageIndex > 0) {
            pageIndex--
            binding.refreshLayout?.finishLoadMore()
        } else {
            binding.refreshLayout?.finishRefresh()
        }
    }

    override fun getLayoutId() = R.layout.activity_mine_search_recycler_list

    override fun createObserver() {
        mViewModel.mMine.observe(this) {
            when (it) {
                is ViewState.Success<*> -> {
                    if (it.data is UserBean) {
                        val userBean = it.data as UserBean
                        // A UserBean with otherDeviceLogin equal to 1 sends the user to the login
                        // flow.
                        if (userBean.otherDeviceLogin == 1){
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val data = it.data as MineBean
                    // An empty page at index 0 clears the list and shows the empty view. On any
                    // page, load-more is then marked as having no more data.
                    if (data.data.isNullOrEmpty()) {
                        if (pageIndex == 0) {
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                            binding.recyclerView.gone()
                            binding.llEmptyData.llEmptyData.visible()
                        }
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()//完成刷新并标记没有更多数据
                    } else {
                        if (pageIndex == 0) {
                            binding.recyclerView.visible()
                            binding.llEmptyData.llEmptyData.gone()
                            mList.clear()
                            mList.addAll(data.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        } else {
                            mList.addAll(data.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishLoadMore()
                        }
                        // With pageSize 20, a page of 13 items ends paging, while a full page of
                        // 20 re-enables load-more.
                        if (data.data.size < pageSize) {
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()//完成刷新并标记没有更多数据
                        } else {
                            binding.refreshLayout?.setNoMoreData(false)//恢复没有更多数据的原始状态
                        }
                    }
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    // Fail and Error both roll back the page step; TokenError only shows its
                    // message and goes to login.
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
        }
    }

    private fun search() {
            //关闭软键盘
            val imm = binding.includeSearchHead.searchKey.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // currentFocus can be null, in which case a null token is passed.
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            searchName = binding.includeSearchHead.searchKey.text.toString()
            // A new search restarts at page 0, so its results replace the previous list.
            pageIndex = 0
            getListData()
    }

    override fun onClick() {
        binding.includeSearchHead.llBack.click {
           finish()
        }
        binding.includeSearchHead.tvSearch.click {
            search()
        }
    }

}
