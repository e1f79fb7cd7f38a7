/*
 * Shows a paged list of a duty room's Q&A replies that can be filtered by reply status, with
 * pull-to-refresh and load-more. initView reads the room id from the arguments, sets up the list
 * and the refresh listeners, requests page 0 and registers for EventBus events. Every request goes
 * through getListData, which sends the current filter and page fields to MineVModel. The observer
 * in createObserver writes results into mList. pageIndex is shared state: callers set it before a
 * request, and the observer reads it to choose between replacing and appending, and to roll it
 * back on failure.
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
import com.fenvoza.coaledu.databinding.FragmentMyDutyroomQaBinding
import com.fenvoza.coaledu.databinding.LayoutSkillEmptyDataBinding
import com.fenvoza.coaledu.module.doctor.adapter.SkillQaReplyAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DutyRoomQaFragment : BaseVMFragment<MineVModel>() {

    private var _binding: FragmentMyDutyroomQaBinding? = null
    /**
     * Throws if read before initViewBinding or after onDestroyView clears _binding, so use it only
     * while the view exists.
     */
    private val binding get() = _binding!!
    private var _emptyBinding: LayoutSkillEmptyDataBinding? = null

    private lateinit var mAdapter: SkillQaReplyAdapter
    /**
     * Zero-based page number. The observer treats 0 as a refresh that replaces the list, and any
     * higher value as a page to append.
     */
    var pageIndex = 0
    /**
     * mAdapter is built with this same list. The observer changes it in place and then calls
     * notifyDataSetChanged.
     */
    private var mList: ArrayList<QaReplyBean> = ArrayList()
    var pageSize: Int = 20
    var orderColumn = ""
    var searchType = "0"
    var orderType = ""
    var catalogID = ""
    var roomId = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_dutyroom_qa
    }

    override fun initViewBinding(root: View) {
        _binding = FragmentMyDutyroomQaBinding.bind(root)
        // Binds the empty-state layout that the fragment layout includes under the id llEmptyData.
        _emptyBinding = LayoutSkillEmptyDataBinding.bind(binding.root.findViewById(R.id.llEmptyData))
    }

    override fun initView() {
        // A missing "id" argument gives an empty room id rather than null.
        roomId = arguments?.getString("id") ?: ""
        initRecycle()
        setRefresh()
        getListData()
        eventBusRegister(this)
    }

    private fun getListData() {
        val map =
            hashMapOf(
                "orderColumn" to orderColumn,
                "searchType" to searchType,
                "orderType" to orderType,
                "catalogID" to catalogID,
                "pageIndex" to pageIndex.toString(),
                "pageSize" to pageSize.toString()
            )
        // Every parameter, including the page numbers, is sent as a string.
        mViewModel.skillDutyRoomProblems(roomId, map)
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request. onLoadFailed steps it back if the request
            // fails.
            pageIndex++
            getListData()
        }
    }

    private fun initRecycle() {
        binding.recyclerView?.vertical()?.apply {
            mAdapter = SkillQaReplyAdapter(requireContext(), mList)
            adapter = mAdapter
        }
    }

    override fun createObserver() {
        mViewModel.skillDoctorProblemsResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data as QaReplyListBean
                    // A null data list and an empty one are both handled as "no items".
                    val needEmpty = data.data.isNullOrEmpty()
                    if (!needEmpty) {
                        binding.recyclerView.visible()
                        binding.llEmptyData.root.gone()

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
                        // A short page means the end was reached. With pageSize 20, a page of 13
                        // items disables load-more. A page of exactly 20 keeps it enabled, and if
                        // the next page is then empty, the empty branch below marks no more data.
                        if (data.data.size < pageSize) {
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout?.setNoMoreData(false)
                        }
                    } else {
                        // An empty page after the first keeps the items already shown. Only an
                        // empty first page swaps in the empty view.
                        if (pageIndex == 0) {
                            binding.recyclerView.gone()
                            binding.llEmptyData.root.visible()
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        }
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.Empty -> {
                }

                is ViewState.Fail -> {
                    it.data.message.toast()
                    onLoadFailed()
                }

                is ViewState.Error -> {
                    it.error.errorMsg.toast()
                    onLoadFailed()
                }

                is ViewState.TokenError -> {
                    it.message.toast()
                    // Sends the user to login without finishing the refresh or load-more
                    // indicator.
                    ActivityManager.getInstance().toLogin()
                }
            }

        }
    }

    override fun onClick() {
        // searchType: "0" all, "2" waiting for reply, "1" replied
        binding.txtALL.click {
            searchType = "0"
            resetChoose()
            binding.txtALL.textColor(R.color.color_5975FF)
            // Changing the filter always restarts from page 0, so the observer replaces the list.
            refreshList()
        }
        binding.txtWait.click {
            searchType = "2"
            resetChoose()
            binding.txtWait.textColor(R.color.color_5975FF)
            refreshList()
        }
        binding.txtHad.click {
            searchType = "1"
            resetChoose()
            binding.txtHad.textColor(R.color.color_5975FF)
            refreshList()
        }
    }

    private fun resetChoose() {
        binding.txtALL.textColor(R.color.c_4D4D4D)
        binding.txtWait.textColor(R.color.c_4D4D4D)
        binding.txtHad.textColor(R.color.c_4D4D4D)
    }


    private fun refreshList() {
        pageIndex = 0
        getListData()
    }

    private fun onLoadFailed() {
        // Example: a load-more from page 0 moves to page 1 and fails, so pageIndex returns to 0
        // and the next load-more asks for page 1 again.
        if (pageIndex > 0) {
            pageIndex--
            binding.refreshLayout?.finishLoadMore()
        } else {
            binding.refreshLayout?.finishRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        when (event.eventType) {
            // SKILL_QA_READ reloads the list from the first page with the current filter.
            EventCode.SKILL_QA_READ -> {
                refreshList()
            }
        }

    }

    companion object {
        /**
         * initView reads the room id back from the arguments under the key "id".
         */
        fun newInstance(roomId: String) = DutyRoomQaFragment().apply {
            arguments = Bundle().apply {
                putString("id", roomId)
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in initView. Because this happens in onDestroy, events can
        // still arrive while the view is destroyed.
        eventBusUnregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are cleared with the view so the fragment holds no views once they are
        // gone.
        _binding = null
        _emptyBinding = null
    }


}
