/*
 * Shows a paged, pull-to-refresh list of followed news items and lets the user select and unfollow
 * them. initView binds the layout, builds the adapter and refresh listeners, requests page 0 and
 * registers for EventBus. Each request sends searchName, pageIndex and pageSize through
 * MineVModel, whose mMine result either replaces the list (page 0) or appends to it. Edit,
 * select-all and delete commands arrive as sticky EventBus events; checked IDs are joined for the
 * cancel call, whose success reply in mUserInfo reloads from page 0.
 */
package com.fenvoza.coaledu.module.mine.fragment

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EditEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.MineAttentionEvent
import com.fenvoza.coaledu.bean.MineDataBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListBinding
import com.fenvoza.coaledu.module.mine.adapter.AttentionNewsAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 关注的新闻
 */
class AttentionNewsFragment :BaseLazyVMFragment<MineVModel>(){

    private var _binding: LayoutFragmentRecyclerListBinding? = null
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    /**
     * Non-null accessor that is usable only between initView and onDestroyView; reading it outside
     * that window throws.
     */
    private val binding get() = _binding!!
    internal lateinit var mAdapter: AttentionNewsAdapter
    /**
     * The adapter holds this same list, so it is changed in place and then notified rather than
     * replaced.
     */
    private val mList: ArrayList<MineDataBean> = ArrayList()
    private var searchName = ""
    var id = ""

    /**
     * Zero-based page number: load-more raises it, finishFailedLoad steps it back, and refresh,
     * delete success and REFRESH_NEWS_ATTENTION reset it to 0.
     */
    var pageIndex = 0
    /**
     * Also the end-of-list threshold: a page shorter than this marks that there is no more data.
     */
    var pageSize = 20
    /**
     * Rebuilt on every getCheckDataId call; reading it before the first call throws because it is
     * lateinit.
     */
    lateinit var mDeleteIdsList: MutableList<String>

    //初始化共通布局
    override fun getLayoutId() = R.layout.layout_fragment_recycler_list

    override fun initView() {
        // Binds the view already inflated from getLayoutId; this must come before initRecycler and
        // setRefresh, which both use binding.
        _binding = LayoutFragmentRecyclerListBinding.bind(requireView())
        _emptyBinding = binding.llEmptyData
        initRecycler()
        setRefresh()
        getListData()
        // Registration comes last so that sticky events, which EventBus delivers at registration,
        // find mAdapter already initialized.
        eventBusRegister(this)
    }

    override fun onDestroy() {
        eventBusUnregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not kept alive by the
        // fragment.
        _binding = null
        _emptyBinding = null
    }

