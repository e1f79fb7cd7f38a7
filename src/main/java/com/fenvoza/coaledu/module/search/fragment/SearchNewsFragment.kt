/*
 * Shows paged news search results in a pull-to-refresh list. getListData turns the search word,
 * type, page, sort and moduleType into request parameters for the view model, and the
 * createObserver observer merges each result page into mList, which the adapter shares, toggles
 * the empty view and finishes the refresh or load-more state. pageIndex is shared state: refresh,
 * new searches and SEARCH events reset it to 0, load-more raises it and failures lower it again.
 * The word and sort come from fragment arguments, SearchRequestable calls or sticky EventBus
 * events, and initView must run before any result arrives because it creates the binding and
 * adapter.
 */
package com.fenvoza.coaledu.module.search.fragment

import android.os.Bundle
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
import com.fenvoza.coaledu.module.home.adapter.NewsAdapter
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

class SearchNewsFragment : BaseLazyVMFragment<SearchVModel>(),
    com.fenvoza.coaledu.module.search.fragment.SearchRequestable {
    private var _binding: LayoutFragmentRecyclerListBinding? = null
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    /**
     * Throws outside the span from initView to onDestroyView, which is why forceShowLoading checks
     * _binding first.
     */
    private val binding get() = _binding!!
    private var loadService: LoadService<*>? = null
    /**
     * Makes the fade-in in showContent happen only once per fragment instance.
     */
    private var hasFirstShown = false
    private lateinit var mAdapter: NewsAdapter
    /**
     * The adapter holds this same list, so it is only changed in place and never reassigned.
     */
    private var mList = ArrayList<Hit>()
    var pageIndex = 0
    var pageSize = 20
    var id = ""
    var type = ""
    var searchWord = ""
    var moduleType = ""
    /**
     * An empty value leaves both sort parameters out of the request.
     */
    var sortType = "publishDate"

    override fun createObserver() {
        getMViewModel().mSearch.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val bean = it.data
                    showContent()
                    if (!bean.hits.isNullOrEmpty()) {
                        binding.recyclerView.visible()
                        _emptyBinding?.root?.gone()
                        // Page 0 replaces the list and later pages append to it.
                        if (pageIndex == 0) {
                            mList.clear()
                            mList.addAll(bean.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        } else {
                            mList.addAll(bean.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishLoadMore()
                        }
                        // A short page marks the end; with pageSize 20, 13 hits means no more
                        // data, while exactly 20 keeps load-more on, and an empty next page then
                        // lands in the else branch.
                        if (bean.hits.size < pageSize) {
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout?.setNoMoreData(false)
                        }
                    } else {
                        // An empty page after page 0 keeps the items already shown and only stops
                        // load-more.
                        if (pageIndex == 0) {
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                            binding.recyclerView.gone()
                            _emptyBinding?.root?.visible()
                        }
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    // Fail and Error both undo the page step so the same page is asked for again.
                    it.data.message.toast()
                    finishLoadOnFailure()
                }
                is ViewState.Error -> {
                    it.error.errorMsg.toast()
                    finishLoadOnFailure()
                }
                is ViewState.TokenError -> {
                    it.message.toast()
                    // Sends the user to login.
                    ActivityManager.getInstance().toLogin()
                }
                else -> {

                }
            }
        }
    }

    private val layoutId = R.layout.layout_fragment_recycler_list

    override fun getLayoutId() = layoutId

    override fun initView() {
        _binding = LayoutFragmentRecyclerListBinding.bind(requireView())
        _emptyBinding = binding.llEmptyData
        type = arguments?.getString("type").orEmpty()
        searchWord = arguments?.getString("word").orEmpty()
        moduleType = arguments?.getString("moduleType").orEmpty()
        initRecycler()
        setRefresh()
        // The LoadSir retry callback reloads from page 0.
        loadService = LoadSir.getDefault().register(binding.refreshLayout) {
            pageIndex = 0
            getListData()
        }
        // The list stays invisible at alpha 0 behind the loading callback until showContent brings
        // it back.
        loadService?.showCallback(LoadingCallback::class.java)
        binding.refreshLayout.alpha = 0f
        getListData()
        // Registration comes after the first request, so a sticky SEARCH event delivered on
        // register sends a second request.
        eventBusRegister(this)
    }

    companion object {
        fun newInstance(
            resType: String,
            word: String,
            moduleType: String = ""
        ): SearchNewsFragment {
            val fragment = SearchNewsFragment()
            val args = Bundle()
            // These keys must match the ones read in initView.
            args.putString("type", resType)
            args.putString("word", word)
            args.putString("moduleType", moduleType)
            fragment.arguments = args
            return fragment
        }
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // 下拉刷新
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // 加载更多
            pageIndex++
            getListData()
        }
    }

    private fun finishLoadOnFailure() {
        showContent()
        // If loading page 2 fails, pageIndex drops back to 1, so the next load-more asks for page
        // 2 again; page 0 never goes negative.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = NewsAdapter(requireContext(), mList)
        binding.recyclerView.adapter = mAdapter
    }

    private fun getListData() {
        val params = hashMapOf(
            "query" to URLEncoder.encode(searchWord),
            "type" to type,
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        if (sortType.isNotEmpty()) {
            params["sort"] = sortType
            // The sort order is always descending.
            params["sortOrder"] = "desc"
        }
        // "Publish" sends isFree=1 instead of a moduleType, an empty value adds nothing, and any
        // other value is passed through as moduleType.
        when (moduleType) {
            "Publish" -> {
                params["isFree"] = "1"
            }
            "" -> {
            }
            else -> {
                // Other moduleType
                params["moduleType"] = moduleType
            }
        }
        getMViewModel().getSearchResult(params)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _emptyBinding = null
    }

    override fun onClick() {

    }

    override fun executeSearch(searchWord: String) {
        this.searchWord = searchWord
        pageIndex = 0
        getListData()
    }

    override fun applySort(sortType: String) {
        // Only stores the sort, so a later executeSearch or forceShowLoading is needed before it
        // takes effect.
        this.sortType = sortType
    }

    override fun forceShowLoading() {
        // Does nothing before initView or after onDestroyView.
        if (_binding == null) return
        val service = loadService ?: return
        service.showCallback(LoadingCallback::class.java)
        binding.refreshLayout.alpha = 0f
        pageIndex = 0
        getListData()
    }

    /**
     * Sticky, so an event posted before registration is still delivered. The word is always
     * stored, but only EventCode.SEARCH reloads from page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(baseEvent: SearchEvent) {
        searchWord = baseEvent.searchWord
        if(baseEvent.eventType == EventCode.SEARCH){
            pageIndex = 0
            getListData()
        }
    }

    /**
     * Same rule as onMessageEvent: the sort is always stored, but only EventCode.SEARCH reloads.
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
        // Registration outlives the view and lasts until the fragment itself is destroyed.
        eventBusUnregister(this)
        super.onDestroy()
    }

    private fun showContent() {
        loadService?.showCallback(SuccessCallback::class.java)
        if (!hasFirstShown) {
            hasFirstShown = true
            // The first content fades in over 180 ms, and later results show at once.
            binding.refreshLayout.animate().alpha(1f).setDuration(180).start()
        } else {
            binding.refreshLayout.alpha = 1f
        }
    }
}
