/*
 * Shows a paged, pull-to-refresh list of recommended news under a fixed header title. initView
 * builds the binding, adapter and listeners, then asks for the first page through getNews, and the
 * view model's homeToutiao live data hands each result to createObserver. The observer and the
 * refresh and load-more listeners share pageIndex, totalCount and currentCount. A refresh sets
 * pageIndex back to 0 so the next success replaces the list, while load-more appends pages until
 * currentCount reaches totalCount.
 */
package com.fenvoza.coaledu.module.home.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.bean.ToutiaoBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityToutiaoNewsBinding
import com.fenvoza.coaledu.module.home.adapter.NewsAdapter
import com.fenvoza.coaledu.viewmodel.NewsHomeVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.net.state.ViewState

class ToutiaoNewsActivity : BaseVMActivity<NewsHomeVModel>() {
    private var newsList = arrayListOf<Hit>()
    private lateinit var newsAdapter: NewsAdapter
    private var pageSize = "15" // 每页数量
    private var pageIndex = 0 // 页码
    private var totalCount = 0 // 总条目数，接口返回
    var currentCount = 0 //当前页面的条目数，等于totalCount时代表数据加载完毕
    /**
     * Holds the list size from before the latest page was added; it is the start index passed to
     * notifyItemRangeInserted.
     */
    private var lastListSize: Int = 0

    override fun getLayoutId(): Int = R.layout.activity_toutiao_news

    private lateinit var binding: ActivityToutiaoNewsBinding

    private fun initBinding() {
        binding = ActivityToutiaoNewsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        // This must run first, because every later step reads the lateinit binding.
        initBinding()
        binding.includeBlueHead.llRightShare.invisible()
        binding.includeBlueHead.tvHeadTitle.text = "头条资讯"
        initNewsRecycler()
        setRefresh()
        getNews()
    }


    private fun initNewsRecycler() {
        binding.recyclerView.vertical()
        newsAdapter = NewsAdapter(this, newsList)
        newsAdapter.isToutiao = true
        binding.recyclerView.adapter = newsAdapter
        newsAdapter.setPreLoadNumber(5) //设置预加载
        // For example, with totalCount 40 and 15 items per page, pages 0 and 1 bring currentCount
        // to 30, which is below 40, so page 2 is requested; that page brings it to 40 and
        // loadMoreEnd is called.
        val loadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
            // Posting the check to the view's message queue means it runs after the adapter's
            // load-more callback returns, not inside it.
            binding.recyclerView.post {
                if (currentCount >= totalCount) {
                    newsAdapter.loadMoreEnd()
                } else {
                    getNews()
                }
            }
        }
        newsAdapter.setOnLoadMoreListener(loadMoreListener, binding.recyclerView)

    }

    private fun setRefresh() {
        // The refresh layout only handles pull-to-refresh; paging is left to the adapter's
        // load-more listener.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            // Setting this to 0 makes the observer treat the next response as a first page, which
            // replaces the list and total.
            pageIndex = 0
            getNews()
        }
    }

    override fun onClick() {
        binding.includeBlueHead.llLeftBack.click {
            finish()
        }
    }

    override fun createObserver() {
        mViewModel.homeToutiao.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    // When a UserBean reports otherDeviceLogin 1, the user is sent to login and no
                    // list handling happens.
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                            return@observe
                        }
                    }
                    val toutiao = (it.data as ToutiaoBean)
                    lastListSize = newsList.size
                    // Only a first-page response updates totalCount.
                    if (pageIndex == 0) { // 获取第一页数据
                        totalCount = toutiao.total // 获取总条目数，用于加载更多时的判断
                        newsList.clear()
                        newsList.addAll(toutiao.hits)
                        binding.refreshLayout?.finishRefresh()
                        newsAdapter.notifyDataSetChanged()
                    } else { // 获取下一页数据
                        newsList.addAll(toutiao.hits)
                        newsAdapter.notifyItemRangeInserted(
                            lastListSize,
                            toutiao.hits.size
                        )
                    }
                    // The load-more listener compares this against totalCount to decide whether to
                    // stop.
                    currentCount = newsList.size
                    newsAdapter.loadMoreComplete()
                    // The index moves on only after a success, so a failed page is requested again
                    // with the same index.
                    pageIndex++


                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    // Both spinners stop, and loadMoreFail lets the user retry that page.
                    binding.refreshLayout.finishRefresh()
                    newsAdapter.loadMoreFail()
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    binding.refreshLayout.finishRefresh()
                    newsAdapter.loadMoreFail()
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }

            }
        }
    }

    private fun getNews() {
        // All parameters go as strings, and pageIndex starts at 0.
        val map = hashMapOf<String, String>()
        map["pageIndex"] = "$pageIndex"
        map["pageSize"] = pageSize
        map["recommend"] = ("yes")
        mViewModel.getHomeToutiao(map)
    }
}
