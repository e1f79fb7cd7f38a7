/*
 * Shows a paged, pull-to-refresh list of followed doctors and lets the user select and unfollow
 * them, with the edit, select-all and delete commands arriving over EventBus. Refresh and
 * load-more set pageIndex and then call getListData, which asks DoctorVModel for that page. The
 * observers in createObserver either replace or extend mList depending on pageIndex, and they
 * toggle the empty view and the no-more-data state. mList is the same list the adapter renders, so
 * every handler changes it in place and then calls notifyDataSetChanged. A successful unfollow
 * leaves edit mode and reloads page 0.
 */
package com.fenvoza.coaledu.module.mine.fragment

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EditEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.MineAttentionEvent
import com.fenvoza.coaledu.bean.SkillMasterBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListBinding
import com.fenvoza.coaledu.module.mine.adapter.AttentionMasterListAdapter
import com.fenvoza.coaledu.viewmodel.DoctorVModel
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AttentionDoctorFragment : BaseLazyVMFragment<DoctorVModel>() {

    private var _binding: LayoutFragmentRecyclerListBinding? = null
    /**
     * Only valid between initView and onDestroyView; reading it at any other time throws through
     * the !! operator.
     */
    private val binding get() = _binding!!

    private var _emptyBinding: LayoutEmptyDataBinding? = null

    /**
     * This is the same instance handed to the adapter, so it is cleared and refilled rather than
     * reassigned.
     */
    private var mList: ArrayList<SkillMasterBean> = ArrayList()
    private lateinit var mAdapter: AttentionMasterListAdapter

    /**
     * Zero-based page number: 0 means the result replaces the list, and anything above 0 means the
     * result is appended.
     */
    var pageIndex = 0
    var pageSize = 20

    // 搜索框输入内容
    private var searchName = ""
    /**
     * Rebuilt from scratch on every getCheckDataId call.
     */
    lateinit var mDeleteIdsList: MutableList<String>
    /**
     * The comma-joined ID string most recently sent for unfollowing.
     */
    var id = ""

    override fun getLayoutId(): Int = R.layout.layout_fragment_recycler_list

    override fun initView() {

        // Binds to the view already inflated from getLayoutId rather than inflating a new one.
        _binding = LayoutFragmentRecyclerListBinding.bind(requireView())
        _emptyBinding = binding.llEmptyData

        initRecycler()
        setRefresh()

        getListData()

        // Registering delivers any pending sticky events straight to the subscribers below, so
        // mAdapter must already exist, which is why this comes after initRecycler.
        eventBusRegister(this)
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to page 0 makes the observer replace the list instead of appending to it.
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page number is increased before the request; finishLoadOnFail takes it back on
            // failure, so a retry asks for the same page again.
            pageIndex += 1
            getListData()
        }
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = AttentionMasterListAdapter(requireActivity(), mList).apply {
            listener {
                // 勾选变化后通知全选状态和选中数量
                update {
                    // SELECT_ALL_STATE_UPDATE carries whether every row is checked and how many
                    // rows are selected.
                    EventBus.getDefault().post(MineAttentionEvent(EventCode.SELECT_ALL_STATE_UPDATE, mAdapter.isAllChoose(), mAdapter.selectCount()))
                }
            }
        }
        binding.recyclerView.adapter = mAdapter
    }

    private fun getListData() {
        // All values are sent as strings; the first load sends searchName "", pageIndex "0" and
        // pageSize "20".
        val maps = hashMapOf(
            "searchName" to searchName,
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        mViewModel.skillMyAttentionDoctors(maps)
    }

    override fun onClick() {

    }

    override fun createObserver() {
        mViewModel.mSkillDoctorsResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    if (!state.data.data.isNullOrEmpty()) {
                        // Page 0 replaces the rows and ends the refresh animation, while later
                        // pages append and end the load-more animation.
                        if (pageIndex == 0) {
                            // EDIT_ACCEPT_DATA is posted when the first page has rows, and
                            // EDIT_NO_DATA when it is empty.
                            EventBus.getDefault().post(BaseEvent(EventCode.EDIT_ACCEPT_DATA))
                            binding.llEmptyData.root.gone()
                            binding.recyclerView.visible()
                            mList.clear()
                            mList.addAll(state.data.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(state.data.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }

                        // A short page marks the end of the data. For example, 13 rows against a
                        // pageSize of 20 disables load-more, while a full 20 rows turns it back
                        // on.
                        if (state.data.data.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        // An empty later page keeps the rows already shown and only stops
                        // load-more; an empty page 0 clears the list and shows the empty view.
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
                    toast(state.data.message)
                    // Failures show the message and then undo the page increment, so paging stays
                    // consistent.
                    finishLoadOnFail()
                }
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                    finishLoadOnFail()
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    // A token error sends the user to login and does not finish the refresh or
                    // load-more animations.
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

        mViewModel.skillDoctorPatchUnAttentionResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    toast(state.data.message)
                    // Only status "1" counts as success; any other status just shows the message.
                    if ("1" == state.data.status) {
                        mAdapter.isEdit = false
                        //刷新
                        pageIndex = 0
                        getListData()
                        EventBus.getDefault().post(BaseEvent(EventCode.DELETE_SUCCESS))
                    }
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    toast(state.data.message)
                }
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    /**
     * Walks mList in order, collects the IDs of checked rows and joins them with commas and no
     * trailing comma. Checked IDs 5 and 9 give "5,9", a single ID 5 gives "5", and no checked rows
     * give "", which the DELETE_DATA handler treats as nothing to delete.
     */
    private fun getCheckDataId(): String {
        val sb = StringBuffer()
        mDeleteIdsList = ArrayList()
        for (bean in mList) {
            if (bean.isChecked) {
                mDeleteIdsList.add(bean.ID.toString())
            }
        }
        if (mDeleteIdsList == null && mDeleteIdsList.size == 0) {
            return sb.toString()
        }
        val size: Int = mDeleteIdsList.size
        if (size == 1) {
            sb.append(mDeleteIdsList[0])
        } else {
            for (i in 0 until size) {
                if (i == size - 1) {
                    sb.append(mDeleteIdsList[i])
                } else {
                    sb.append(mDeleteIdsList[i] + ",")
                }
            }
        }
        return sb.toString()
    }

    /**
     * Because the subscription is sticky, this also receives the latest BaseEvent posted before
     * registration. It runs on the main thread, so it can update the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(baseEvent: BaseEvent) {
        when {
            baseEvent.eventType == EventCode.EDIT_DATA -> {
                //点击编辑之后
                mAdapter.isEdit = true
                // Switching isEdit alone does not redraw anything; notifying makes every row
                // re-render in edit mode.
                mAdapter.notifyDataSetChanged()
            }
            baseEvent.eventType == EventCode.CANCEL_EDIT_DATA -> {
                //点击取消之后
                mAdapter.isEdit = false
                //重新刷新adapter，清除选择
                for (bean in mList) {
                    // Clearing every check means the next edit session starts with nothing
                    // selected.
                    bean.isChecked = false
                }
                mAdapter.notifyDataSetChanged()
            }
            baseEvent.eventType == EventCode.REFRESH_COURSE_ATTENTION -> {
                //刷新
                pageIndex = 0
                // Reloads from page 0, so the result replaces the current rows.
                getListData()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(editEvent: EditEvent) {
        when {
            editEvent.eventType == EventCode.DELETE_DATA -> {
                // Rebuilds the ID string from the rows checked at this moment; an empty result
                // sends no request.
                id = getCheckDataId()
                if (id.isNotEmpty()) {
                    setDeleteData(id, editEvent.resType)
                }
            }
            editEvent.eventType == EventCode.SELECT_ALL_DATA -> {
                // Only the resType "Master" acts here, so select-all events for other list types
                // leave this list untouched.
                when (editEvent.resType) {
                    "Master" -> {//医生(专家)
                        for (bean in mList) {
                            bean.isChecked = true
                        }
                        //这个是刷新，只改变界面勾选状态
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
            editEvent.eventType == EventCode.SELECT_CANCEL_ALL_DATA -> {
                when (editEvent.resType) {
                    "Master" -> {//医生(专家)
                        for (bean in mList) {
                            bean.isChecked = false
                        }
                        //这个是刷新，只改变界面勾选状态
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun setDeleteData(id: String, type: String) {
        // Only "Master" triggers the unfollow request; any other type does nothing.
        when (type) {
            "Master" -> {
                mViewModel.skillDoctorPatchUnAttention(id)
            }
        }
    }

    private fun finishLoadOnFail() {
        // Never lets pageIndex drop below 0, so a failed first page stays at 0.
        if (pageIndex > 0) pageIndex -= 1
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun onDestroy() {
        // This pairs with the registration made in initView.
        eventBusUnregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the bindings releases the destroyed views; the binding getter throws until
        // initView binds them again.
        _binding = null
        _emptyBinding = null
    }
}
