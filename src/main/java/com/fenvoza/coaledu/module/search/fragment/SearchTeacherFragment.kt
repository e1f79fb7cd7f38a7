/*
 * Shows teacher search results as a paged pull-to-refresh list. `newInstance` stores the type,
 * word and module type as arguments, and `initView` reads them back. `initView` then binds the
 * view, puts a LoadSir loading screen over the refresh layout and requests the first page. Each
 * request is built in `getListData` and sent to the view model. `createObserver` gets the result
 * state and either replaces or appends to `mList`, depending on `pageIndex`. `pageIndex` is shared
 * state: refresh, retry, new searches and SEARCH events reset it to 0, load-more raises it, and a
 * failure rolls it back.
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
import com.fenvoza.coaledu.bean.ToutiaoBean
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListBinding
import com.fenvoza.coaledu.module.search.adapter.SearchTeacherAdapter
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

/**
 * 搜索结果 - 师资
 */
class SearchTeacherFragment : BaseLazyVMFragment<SearchVModel>(), SearchRequestable {

    /**
     * Set to null in `onDestroyView`, so `binding` throws after the view is torn down. Code that
     * can run later should test `_binding` first, as `forceShowLoading` does.
     */
    private var _binding: LayoutFragmentRecyclerListBinding? = null
    private val binding get() = _binding!!
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    /**
     * Only the first reveal of the list fades in; later reveals set the alpha directly.
     */
    private var hasFirstShown = false
    private var loadService: LoadService<*>? = null

    private lateinit var mAdapter: SearchTeacherAdapter
    /**
     * Zero-based page number. When it is 0, results replace the list; when it is above 0, they are
     * appended.
     */
    var pageIndex = 0
    /**
     * The adapter holds this same list, which is changed in place and then announced with
     * `notifyDataSetChanged`.
     */
    private val mList = arrayListOf<Hit>()
    /**
     * Also marks the last page: a page with fewer hits than this ends load-more.
     */
    var pageSize = 20
    // Getter renamed so it does not clash with Fragment.getId()
    @get:JvmName("getId_2")
    var id = ""
    var type = ""
    var searchWord = ""
    var moduleType = ""
    /**
     * An empty value leaves out both `sort` and `sortOrder`.
     */
    var sortType = "publishDate"

    /**
     * Runs the block only while a binding exists; after `onDestroyView` it does nothing.
     */
    private inline fun safeBinding(block: LayoutFragmentRecyclerListBinding.() -> Unit) {
        _binding?.block()
    }

