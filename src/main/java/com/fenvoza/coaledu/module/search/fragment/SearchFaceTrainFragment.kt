/*
 * Shows paged search results for one resource type in a pull-to-refresh list, sending SearchVModel
 * a query map built from the fragment arguments, the search word, the sort key and the module
 * filter. The mSearch observer gets each response: page 0 replaces the list, later pages append to
 * it, and the observer also switches between the list and the empty view and sets the no-more-data
 * state. Requests start from the LoadSir retry, refresh and load-more gestures, the
 * SearchRequestable methods and sticky EventBus events, and all of them go through getListData
 * with pageIndex as the shared page cursor. A loading callback and zero alpha hide the list until
 * showContent reveals it.
 */
package com.fenvoza.coaledu.module.search.fragment

import android.os.Bundle
import android.view.View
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
import com.fenvoza.coaledu.module.search.adapter.SearchFaceTrainAdapter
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
import java.net.URLEncoder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchFaceTrainFragment : BaseLazyVMFragment<SearchVModel>(), SearchRequestable {
    companion object {

        /** [moduleType] 可选过滤：为 "Publish" 时加 isFree=1 参数；
         * 为空字符串时不额外过滤 */
        fun newInstance(
            resType: String,
            word: String,
            moduleType: String = ""
        ): SearchFaceTrainFragment {
            // initView reads these keys back, and each missing value becomes an empty string.
            val args = Bundle()
            args.putString("type", resType)
            args.putString("word", word)
            args.putString("moduleType", moduleType)
            val fragment = SearchFaceTrainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: LayoutFragmentRecyclerListBinding? = null
    /**
     * Non-null only between initViewBinding and onDestroyView, and the !! throws outside that
     * window.
     */
    private val binding get() = _binding!!
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    private val emptyBinding get() = _emptyBinding
    /**
     * Tracks whether the first fade-in has already run.
     */
    private var hasFirstShown: Boolean = false

    private var loadService: LoadService<*>? = null
    override fun getLayoutId() = R.layout.layout_fragment_recycler_list
    override fun initViewBinding(view: View) { _binding = LayoutFragmentRecyclerListBinding.bind(view) }
    private lateinit var mAdapter: SearchFaceTrainAdapter
    /**
     * Passed to the adapter when it is created. The observer changes this list in place and then
     * calls notifyDataSetChanged.
     */
    private var mList = ArrayList<Hit>()
    /**
     * Zero-based page cursor. Value 0 means the response replaces the list, and any higher value
     * means it is appended.
     */
    var pageIndex = 0
    var pageSize = 20
    var id = ""
    var type = ""
    var searchWord = ""
    /** 模块过滤标识，对应 API 的 moduleType 参数。空字符串表示不加过滤。
     * 当 moduleType == "Publish" 时改用 isFree=1 参数 */
    var moduleType = ""
    var sortType = "publishDate"

    private fun safeBinding(block: LayoutFragmentRecyclerListBinding.() -> Unit) { _binding?.block() }

    override fun createObserver() {
        mViewModel.mSearch.observe(viewLifecycleOwner) { resp ->
            when (resp) {
                is ViewState.Success -> {
                    val data = resp.data
                    showContent()
                    // An empty first page clears the list and shows the empty view. An empty later
                    // page only ends load-more.
                    if (data.hits.isNullOrEmpty()) {
                        if (pageIndex == 0) {
                            binding.recyclerView.gone()
                            emptyBinding?.root?.visible()
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        }
                        // Runs for an empty first page and for an empty later page, so load-more
                        // stops in both cases.
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.recyclerView.visible()
                        emptyBinding?.root?.gone()
                        if (pageIndex == 0) {
                            mList.clear(); mList.addAll(data.hits); mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        } else {
                            mList.addAll(data.hits); mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishLoadMore()
                        }
                        // 本页条数不足一页时视为没有更多数据
                        if (data.hits.size < pageSize)
                            // With pageSize 20, a page of 13 hits stops load-more here. A full
                            // page of 20 calls setNoMoreData(false), which clears any end state
                            // left by an earlier search.
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        else
                            binding.refreshLayout?.setNoMoreData(false)
                    }
                }
                is ViewState.Empty -> {}
                is ViewState.Fail -> { onRequestFailed(); resp.data.message.toast() }
                is ViewState.Error -> { onRequestFailed(); resp.error.errorMsg.toast() }
                is ViewState.TokenError -> {
                    resp.message.toast()
                    // A token error shows the message and sends the user to login without touching
                    // the list.
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    override fun initView() {
        // The empty-data layout is part of the same list binding, so it shares that binding's
        // lifetime.
        _emptyBinding = binding.llEmptyData
        type = arguments?.getString("type") ?: ""
        searchWord = arguments?.getString("word") ?: ""
        moduleType = arguments?.getString("moduleType") ?: ""
        initRecycler()
        setRefresh()

        // The retry callback always reloads from the first page.
        loadService = LoadSir.getDefault().register(binding.refreshLayout) {
            pageIndex = 0
            getListData()
        }
        // 首次加载：loading 占位，refreshLayout 隐藏，避免残影
        loadService?.showCallback(LoadingCallback::class.java)
        // The list stays invisible behind the loading callback until the first response, when
        // showContent makes it visible again.
        binding.refreshLayout.alpha = 0f
        getListData()
        // Registration comes after the first request, so a sticky SearchEvent with
        // EventCode.SEARCH delivered here sends a second page-0 request.
        eventBusRegister(this)
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener { pageIndex = 0; getListData() }
        // The cursor moves forward before the request, and onRequestFailed moves it back if that
        // page fails.
        binding.refreshLayout.setOnLoadMoreListener { pageIndex++; getListData() }
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = SearchFaceTrainAdapter(requireContext(), mList)
        binding.recyclerView.adapter = mAdapter
    }

    private fun getListData() {
        // Example: word "a b", type "x", page 0 and the default sort give query=a+b, type=x,
        // pageIndex=0, pageSize=20, sort=publishDate and sortOrder=desc.
        val map = hashMapOf(
            "query" to URLEncoder.encode(searchWord),
            "type" to type,
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        // sortType starts as "publishDate", so sort parameters are sent unless an empty sort key
        // was applied.
        if (sortType.isNotEmpty()) {
            map["sort"] = sortType
            map["sortOrder"] = "desc"
        }
        if (moduleType == "Publish") {
            map["isFree"] = "1"
        } else if (moduleType.isNotEmpty()) {
            map["moduleType"] = moduleType
        }
        mViewModel.getSearchResult(map)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view-backed bindings are cleared so that no view is held after the view is
        // destroyed.
        _binding = null
        _emptyBinding = null
    }
    override fun onClick() {}

    override fun executeSearch(searchWord: String) {
        this.searchWord = searchWord
        pageIndex = 0
        getListData()
    }

    override fun applySort(sortType: String) {
        // Only stores the key, which getListData reads on the next request.
        this.sortType = sortType
    }

    override fun forceShowLoading() {
        // Does nothing before initView has created the binding and the load service, or after the
        // view is gone.
        if (_binding == null) return
        val ls = loadService ?: return
        ls.showCallback(LoadingCallback::class.java)
        // Hides the list again, and showContent later sets alpha straight back to 1.
        binding.refreshLayout.alpha = 0f
        pageIndex = 0
        getListData()
    }

    /**
     * This subscriber is sticky, so registering in initView delivers the last posted SearchEvent
     * right away. Every event updates the word, but only EventCode.SEARCH reloads from page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(baseEvent: SearchEvent) {
        searchWord = baseEvent.searchWord
        if (baseEvent.eventType == EventCode.SEARCH) {
            pageIndex = 0
            getListData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSortEvent(event: SearchSortEvent) {
        // Every sort event updates the key, but only EventCode.SEARCH reloads from page 0.
        sortType = event.sortType
        if (event.eventType == EventCode.SEARCH) {
            pageIndex = 0
            getListData()
        }
    }

    override fun onDestroy() {
        // Unregisters the subscriber that initView registered.
        eventBusUnregister(this)
        super.onDestroy()
    }

    private fun onRequestFailed() {
        // A failed later page steps pageIndex back, so the next load-more asks for it again.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        // Both indicators are closed because a failure can come from either a refresh or a
        // load-more.
        binding.refreshLayout.finishLoadMore()
        showContent()
    }

    private fun showContent() {
        // Removes the loading or other callback layer so the refresh layout is shown.
        loadService?.showCallback(SuccessCallback::class.java)
        // Only the first result fades the list in over 180 ms. Later results set alpha to 1 at
        // once, because forceShowLoading hides it again.
        if (!hasFirstShown) {
            hasFirstShown = true
            binding.refreshLayout.animate().alpha(1f).setDuration(180).start()
        } else {
            binding.refreshLayout.alpha = 1f
        }
    }
}
