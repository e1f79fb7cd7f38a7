/*
 * Shows the recommended news feed with a banner header above it, paged by pageIndex and pageSize.
 * initView builds the list and header, requests the banner and the first page, and two observers
 * then take the results: homeToutiao fills newsList and homeBanner feeds the header. pageIndex is
 * the paging cursor: 0 means replace the list and record the total, each success moves it on, and
 * refresh resets it. Load-more stops once currentCount reaches totalCount.
 */
package com.fenvoza.coaledu.module.home.fragment

import android.os.Bundle
import android.view.View
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BannerBean
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.bean.HomeBannerBean
import com.fenvoza.coaledu.bean.ToutiaoBean
import com.fenvoza.coaledu.databinding.FragmentRecommendNewsBinding
import com.fenvoza.coaledu.module.home.adapter.NewsAdapter
import com.fenvoza.coaledu.module.home.view.NewsHeaderView
import com.fenvoza.coaledu.viewmodel.NewsHomeVModel
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.net.state.ViewState
import java.io.Serializable

class RecomnndNewsFragment : BaseLazyVMFragment<NewsHomeVModel>() {
    /**
     * The page size is kept as a string because it goes straight into the string request map.
     */
    private var pageSize: String = "15"
    override fun getLayoutId(): Int = R.layout.fragment_recommend_news

    companion object {
        fun newInstance(bannerList: List<BannerBean>): RecomnndNewsFragment {
            val fragment = RecomnndNewsFragment()
            val bundle = Bundle()
            // The bundle needs a Serializable, so the list is cast and stored under "banner".
            bundle.putSerializable("banner", bannerList as Serializable)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created in initNewsRecycler; it is nullable so the banner observer can safe-call it.
     */
    private var mHeaderView: NewsHeaderView? = null
    private var _binding: FragmentRecommendNewsBinding? = null
    private val binding get() = _binding!!
    /**
     * Zero-based page number sent with each request and advanced after every successful response.
     */
    private var pageIndex = 0
    /**
     * Read only from the first page's response and compared with currentCount to stop paging.
     */
    private var totalCount: Int = 0
    private lateinit var newsAdapter: NewsAdapter
    private var lastListSize: Int = 0
    private var newsList: ArrayList<Hit> = arrayListOf()
    var currentCount: Int = 0

    override fun initViewBinding(view: View) {
        _binding = FragmentRecommendNewsBinding.bind(view)
    }

    override fun initView() {
        initNewsRecycler()
        mViewModel.getHomeBanner_2()
        setRefresh()
        getNews()
    }

    override fun onClick() {

    }

    override fun createObserver() {
        mViewModel.homeToutiao.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data as ToutiaoBean
                    // The +1 skips the header, which takes adapter position 0; with 15 items
                    // loaded, new items start at position 16.
                    lastListSize = newsList.size + 1
                    //加载第一页就清空List
                    if (pageIndex == 0) {
                        // The total is refreshed only on a first page, so a refresh picks up a
                        // changed total.
                        totalCount = data.total
                        newsList.clear()
                        newsList.addAll(data.hits)
                        binding.refreshLayout?.finishRefresh()
                        newsAdapter.notifyDataSetChanged()
                    } else {
                        newsList.addAll(data.hits)
                        newsAdapter.notifyItemRangeInserted(lastListSize, data.hits.size)
                    }
                    currentCount = newsList.size
                    newsAdapter.loadMoreComplete()
                    // Example: after the first page this becomes 1, so the next request sends
                    // pageIndex "1".
                    pageIndex++
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    binding.refreshLayout?.finishRefresh()
                    newsAdapter.loadMoreFail()
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    binding.refreshLayout?.finishRefresh()
                    newsAdapter.loadMoreFail()
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        mViewModel.homeBanner.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data as HomeBannerBean
                    // A null zxlb becomes an empty list, and the data is copied into a new
                    // ArrayList before it reaches the header.
                    mHeaderView?.setDeta(ArrayList(data.zxlb ?: arrayListOf()))
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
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
        newsAdapter = NewsAdapter(requireContext(), newsList)
        binding.recyclerView.adapter = newsAdapter
        newsAdapter.setPreLoadNumber(5)
        newsAdapter.setOnLoadMoreListener({
            binding.recyclerView.post {
                // Example: with a total of 40 and pages of 15, loads give 15, 30 and then 40, so
                // the fourth trigger ends paging.
                if (currentCount >= totalCount) {
                    newsAdapter.loadMoreEnd()
                } else {
                    getNews()
                }
            }
        }, binding.recyclerView)
        mHeaderView = NewsHeaderView(context!!)
        // The header must be initialised before the adapter takes it.
        mHeaderView!!.initView()
        newsAdapter.setHeaderView(mHeaderView)
    }

    private fun setRefresh() {
        mViewModel.getHomeBanner_2()
        binding.refreshLayout.setEnableLoadMore(false) //是否启用上拉加载功能
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 0 makes the observer clear the list rather than append.
            pageIndex = 0
            getNews()
        }

    }

    private fun getNews() {
        // The request map carries both paging values as strings.
        val hashMap: HashMap<String, String> = hashMapOf(
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString() // the API takes string values
        )
        mViewModel.getHomeToutiao(hashMap)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; after this, the binding getter throws.
        _binding = null
    }
}
