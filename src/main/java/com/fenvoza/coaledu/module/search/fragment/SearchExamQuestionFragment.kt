/*
 * Shows paged exam-question search results in a pull-to-refresh list. getListData builds the
 * request parameters from the current word, type, page, size, sort and module type and hands them
 * to SearchVModel. The observer set up in createObserver receives the resulting ViewState and
 * either replaces the list or appends to it, and it also switches between the list and the empty
 * view. pageIndex is shared state: refresh, retry, executeSearch, forceShowLoading and SEARCH
 * events reset it to 0, load-more increments it, and a failed load steps it back. initView reads
 * the arguments that newInstance stores and relies on initViewBinding having run first.
 */
package com.fenvoza.coaledu.module.search.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.bean.SearchEvent
import com.fenvoza.coaledu.bean.SearchSortEvent
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListBinding
import com.fenvoza.coaledu.module.search.adapter.SearchExamQuestionAdapter
import com.fenvoza.coaledu.viewmodel.SearchVModel
import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import java.net.URLEncoder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 搜索 试题Fragment
 */
class SearchExamQuestionFragment : BaseLazyVMFragment<SearchVModel>(), SearchRequestable {
    private var _binding: LayoutFragmentRecyclerListBinding? = null
    /**
     * Throws if used after onDestroyView clears _binding, so only touch it while the view exists.
     */
    private val binding get() = _binding!!
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    private var loadService: LoadService<*>? = null
    /**
     * The first call to showContent fades the list in over 180 ms, and every later call sets full
     * opacity at once.
     */
    private var hasFirstShown = false
    private lateinit var mAdapter: SearchExamQuestionAdapter
    /**
     * The adapter is given this same list, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private var mList = ArrayList<Hit>()

    /**
     * Zero-based. A request for page 0 replaces the list, and any higher page appends to it.
     */
    var pageIndex: Int = 0
    var pageSize: Int = 20
    var id: String = ""//资源id
    var type: String = ""//资源类型
    var searchWord: String = ""//搜索文字
    var moduleType: String = ""
    /**
     * Sent with sortOrder "desc". An empty value leaves both sort keys out of the request.
     */
    var sortType: String = "publishDate"

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_recycler_list
    }

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListBinding.bind(view)
    }

    override fun initView() {
        _emptyBinding = binding.llEmptyData
        // The keys match those written by newInstance, and missing arguments become empty strings.
        type = arguments?.getString("type") ?: ""
        searchWord = arguments?.getString("word") ?: ""
        moduleType = arguments?.getString("moduleType") ?: ""
        initRecycler()
        setRefresh()
        // LoadSir wraps refreshLayout, and its retry action reloads from the first page.
        loadService = LoadSir.getDefault().register(binding.refreshLayout
        ) {
            pageIndex = 0
            getListData()
        }
        loadService?.showCallback(LoadingCallback::class.java)
        // Keeps the list invisible beneath the loading callback until showContent restores
        // opacity.
        binding.refreshLayout.alpha = 0f
        getListData()
        // Because the subscribers are sticky, registering can deliver the last SearchEvent or
        // SearchSortEvent at once and start another request.
        eventBusRegister(this)
    }

    private fun setRefresh() {

        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request is made, so finishLoadOnFailure can undo it when the
            // request fails.
            pageIndex++
            getListData()
        }
    }

    private fun finishLoadOnFailure() {
        showContent()
        // For example, if loading page 2 fails, pageIndex returns to 1, and the next load-more
        // asks for page 2 again.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun initRecycler() {
        val layoutManager = LinearLayoutManager(context)
        mAdapter = SearchExamQuestionAdapter(requireContext(), mList)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.adapter = mAdapter
    }

    /*** 获取列表 ***/
    private fun getListData() {
        val params = HashMap<String, String>()
        // The single-argument URLEncoder.encode form-encodes with the platform default charset, so
        // spaces become "+".
        params["query"] = URLEncoder.encode(searchWord)
        params["type"] = type
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        if (sortType.isNotEmpty()) {
            params["sort"] = sortType
            params["sortOrder"] = "desc"
        }
        // "Publish" sends isFree=1 in place of a moduleType filter, and an empty moduleType sends
        // neither key.
        if (moduleType == "Publish") {
            params["isFree"] = "1"
        } else if (moduleType.isNotEmpty()) {
            params["moduleType"] = moduleType
        }
        mViewModel.getSearchResult(params)
    }

    override fun createObserver() {
        mViewModel.mSearch.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ViewState.Success -> {
                    val data = result.data
                    showContent()
                    // With no hits, page 0 shows the empty view and clears the list, while a later
                    // page only stops load-more.
                    if (data.hits.isNullOrEmpty()) {
                        if (pageIndex == 0) {
                            binding.recyclerView.gone()
                            _emptyBinding?.root?.visible()
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        }
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.recyclerView.visible()
                        _emptyBinding?.root?.gone()
                        if (pageIndex == 0) {
                            mList.clear()
                            mList.addAll(data.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        } else {
                            mList.addAll(data.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // A short page ends paging, for example 13 hits with a pageSize of 20. A
                        // full page of 20 re-enables load-more.
                        if (data.hits.size < pageSize) {
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout?.setNoMoreData(false)
                        }
                    }
                }

                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    result.data.message.toast()
                    finishLoadOnFailure()
                }

                is ViewState.Error -> {
                    result.error.errorMsg.toast()
                    finishLoadOnFailure()
                }

                is ViewState.TokenError -> {
                    result.message.toast()
                    // A token error shows the message and sends the user to login, leaving the
                    // list and pageIndex as they were.
                    ActivityManager.getInstance().toLogin()
                }

                else -> {

                }
            }

        }
    }

    companion object {
        /**
         * The default empty moduleType sends no module filter, and the fragment's own type field
         * is filled from resType.
         */
        fun newInstance(resType: String, word: String, moduleType: String = "") =
            SearchExamQuestionFragment().apply {
                arguments = Bundle().apply {
                    putString("type", resType)
                    putString("word", word)
                    putString("moduleType", moduleType)
                }
            }
    }

    override fun onClick() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The empty-view binding is part of the main binding, so both are released together with
        // the view.
        _binding = null
        _emptyBinding = null
    }

    /**
     * Runs a new search from the first page.
     */
    override fun executeSearch(searchWord: String) {
        this.searchWord = searchWord
        pageIndex = 0
        getListData()
    }

    override fun applySort(sortType: String) {
        // Only stores the value, so the new sort applies to the next request.
        this.sortType = sortType
    }

    override fun forceShowLoading() {
        // Returns early when the view is gone or initView has not yet created loadService.
        _binding ?: return
        val load = loadService ?: return
        load.showCallback(LoadingCallback::class.java)
        binding.refreshLayout?.alpha = 0f
        pageIndex = 0
        getListData()
    }

    /**
     * Being sticky, the last posted event is also delivered on registration. EventCode.SEARCH reloads from
     * the first page; other types only update the stored word.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(baseEvent: SearchEvent) {
        searchWord = baseEvent.searchWord
        if (baseEvent.eventType == EventCode.SEARCH) {
            pageIndex = 0
            getListData()
        }
    }

    /**
     * Same as onMessageEvent: the sort is always stored, and EventCode.SEARCH reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSortEvent(event: SearchSortEvent) {
        sortType = event.sortType
        if (event.eventType == EventCode.SEARCH) {
            pageIndex = 0
            getListData()
        }
    }

    override fun onDestroy() {
        // Ends the EventBus registration started in initView.
        eventBusUnregister(this)
        super.onDestroy()
    }

    private fun showContent() {
        // Replaces the LoadSir loading or retry callback with the real content.
        loadService?.showCallback(SuccessCallback::class.java)
        if (!hasFirstShown) {
            hasFirstShown = true
            binding.refreshLayout?.animate()?.alpha(1f)?.setDuration(180)?.start()
        } else {
            binding.refreshLayout?.alpha = 1f
        }
    }
}
