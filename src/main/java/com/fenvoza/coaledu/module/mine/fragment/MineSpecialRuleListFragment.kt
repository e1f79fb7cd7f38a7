/*
 * Shows a paged list of special rules fetched through MineVModel, with a source filter,
 * pull-to-refresh and load-more. Every fetch goes through getListData, which sends the current
 * specialType and pageIndex; the observer on mMineSpecialRuleResult then either replaces the list
 * for page 0 or appends to it, and switches between the list and the empty view. pageIndex is
 * shared state: refresh, filter changes and the submit event reset it to 0, load-more raises it,
 * and failed requests lower it again. EventBus is registered in initView and unregistered in
 * onDestroy.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.os.Bundle
import android.view.View

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.SpecialRuleBean
import com.fenvoza.coaledu.bean.SpecialRuleListBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListPaddingWithSourceFilterBinding
import com.fenvoza.coaledu.module.mine.adapter.MineSpecialRuleListAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineSpecialRuleListFragment : BaseVMFragment<MineVModel>() {
    var pageSize: Int = 20
    var pageIndex: Int = 0
    var specialType: String = "0"
    /**
     * Backing list handed to the adapter once; it is changed in place so the adapter sees every
     * update after notifyDataSetChanged.
     */
    private val mLivings: ArrayList<SpecialRuleBean> = arrayListOf()
    lateinit var lAdapter: MineSpecialRuleListAdapter

    private var _binding: LayoutFragmentRecyclerListPaddingWithSourceFilterBinding? = null
    /**
     * Only valid between initViewBinding and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var _emptyBinding: LayoutEmptyDataBinding? = null

    override fun getLayoutId() = R.layout.layout_fragment_recycler_list_padding_with_source_filter

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListPaddingWithSourceFilterBinding.bind(view)
        _emptyBinding = binding.llEmptyData
    }

    override fun initView() {
        binding.lNotice.visible()
        addSourceFilterView()
        initRecycle()
        setRefresh()
        eventBusRegister()
    }

    private fun addSourceFilterView() {
        binding.sourceFilterView.apply {
            listener { update {
                // Changing the filter restarts paging from the first page with the chosen key as
                // specialType.
                specialType = it.key.toString()
                pageIndex = 0
                getListData()
            }}
            init()
        }
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page number is raised before the request is sent, so a failed load-more relies
            // on finishLoading to step it back.
            pageIndex++
            getListData()
        }
    }

    internal fun getListData() {
        // All parameters are sent as strings, so the numeric fields are converted here.
        val map = hashMapOf<String, String>(
            "specialType" to specialType,
            "type" to "28",
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        mViewModel.getMineSpecialRules(map)
    }

    private fun initRecycle() {
        binding.recyclerView?.apply {
            lAdapter = MineSpecialRuleListAdapter(requireContext(), mLivings)
            vertical().adapter = lAdapter
        }
    }

    override fun createObserver() {
        mViewModel.mMineSpecialRuleResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data as SpecialRuleListBean
                    val datas = data.data
                    if (datas != null && datas.isNotEmpty()) {
                        // Page 0 means a refresh, so the new data replaces the list instead of
                        // being appended.
                        if (pageIndex == 0) {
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
                        // A short page marks the end: with pageSize 20, a page of 13 items
                        // disables load-more, while a full page of 20 re-enables it after an
                        // earlier end.
                        if (data.data.size < pageSize)
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        else
                            binding.refreshLayout?.setNoMoreData(false)
                    } else {
                        // An empty first page clears the list and shows the empty view; an empty
                        // later page only stops load-more and leaves pageIndex at the page that
                        // was asked for.
                        if(pageIndex == 0) {
                            mLivings.clear()
                            lAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                            _emptyBinding?.root?.visible()
                            binding.recyclerView.gone()
                        }
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.Empty -> {
                    finishLoading()
                }
                is ViewState.Fail -> {
                    finishLoading()
                    it.data.message.toast()
                }
                is ViewState.Error -> {
                    finishLoading()
                    it.error.errorMsg.toast()
                }
                is ViewState.TokenError -> {
                    // Shows the message and sends the user to the login screen.
                    it.message.toast()
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    private fun finishLoading() {
        binding.refreshLayout?.finishRefresh()
        binding.refreshLayout?.finishLoadMore()
        // Undoes the increment from load-more: at pageIndex 1, load-more asks for 2; a failure
        // returns it to 1, so the next attempt asks for page 2 again. Page 0 is never lowered.
        if (pageIndex > 0) pageIndex--
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops both bindings so the fragment does not hold the destroyed view.
        _binding = null
        _emptyBinding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        when (event.eventType) {
            // reload the list from the first page
            EventCode.PAPER_SUBMIT_COMPLETE -> {
                // Submitting a paper reloads the list from its first page.
                pageIndex = 0
                getListData()
            }
        }
    }

    override fun onClick() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistration waits for onDestroy, so events still arrive while the view is destroyed
        // but the fragment still exists.
        eventBusUnregister()
    }

    companion object {
        fun newInstance() = MineSpecialRuleListFragment().apply {
            // Creates the fragment with an empty arguments bundle.
            arguments = Bundle()
        }
    }
}
