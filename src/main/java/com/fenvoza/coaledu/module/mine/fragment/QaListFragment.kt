/*
 * Shows the user's own questions as a paged list with pull-to-refresh, load-more and per-item
 * deletion. initView sets the adapter over mList, installs the refresh listeners, requests page 0
 * and registers with EventBus. Every request goes through mViewModel.skillMyProblems with the
 * current pageIndex and pageSize, and the mSkillProblemsResult observer either replaces mList when
 * pageIndex is 0 or appends to it. A successful delete and a SKILL_QA_UPDATE event both go back to
 * page 0 through refreshList. A failed load makes finishListOnFail step pageIndex back, so the
 * next load-more asks for the same page again.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.os.Bundle
import android.view.View

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.QaReplyBean
import com.fenvoza.coaledu.bean.QaReplyListBean
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListF8bg12paddingNormalBinding
import com.fenvoza.coaledu.databinding.LayoutSkillEmptyDataBinding
import com.fenvoza.coaledu.module.mine.adapter.SkillMineQaAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QaListFragment : BaseVMFragment<MineVModel>() {

    companion object {
        fun newInstance() = QaListFragment().apply {
            arguments = Bundle()
        }
    }

    private var _binding: LayoutFragmentRecyclerListF8bg12paddingNormalBinding? = null
    /**
     * Throws if it is read before initViewBinding or after onDestroyView clears _binding, so view
     * access belongs only to the view's lifetime; the observers are tied to viewLifecycleOwner for
     * this reason.
     */
    private val binding get() = _binding!!
    private var _emptyBinding: LayoutSkillEmptyDataBinding? = null
    private lateinit var mAdapter: SkillMineQaAdapter
    /**
     * Zero-based page number: 0 means the result replaces the list, and any higher value means the
     * result is appended.
     */
    var pageIndex: Int = 0
    var pageSize: Int = 20
    /**
     * This is the list handed to the adapter, so every change to it below is followed by
     * notifyDataSetChanged.
     */
    val mList = arrayListOf<QaReplyBean>()

    override fun getLayoutId() = R.layout.layout_fragment_recycler_list_f8bg_12padding_normal

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListF8bg12paddingNormalBinding.bind(view)
        // The empty-state view is found inside the fragment root by the id llEmptyData.
        _emptyBinding = LayoutSkillEmptyDataBinding.bind(binding.root.findViewById(R.id.llEmptyData))
    }

    override fun initView() {
        // Must run before any list result is handled, because the observer uses the lateinit
        // mAdapter.
        initRecycle()
        setRefresh()
        getListData()//获取列表数据
        eventBusRegister()
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            refreshList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request. If the request fails, finishListOnFail
            // undoes it: a failed page 2 sets pageIndex back to 1, and the next load-more asks for
            // page 2 again.
            pageIndex++
            getListData()//获取列表数据
        }
    }

    private fun getListData() {
        // Both values are sent as strings, for example {"pageIndex":"1","pageSize":"20"} for the
        // second page.
        val map = hashMapOf<String, String>("pageIndex" to pageIndex.toString(), "pageSize" to pageSize.toString())
        mViewModel.skillMyProblems(map)//获取我的提问
    }


    private fun initRecycle() {
        binding.recyclerView.run {
            mAdapter = SkillMineQaAdapter(requireContext(), mList).apply {
                listener {
                    // position indexes mList. Only the ID is sent here; the list is not edited
                    // locally, and the delete observer reloads page 0 on success.
                    item { position ->
                        //删除
                        mViewModel.skillQaDel(mList[position].ID)
                    }
                }
            }
            vertical().adapter = mAdapter
        }
    }

    private fun refreshList() {
        // Back to the first page, so the observer clears mList and fills it again instead of
        // appending.
        pageIndex = 0
        getListData()
    }

    private fun finishListOnFail() {
        // A non-zero page means the failed request was a load-more, so that spinner is closed;
        // otherwise it was a refresh.
        if (pageIndex > 0) {
            pageIndex--
            binding.refreshLayout?.finishLoadMore()
        } else {
            binding.refreshLayout?.finishRefresh()
        }
    }

    override fun createObserver() {
        mViewModel.run {
            //删除
            skillQaDelResult.observe(viewLifecycleOwner){
                when (it) {
                    is ViewState.Success -> {
                        val data = it.data as BaseBean
                        toast(data.message)
                        // The server message is shown in every case, but only status "1" counts as
                        // a completed delete that triggers a reload.
                        if ("1" == data.status) {
                            refreshList()
                        }
                    }
                    is ViewState.Empty -> {
                    }
                    is ViewState.Fail -> {
                        toast(it.data.message)
                    }
                    is ViewState.Error -> {
                        toast(it.error.errorMsg)
                    }
                    is ViewState.TokenError -> {
                        toast(it.message)
                        ActivityManager.getInstance().toLogin()
                    }
                }
            }
            //获取我的提问
            mSkillProblemsResult.observe(viewLifecycleOwner) {
                when (it) {
                    is ViewState.Success -> {
                        val data = it.data as QaReplyListBean

                        if (data.data.isNullOrEmpty()) {
                            // An empty first page hides the list, shows the empty view and drops
                            // the stale items.
                            if (pageIndex == 0) {
                                binding.recyclerView.gone()
                                _emptyBinding?.root?.visible()
                                mList.clear()
                                mAdapter.notifyDataSetChanged()
                                binding.refreshLayout?.finishRefresh()
                            }
                            // Runs for an empty page at any index, so load-more is switched off as
                            // well as the spinner closed.
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.recyclerView.visible()
                            _emptyBinding?.root?.gone()
                            if (pageIndex == 0) {
                                mList.clear()
                                mList.addAll(data.data)
                                mAdapter.notifyDataSetChanged()
                                binding.refreshLayout?.finishRefresh()
                            } else {
                                mList.addAll(data.data)
                                mAdapter.notifyDataSetChanged()
                                binding.refreshLayout?.finishLoadMore()
                            }
                            // A short page is taken as the last one. With pageSize 20, 13 items
                            // ends load-more; exactly 20 leaves it on, and an empty next page then
                            // ends it at the branch above.
                            if (data.data.size < pageSize) {
                                binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                            } else {
                                // Turns load-more back on after a refresh, in case an earlier page
                                // had hit the end.
                                binding.refreshLayout?.setNoMoreData(false)
                            }
                        }

                    }
                    is ViewState.Empty -> {
                    }
                    is ViewState.Fail -> {
                        toast(it.data.message)
                        finishListOnFail()
                    }
                    is ViewState.Error -> {
                        toast(it.error.errorMsg)
                        finishListOnFail()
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

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view references so the fragment does not hold views past onDestroyView.
        _binding = null
        _emptyBinding = null
    }
    /**
     * Delivered on the main thread, where the view model is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        event.run {
            when (eventType) {
                // SKILL_QA_UPDATE reloads from page 0.
                EventCode.SKILL_QA_UPDATE -> {
                    refreshList()
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregisters in onDestroy to pair with the registration in initView.
        eventBusUnregister()
        super.onDestroy()
    }


}
