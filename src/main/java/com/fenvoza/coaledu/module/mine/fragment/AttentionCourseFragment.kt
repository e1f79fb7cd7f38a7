/*
 * Shows the user's paged list of followed courses, filtered by source type, and lets them check
 * rows and cancel following them. getListData asks MineVModel for a page, and the mMine observer
 * either replaces or appends to mList depending on pageIndex. mUserInfo carries the cancel result,
 * which on success reloads from page 0. Edit mode, select-all and delete are driven by sticky
 * EventBus events, and the fragment posts its own events about empty lists, selection counts and
 * finished deletes. pageIndex is shared state: refresh, filter changes and reloads set it to 0,
 * load-more raises it, and failures lower it again.
 */
package com.fenvoza.coaledu.module.mine.fragment

import androidx.lifecycle.Observer
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EditEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.MineAttentionEvent
import com.fenvoza.coaledu.bean.MineDataBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListWithSourceFilterBinding
import com.fenvoza.coaledu.module.mine.adapter.CourseAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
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

class AttentionCourseFragment : BaseLazyVMFragment<MineVModel>() {
    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_recycler_list_with_source_filter
    }

    /**
     * Non-null only between initView and onDestroyView; binding throws if it is read outside that
     * window.
     */
    private var _binding: LayoutFragmentRecyclerListWithSourceFilterBinding? = null
    private val binding get() = _binding!!
    private var _emptyBinding: LayoutEmptyDataBinding? = null

    /**
     * 安全地执行 view binding 块
     * 只有当 view 仍然有效时才会执行 block
     */
    private fun safeBinding(block: LayoutFragmentRecyclerListWithSourceFilterBinding.() -> Unit) {
        _binding?.let { block(it) }
    }
    
    /**
     * Zero-based page sent with each request. The observer reads it when the response arrives to
     * choose between replacing and appending, so it must still hold the requested page then.
     */
    var pageIndex: Int = 0
    /**
     * The same instance is handed to CourseAdapter, so it is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private val mList = arrayListOf<MineDataBean>()
    /**
     * Also used to detect the last page: a page shorter than this ends load-more.
     */
    var pageSize: Int = 20
    private lateinit var mAdapter: CourseAdapter
    var searchName: String = ""
    var id: String = ""
    var sourceType: String = "0"
    /**
     * Rebuilt by getCheckDataId on every delete request.
     */
    lateinit var mDeleteIdsList: MutableList<String>

    override fun createObserver() {
        mViewModel.mMine.observe(viewLifecycleOwner, Observer {
            when (it) {
                //请求成功
                is ViewState.Success -> {
                    val mineListBean = it.data
                    // Null data is treated the same as an empty list.
                    val isEmpty = mineListBean.data == null || mineListBean.data.isEmpty()
                    if (!isEmpty) {
                        // Page 0 comes from a refresh, filter change or reload, so it replaces the
                        // list and hides the empty layout; later pages are appended.
                        if (pageIndex == 0) {
                            EventBus.getDefault().post(BaseEvent(EventCode.EDIT_ACCEPT_DATA))
                            binding.llEmptyData.root.gone()
                            binding.recyclerView.visible()
                            mList.clear()
                            mList.addAll(mineListBean.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(mineListBean.data)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // With pageSize 20, a page of 13 rows marks the end and disables
                        // load-more, while a full page of 20 re-enables it.
                        if (mineListBean.data.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        // Only an empty first page clears the list and shows the empty layout; an
                        // empty later page keeps the rows shown and just marks the end.
                        if (pageIndex == 0) {
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                            //显示空布局
                            binding.llEmptyData.root.visible()
                            binding.recyclerView.gone()
                            EventBus.getDefault().post(BaseEvent(EventCode.EDIT_NO_DATA))
                        }
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                //空处理
                is ViewState.Empty -> {
                }

                //请求失败
                is ViewState.Fail -> {
                    toast(it.data.message)
                    // Undoes the load-more increment so the next attempt asks for the same page;
                    // for example, a failed load of page 3 sets pageIndex back to 2.
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                //请求出错
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                    // Same rollback as for Fail.
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                //重新登录
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        })
        // Carries the result of the cancel-attention request started in setDeleteData.
        mViewModel.mUserInfo.observe(viewLifecycleOwner, Observer {
            when (it) {
                //请求成功
                is ViewState.Success -> {
                    val userInfo = it.data
                    toast(userInfo.message)
                    // On status 1 the fragment leaves edit mode, reloads from page 0 so the
                    // removed courses disappear, and posts DELETE_SUCCESS. Any other status only
                    // shows the message.
                    if (userInfo.status == 1) {
                        mAdapter.isEdit = false
                        pageIndex = 0
                        getListData()
                        EventBus.getDefault().post(BaseEvent(EventCode.DELETE_SUCCESS))
                    }
                }

                //空处理
                is ViewState.Empty -> {
                }

                //请求失败
                is ViewState.Fail -> {
                    toast(it.data.message)
                }

                //请求出错
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                }

                //重新登录
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        })
    }

    override fun onClick() {

    }

    override fun initView() {
        // Bound from the already inflated view, so getLayoutId must return this binding's layout.
        // This runs first because every later step reads binding.
        _binding = LayoutFragmentRecyclerListWithSourceFilterBinding.bind(requireView())
        _emptyBinding = binding.llEmptyData
        
        addSourceFilterView()
        initRecycler()
        setRefresh()
        // Registered last because the sticky subscribers can run at once, and they use mAdapter,
        // which initRecycler must already have set.
        eventBusRegister()
    }
    
    private fun addSourceFilterView() {
        // Choosing a source restarts paging at page 0 with the new type.
        binding.sourceFilterView.listener {
            update {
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
        // Raises pageIndex before the request; the observer lowers it again if the request fails.
        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            getListData()
        }
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        // The adapter starts outside edit mode. Each selection change posts whether all rows are
        // chosen and how many are selected.
        mAdapter = CourseAdapter(requireActivity(), mList, false).apply {
            listener {
                update {
                    EventBus.getDefault().post(MineAttentionEvent(EventCode.SELECT_ALL_STATE_UPDATE, mAdapter.isAllChoose, mAdapter.selectCount()))
                }
            }
        }
        binding.recyclerView.adapter = mAdapter
    }

    fun getListData() {
        // All values are sent as strings. The result comes back through the mMine observer, not as
        // a return value.
        val map = HashMap<String, String>()
        map["searchName"] = searchName
        map["type"] = sourceType
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        mViewModel.getMineAttentionCourse(map)
    }

    /**
     * 获取选择的数据的ID
     */
    private fun getCheckDataId(): String {
        // Joins the IDs of checked rows, in list order, with commas. For example, checked IDs 5, 9
        // and 12 give "5,9,12", and a single ID 7 gives "7".
        val builder = java.lang.StringBuffer()
        mDeleteIdsList = mutableListOf()
        for (bean in mList) {
            if (bean.isChecked) {
                mDeleteIdsList.add(bean.ID.toString())
            }
        }
        if (mDeleteIdsList == null && mDeleteIdsList.size == 0) {
            return ""
        }
        val size = mDeleteIdsList.size
        if (size == 1) {
            builder.append(mDeleteIdsList[0])
            return builder.toString()
        }
        // With nothing checked this loop does not run, so an empty string is returned; the
        // DELETE_DATA handler treats that as nothing to delete.
        for (i in 0 until size) {
            if (i == mDeleteIdsList.size - 1) {
                builder.append(mDeleteIdsList[i])
            } else {
                builder.append(mDeleteIdsList[i] + ",")
            }
        }
        return builder.toString()
    }

    /**
     * Because the subscription is sticky, the latest sticky BaseEvent is delivered as soon as the
     * fragment registers. Later events arrive on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(baseEvent: BaseEvent) {
        when (baseEvent.eventType) {
            EventCode.EDIT_DATA -> {
                mAdapter.isEdit = true
                mAdapter.notifyDataSetChanged()
            }

            // Leaving edit mode also clears every check, so a later delete cannot pick up stale
            // selections.
            EventCode.CANCEL_EDIT_DATA -> {
                mAdapter.isEdit = false
                for (bean in mList) {
                    bean.isChecked = false
                }
                mAdapter.notifyDataSetChanged()
            }

            EventCode.REFRESH_COURSE_ATTENTION -> {
                pageIndex = 0
                getListData()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(editEvent: EditEvent) {
        val resType = editEvent.resType
        when (editEvent.eventType) {
            EventCode.DELETE_DATA -> {
                // The joined IDs are also kept in the id field.
                id = getCheckDataId()
                if (id.isNotEmpty()) {
                    setDeleteData(id, resType)
                }
            }

            EventCode.SELECT_ALL_DATA -> {
                if (resType == "Course") {
                    for (bean in mList) {
                        bean.isChecked = true
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }

            EventCode.SELECT_CANCEL_ALL_DATA -> if (resType == "Course") {
                for (bean in mList) {
                    bean.isChecked = false
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun setDeleteData(id: String, type: String) {
        // Only "Course" starts a request, and any other type does nothing. The IDs are passed both
        // as the first argument and under the courseids key.
        when (type) {
            "Course" -> {
                val map = HashMap<String, String>()
                map["courseids"] = id
                mViewModel.getCancelAttentionCourse(id, map)
            }
        }
    }

    override fun onDestroy() {
        // Registration lasts from initView to onDestroy, longer than the view; the event handlers
        // use mAdapter and mList rather than binding.
        eventBusUnregister()
        super.onDestroy()
    }

    /**
     * 清理 view binding 引用，防止内存泄漏
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so any later use of binding fails with an exception.
        _binding = null
        _emptyBinding = null
    }
}
