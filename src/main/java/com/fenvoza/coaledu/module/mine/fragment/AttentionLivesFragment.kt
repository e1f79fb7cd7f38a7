/*
 * Shows the user's followed live streams as a paged list filtered by a source type, loaded through
 * MineVModel. Refresh, load-more and filter changes set pageIndex and call getListData. The
 * observer then replaces or extends mList, which the adapter shares, toggles the empty view and
 * posts EDIT_NO_DATA or EDIT_ACCEPT_DATA. Edit mode, select-all and unfollow arrive as EventBus
 * events, and unfollow sends the checked IDs joined by commas. When mUserInfo reports success with
 * status 1, the list reloads from page 0. The binding lives from initView to onDestroyView, while
 * the EventBus registration lasts until onDestroy.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.Manifest
import android.content.Intent
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EditEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.MineAttentionEvent
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListWithSourceFilterBinding
import com.fenvoza.coaledu.module.living.activity.LivePlayActivity
import com.fenvoza.coaledu.module.living.adapter.LivingListAdapter
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.datafactory.bean.LivingSimpleBean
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

/**
 * 我关注的直播
 * **/
class AttentionLivesFragment :
    BaseLazyVMFragment<MineVModel>() {
    /**
     * Nullable so onDestroyView can drop the view references; the binding getter below throws if
     * it is read after that.
     */
    private var _binding: LayoutFragmentRecyclerListWithSourceFilterBinding? = null
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    private val binding get() = _binding!!
    private inline fun safeBinding(block: LayoutFragmentRecyclerListWithSourceFilterBinding.() -> Unit) {
        _binding?.let(block)
    }
    /**
     * Zero-based page number: 0 means the result replaces mList, and any higher page is appended
     * to it.
     */
    var pageIndex: Int = 0
    /**
     * The same list instance is handed to LivingListAdapter, so changing it and then calling
     * notifyDataSetChanged updates the screen.
     */
    private val mList: ArrayList<LivingSimpleBean> = ArrayList()
    internal lateinit var mAdapter: LivingListAdapter
    var pageSize: Int = 20
    private var searchName = ""
    /**
     * Rebuilt on every getCheckDataId call; because it is lateinit, reading it before the first
     * DELETE_DATA event throws.
     */
    lateinit var mDeleteIdsList: MutableList<String> //需要取消关注的直播ID集合
    /**
     * Renames the JVM getter so it does not clash with Fragment.getId(), which already has the
     * signature getId().
     */
    @get:JvmName("getId_2")
    var id: String = ""
    /**
     * Key of the selected source filter, sent as the "type" request parameter.
     */
    var sourceType = "0"

    override fun createObserver() {
        mViewModel.mAttentionLivesResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data
                    // An empty page on page 0 clears the list and shows the empty view; on later
                    // pages it only stops load-more.
                    if (data.data.isNullOrEmpty()) {
                        if (pageIndex == 0) {
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                            binding.llEmptyData.root.visible()
                            binding.recyclerView.gone()
                            // Tells other event subscribers that the list has no items.
                            EventBus.getDefault().post(BaseEvent(EventCode.EDIT_NO_DATA))
                        }
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        if (pageIndex == 0) {
                            EventBus.getDefault()
                                .post(BaseEvent(EventCode.EDIT_ACCEPT_DATA))
                            binding.llEmptyData.root.gone()
                            binding.recyclerView.visible() //正常显示
                            mList.clear()
                            mList.addAll(data.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(data.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }

                        // A short page is taken as the last one: with pageSize 20, a page of 13
                        // items ends load-more, while a page of 20 re-enables it.
                        if (data.data.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    }
                }

                is ViewState.Empty -> {

                }

                is ViewState.Fail -> {
                    toast(it.data.message)
                    // Undoes the increment made by load-more, so the next attempt asks for the
                    // same page; page 0 is never decremented.
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                is ViewState.TokenError -> {
                    toast(it.message)
                    // The token was rejected, so the user is sent to log in again.
                    ActivityManager.getInstance().toLogin()
                }

            }
        }

        mViewModel.mUserInfo.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data
                    toast(data.message)
                    // Status 1 means the unfollow worked: edit mode ends, the list reloads from
                    // the first page and DELETE_SUCCESS is posted.
                    if (data.status == 1) {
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

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_recycler_list_with_source_filter
    }

    override fun initView() {
        // Binds the view that was already inflated from getLayoutId.
        _binding = LayoutFragmentRecyclerListWithSourceFilterBinding.bind(requireView())
        _emptyBinding = binding.llEmptyData
        addSourceFilterView()
        initRecycler()
        setRefresh()
        // The subscribers are sticky, so the most recent sticky BaseEvent or EditEvent is
        // delivered as soon as this registration runs.
        eventBusRegister()
    }

    private fun addSourceFilterView() {
        binding.sourceFilterView.listener {
            update {
                // A filter change always restarts at the first page.
                sourceType = it.key.toString()
                pageIndex = 0
                getListData()
            }
        }
        binding.sourceFilterView.init()
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; the Fail and Error branches step it back if the load
            // does not succeed.
            pageIndex++
            getListData()
        }
    }

    private fun initRecycler() {
        // The listeners below read the local adapter, and mAdapter is assigned only after they are
        // set.
        var adapter = LivingListAdapter(requireActivity(), mList)
        adapter.listener {
            /**
             * 多选回调
             */
            update {
                // Reports the current selection state after each checkbox change, so outside
                // select-all controls stay in step.
                EventBus.getDefault().post(
                    MineAttentionEvent(
                        EventCode.SELECT_ALL_STATE_UPDATE,
                        mAdapter.isAllChoose(), mAdapter.selectCount()
                    )
                )
            }
            item {
                val bean = adapter.data[it]
                // With a non-empty token, the live page opens after the permission check and live
                // check; without a token, LoginActivity opens instead.
                SPUtils.getUserToken().takeIf { token -> !token.isNullOrEmpty() }?.let {
                    checkPermission(
                        arrayOf(
                            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_PHONE_STATE,
                        )
                    ) {
                        CommonUtil.handleCheckLive(bean.ID.toString()) {
                            // The live ID is passed as "livingId", with isVideoMain set to false.
                            context?.startActivity(Intent(getContext(), LivePlayActivity::class.java).apply {
                                putExtra("isVideoMain", false)
                                putExtra("livingId", bean.ID.toString())
                            })

                        }
                    }
                } ?: kotlin.run {
                    context?.startActivity(Intent(getContext(), LoginActivity::class.java))
                }

            }
        }
        mAdapter = adapter
        binding.recyclerView
            .vertical(2)
            .setAdapter(mAdapter)
    }

    internal fun getListData() {
        // searchName stays an empty string, because nothing in this fragment assigns it.
        var params = hashMapOf(
            "searchName" to searchName,
            "type" to sourceType,
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString(),
        )
        mViewModel.getMineAttentionLives(params)
    }

    //拼接取消关注传条件参数字符串
    private fun getCheckDataId(): String {
        // Joins the checked IDs with commas and no trailing comma: checked IDs 5, 9 and 12 give
        // "5,9,12", and a single 5 gives "5".
        val buffer = StringBuffer()
        this.mDeleteIdsList = ArrayList()
        for (bean in mList) {
            if (bean.isChecked) {
                this.mDeleteIdsList.add(bean.ID.toString())
            }
        }
        // Nothing checked gives an empty string, and DELETE_DATA then sends no request.
        if (this.mDeleteIdsList == null || this.mDeleteIdsList.size == 0) {
            return buffer.toString()
        }
        if (this.mDeleteIdsList.size == 1) {
            buffer.append(this.mDeleteIdsList[0])
        } else {
            for (i in 0 until this.mDeleteIdsList.size) {
                if (i == mDeleteIdsList.size - 1) {
                    buffer.append(this.mDeleteIdsList[i])
                } else {
                    buffer.append(this.mDeleteIdsList[i] + ",")
                }
            }
        }
        return buffer.toString()
    }

    //接收发送过来的动态事件
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(baseEvent: BaseEvent) {
        // Edit-mode switches come from outside this fragment, such as a parent screen's edit
        // button.
        when (baseEvent.eventType) {
            EventCode.EDIT_DATA -> {//显示多选按钮编辑
                mAdapter.isEdit = true
                mAdapter.notifyDataSetChanged()
            }
            EventCode.CANCEL_EDIT_DATA -> {//显示直接点击事件
                mAdapter.isEdit = false
                // Clearing the checks means that entering edit mode again starts with nothing
                // selected.
                mList.forEach { it.isChecked = false }
                mAdapter.notifyDataSetChanged()
            }
            EventCode.ATTENTION_STATE_UPDATE -> {//刷新列表数据
                pageIndex = 0
                getListData()
            }
        }
    }

    //接收发送过来的多选事件
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(editEvent: EditEvent) {
        val resType = editEvent.resType
        when (editEvent.eventType) {
            EventCode.DELETE_DATA -> {
                // 取消关注
                id = getCheckDataId()
                if (id.isNotEmpty()) {
                    setDeleteData(id, resType)
                }
            }
            EventCode.SELECT_ALL_DATA -> {
                // Only the "Live" resource type affects this list; select-all events for other
                // types are ignored.
                if (resType == "Live") { // 直播
                    mList.forEach { it.isChecked = true }
                    mAdapter.notifyDataSetChanged()
                }
            }
            EventCode.SELECT_CANCEL_ALL_DATA -> {
                if (resType == "Live") {
                    mList.forEach { it.isChecked = false }
                    mAdapter.notifyDataSetChanged()
                }
            }

        }

    }

    //取消关注
    private fun setDeleteData(id: String, type: String) {
        // Only "Live" deletions send a request, with resourceType LIVE and the comma-joined IDs.
        if (type == "Live") {
            val params = hashMapOf("resourceType" to "LIVE")
            mViewModel.getCancelAttentionSpecial(id, params)
        }
    }

    override fun onDestroy() {
        // Unregistering only in onDestroy means events can arrive after the view is gone; the
        // handlers then touch only mAdapter and mList, not the binding.
        eventBusUnregister()
        super.onDestroy()
    }

    override fun onClick() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 特别重要：在此处将binding置空
        _binding = null
        // The empty-view binding belongs to the same view tree, so it is released along with it.
        _emptyBinding = null
    }
}
