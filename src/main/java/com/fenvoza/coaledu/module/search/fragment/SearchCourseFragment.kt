/*
 * Shows paged course search results for one keyword, type and module filter in a pull-to-refresh
 * list. getListData builds a request from the fragment's fields and sends it through the view
 * model. The mSearch observer then either replaces the list (first page) or appends to it, and it
 * switches the empty layout and the no-more-data state. pageIndex is the state shared by all
 * callers: refresh, load-more, retry, events and the SearchRequestable methods each reset or
 * advance it before calling getListData, and the observer reads it to choose replace or append.
 * The LoadSir page is registered in initView, so forceShowLoading does nothing before then.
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
import com.fenvoza.coaledu.module.search.adapter.SearchCourseAdapter
import com.fenvoza.coaledu.viewmodel.SearchVModel
import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.showEmptyData
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import java.net.URLEncoder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 搜索结果-课程列表
 */
class SearchCourseFragment : BaseLazyVMFragment<SearchVModel>(), SearchRequestable {

    private var _binding: LayoutFragmentRecyclerListBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding; safeBinding is the null-tolerant
     * path.
     */
    private val binding get() = _binding!!

    /** 空数据提示布局 layout_empty_data */
    private var _emptyBinding: LayoutEmptyDataBinding? = null

    /** 绑定存在时才执行 block */
    private inline fun safeBinding(block: (LayoutFragmentRecyclerListBinding) -> Unit) {
        _binding?.let(block)
    }

    /**
     * 0 means the first page; the observer reads it when the response arrives to decide between
     * replacing and appending.
     */
    var pageIndex = 0  // 用于刷新和加载更多
    private val mList: ArrayList<Hit> = arrayListOf()
    private lateinit var mAdapter: SearchCourseAdapter
    /**
     * Also the threshold for paging: a response with fewer hits than this marks the list as having
     * no more data.
     */
    var pageSize = 20
    var id = ""
    var type = ""  // 请求参数 type
    var searchWord = ""
    /** 模块类型：Publish 时只查免费内容，其余非空值作为 moduleType 参数 */
    var moduleType = ""
    /**
     * A non-empty value is sent as "sort" with "sortOrder" desc; an empty string leaves out both
     * parameters.
     */
    var sortType = "publishDate"
    /** 是否已显示过内容：仅首次用淡入 */
    private var hasFirstShown = false