    override fun createObserver() {
        // Observing with the view lifecycle stops updates once the view is gone and binding is
        // null.
        mViewModel.mMine.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    // emptyPage is 1 when the page is null or empty and 0 otherwise. Only the 0
                    // branch touches the list with new items.
                    val emptyPage = if (it.data.data.isNullOrEmpty()) 1 else 0
                    if (emptyPage == 0) {
                        // Page 0 replaces the whole list and posts EDIT_ACCEPT_DATA so other
                        // listeners know there is data to edit.
                        if (pageIndex == 0) {
                            EventBus.getDefault().post(BaseEvent(EventCode.EDIT_ACCEPT_DATA))
                            binding.llEmptyData.root.gone()
                            binding.recyclerView.visible()
                            mList.clear()
                            mList.addAll(it.data.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(it.data.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // With pageSize 20, a page of 12 items finishes with no more data, while a
                        // full page of 20 enables load-more again.
                        if (it.data.data.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        // An empty later page leaves the existing items alone; only an empty first
                        // page clears the list, shows the empty view and posts EDIT_NO_DATA.
                        if (pageIndex == 0) {
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                            binding.llEmptyData.root.visible()
                            binding.recyclerView.gone()
                            EventBus.getDefault().post(BaseEvent(EventCode.EDIT_NO_DATA))
                        }
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                is ViewState.Empty -> {

                }

                is ViewState.Fail -> {
                    toast(it.data.message)
                    // Rolls back the page number so the next load-more asks for the same page
                    // again.
                    finishFailedLoad()
                }

                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                    finishFailedLoad()
                }

                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        mViewModel.mUserInfo.observe(viewLifecycleOwner) { // 删除
            when (it) {
                is ViewState.Success -> {
                    toast(it.data.message)
                    // Status 1 counts as success: leave edit mode, reload from page 0 so removed
                    // items disappear, then broadcast DELETE_SUCCESS.
                    if (it.data.status == 1) {
                        mAdapter.isEdit = false
                        pageIndex = 0
                        getListData()
                        EventBus.getDefault().post(BaseEvent(EventCode.DELETE_SUCCESS))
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
    }

    override fun onClick() {//必须要重写，但是里面的代码可根据需求写，不需要点击可不写
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request is sent; finishFailedLoad undoes this if the request
            // fails.
            pageIndex++
            getListData()
        }
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        // 新闻
        mAdapter = AttentionNewsAdapter(requireActivity(), mList).apply {
            // Every selection change in the adapter posts the current all-selected flag and
            // selected count so a host screen can update its select-all control.
            listener {
                update {
                    EventBus.getDefault().post(
                        MineAttentionEvent(
                            EventCode.SELECT_ALL_STATE_UPDATE,
                            mAdapter.isAllChoose(),
                            mAdapter.selectCount()
                        )
                    )
                }
            }
        }
        binding.recyclerView.adapter = mAdapter
    }

    private fun getListData() {
        // All query values are sent as strings; searchName is private and never reassigned here,
        // so it stays at its initial value.
        val map = hashMapOf(
            "searchName" to searchName,
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString(),
        )
        mViewModel.getMineAttentionNews(map)
    }

    private fun finishFailedLoad() {
        // A failed load of page 3 returns pageIndex to 2, while a failure on page 0 only ends the
        // refresh animation.
        if (pageIndex > 0) {
            pageIndex--
            binding.refreshLayout.finishLoadMore()
        } else {
            binding.refreshLayout.finishRefresh()
        }
    }

    //删除
    private fun getCheckDataId(): String {
        val stringBuffer = StringBuffer()
        // Collects the IDs of checked items in list order.
        mDeleteIdsList = mutableListOf()
        mList.forEach { if (it.isChecked) mDeleteIdsList.add(it.ID.toString()) }
        // With no checked items the result is an empty string, which the DELETE_DATA handler
        // treats as nothing to delete.
        if (mDeleteIdsList.size == 0) return stringBuffer.toString()

        if (mDeleteIdsList.size == 1) {
            stringBuffer.append(mDeleteIdsList[0])
        } else {
            // IDs 5, 8 and 13 become "5,8,13", with a comma after every ID except the last.
            for (i in 0 until mDeleteIdsList.size) {
                if (i == mDeleteIdsList.size - 1) {
                    stringBuffer.append(mDeleteIdsList[i])
                } else {
                    stringBuffer.append(mDeleteIdsList[i] + ",")
                }
            }
        }
        return stringBuffer.toString()
    }

    /**
     * Being sticky, the latest event of each type is also delivered at registration; the MAIN
     * thread mode lets the handler change the adapter and list directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: BaseEvent) {
        when (baseEvent.eventType) {
            EventCode.EDIT_DATA -> {
                mAdapter.isEdit = true
                mAdapter.notifyDataSetChanged()
            }

            EventCode.CANCEL_EDIT_DATA -> {
                mAdapter.isEdit = false
                // Unchecks every item so that leaving edit mode does not keep a stale selection.
                mList.forEach { it.isChecked = false }
                mAdapter.notifyDataSetChanged()
            }

            EventCode.REFRESH_NEWS_ATTENTION -> {
                pageIndex = 0
                getListData()
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(editEvent: EditEvent) {
        val resType = editEvent.resType
        when (editEvent.eventType) {
            EventCode.DELETE_DATA -> {  //  取消关注
                // Keeps the joined IDs in id; a request is made only when at least one item is
                // checked.
                id = this.getCheckDataId()
                if (id.isNotEmpty()) {
                    //删除
                    setDeleteData(id, resType)
                }
            }

            EventCode.SELECT_ALL_DATA -> {  // 全选
                // Select-all events carry resType, and only "News" applies to this list.
                if (resType == "News") {
                    mList.forEach { it.isChecked = true }
                    mAdapter.notifyDataSetChanged()
                }
            }

            EventCode.SELECT_CANCEL_ALL_DATA -> { // 全部取消
                if (resType == "News") {
                    mList.forEach { it.isChecked = false }
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    // 取消关注
    private fun setDeleteData(mId: String, type: String) {
        // Only the "News" type sends a request and other types are ignored; the same joined ID
        // string is passed both as an argument and as the "ids" parameter.
        when (type) {
            "News" -> { // 新闻
                mViewModel.getCancelAttentionNews(mId, hashMapOf("ids" to mId))
            }
        }
    }
}
