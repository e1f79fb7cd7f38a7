/*
 * Shows paged search results in a refreshable list, fetching each page through SearchVModel and
 * rendering the LiveData result states it publishes. Arguments supply the resource type, word and
 * module filter. Pull-to-refresh, load-more and sticky EventBus search or sort events all change
 * pageIndex, searchWord or sortType and then call getListData. The observer then replaces or
 * appends to the shared list depending on whether pageIndex is 0, and it toggles the empty view
 * and the refresh layout's no-more-data state. A failed later page steps pageIndex back.
 */
package com.fenvoza.coaledu.module.search.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.bean.SearchEvent
import com.fenvoza.coaledu.bean.SearchSortEvent
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListBinding
import com.fenvoza.coaledu.module.course.adapter.RecCourseOtherAdapter
import com.fenvoza.coaledu.viewmodel.SearchVModel
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

import java.net.URLEncoder

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 搜索结果列表，支持分页、排序与模块类型筛选
 */
class SearchLibraryFragment : BaseLazyVMFragment<SearchVModel>() {

    /**
     * Set in initViewBinding and cleared in onDestroyView, so binding throws if read outside the
     * view's lifetime.
     */
    private var _binding: LayoutFragmentRecyclerListBinding? = null
    private val binding get() = _binding!!

    private var _emptyBinding: LayoutEmptyDataBinding? = null

    private lateinit var mAdapter: RecCourseOtherAdapter
    /**
     * The adapter holds this same list, so the observer edits it in place and then calls
     * notifyDataSetChanged.
     */
    private var mList = arrayListOf<Hit>()
    /**
     * Zero-based page number sent with every request. Zero means the response replaces the list;
     * any higher value means it is appended.
     */
    var pageIndex = 0
    var pageSize = 20
    var id = ""
    var type = ""
    var searchWord = ""
    var moduleType = ""  // 模块类型筛选
    var sortType = "publishDate"

    private fun safeBinding(block: (LayoutFragmentRecyclerListBinding) -> Unit) {
        _binding?.let(block)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_recycler_list
    }

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListBinding.bind(view)
    }

    override fun createObserver() {
        mViewModel.mSearch.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ViewState.Success -> {
                    val message = it.data
                    // An empty page 0 hides the list, clears old rows and shows the empty view. An
                    // empty later page only stops further load-more.
                    if (message.hits.isNullOrEmpty()) {
                        if (pageIndex == 0) {
                            binding.recyclerView.gone()
                            _emptyBinding?.root?.visible()
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        }
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.recyclerView.visible()
                        _emptyBinding?.root?.gone()
                        if (pageIndex == 0) {
                            mList.clear()
                            mList.addAll(message.hits!!)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(message.hits!!)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // A short page ends paging. With pageSize 20, 12 hits mean no more data. A
                        // full page clears the flag, so load-more works again after a new search.
                        if(message.hits.size<pageSize){
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        }else{
                            binding.refreshLayout?.setNoMoreData(false)
                        }
                    }
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    // onRequestFailed undoes a load-more's increment so the same page can be
                    // requested again.
                    onRequestFailed()
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    onRequestFailed()
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    // A token error neither ends the refresh nor rolls back pageIndex; it only
                    // shows the message and goes to login.
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        })
    }

    override fun initView() {
        // The empty-data view is taken from the main binding, so it shares its lifetime and is
        // cleared with it.
        _emptyBinding = binding.llEmptyData
        // The arguments are read before the first getListData, so that request already carries the
        // type, word and module filter.
        type = arguments?.getString("type") ?: ""
        searchWord = arguments?.getString("word") ?: ""
        moduleType = arguments?.getString("moduleType") ?: ""
        initRecycler()
        setRefresh()
        getListData()
        eventBusRegister()
    }

    override fun onClick() {
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request. onRequestFailed steps it back if that page
            // fails.
            pageIndex++
            getListData()
        }
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = RecCourseOtherAdapter(requireContext(), mList)
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * Builds the request from the current field values, so callers change pageIndex, searchWord or
     * sortType first and then call this.
     */
    private fun getListData() {
        val map = hashMapOf(
            "query" to URLEncoder.encode(searchWord),
            "type" to type,
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )

        // 添加排序参数
        if (!sortType.isNullOrEmpty()) {
            // Added whenever sortType is non-empty, which includes its default publishDate. The
            // order is always descending.
            map["sort"] = sortType
            map["sortOrder"] = "desc"
        }

        // 添加模块类型筛选参数
        if (!moduleType.isNullOrEmpty()) {
            // Left out when empty, so an empty moduleType puts no module filter on the search.
            map["moduleType"] = moduleType
        }

        mViewModel.getSearchResult(map)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops both view bindings so the fragment does not hold views after its view is
        // destroyed.
        _binding = null
        _emptyBinding = null
    }

    companion object {
        /**
         * @param resType String 文档类型
         * @param word String 搜索关键字
         * @param moduleType String 模块类型筛选，空字符串表示全部
         */
        fun newInstance(resType: String, word: String, moduleType: String = ""): SearchLibraryFragment {
            val fragment = SearchLibraryFragment()
            val bundle = Bundle()
            // These keys must match the ones initView reads.
            bundle.putString("type", resType)
            bundle.putString("word", word)
            bundle.putString("moduleType", moduleType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Sticky, and registered after the first fetch in initView, so an earlier event is delivered
     * on registration and, with EventCode.SEARCH, reloads from page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(baseEvent: SearchEvent) {
        // The word is kept even when the event type is not SEARCH, so the next refresh or
        // load-more uses it.
        searchWord = baseEvent.searchWord
        if (baseEvent.eventType == EventCode.SEARCH) {
            pageIndex = 0
            getListData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSortEvent(event: SearchSortEvent) {
        // The new sort order is always stored, but only a SEARCH event reloads from page 0.
        // Otherwise it applies on the next request.
        sortType = event.sortType
        if (event.eventType == EventCode.SEARCH) {
            pageIndex = 0
            getListData()
        }
    }

    override fun onDestroy() {
        // Unregisters here, paired with the registration in initView, so events stop reaching the
        // fragment.
        eventBusUnregister()
        super.onDestroy()
    }

    private fun onRequestFailed() {
        // A failed later page steps pageIndex back, so the next load-more asks for it again.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        // Both finish calls are made because the failure may have come from either a refresh or a
        // load-more.
        binding.refreshLayout.finishLoadMore()
    }
}