    /** 加载动画与成功页控制（在 initView 中注册，刷新时只 show 加载页、不重复 register） */
    private var loadService: LoadService<*>? = null
    override fun getLayoutId() = R.layout.layout_fragment_recycler_list

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListBinding.bind(view)
    }

    override fun initView() {
        // The empty layout is part of the list layout, and this reference is cleared together with
        // the binding in onDestroyView.
        _emptyBinding = binding.llEmptyData
        //初始化type
        type = arguments?.getString("type") ?: ""
        //初始化搜索关键字
        searchWord = arguments?.getString("word") ?: ""
        // Missing arguments fall back to empty strings, which getListData treats as no module
        // filter.
        moduleType = arguments?.getString("moduleType") ?: ""
        //初始化数据列表
        initRecycler()
        //初始化下拉刷新以及上拉加载
        setRefresh()
        // 在 refreshLayout 上注册 LoadSir，重试时从第一页重新加载
        loadService =
            LoadSir.getDefault().register(binding.refreshLayout) {
                // Retry resets to the first page so that a failed first load starts over and
                // replaces the list.
                pageIndex = 0
                getListData()
            }.also { it.showCallback(LoadingCallback::class.java) }
        //请求数据：先 alpha=0，等数据回来成功再淡入
        binding.refreshLayout.alpha = 0f
        // The request goes out before EventBus registration, so a sticky SearchEvent or
        // SearchSortEvent with EventCode.SEARCH delivered on register can send a second first-page
        // request straight away.
        getListData()
        eventBusRegister(this)  // 注册 EventBus
    }

    override fun onClick() {
    }

    private fun setRefresh() {
        //1.下拉刷新，派发请求刷新数据
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        //2.上拉加载，派发请求加载更多数据
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request; onRequestFailed steps it back if the
            // request fails.
            pageIndex++
            getListData()
        }
    }

    // 初始化数据列表 list
    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = SearchCourseAdapter(requireContext(), mList)
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * 关键字搜索
     */
    private fun getListData() {
        // The single-argument URLEncoder.encode uses the platform default charset, and a space
        // becomes "+", so "a b" is sent as "a+b".
        val map = hashMapOf(
            "query" to URLEncoder.encode(searchWord),
            "type" to type,
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        if (sortType.isNotEmpty()) {
            map["sort"] = sortType
            map["sortOrder"] = "desc"
        }
        // Publish 只查免费内容，其余非空 moduleType 作为过滤参数
        if (moduleType == "Publish"){
            map["isFree"] = "1"
        }else if (moduleType.isNotEmpty()){
            map["moduleType"] = moduleType
        }
        mViewModel.getSearchResult(map)
    }

    override fun createObserver() {
        //获取搜索结果列表状态订阅
        mViewModel.mSearch.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    val data = state.data
                    showContent()
                    // Null hits and an empty list both take the else branch.
                    if (!data.hits.isNullOrEmpty()) {
                        binding.recyclerView.visible()
                        _emptyBinding?.root?.gone()
                        if (pageIndex == 0) {
                            //成功
                            mList.clear()
                            mList.addAll(data.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(data.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        //返回数量不足一页时标记没有更多数据
                        if (data.hits.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        //搜索结果为空显示空数据布局
                        if (pageIndex == 0) {
                            binding.recyclerView.gone()
                            _emptyBinding?.root?.showEmptyData("暂无搜索内容")
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        }
                        //没有更多数据了
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    // Called before the toast so the page index and the refresh indicators are
                    // restored even when the message is empty.
                    onRequestFailed()
                    toast(state.data.message)
                }
                is ViewState.Error -> {
                    onRequestFailed()
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    // This branch neither finishes the refresh indicators nor hides the loading
                    // page.
                    ActivityManager.getInstance().toLogin()
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only view references are dropped; pageIndex, mList and the search fields survive if the
        // view is recreated.
        _binding = null
        _emptyBinding = null
    }

    /**
     * Unlike forceShowLoading, this does not show the loading page or hide the list first.
     */
    override fun executeSearch(searchWord: String) {
        this.searchWord = searchWord
        pageIndex = 0
        getListData()
    }

    /**
     * 应用排序类型：只更新 [sortType]，不立即请求。
     */
    override fun applySort(sortType: String) {
        // Takes effect on the next getListData call from any entry point.
        this.sortType = sortType
    }

    /**
     * 立即显示 LoadSir 加载页，并用 alpha=0 隐藏底层内容，再从第一页请求数据。
     */
    override fun forceShowLoading() {
        // Returns before initView has run or after onDestroyView, when there is no view to cover.
        if (_binding == null) return
        val service = loadService ?: return
        service.showCallback(LoadingCallback::class.java)
        binding.refreshLayout.alpha = 0f
        pageIndex = 0
        getListData()
    }

    /** 处理搜索请求事件 */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: SearchEvent) {
        // The word is stored for every event, but only EventCode.SEARCH fetches. Other types just
        // prepare the next request.
        searchWord = baseEvent.searchWord
        if (baseEvent.eventType == EventCode.SEARCH) {
            pageIndex = 0
            getListData()
        }
    }

    /**
     * 处理排序切换：更新 [sortType]；仅当 eventType == EventCode.SEARCH 时才立即拉取。
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSortEvent(event: SearchSortEvent) {
        // Because the subscription is sticky, the last sort event posted before registration is
        // applied as soon as the fragment registers.
        sortType = event.sortType
        if (event.eventType == EventCode.SEARCH) {
            pageIndex = 0
            getListData()
        }
    }

    override fun onDestroy() {
        // Unregistered in onDestroy rather than onDestroyView, so events can still arrive between
        // the two.
        eventBusUnregister(this)
        super.onDestroy()
    }

    /** 显示加载成功页，并仅首次用淡入过渡 */
    private fun onRequestFailed() {
        // A failed later page steps pageIndex back, so the next load-more asks for it again.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        // Both are finished because the failed request may have come from either gesture.
        binding.refreshLayout.finishLoadMore()
        // Replaces the loading page so the earlier list, or the empty refresh layout, is shown
        // again after a failure.
        showContent()
    }

    private fun showContent() {
        loadService?.showCallback(SuccessCallback::class.java)
        if (!hasFirstShown) {
            hasFirstShown = true
            // The fade runs for 180 ms, once per fragment instance. Later results set alpha
            // directly, which also undoes the alpha 0 set by forceShowLoading.
            binding.refreshLayout.animate().alpha(1f).setDuration(180).start()
        } else {
            binding.refreshLayout.alpha = 1f
        }
    }

    /**
     * 工厂方法：创建实例并通过 arguments 传入 type、word、moduleType。
     */
    companion object {
        /**
         * moduleType defaults to an empty string, meaning no module filter; all three values are
         * read back in initView.
         */
        fun newInstance(resType: String, word: String, moduleType: String = ""): SearchCourseFragment {
            val fragment = SearchCourseFragment()
            val bundle = Bundle()
            bundle.putString("type", resType)
            bundle.putString("word", word)
            bundle.putString("moduleType", moduleType)
            fragment.arguments = bundle
            return fragment
        }
    }

}