    companion object {
        /**
         * With an empty `moduleType`, no module filter is sent.
         */
        fun newInstance(resType: String, word: String, moduleType: String = ""): SearchTeacherFragment {
            val fragment = SearchTeacherFragment()
            val args = Bundle()
            args.putString("type", resType)
            args.putString("word", word)
            args.putString("moduleType", moduleType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.layout_fragment_recycler_list

    override fun initView() {
        // Binds to the view already inflated from `getLayoutId`, so this needs `requireView` to
        // succeed.
        _binding = LayoutFragmentRecyclerListBinding.bind(requireView())
        _emptyBinding = binding.llEmptyData
        type = arguments?.getString("type") ?: ""
        searchWord = arguments?.getString("word") ?: ""
        moduleType = arguments?.getString("moduleType") ?: ""
        initRecycler()
        setRefresh()
        // LoadSir's retry action starts again from the first page.
        loadService = LoadSir.getDefault().register(binding.refreshLayout) { 
            pageIndex = 0
            getListData()
        }
        loadService?.showCallback(LoadingCallback::class.java)
        // The list stays invisible behind the loading screen until `showContent` reveals it.
        binding.refreshLayout?.setAlpha(0f)
        getListData()
        // Sticky events are delivered when the fragment registers. A stored SEARCH event therefore
        // sends a second page-0 request right after the one above.
        eventBusRegister()
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request; `finishLoadOnFailure` undoes it if the request fails.
            pageIndex++
            getListData()
        }
    }

    private fun finishLoadOnFailure() {
        showContent()
        // For example, a load-more that moved the index from 2 to 3 and failed puts it back to 2,
        // so the next load-more asks for page 3 again.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = SearchTeacherAdapter(requireContext(), mList)
        binding.recyclerView.adapter = mAdapter
    }

    private fun getListData() {
        // Only the search word is URL-encoded; the other values go in unchanged.
        val map = hashMapOf(
            "query" to URLEncoder.encode(searchWord),
            "type" to type,
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        if (sortType.isNotEmpty()){
            map["sort"] = sortType
            map["sortOrder"] = "desc"
        }
        // "Publish" sends `isFree=1` and no `moduleType`. Any other non-empty value, such as
        // "Course", is sent as `moduleType`. An empty value sends neither key.
        if (moduleType == "Publish"){
            map["isFree"] = "1"
        }else if(moduleType.isNotEmpty())
            map["moduleType"] = moduleType
        mViewModel.getSearchResult(map)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment instance can outlive its view.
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

    /**
     * Stores the sort only; it is used by the next request.
     */
    override fun applySort(sortType: String) {
        this.sortType = sortType
    }

    override fun forceShowLoading() {
        // Returns without doing anything if the view is gone or LoadSir was never registered.
        if (_binding == null) return
        val service = loadService ?: return
        service.showCallback(LoadingCallback::class.java)
        binding.refreshLayout.setAlpha(0f)
        pageIndex = 0
        getListData()
    }

    /**
     * Because the event is sticky, the last posted one is delivered on registering. Only
     * EventCode.SEARCH reloads; other types just store the word for the next request.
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
        // Like `onMessageEvent`: the sort is always stored, but only a SEARCH event reloads from
        // page 0.
        sortType = event.sortType
        if (event.eventType == EventCode.SEARCH) {
            pageIndex = 0
            getListData()
        }
    }

    override fun onDestroy() {
        // Unregisters before `super.onDestroy`, so no events reach the fragment during teardown.
        eventBusUnregister()
        super.onDestroy()
    }

    private fun showContent() {
        loadService?.showCallback(SuccessCallback::class.java)
        if (!hasFirstShown) {
            hasFirstShown = true
            // A fade of 180 ms.
            binding.refreshLayout.animate().alpha(1f).setDuration(180L).start()
        } else {
            binding.refreshLayout.setAlpha(1f)
        }
    }

    override fun createObserver() {
        mViewModel.mSearch.observe(viewLifecycleOwner) { resultState ->
            when (resultState) {
                is ViewState.Success -> {
                    val result = resultState.data
                    showContent()
                    if (!result.hits.isNullOrEmpty()) {
                        binding.recyclerView.visible()
                        _emptyBinding?.root?.gone()
                        // Page 0 replaces the list and ends the refresh; later pages append and
                        // end the load-more.
                        if (pageIndex == 0) {
                            mList.clear()
                            mList.addAll(result.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        } else {
                            mList.addAll(result.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishLoadMore()
                        }
                        // For example, with a page size of 20, a page of 20 hits keeps load-more
                        // enabled, while a page of 13 turns it off.
                        if (result.hits.size < pageSize) {
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout?.setNoMoreData(false)
                        }
                    } else {
                        // An empty first page shows the empty layout and clears the list. An empty
                        // later page keeps the list already shown and only turns off load-more.
                        if (pageIndex == 0) {
                            binding.recyclerView.gone()
                            _emptyBinding?.root?.visible()
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        }
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.Fail -> {
                    toast(resultState.data.message)
                    finishLoadOnFailure()
                }
                is ViewState.Error -> {
                    toast(resultState.error.errorMsg)
                    finishLoadOnFailure()
                }
                is ViewState.TokenError -> {
                    toast(resultState.message)
                    // Goes to the login screen; neither `pageIndex` nor the refresh state is
                    // touched on this path.
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
    }
}
