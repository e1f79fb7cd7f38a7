/*
 * Shows the user's own skill leave-messages as a paged list with pull-to-refresh and load-more.
 * Every request goes through getListData, which sends pageIndex and pageSize to
 * MineVModel.skillMyMessages. The observer in createObserver applies each result: page 0 replaces
 * the rows or shows the empty layout, and later pages append to them. pageIndex is advanced before
 * a load-more request and stepped back if that request fails. An EventBus event of type
 * UPDATE_MESSAGE_STATUS reloads from page 0; the fragment registers in initView and unregisters in
 * onDestroy.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.os.Bundle
import android.view.View
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.SkillLeaveMessageBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentSkillMessageBinding
import com.fenvoza.coaledu.module.mine.adapter.SkillMessageAdapter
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

class LeaveWordListFragment : BaseVMFragment<MineVModel>() {

    private var _binding: LayoutFragmentSkillMessageBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so it may only be read between
     * initViewBinding and onDestroyView.
     */
    private val binding get() = _binding!!
    private var _emptyBinding: LayoutEmptyDataBinding? = null

    private lateinit var mAdapter: SkillMessageAdapter
    /**
     * Zero-based page counter shared by the listeners, the event handler and the observer; the
     * observer reads it to choose between replacing and appending, so it must be set before each
     * request.
     */
    private var pageIndex: Int = 0
    private val mList = arrayListOf<SkillLeaveMessageBean>()
    /**
     * Also the last-page threshold: a response with fewer than 20 rows ends load-more.
     */
    private var pageSize: Int = 20

    companion object {
        fun newInstance(): LeaveWordListFragment {
            return LeaveWordListFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_skill_message
    }

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentSkillMessageBinding.bind(view)
        _emptyBinding = binding.llEmptyData
    }

    override fun initView() {
        initRecycle()
        setRefresh()
        getListData()
        // Paired with eventBusUnregister in onDestroy; without it onMessageEvent never receives
        // UPDATE_MESSAGE_STATUS.
        eventBusRegister(this)
    }

    override fun onClick() {
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Advanced before the request so getListData asks for the next page; finishOnFailure
            // undoes this if the request fails.
            pageIndex++
            getListData()
        }
    }

    private fun getListData() {
        val map = hashMapOf<String, String>(
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        mViewModel.skillMyMessages(map)
    }

    /**
     * Ends whichever indicator the failed request started; e.g. a failed load-more of page 3
     * leaves pageIndex at 2, so the next load-more asks for page 3 again.
     */
    private fun finishOnFailure() {
        if (pageIndex == 0) {
            binding.refreshLayout.finishRefresh()
        } else {
            pageIndex--
            binding.refreshLayout.finishLoadMore()
        }
    }

    private fun initRecycle() {
        binding.recyclerView?.let {
            mAdapter = SkillMessageAdapter(requireContext(), mList)
            it.vertical().adapter = mAdapter
        }
    }

    override fun createObserver() {
        mViewModel.mSkillMessagesResult
            .observe(
                viewLifecycleOwner
            ) { result ->
                when (result) {
                    is ViewState.Success -> {
                        var data = result.data

                        if (data.data.isNotEmpty()) {
                            if (pageIndex == 0) {
                                binding.recyclerView.visible()
                                binding.llEmptyData.root.gone()

                                mList.clear()
                                mList.addAll(data.data)
                                mAdapter.notifyDataSetChanged()
                                binding.refreshLayout.finishRefresh()
                            } else {
                                mList.addAll(data.data)
                                mAdapter.notifyDataSetChanged()
                                binding.refreshLayout.finishLoadMore()
                            }
                            // A short page means no more rows: with pageSize 20, a page of 7 items
                            // stops further load-more, while a full page of 20 clears a
                            // no-more-data flag left by an earlier short page.
                            if (data.data.size < pageSize) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                binding.refreshLayout.setNoMoreData(false)
                            }
                        } else {
                            // An empty page 0 means there are no messages, so the empty layout
                            // replaces the list; an empty later page only ends load-more and keeps
                            // the rows already shown.
                            if (pageIndex == 0) {
                                binding.recyclerView.gone()
                                binding.llEmptyData.root.visible()

                                mList.clear()
                                mAdapter.notifyDataSetChanged()
                                binding.refreshLayout.finishRefresh()
                            }
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }

                    is ViewState.Empty -> {
                    }

                    is ViewState.Fail -> {
                        toast(result.data.message)
                        finishOnFailure()
                    }

                    is ViewState.Error -> {
                        toast(result.error.errorMsg)
                        finishOnFailure()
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

    /**
     * Delivered on the main thread, the same thread the refresh and load-more listeners run on, so
     * resetting pageIndex here does not race with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        // UPDATE_MESSAGE_STATUS asks for the message list to be reloaded
        if (event.eventType == EventCode.UPDATE_MESSAGE_STATUS) {
            pageIndex = 0
            getListData()
        }
    }

    override fun onDestroy() {
        eventBusUnregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the view references here means binding must not be touched again until a new
        // view is bound.
        _binding = null
        _emptyBinding = null
    }

}
