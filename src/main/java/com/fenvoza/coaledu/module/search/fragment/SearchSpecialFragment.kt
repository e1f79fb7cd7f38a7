/*
 * Shows one paged list of search results. It builds a query map from the search word, type, module
 * type, sort key and page, asks SearchVModel for results, and turns the observed ViewState into a
 * refreshable, load-more list with an empty-data view. Reloads come from initView,
 * pull-to-refresh, the LoadSir retry, the SearchRequestable methods and sticky EventBus events.
 * Load-more raises pageIndex by one before the request; the other reloads set it to 0, and
 * initView relies on its starting value of 0. When a result arrives, the observer reads the
 * current pageIndex to decide whether to replace the list or append to it. mList is shared with
 * the adapter by reference, so it is changed in place and followed by notifyDataSetChanged.
 */
package com.fenvoza.coaledu.module.search.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import com.fenvoza.coaledu.module.search.adapter.SearchSpecialAdapter
import com.fenvoza.coaledu.viewmodel.SearchVModel
import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.net.URLEncoder

class SearchSpecialFragment : BaseLazyVMFragment<SearchVModel>(), SearchRequestable {

    /**
     * Zero-based page asked for next; a response is treated as the first or a later page by this
     * value when it arrives, not by its value when the request was sent.
     */
    var pageIndex = 0
    /**
     * Handed to the adapter as its backing list, so it is only cleared and refilled in place,
     * never replaced.
     */
    private var mList = ArrayList<Hit>()
    private lateinit var mAdapter: SearchSpecialAdapter
    var pageSize = 20
    var id = ""
    var type = ""
    var searchWord = ""
    var moduleType = ""
    /**
     * A value of "signStatusCode" is sent as a filter rather than a sort, and an empty value sends
     * no sort at all (see getListData).
     */
    var sortType = "publishDate"
    private var loadService: LoadService<*>? = null
    /**
     * Set by showContent so that only the first display fades in.
     */
    private var hasFirstShown = false
    private var _binding: LayoutFragmentRecyclerListBinding? = null
    /**
     * Throws if read before initViewBinding or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    private val layoutId: Int = R.layout.layout_fragment_recycler_list


    override fun createObserver() {
        mViewModel.mSearch.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data
                    showContent()

                    if (!data.hits.isNullOrEmpty()) {
                        binding.recyclerView.visible()
                        _emptyBinding?.root?.gone()

                        // Page 0 replaces the list and ends a refresh; later pages append and end
                        // a load-more.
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
                        // For example, 13 hits with pageSize 20 ends paging, while a full page of
                        // 20 turns load-more back on.
                        if (data.hits.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        // An empty first page shows the empty view; an empty later page only stops
                        // paging, and pageIndex keeps its raised value.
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
                    onRequestFailed()
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    onRequestFailed()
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
        return layoutId
    }

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListBinding.bind(view)
    }

    override fun initView() {
        // The empty-data layout is included in the list layout, so it shares that layout's
        // lifetime.
        _emptyBinding = binding.llEmptyData
        type = arguments?.getString("type") ?: ""
        searchWord = arguments?.getString("word") ?: ""
        moduleType = arguments?.getString("moduleType") ?: ""
        initRecycler()
        setRefresh()
        // The LoadSir retry callback reloads from page 0.
        loadService = LoadSir.getDefault().register(binding.refreshLayout) {
            pageIndex = 0
            getListData()
        }
        loadService?.showCallback(LoadingCallback::class.java)
        // The list stays transparent behind the loading callback until showContent makes it
        // visible.
        binding.refreshLayout.alpha = 0f
        getListData()
        // Registering delivers any stored sticky events, which can start another page-0 request
        // straight after the one above.
        eventBusRegister()
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request; onRequestFailed lowers it again if the request fails.
            pageIndex++
            getListData()
        }
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = SearchSpecialAdapter(requireContext(), mList)
        binding.recyclerView.adapter = mAdapter
    }

    private fun getListData() {
        // The one-argument URLEncoder.encode uses the platform default charset.
        val map = hashMapOf<String, String>(
            "query" to URLEncoder.encode(searchWord),
            "type" to type,
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        // For example, "publishDate" adds sort=publishDate and sortOrder=desc, while
        // "signStatusCode" adds signStatusCode=1 and no sort.
        if (sortType == "signStatusCode") {
            map["signStatusCode"] = "1"
        } else if (sortType.isNotEmpty()) {
            map["sort"] = sortType
            map["sortOrder"] = "desc"
        }
        // "Publish" sends isFree=1 in place of a moduleType entry.
        if (moduleType == "Publish") {
            map["isFree"] = "1"
        } else if (moduleType.isNotEmpty()) {
            map["moduleType"] = moduleType
        }
        mViewModel.getSearchResult(map)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws; forceShowLoading checks _binding before touching
        // views.
        _binding = null
        _emptyBinding = null
    }

    companion object {
        /**
         * The default empty moduleType adds no module entry to the query.
         */
        fun newInstance(resType: String, word: String, moduleType: String = "") =
            SearchSpecialFragment().apply {
                arguments = Bundle().apply {
                    putString("type", resType)
                    putString("word", word)
                    putString("moduleType", moduleType)
                }
            }
    }

    override fun onClick() {
    }

    override fun executeSearch(searchWord: String) {
        this.searchWord = searchWord
        pageIndex = 0
        getListData()
    }

    /**
     * Only stores the key; nothing is reloaded until the next request.
     */
    override fun applySort(sortType: String) {
        this.sortType = sortType
    }

    override fun forceShowLoading() {
        // Skipped when there is no view or no LoadSir service yet.
        if (_binding == null) return
        val service = loadService ?: return
        service.showCallback(LoadingCallback::class.java)
        binding.refreshLayout.alpha = 0f
        pageIndex = 0
        getListData()
    }

    /**
     * The event is sticky, so one posted before registration is still delivered here. It always
     * updates the word, but only EventCode.SEARCH reloads from page 0.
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
     * Follows the same sticky rule as onMessageEvent, but for sortType.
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
        // EventBus subscriptions outlive the view and end only here.
        eventBusUnregister()
        super.onDestroy()
    }

    private fun onRequestFailed() {
        // A failed later page steps pageIndex back, so the next load-more asks for it again.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        // Both finish calls are made because either a refresh or a load-more may be pending.
        binding.refreshLayout.finishLoadMore()
        showContent()
    }

    private fun showContent() {
        loadService?.showCallback(SuccessCallback::class.java)
        // Fade the list in on first display only
        if (!hasFirstShown) {
            hasFirstShown = true
            // On first display the list fades in over 180 ms; after that it is shown at once.
            binding.refreshLayout.animate().alpha(1f).setDuration(180).start()
        } else {
            binding.refreshLayout.alpha = 1f
        }
    }
}
