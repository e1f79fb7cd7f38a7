/*
 * Shows a paged list of news for one catalog URL passed in through the arguments. initView reads
 * that URL, sets up the list and pull-to-refresh, then asks the view model for the first page; the
 * catalogNews observer merges each result into newsList, which the adapter holds by reference.
 * nextPageUrl is the shared paging cursor: when it equals url the response replaces the list,
 * otherwise it is appended, and both refresh and load-more fetch whatever it holds. The binding is
 * only usable between initViewBinding and onDestroyView.
 */
package com.fenvoza.coaledu.module.home.fragment

import android.os.Bundle
import android.view.View
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.Data
import com.fenvoza.coaledu.bean.NewsHomeBean
import com.fenvoza.coaledu.databinding.FragmentCatalogNewsBinding
import com.fenvoza.coaledu.module.home.adapter.CatalogNewsAdapter
import com.fenvoza.coaledu.viewmodel.NewsHomeVModel
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.net.state.ViewState

class NewsFragment : BaseLazyVMFragment<NewsHomeVModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_catalog_news

    companion object {
        /**
         * The URL goes under the "url" key, which initView reads back with !!, so the fragment
         * must be built here or given an argument with that key.
         */
        fun newInstance(url: String): NewsFragment {
            val fragment = NewsFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var url: String = ""
    private var isMore = true
    /**
     * Paging cursor; while it equals url, the next response is treated as a first page.
     */
    private var nextPageUrl: String = ""
    private var _binding: FragmentCatalogNewsBinding? = null
    private val binding get() = _binding!!
    private lateinit var newsAdapter: CatalogNewsAdapter
    /**
     * Adapter position where newly appended items begin, used for the range-insert notification.
     */
    private var lastListSize: Int = 0
    /**
     * The adapter receives this same list instance, so it is changed with clear/addAll and never
     * reassigned.
     */
    private var newsList: ArrayList<Data> = arrayListOf()

    override fun initViewBinding(view: View) {
        _binding = FragmentCatalogNewsBinding.bind(view)
    }

    override fun initView() {
        url = arguments?.getString("url")!!
        nextPageUrl = url
        initNewsRecycler()
        setRefresh()
        getNews()
    }

    override fun onClick() {

    }

    override fun createObserver() {
        mViewModel.catalogNews.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data as NewsHomeBean
                    // Example: 15 items are shown and a page brings 10, so lastListSize is 15 and
                    // positions 15 to 24 are announced as inserted.
                    lastListSize = newsList.size
                    if (nextPageUrl.equals(url)) {
                        newsList.clear()
                        binding.refreshLayout?.finishRefresh()
                    }
                    newsList.addAll(data.data ?: arrayListOf())
                    if (nextPageUrl.equals(url)) {
                        newsAdapter.notifyDataSetChanged()
                    } else {
                        newsAdapter.notifyItemRangeInserted(lastListSize, data.data.size)
                    }
                    newsAdapter.loadMoreComplete()
                    // When isMore is false, nextPageUrl keeps its old value and the load-more
                    // listener ends paging instead of fetching.
                    isMore = data.isMore
                    if (data.isMore) {
                        // Absolute links are used as they are; relative ones are joined to the
                        // base, e.g. "?page=2" becomes url + "?page=2".
                        nextPageUrl = if (data.nextPageUrl.contains("http")) {
                            data.nextPageUrl
                        } else {
                            url + data.nextPageUrl
                        }

                    }
                }
                is ViewState.Error -> {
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
            }
        }
    }

    private fun initNewsRecycler() {
        binding.recyclerView.vertical()
        newsAdapter = CatalogNewsAdapter(requireContext(), newsList)
        binding.recyclerView.adapter = newsAdapter
        // Load-more fires when the list is within 5 items of its end.
        newsAdapter.setPreLoadNumber(5)
        newsAdapter.setOnLoadMoreListener({
            // Posting defers the adapter change until the RecyclerView is not in the middle of a
            // scroll or layout pass.
            binding.recyclerView.post {
                if (!isMore) {
                    newsAdapter.loadMoreEnd()
                } else {
                    getNews()
                }
            }
        }, binding.recyclerView)
    }

    private fun setRefresh() {
        // The refresh layout's pull-up loading is off because paging is driven by the adapter's
        // load-more.
        binding.refreshLayout.setEnableLoadMore(false) //是否启用上拉加载功能
        binding.refreshLayout.setOnRefreshListener {
            nextPageUrl = url
            getNews()
        }

    }

    private fun getNews() {
        mViewModel.getCatalogNews(nextPageUrl)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; after this, the binding getter throws.
        _binding = null
    }
}
