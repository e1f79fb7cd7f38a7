/*
 * Shows a searchable, paged list of the user's study practices with pull-to-refresh, load-more and
 * an empty state. Every request goes through getListData, which sends the current search text,
 * page number and page size, plus type and source both set to "1", to
 * MineVModel.getMineStudyPractises. createObserver applies the result: page 0 replaces the rows,
 * later pages append, and a failed load-more steps pageIndex back. refreshList lets a caller
 * change the search text and restart from page 0.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.os.Bundle
import android.view.View
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.StudyPractiseBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListPaddingBinding
import com.fenvoza.coaledu.module.mine.adapter.MineStudyRuleListAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class LivePracticesListFragment : BaseVMFragment<MineVModel>() {

    private var _binding: LayoutFragmentRecyclerListPaddingBinding? = null
    private val binding get() = _binding!!
    private var _emptyBinding: LayoutEmptyDataBinding? = null

    /**
     * Built in initRecycle over mLivings, so rows change only when mLivings is edited and
     * notifyDataSetChanged is called.
     */
    lateinit var lAdapter: MineStudyRuleListAdapter

    /**
     * Zero-based and public; the observer reads it to decide whether a response replaces or
     * extends mLivings.
     */
    var pageIndex = 0
    private val mLivings = arrayListOf<StudyPractiseBean>()
    var pageSize = 20
    /**
     * Sent as searchName on every request, including refresh and load-more, so paging stays within
     * the current search; empty until refreshList sets it.
     */
    var nowSName = ""
    companion object {
        fun newInstance(): LivePracticesListFragment {
            return LivePracticesListFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_recycler_list_padding
    }

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListPaddingBinding.bind(view)
        _emptyBinding = binding.llEmptyData
    }

    override fun initView() {
        initRecycle()
        setRefresh()
        getListData()
    }

    override fun onClick() {
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex += 1
            getListData()
        }
    }


    /**
     * Resetting to page 0 makes the response replace the rows instead of appending the new
     * search's results to the old ones.
     */
    fun refreshList(key:String) {
        pageIndex = 0
        nowSName = key
        getListData()
    }

    private fun getListData() {
        val map = hashMapOf(
            "searchName" to nowSName,
            "type" to "1",
            "source" to "1",
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString(),
        )
        mViewModel.getMineStudyPractises(map)
    }

    private fun initRecycle() {
        binding.recyclerView?.let {
            lAdapter =
                MineStudyRuleListAdapter(context!!, mLivings)
            it.vertical().adapter = lAdapter
        }
    }

    /**
     * A failed refresh only stops its spinner; a failed load-more of page 2 sets pageIndex back to
     * 1, so the next load-more retries page 2.
     */
    private fun onLoadFailed() {
        if (pageIndex == 0) {
            binding.refreshLayout.finishRefresh()
        } else {
            pageIndex -= 1
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun createObserver() {
        mViewModel.mMineStudyPractisesResult
            .observe(
                viewLifecycleOwner
            ) { result ->
                when (result) {
                    is ViewState.Success -> {
                        var data = result.data
                        // A null list is treated like an empty one and falls through to the else
                        // branch.
                        if (null != data.data && data.data.isNotEmpty()) {
                            if (pageIndex == 0) {
                                binding.llEmptyData.root.gone()
                                binding.recyclerView.visible()
                                mLivings.clear()
                                mLivings.addAll(data.data)
                                lAdapter.notifyDataSetChanged()
                                binding.refreshLayout.finishRefresh()
                            } else {
                                mLivings.addAll(data.data)
                                lAdapter.notifyDataSetChanged()
                                binding.refreshLayout.finishLoadMore()
                            }
                            // With pageSize 20, a page of 12 items ends load-more, while a full
                            // page of 20 re-enables it after an earlier short page.
                            if (data.data.size < pageSize) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                binding.refreshLayout.setNoMoreData(false)
                            }
                        } else {
                            // Only an empty first page clears the list and shows the empty layout;
                            // an empty later page just ends load-more, keeping earlier rows.
                            if (pageIndex == 0) {
                                mLivings.clear()
                                lAdapter.notifyDataSetChanged()
                                binding.refreshLayout.finishRefresh()
                                binding.llEmptyData.root.visible()
                                binding.recyclerView.gone()
                            }
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }

                    is ViewState.Empty -> {
                    }

                    is ViewState.Fail -> {
                        toast(result.data.message)
                        onLoadFailed()
                    }

                    is ViewState.Error -> {
                        toast(result.error.errorMsg)
                        onLoadFailed()
                    }

                    is ViewState.TokenError -> {
                        toast(result.message)
                        // A token error sends the user to login and leaves the refresh indicators
                        // untouched.
                        ActivityManager.getInstance().toLogin()
                    }

                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding throws after this, so nothing may read it until a new view is bound.
        _binding = null
        _emptyBinding = null
    }

}
