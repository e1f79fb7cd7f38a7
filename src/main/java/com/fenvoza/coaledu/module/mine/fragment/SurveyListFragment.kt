/*
 * Shows a paged list of survey entries fetched by MineVModel.getMineSurvey and displayed by
 * VoteListAdapter over one mutable list. The first page is requested in initView. Pages are
 * requested again on refresh and load-more, and page 0 is requested on each UPDATE_SURVEY_STATUS
 * event from EventBus. Every response goes through the mMine observer, which uses pageIndex to
 * replace or append rows and uses pageSize to decide whether more pages exist. EventBus
 * registration happens in initView and ends in onDestroy, so events can arrive while this fragment
 * is registered.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.os.Bundle
import android.view.View
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.MineBean
import com.fenvoza.coaledu.bean.MineDataBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListPaddingBinding
import com.fenvoza.coaledu.module.mine.adapter.VoteListAdapter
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

/**
 * 调查问卷
 *
 */
class SurveyListFragment : BaseVMFragment<MineVModel>() {

    /**
     * Assigned in initRecycle; the observer calls it directly, so a result reaching the observer
     * before initRecycle runs would throw.
     */
    lateinit var lAdapter: VoteListAdapter
    /**
     * Zero-based page of the last request; the observer reads it to decide between replacing and
     * appending.
     */
    var pageIndex: Int = 0 // 页码
    /**
     * Also the end-of-data threshold for load-more.
     */
    var pageSize: Int = 20 // 每页大小

    /**
     * Given to the adapter and changed in place, never replaced.
     */
    private var mLivings: ArrayList<MineDataBean> = ArrayList()

    override fun getLayoutId(): Int = R.layout.layout_fragment_recycler_list_padding

    private var _binding: LayoutFragmentRecyclerListPaddingBinding? = null
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    private val binding get() = _binding!!
    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListPaddingBinding.bind(view)
        // Both bindings are cleared in onDestroyView; binding throws if read after that.
        _emptyBinding = binding.llEmptyData
    }

    companion object {
        fun newInstance(): SurveyListFragment {
            val fragment = SurveyListFragment()
            val args = Bundle()
            // The Bundle is empty and no argument is read in this class.
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        initRecycle()
        setRefresh()
        // The adapter and listeners are set up before the first page-0 request, so the response
        // has a list to fill.
        getListData()
        eventBusRegister(this)
    }

    /*
   * 设置刷新对象
   * */
    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page advances before the request; the failure branches undo it.
            pageIndex++
            getListData()
        }
    }



    private fun getListData() {
        var maps = hashMapOf<String, String>()
        maps["pageIndex"] = pageIndex.toString()
        maps["pageSize"] = pageSize.toString()
        // Unlike other lists, no type filter is sent, only paging.
        mViewModel.getMineSurvey(maps)
    }



    /*
    * 列表适配器
    * */
    private fun initRecycle() {
        binding.recyclerView?.let { recyclerView ->
            lAdapter = VoteListAdapter(context!!, mLivings)
            recyclerView.vertical().adapter = lAdapter
        }
    }


    override fun createObserver() {
        mViewModel.mMine.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    // Assumes Success always carries a MineBean; any other type throws
                    // ClassCastException.
                    val mineBean = it.data as MineBean

                    if (!mineBean.data.isNullOrEmpty()) {
                        if (pageIndex == 0) {
                            _emptyBinding?.root?.gone()
                            binding.recyclerView.visible()
                            mLivings.clear()
                            mLivings.addAll(mineBean.data)
                            lAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mLivings.addAll(mineBean.data)
                            lAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // Example with pageSize 20: 12 rows marks no more data; 20 rows reopens
                        // load-more in case an earlier short page closed it.
                        if (mineBean.data.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }

                    } else {
                        // An empty later page keeps the loaded rows and only closes load-more; an
                        // empty page 0 also shows the empty view.
                        if (pageIndex == 0) {
                            //清空列表
                            mLivings.clear()
                            lAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                            _emptyBinding?.root?.visible()
                            binding.recyclerView.gone()
                        }
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()

                    }

                }
                is ViewState.Fail -> {
                    // Failures show a message and end the indicator. The list stays as it was,
                    // and a load-more step is undone.
                    it.data.message.toast()
                    // Example: load-more from page 1 asks for 2; on failure pageIndex returns to
                    // 1, so the next attempt requests 2 again.
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                is ViewState.Error -> {
                    it.error.errorMsg.toast()
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                is ViewState.TokenError -> {
                    it.message.toast()
                    // Neither indicator is finished and pageIndex is unchanged on this path.
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _emptyBinding = null
    }

    /**
     * 收到类型为 UPDATE_SURVEY_STATUS 的事件时重新加载第一页
     *
     * @param baseEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: BaseEvent) {
        // Other event types are ignored; ThreadMode.MAIN delivers this on the main thread, where
        // the request starts at page 0 and the response replaces the list.
        if (baseEvent.eventType == EventCode.UPDATE_SURVEY_STATUS) {
            pageIndex = 0
            getListData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with eventBusRegister in initView and stops event delivery to this fragment.
        eventBusUnregister(this)
    }

    override fun onClick() {

    }
}
