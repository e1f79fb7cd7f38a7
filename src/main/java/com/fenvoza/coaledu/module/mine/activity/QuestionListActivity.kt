/*
 * Lists the user's questions page by page and filters them by a search word. pageIndex and
 * searchName are shared state: refresh, load-more and search change them, then call getListData,
 * which sends them with pageSize to MineVModel.getMineQuestion. The mMine observer reads pageIndex
 * again to decide whether the answer replaces or extends mList. Load-more bumps pageIndex before
 * the request, so loadFailed steps it back and the next try asks for the same page.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.view.inputmethod.EditorInfo
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.MineBean
import com.fenvoza.coaledu.bean.MineDataBean
import com.fenvoza.coaledu.databinding.ActivityMineSearchRecyclerListBinding
import com.fenvoza.coaledu.module.mine.adapter.QuestionAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

/**
 * 我的提问：the questions the user asked under course videos, with the teacher's reply, paged and
 * searchable like the other lists of the personal centre.
 */
class QuestionListActivity : BaseVMActivity<MineVModel>() {

    /**
     * Zero-based page number. A value of 0 means the next answer replaces the list instead of
     * appending to it.
     */
    private var pageIndex = 0
    private val pageSize = 20
    /**
     * Only search() sets this word, so refresh and load-more keep using the last searched word.
     */
    private var searchName = ""
    private val mList = arrayListOf<MineDataBean>()
    private lateinit var mAdapter: QuestionAdapter
    private lateinit var binding: ActivityMineSearchRecyclerListBinding

    override fun getLayoutId() = R.layout.activity_mine_search_recycler_list

    override fun initView() {
        binding = ActivityMineSearchRecyclerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white).init()
        binding.includeSearchHead.tvSearch.text = "搜索"
        binding.llRoot.setBackgroundColor(resources.getColor(R.color.white))
        binding.recyclerView.vertical()
        mAdapter = QuestionAdapter(this, mList)
        binding.recyclerView.adapter = mAdapter
        // Refresh restarts at page 0. Load-more advances first, so after the first page a
        // load-more asks for page 1.
        binding.refreshLayout.setOnRefreshListener { pageIndex = 0; getListData() }
        binding.refreshLayout.setOnLoadMoreListener { pageIndex++; getListData() }
        // Every editor action is consumed by returning true, but only the search action starts a
        // search.
        binding.includeSearchHead.searchKey.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            true
        }
        getListData()
    }

    private fun getListData() {
        mViewModel.getMineQuestion(
            hashMapOf("searchName" to searchName, "pageIndex" to "$pageIndex", "pageSize" to "$pageSize")
        )
    }

    private fun search() {
        // The box is read only here. Editing the text without searching does not change later
        // refresh or load-more requests.
        searchName = binding.includeSearchHead.searchKey.text.toString()
        pageIndex = 0
        getListData()
    }

    override fun createObserver() {
        mViewModel.mMine.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    val rows = it.data.data
                    // The first page replaces the list (an empty one shows the empty view); later
                    // pages are appended, and a short page is the last.
                    if (pageIndex == 0) {
                        mList.clear()
                        binding.refreshLayout.finishRefresh()
                        // Empty-view switching happens only on page 0, so an empty later page
                        // leaves the rows already shown on screen.
                        if (rows.isNullOrEmpty()) {
                            binding.recyclerView.gone(); binding.llEmptyData.llEmptyData.visible()
                        } else {
                            binding.recyclerView.visible(); binding.llEmptyData.llEmptyData.gone()
                        }
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    // A null page adds nothing, but it still counts as the last page in the check
                    // below.
                    if (rows != null) mList.addAll(rows)
                    mAdapter.notifyDataSetChanged()
                    // For example, 20 rows with a page size of 20 keep load-more open, while 7
                    // rows or null end it.
                    if (rows == null || rows.size < pageSize) binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    else binding.refreshLayout.setNoMoreData(false)
                }
                is ViewState.Fail -> { toast(it.data.message); loadFailed() }
                is ViewState.Error -> { toast(it.error.errorMsg); loadFailed() }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
    }

    private fun loadFailed() {
        // Undoes the step made by load-more; page 0 stays at 0. Both finish calls run because the
        // observer does not know which gesture is pending.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun onClick() {
        binding.includeSearchHead.llBack.click { finish() }
        binding.includeSearchHead.tvSearch.click { search() }
    }
}
