/*
 * Shows a searchable list of error questions one page at a time, fetched through the view model
 * and drawn by an adapter over a shared list. initView wires the search box and the refresh
 * callbacks, then requests the first page. createObserver handles each result and either replaces
 * or appends to mList, based on pageIndex. Refresh, load more and search each set pageIndex or
 * searchName before calling getListData, which reads both fields.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.ErrorQABean
import com.fenvoza.coaledu.bean.ErrorQAListBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityMineSearchRecyclerListBinding
import com.fenvoza.coaledu.module.mine.adapter.ErrorQuestionAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class ErrorQaListActivity : BaseVMActivity<MineVModel>() {

    /**
     * Zero-based page number; 0 tells the observer to replace the list instead of appending to it.
     */
    private var pageIndex: Int = 0
    private var pageSize: Int = 20
    /**
     * The adapter holds this same instance, so it is changed in place with clear and addAll and
     * then the adapter is notified.
     */
    private var mList: ArrayList<ErrorQABean> = arrayListOf()
    private lateinit var mAdapter: ErrorQuestionAdapter
    /**
     * Holds the last submitted query, so refresh and load more keep that filter even if the box
     * text has since changed.
     */
    private var searchName = ""

    override fun getLayoutId(): Int = R.layout.activity_mine_search_recycler_list

    private lateinit var binding: ActivityMineSearchRecyclerListBinding

    override fun initView() {
        binding = ActivityMineSearchRecyclerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white)
            .init()
        binding.includeSearchHead.tvSearch.text = "搜索"
        binding.includeSearchHead.searchKey.hint = "请输入题干内容"
        binding.llRoot.setBackgroundColor(resources.getColor(R.color.white))
        initRecycler()
        setRefresh()
        getListData()
        // Returns true for every editor action, so all of them are consumed, but only the search
        // action runs a search.
        binding.includeSearchHead.searchKey.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            return@setOnEditorActionListener true
        }
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = ErrorQuestionAdapter(this, mList)
        binding.recyclerView.adapter = mAdapter
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Going back to page 0 makes the observer replace the list rather than append to it.
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page number goes up before the request; onRequestFailed takes it back down if
            // the request fails.
            pageIndex++
            getListData()
        }
    }

    private fun getListData() {
        val map = hashMapOf(
            "searchName" to searchName,
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        mViewModel.getErrorQuestions(map)
    }

    override fun createObserver() {
        mViewModel.mErrorQuestionsResult.observe(this, {
            when (it) {
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val data = it.data as ErrorQAListBean
                    if (!data.data.isNullOrEmpty()) {
                        // A first page replaces the list and shows the recycler view; any later
                        // page is added to the end of the list.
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
                        // A short page means the end of the data. With pageSize 20, a page of 13
                        // items turns off load more. A full page of 20 turns it back on, and if
                        // the next page is empty, the else branch below marks it as finished.
                        if (data.data.size < pageSize) {
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout?.setNoMoreData(false)
                        }
                    } else {
                        // An empty later page keeps the items already shown; only an empty first
                        // page clears the list and shows the placeholder.
                        if (pageIndex == 0) {
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                            binding.recyclerView.gone()
                            binding.llEmptyData.llEmptyData.visible()
                        }
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    onRequestFailed()
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    onRequestFailed()
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    // onRequestFailed is not called here, so pageIndex keeps any increment from a
                    // load more.
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        })
    }


    private fun onRequestFailed() {
        // Example: a load more moved pageIndex from 2 to 3 and then failed, so it goes back to 2
        // and the next load more asks for page 3 again. Page 0 stays at 0.
        if (pageIndex > 0) {
            pageIndex--
        }
        // Both the refresh and load-more indicators are stopped, because it isn't recorded which
        // gesture started the request.
        binding.refreshLayout.finishRefresh(false)
        binding.refreshLayout.finishLoadMore(false)
    }

    private fun search() {
        val imm =
            binding.includeSearchHead.searchKey.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        // The keyboard is hidden using the token of the focused view; with no focused view the
        // token is null.
        imm.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        // The box text is read only here, so typing without searching does not change the query
        // used for later pages.
        searchName = binding.includeSearchHead.searchKey.text.toString()
        // A new search starts again from page 0, so its results replace the old list.
        pageIndex = 0
        getListData()
    }

    override fun onClick() {
        binding.includeSearchHead.llBack.click { finish() }
        binding.includeSearchHead.tvSearch.click {
            search()
        }
    }
}
