/*
 * Shows search results as a paged pull-to-refresh list, loading pages of hits through SearchVModel
 * and rendering them from mList via SearchLiveAdapter. initView reads the arguments, wires up the
 * list and refresh handlers, puts a LoadSir loading overlay over the list and sends the first
 * request. getListData builds the query from the current word, type, page, sort and module type.
 * Replies come back through the mSearch observer set up in createObserver, which replaces or
 * appends to mList depending on pageIndex and settles the refresh layout. New searches arrive
 * through the SearchRequestable methods or sticky EventBus events and reload from page 0.
 */
package com.fenvoza.coaledu.module.search.fragment

import android.os.Bundle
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
import com.fenvoza.coaledu.module.search.adapter.SearchLiveAdapter
import com.fenvoza.coaledu.viewmodel.SearchVModel
import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils
import java.net.URLEncoder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description: 搜索结果列表页
 */
class SearchLivingFragment : BaseLazyVMFragment<SearchVModel>(), SearchRequestable {

    companion object {
        /**
         * Arguments are stored under the keys "type", "word" and "moduleType", which initView
         * reads back. The empty default for moduleType sends no module filter.
         */
        fun newInstance(resType: String, word: String, moduleType: String = ""): SearchLivingFragment {
            val fragment = SearchLivingFragment()
            val bundle = Bundle()
            bundle.putString("type", resType)
            bundle.putString("word", word)
            bundle.putString("moduleType", moduleType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Zero-based page to request next. Refresh and new searches reset it to 0, and load-more
     * increments it before requesting. The observer treats 0 as replace and any other value as
     * append.
     */
    var pageIndex: Int = 0
    private val mList = ArrayList<Hit>()
    private lateinit var mAdapter: SearchLiveAdapter
    /**
     * Also the end-of-list test: a page with fewer hits than this is taken as the last one.
     */
    var pageSize: Int = 20
    var id: String = ""
    var type: String = ""
    var searchWord: String = ""
    var moduleType: String = ""
    /**
     * Sent as "sort" with a descending "sortOrder". An empty value leaves out both parameters.
     */
    var sortType: String = "publishDate"
    private var _binding: LayoutFragmentRecyclerListBinding? = null
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    private var loadService: LoadService<*>? = null
    /**
     * Only the first shown response fades the list in. Later ones set its alpha directly.
     */
    private var hasFirstShown = false

    private val binding: LayoutFragmentRecyclerListBinding
        get() = _binding!!

    private inline fun safeBinding(block: (LayoutFragmentRecyclerListBinding) -> Unit) {
        val b = _binding ?: return
        block(b)
    }

    override fun createObserver() {
        mViewModel.mSearch.observe(viewLifecycleOwner) { resultState ->
            when (resultState) {
                is ViewState.Success -> {
                    val data = resultState.data
                    showContent()
                    // A null or empty hits list takes the else branch.
                    if (data.hits?.isNotEmpty() == true) {
                        //先清除空状态
                        binding.recyclerView.visible()
                        _emptyBinding?.root?.gone()
                        if (pageIndex == 0) {
                            mList.clear()
                            mList.addAll(data.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(data.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // For example, with pageSize 20, a page of 13 hits marks no more data. A
                        // full page of 20 calls setNoMoreData(false), which turns load-more back
                        // on after an earlier end.
                        if (data.hits.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        //首页显示空状态
                        if (pageIndex == 0) {
                            binding.recyclerView.gone()
                            _emptyBinding?.root?.visible()
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        }
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                is ViewState.Empty -> {}
                is ViewState.Fail -> {
                    // Fail and Error both go through onRequestFailed, which steps back a load-more
                    // page and stops the spinners.
                    onRequestFailed()
                    resultState.data.message.toast()
                }

                is ViewState.Error -> {
                    onRequestFailed()
                    val error = resultState.error
                    error.errorMsg.toast()
                }

                is ViewState.TokenError -> {
                    resultState.message.toast()
                    ActivityManager.getInstance().toLogin()
                }


            }
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_recycler_list

    override fun initView() {
        // Binds to the view already inflated from getLayoutId. It must run before anything in
        // initView touches binding.
        _binding = LayoutFragmentRecyclerListBinding.bind(requireView())
        _emptyBinding = binding.llEmptyData
        binding.lRoot.setBackgroundColor(UIUtils.getColor(R.color.c_EEEEEE))
        type = arguments?.getString("type") ?: ""
        searchWord = arguments?.getString("word") ?: ""
        moduleType = arguments?.getString("moduleType") ?: ""
        initRecycler()
        setRefresh()
        // The LoadSir retry action reloads from page 0.
        loadService = LoadSir.getDefault().register(binding.refreshLayout) {
            pageIndex = 0
            getListData()
        }
        loadService?.showCallback(LoadingCallback::class.java)
        // The list stays invisible under the loading overlay until showContent brings its alpha
        // back.
        binding.refreshLayout.alpha = 0f
        getListData()
        // Because the subscriptions are sticky, registering here can deliver a stored SEARCH event
        // right away. That sends a second page-0 request after the one above.
        eventBusRegister(this)
    }

    private fun setRefresh() {
        //刷新
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        //加载更多
        binding.refreshLayout.setOnLoadMoreListener {
            // The increment happens before the request. onRequestFailed reverts it if the request
            // fails.
            pageIndex++
            getListData()
        }
    }

    override fun onClick() {

    }

    private fun initRecycler() {
        mAdapter = SearchLiveAdapter(requireContext(), mList)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * 获取搜索结果列表
     */
    private fun getListData() {
        val params: HashMap<String, String> = hashMapOf()
        // The one-argument URLEncoder.encode percent-encodes the word with the platform default
        // charset.
        params["query"] = URLEncoder.encode(searchWord)
        params["type"] = type
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        if (sortType.isNotEmpty()) {
            params["sort"] = sortType
            params["sortOrder"] = "desc"
        }
        // "Publish" replaces the module filter with isFree=1. Any other non-empty value is sent as
        // moduleType.
        if (moduleType == "Publish") {
            params["isFree"] = "1"
        } else if (moduleType.isNotEmpty()) {
            params["moduleType"] = moduleType
        }
        mViewModel.getSearchResult(params)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter would throw. The observer is tied to viewLifecycleOwner,
        // so responses stop reaching it, and forceShowLoading checks _binding first.
        _binding = null
        _emptyBinding = null
    }

    override fun executeSearch(searchWord: String) {
        this.searchWord = searchWord
        pageIndex = 0
        getListData()
    }

    /**
     * Only stores the sort. The next request picks it up.
     */
    override fun applySort(sortType: String) {
        this.sortType = sortType
    }

    /**
     * Does nothing without a view or a LoadSir service. Otherwise it shows the overlay, hides the
     * list and reloads page 0.
     */
    override fun forceShowLoading() {
        if (_binding == null) {
            return
        }
        val loadService = loadService ?: return
        loadService.showCallback(LoadingCallback::class.java)
        binding.refreshLayout.alpha = 0f
        pageIndex = 0
        getListData()
    }

    /**
     * Because the subscription is sticky, the last posted SearchEvent is delivered as soon as the
     * fragment registers. Every event updates the word, but only EventCode.SEARCH reloads from page 0.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: SearchEvent) {
        searchWord = baseEvent.searchWord
        if (baseEvent.eventType == EventCode.SEARCH) {
            pageIndex = 0
            getListData()
        }
    }

    /**
     * Same sticky rule as above. The sort is always stored, but only EventCode.SEARCH reloads the
     * list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSortEvent(event: SearchSortEvent) {
        sortType = event.sortType
        if (event.eventType == EventCode.SEARCH) {
            pageIndex = 0
            getListData()
        }
    }

    override fun onDestroy() {
        // The bus registration made in initView lasts until here, past onDestroyView.
        eventBusUnregister(this)
        super.onDestroy()
    }

    private fun onRequestFailed() {
        // A failed later page steps pageIndex back, so the next load-more asks for it again.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        // Both are finished because the failed call may have come from either a refresh or a
        // load-more.
        binding.refreshLayout.finishLoadMore()
        showContent()
    }

    private fun showContent() {
        // Switching to SuccessCallback removes the loading overlay and shows the list underneath.
        loadService?.showCallback(SuccessCallback::class.java)
        if (!hasFirstShown) {
            hasFirstShown = true
            // The 180 ms fade-in plays only for the first shown response.
            binding.refreshLayout.animate()
                .alpha(1f)
                .setDuration(180)
                .start()
        } else {
            binding.refreshLayout.alpha = 1f
        }
    }

}
