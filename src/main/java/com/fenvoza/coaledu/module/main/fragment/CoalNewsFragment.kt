/*
 * Shows a paged news list for the URL given at creation, in two modes. In normal mode the view
 * model fetches each page by nextPageUrl, and the observed ViewState appends it, or replaces the
 * list on a first page, with an optional title filter. In search mode the host activity runs the
 * search and pushes pages in through applySearchResult and applySearchFail. newsList is the
 * adapter's own backing list, and isMore, isSearchMode and searchPageIndex decide what the
 * adapter's load-more callback does. applySearchKeyword must come before the search results
 * arrive, and refreshList returns the list to normal mode.
 */
package com.fenvoza.coaledu.module.main.fragment

import android.os.Bundle
import android.view.View
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BannerBean
import com.fenvoza.coaledu.databinding.FragmentCoalCatalogNewsBinding
import com.fenvoza.coaledu.module.main.activity.CoalDiscoverHomeActivity
import com.fenvoza.coaledu.module.main.adapter.CoalNewsAdapter
import com.fenvoza.coaledu.viewmodel.NewsHomeVModel
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState

class CoalNewsFragment : BaseLazyVMFragment<NewsHomeVModel>() {

    private var _binding: FragmentCoalCatalogNewsBinding? = null
    /**
     * Valid only between initViewBinding and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    override fun getLayoutId(): Int = R.layout.fragment_coal_catalog_news

    private lateinit var newsAdapter: CoalNewsAdapter

    /**
     * The same list instance is given to the adapter, so every change here must be followed by a
     * notify call on newsAdapter.
     */
    private val newsList: ArrayList<BannerBean> = ArrayList()
    /**
     * Holds every unfiltered item loaded in normal mode, rebuilt after each successful page, so
     * the keyword filter always runs over all fetched items.
     */
    private val backupList: ArrayList<BannerBean> = ArrayList()

    private var isMore: Boolean = true
    private var filterKeyword: String = ""
    private var isSearchMode: Boolean = false
    /**
     * 0 means the first search page; applySearchResult and the load-more callback branch on that.
     */
    var searchPageIndex: Int = 0
        private set
    /**
     * List size before the latest page was appended, used as the start position for
     * notifyItemRangeInserted.
     */
    private var lastListSize: Int = 0

    private var catalogID: String = ""
    private var url: String = ""
    /**
     * Equals url exactly when the next request is for a first page; several branches compare the
     * two to detect that case.
     */
    private var nextPageUrl: String = ""

