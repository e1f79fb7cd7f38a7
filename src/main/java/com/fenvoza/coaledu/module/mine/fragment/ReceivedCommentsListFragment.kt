/*
 * Shows the comments the user has received as a paged list with pull-to-refresh and load-more.
 * initView sets the adapter over mLivings, installs the refresh listeners and requests page 0
 * through mViewModel.getSkillReceivedComments. The mMine observer replaces mLivings when pageIndex
 * is 0 and appends on later pages. On a failed load, finishOnFailure steps pageIndex back so the
 * same page is asked for again.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.os.Bundle
import android.view.View

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.MineBean
import com.fenvoza.coaledu.bean.MineDataBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListPaddingBinding
import com.fenvoza.coaledu.module.mine.adapter.ReceivedCommentListAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class ReceivedCommentsListFragment : BaseVMFragment<MineVModel>() {

    companion object {
        fun newInstance() = ReceivedCommentsListFragment().apply {
            arguments = Bundle()
        }
    }

    private var _binding: LayoutFragmentRecyclerListPaddingBinding? = null

    /**
     * Throws outside the window between initViewBinding and onDestroyView, so view work must stay
     * inside the view's lifetime.
     */
    private val binding get() = _binding!!
    private var _emptyBinding: LayoutEmptyDataBinding? = null

    lateinit var lAdapter: ReceivedCommentListAdapter
    var pageIndex: Int = 0
    var pageSize: Int = 20
    /**
     * This is the list handed to the adapter; each change in the observer is followed by
     * notifyDataSetChanged.
     */
    private val mLivings = arrayListOf<MineDataBean>()

    override fun getLayoutId() = R.layout.layout_fragment_recycler_list_padding

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListPaddingBinding.bind(view)
        // The empty-state layout comes from the root binding's included field rather than a
        // separate lookup.
        _emptyBinding = binding.llEmptyData
    }

    override fun initView() {
        initRecycle()
        setRefresh()
        getListData()
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh restarts from the first page, so the observer replaces the list.
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request. On failure finishOnFailure undoes it: a
            // failed page 3 leaves pageIndex at 2.
            pageIndex++
            getListData()
        }
    }

    private fun getListData() {
        // The paging values are sent as strings, for example {"pageIndex":"0","pageSize":"20"}.
        val map = hashMapOf<String, String>("pageIndex" to pageIndex.toString(), "pageSize" to pageSize.toString())
        mViewModel.getSkillReceivedComments(map)
    }


    private fun initRecycle() {
        binding.recyclerView.run {
            lAdapter = ReceivedCommentListAdapter(requireContext(), mLivings)
            vertical().adapter = lAdapter
        }
    }

    override fun createObserver() {
        mViewModel.run {
            //收到的评论
            mMine.observe(viewLifecycleOwner) {
                when (it) {
                    is ViewState.Success -> {
                        val data = it.data as MineBean
                        if (data.data.isNullOrEmpty()) {
                            // Only an empty first page shows the empty view and clears the old
                            // items.
                            if (pageIndex == 0) {
                                mLivings.clear()
                                lAdapter.notifyDataSetChanged()
                                binding.refreshLayout?.finishRefresh()
                                _emptyBinding?.root?.visible()
                                binding.recyclerView.gone()
                            }
                            // Any empty page, at any index, switches load-more off.
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            if (pageIndex == 0) {
                                // The empty and list views are switched only on page 0, so later
                                // pages leave the visibility as it is.
                                _emptyBinding?.root?.gone()
                                binding.recyclerView.visible()
                                mLivings.clear()
                                mLivings.addAll(data.data)
                                lAdapter.notifyDataSetChanged()
                                binding.refreshLayout?.finishRefresh()
                            } else {
                                mLivings.addAll(data.data)
                                lAdapter.notifyDataSetChanged()
                                binding.refreshLayout?.finishLoadMore()
                            }
                            // Fewer items than pageSize marks the last page. For example, 7 of 20
                            // stops load-more, while a full page of 20 keeps it on.
                            if (data.data.size < pageSize) {
                                binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                            } else {
                                // Turns load-more back on after a refresh, in case an earlier load
                                // had hit the end.
                                binding.refreshLayout?.setNoMoreData(false)
                            }
                        }
                    }
                    is ViewState.Empty -> {
                    }
                    is ViewState.Fail -> {
                        toast(it.data.message)
                        finishOnFailure()
                    }
                    is ViewState.Error -> {
                        toast(it.error.errorMsg)
                        finishOnFailure()
                    }
                    is ViewState.TokenError -> {
                        toast(it.message)
                        ActivityManager.getInstance().toLogin()
                    }
                }
            }
        }
    }

    override fun onClick() {
    }

    private fun finishOnFailure() {
        // A non-zero page means a load-more failed, so that spinner is closed and the page rolled
        // back; otherwise the refresh spinner is closed.
        if (pageIndex > 0) {
            pageIndex--
            binding.refreshLayout?.finishLoadMore()
        } else {
            binding.refreshLayout?.finishRefresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view references so they are not held after the view is destroyed.
        _binding = null
        _emptyBinding = null
    }
}
