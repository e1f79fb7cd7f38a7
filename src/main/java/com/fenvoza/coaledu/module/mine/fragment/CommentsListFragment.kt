/*
 * Shows a paged list of the user's comments, filtered by a source type. A filter change or
 * pull-to-refresh sets pageIndex to 0, and load-more increments it. Each request goes through
 * getListData, which sends the current sourceType, pageIndex and pageSize to the view model. The
 * observer on mMine uses pageIndex to decide whether to replace or append to the shared mLivings
 * list. It also drives the empty view and the refresh and load-more state, and on failure it rolls
 * pageIndex back.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.os.Bundle
import android.view.View
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.MineDataBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListPaddingWithSourceFilterBinding
import com.fenvoza.coaledu.module.mine.adapter.MineCommentListAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class CommentsListFragment  : BaseVMFragment<MineVModel>() {

    companion object {
        fun newInstance() =
            CommentsListFragment().apply {
                arguments = Bundle()
            }
    }

    private var _binding: LayoutFragmentRecyclerListPaddingWithSourceFilterBinding? = null
    /**
     * Throws if used before initViewBinding or after onDestroyView clears _binding, so it is only
     * valid while the view exists.
     */
    private val binding get() = _binding!!
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    lateinit var lAdapter:MineCommentListAdapter
    /**
     * Zero-based page number. A value of 0 makes the observer replace the list instead of
     * appending to it.
     */
    var pageIndex = 0
    private val mLivings = arrayListOf<MineDataBean>()
    var pageSize = 20
    /**
     * Sent as the "type" parameter. It starts at "0" and becomes the key of whichever filter item
     * is chosen.
     */
    var sourceType:String = "0"

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_recycler_list_padding_with_source_filter
    }

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListPaddingWithSourceFilterBinding.bind(view)
        _emptyBinding = binding.llEmptyData
    }

    override fun initView() {
        addSourceFilterView()
        initRecycle()
        setRefresh()
    }

    override fun onClick() {

    }

    private fun addSourceFilterView(){
        binding.sourceFilterView.listener {
            update {
                sourceType = it.key.toString()
                // Resetting to the first page makes the filtered result replace the old list
                // instead of being appended to it.
                pageIndex = 0
                getListData()
            }
        }
        binding.sourceFilterView.init()
    }

    private fun setRefresh(){
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The index is advanced before the request. onLoadFailed undoes this step if the
            // request fails.
            pageIndex++
            getListData()
        }
    }

    fun getListData() {
        val map = HashMap<String, String>()
        map["type"] = sourceType
        map["pageIndex"] = "$pageIndex"
        map["pageSize"] = "$pageSize"
        mViewModel.getSkillComments(map)
    }

    private fun initRecycle(){
        // apply returns the RecyclerView, so lAdapter is set inside the block before the outer
        // assignment reads it. Reversing this order would read an uninitialized lateinit.
        binding.recyclerView?.apply {
            lAdapter = MineCommentListAdapter(requireContext(), mLivings)
        }?.vertical()?.adapter = lAdapter
    }

    override fun createObserver() {
        mViewModel.mMine.observe(viewLifecycleOwner){ state ->
            when(state){
                is ViewState.Success ->{
                    val data = state.data.data
                    // When no items come back, only the first page clears the list and shows the
                    // empty view. Every page marks that there is no more data.
                    if (data.isNullOrEmpty()) {
                        if (pageIndex == 0) {
                            mLivings.clear()
                            lAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                            binding.llEmptyData.root.visible()
                            binding.recyclerView.gone()
                        }
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    } else {
                        if (pageIndex == 0) {
                            binding.llEmptyData.root.gone()
                            binding.recyclerView.visible()
                            mLivings.clear()
                            mLivings.addAll(state.data.data)
                            lAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        } else {
                            mLivings.addAll(state.data.data)
                            lAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishLoadMore()
                        }
                        // A short page counts as the last one. For example, with pageSize 20, a
                        // page of 12 items ends load-more, while a page of exactly 20 keeps it
                        // enabled.
                        if (state.data.data.size < pageSize) {
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout?.setNoMoreData(false)
                        }
                    }
                }

                is ViewState.Empty ->{

                }

                is ViewState.Fail ->{
                    onLoadFailed()
                    toast(state.data.message)
                }
                is ViewState.Error ->{
                    onLoadFailed()
                    toast(state.error.errorMsg)
                }

                is ViewState.TokenError->{
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    private fun onLoadFailed() {
        // Rolling back lets a retry request the same page. For example, if load-more moved the
        // index from 2 to 3 and failed, it returns to 2. Both finish calls run because the failed
        // request may have come from either gesture.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout?.finishRefresh(false)
        binding.refreshLayout?.finishLoadMore(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _emptyBinding = null
    }
}