    companion object {
        fun newInstance(url: String, catalogID: String): CoalNewsFragment {
            val fragment = CoalNewsFragment()
            val args = Bundle().apply {
                putString("url", url)
                putString("catalogID", catalogID)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViewBinding(view: View) {
        _binding = FragmentCoalCatalogNewsBinding.bind(view)
    }

    override fun initView() {
        // The "url" argument is required and a missing one throws here, while catalogID falls back
        // to an empty string.
        url = arguments?.getString("url")!!
        catalogID = arguments?.getString("catalogID").orEmpty()
        nextPageUrl = url
        initNewsRecycler()
        setRefresh()
        getNews()
    }

    override fun createObserver() {
        mViewModel.coalNewsResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val result = it.data as BaseBean
                    // Responses that arrive while search mode is on are ignored, so a late
                    // normal-mode page cannot overwrite search results.
                    if (!isSearchMode) {
                        lastListSize = newsList.size
                        // A first-page response replaces the list instead of appending to it and
                        // ends any pull-to-refresh in progress.
                        if (nextPageUrl == url) {
                            newsList.clear()
                            binding.refreshLayout?.finishRefresh()
                        }
                        val dataList = result.data as? List<*> ?: arrayListOf<Any>()
                        newsList.addAll(dataList as List<BannerBean>)
                        backupList.clear()
                        backupList.addAll(newsList)
                        // The match is case-sensitive, so the keyword "coal" does not keep a title
                        // "Coal prices". Once filtered, paging stops with the end marker shown.
                        if (filterKeyword.isNotBlank()) {
                            // Keep only the items whose title contains the keyword
                            val arrayList = ArrayList<BannerBean>()
                            var index = 0
                            while (index < backupList.size) {
                                if (backupList[index].title.contains(filterKeyword)) {
                                    arrayList.add(backupList.get(index))
                                }
                                index++
                            }
                            newsList.clear()
                            newsList.addAll(arrayList)
                            newsAdapter.notifyDataSetChanged()
                            newsAdapter.loadMoreEnd()
                            isMore = false
                        } else if (nextPageUrl == url) {
                            newsAdapter.notifyDataSetChanged()
                        } else {
                            // Counts the raw page, not the filtered one. For example, lastListSize
                            // 20 with 10 new items notifies positions 20 to 29.
                            val insertedCount = ((result?.data as? List<*>)?.size) ?: 0
                            newsAdapter.notifyItemRangeInserted(lastListSize, insertedCount)
                        }
                        if (filterKeyword.isBlank()) {
                            newsAdapter.loadMoreComplete()
                            isMore = result.isMore
                        }
                        // An absolute next-page value is used as is, and a relative one is
                        // appended to url. When isMore is false, nextPageUrl keeps its last value.
                        if (result.isMore) {
                            nextPageUrl = if (result.nextPageUrl.contains("http")) {
                                result.nextPageUrl
                            } else {
                                url + result.nextPageUrl
                            }
                        }
                    }
                }
                is ViewState.Error -> {
                    // Both Error and Fail end the refresh and mark load-more as failed, so the
                    // adapter's footer offers a retry.
                    binding.refreshLayout?.finishRefresh()
                    newsAdapter.loadMoreFail()
                    toast(it.error.errorMsg)
                }
                is ViewState.Fail -> {
                    binding.refreshLayout?.finishRefresh()
                    newsAdapter.loadMoreFail()
                    toast(it.data.message)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
    }

    override fun onClick() {
    }

    private fun initNewsRecycler() {
        binding.recyclerView.vertical()
        newsAdapter = CoalNewsAdapter(requireContext(), newsList)
        binding.recyclerView.adapter = newsAdapter
        // Load-more starts when the user scrolls within 5 items of the end.
        newsAdapter.setPreLoadNumber(5)
        newsAdapter.setOnLoadMoreListener({
            // The checks run in a posted task, after the adapter's load-more callback has
            // returned.
            binding.recyclerView.post {
                if (isMore) {
                    if (isSearchMode) {
                        loadMoreSearchResults()
                    } else {
                        getNews()
                    }
                } else if (isSearchMode) {
                    if (searchPageIndex == 0) {
                        newsAdapter.loadMoreComplete()
                    } else {
                        newsAdapter.loadMoreEnd()
                    }
                } else {
                    if (nextPageUrl == url) {
                        newsAdapter.loadMoreComplete()
                    } else {
                        newsAdapter.loadMoreEnd()
                    }
                }
            }
        }, binding.recyclerView)
    }

    private fun setRefresh() {
        // The refresh layout's own load-more is turned off because paging is driven by the
        // adapter.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            if (isSearchMode && filterKeyword.isNotBlank()) {
                searchPageIndex = 0
                (activity as? CoalDiscoverHomeActivity)?.executeSearchForCurrentTab(filterKeyword)
            } else {
                isSearchMode = false
                filterKeyword = ""
                nextPageUrl = url
                getNews()
            }
        }
    }

    private fun getNews() {
        mViewModel.getCoalNews(nextPageUrl)
    }

    /**
     * Clears all search state, shows the list again, re-enables load-more and fetches the first
     * normal page.
     */
    fun refreshList() {
        nextPageUrl = url
        filterKeyword = ""
        isSearchMode = false
        searchPageIndex = 0
        binding.recyclerView.visible()
        binding.layoutEmptyData.root.gone()
        newsAdapter.setEnableLoadMore(true)
        isMore = true
        getNews()
    }

    /**
     * Starts no request itself: it empties the list and turns paging off until applySearchResult
     * delivers the first page.
     */
    fun applySearchKeyword(keyword: String) {
        filterKeyword = keyword
        isSearchMode = true
        searchPageIndex = 0
        newsList.clear()
        newsAdapter.notifyDataSetChanged()
        newsAdapter.loadMoreComplete()
        newsAdapter.setEnableLoadMore(false)
        isMore = false
    }

    fun applySearchResult(results: List<BannerBean>, hasMore: Boolean) {
        // Page 0 replaces the list and switches between the list and the empty view, while later
        // pages append.
        if (searchPageIndex == 0) {
            newsList.clear()
        }
        newsList.addAll(results)
        if (searchPageIndex == 0) {
            if (results.isEmpty()) {
                binding.recyclerView.gone()
                binding.layoutEmptyData.root.visible()
            } else {
                binding.recyclerView.visible()
                binding.layoutEmptyData.root.gone()
            }
            newsAdapter.notifyDataSetChanged()
            binding.refreshLayout?.finishRefresh()
        } else {
            // The inserted range starts at the old size. For example, 20 items plus 10 results
            // notifies positions 20 to 29.
            newsAdapter.notifyItemRangeInserted(newsList.size - results.size, results.size)
        }
        if (searchPageIndex == 0) {
            // After the first page, load-more stays enabled only if the search reports more
            // results.
            newsAdapter.loadMoreComplete()
            newsAdapter.setEnableLoadMore(hasMore)
            isMore = hasMore
        } else if (hasMore) {
            newsAdapter.loadMoreComplete()
            isMore = true
        } else {
            newsAdapter.loadMoreEnd()
            isMore = false
        }
    }

    /**
     * A failed search page: the page number steps back and the row offers a retry.
     */
    fun applySearchFail() {
        // loadMoreSearchResults increments before it requests, so after this step back a retry
        // asks for the same page again; at 0 the index stays 0.
        if (searchPageIndex > 0) searchPageIndex--
        binding.refreshLayout?.finishRefresh()
        newsAdapter.loadMoreFail()
    }

    /**
     * Increments the page before asking the host. When the activity is not a
     * CoalDiscoverHomeActivity, the index still advances but no request is made.
     */
    fun loadMoreSearchResults() {
        searchPageIndex++
        newsAdapter.setEnableLoadMore(true)
        (activity as? CoalDiscoverHomeActivity)?.loadMoreSearchResults(searchPageIndex)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to the destroyed view.
        _binding = null
    }
}
