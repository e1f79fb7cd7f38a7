/*
 * Shows a paged message list that loads through MineVModel.getMessage and fills a RecyclerView
 * from the view model's mMessage results. initView wires the list, refresh and load-more
 * listeners, requests the first page and registers for EventBus events. Each request sends the
 * current pageIndex and pageSize. The observer replaces the list on page 0 and appends on later
 * pages, and it ends load-more when a page comes back short. On failure it rolls pageIndex back,
 * while an UPDATE_MESSAGE_STATUS event reloads from page 0.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.os.Bundle
import android.view.View
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListPaddingBinding
import com.fenvoza.coaledu.module.mine.adapter.MessageAdapter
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

class MessageListFragment :
    BaseVMFragment<MineVModel>() {

    companion object {
        fun newInstance() = MessageListFragment().apply {
            arguments = Bundle()
        }
    }

    private var _binding: LayoutFragmentRecyclerListPaddingBinding? = null
    private var _emptyBinding: LayoutEmptyDataBinding? = null

    /**
     * Throws once onDestroyView has nulled _binding; safeBinding instead skips its block in that
     * case, so onLoadFailed does nothing without a view.
     */
    private val binding get() = _binding!!

    private inline fun safeBinding(block: LayoutFragmentRecyclerListPaddingBinding.() -> Unit) {
        _binding?.block()
    }

    private lateinit var mAdapter: MessageAdapter
    /**
     * Zero-based page number; the observer reads it to choose between replacing the list (0) and
     * appending (above 0).
     */
    private var pageIndex = 0
    private val mList = ArrayList<RecCourseBean>()
    /**
     * Also the last-page test: a returned page with fewer than this many items stops further
     * load-more.
     */
    private var pageSize = 20

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListPaddingBinding.bind(view)
        _emptyBinding = binding.llEmptyData
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_recycler_list_padding

    override fun initView() {
        initRecycle()
        setRefresh()
        getListData()
        eventBusRegister()
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Reset before the request so the observer treats the result as a first page and
            // replaces the list.
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; if it fails, onLoadFailed takes the increment back.
            pageIndex++
            getListData()
        }
    }

    override fun onClick() {

    }

    private fun getListData() {
        val map = HashMap<String, String>()
        // Sent as strings, e.g. the second page sends pageIndex "1" and pageSize "20".
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        mViewModel.getMessage(map)
    }

    private fun onLoadFailed() {
        // Undoes the load-more increment so the next pull asks for the same page again; a failed
        // first page stays at 0. Both finish calls are made because either indicator may be
        // running.
        if (pageIndex > 0) pageIndex--
        safeBinding {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    private fun initRecycle() {
        binding.recyclerView.vertical()
        // The adapter gets mList itself, and the observer changes that list in place before
        // notifying, so mList must not be reassigned.
        mAdapter = MessageAdapter(requireContext(), mList)
        binding.recyclerView.adapter = mAdapter
    }

    override fun createObserver() {
        mViewModel.mMessage.observe(viewLifecycleOwner) ReqListener@{ result ->
            when (result) {
                is ViewState.Success<*> -> {
                    // Assumes every Success from mMessage carries a CourseListDataBean; any other
                    // payload fails this cast.
                    val dataBean: CourseListDataBean = result.data as CourseListDataBean
                    val dataList = dataBean.data
                    val isSuccess = dataList.isNotEmpty()
                    if (isSuccess) {
                        if (pageIndex == 0) {
                            binding.recyclerView.visible()
                            _emptyBinding?.root?.gone()
                            mList.clear()
                            mList.addAll(dataList)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        } else {
                            mList.addAll(dataList)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishLoadMore()
                        }
                        // E.g. 20 items returned keeps load-more on; 7 items marks no more data.
                        // setNoMoreData(false) turns load-more back on after a refresh that had
                        // ended it.
                        if (dataList.size < pageSize) {
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout?.setNoMoreData(false)
                        }
                    } else {
                        // An empty first page shows the empty layout, while an empty later page
                        // keeps the loaded items and only stops load-more.
                        if (pageIndex == 0) {
                            binding.recyclerView.gone()
                            _emptyBinding?.root?.visible()
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        }
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail<*> -> {
                    // Fail and Error both toast and roll the page back; TokenError below sends the
                    // user to login without changing pageIndex.
                    val errMessage = result.data.message
                    toast(errMessage)
                    onLoadFailed()
                }
                is ViewState.Error -> {
                    toast(result.error.errorMsg)
                    onLoadFailed()
                }
                is ViewState.TokenError<*> -> {
                    val errMessage = result.message
                    toast(errMessage)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        // Only UPDATE_MESSAGE_STATUS triggers a reload, and it always starts again from the first
        // page.
        if (event.eventType == EventCode.UPDATE_MESSAGE_STATUS) {
            pageIndex = 0
            getListData()
        }
    }

    override fun onDestroy() {
        // Matches the eventBusRegister call in initView.
        eventBusUnregister()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are cleared here so the views are not held past their lifecycle.
        _binding = null
        _emptyBinding = null
    }

}
