/*
 * Shows a paged list of book search hits. Each request goes through SearchVModel as a parameter
 * map built from the fragment arguments and the current state. initView reads the arguments, sets
 * up the recycler and pull-to-refresh, registers a LoadSir wrapper and starts the first request.
 * createObserver then turns each ViewState into updates to the list, the empty view and the
 * refresh layout. pageIndex is shared by the request builder and the observer: refresh and retry
 * reset it to 0, load-more increments it, and the observer uses it to choose between replacing and
 * appending.
 */
package com.fenvoza.coaledu.module.search.fragment

import android.view.View
import androidx.core.os.bundleOf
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
import com.fenvoza.coaledu.module.search.adapter.SearchBookAdapter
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

class SearchBookFragment : BaseLazyVMFragment<SearchVModel>(), SearchRequestable {

    companion object {
        /**
         * When moduleType is left empty, requests carry neither isFree nor moduleType.
         */
        fun newInstance(resType: String, word: String, moduleType: String = ""): SearchBookFragment {
            val fragment = SearchBookFragment()
            fragment.arguments = bundleOf("type" to resType, "word" to word, "moduleType" to moduleType)
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_recycler_list
    /**
     * Set in initViewBinding and cleared in onDestroyView, so the binding getter below throws if
     * it is read outside that window.
     */
    private var _binding: LayoutFragmentRecyclerListBinding? = null

    private lateinit var mAdapter: SearchBookAdapter
    /**
     * The adapter holds this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private var mList: ArrayList<Hit> = arrayListOf()

    private val binding get() = _binding!!
    private var _emptyBinding: LayoutEmptyDataBinding? = null
    private var loadService: LoadService<*>? = null
    /**
     * This is a fragment field that onDestroyView does not reset, so a recreated view gets no fade
     * and becomes opaque at once.
     */
    private var hasFirstShown = false

    var pageIndex = 0
    var pageSize = 20
    var type = ""
    var id = ""
    var searchWord = ""
    var moduleType = ""
    /**
     * If this is set to an empty string, getListData sends neither sort nor sortOrder.
     */
    var sortType = "publishDate"

    override fun initView() {
        _emptyBinding = binding.llEmptyData
        type = arguments?.getString("type") ?: ""
        searchWord = arguments?.getString("word") ?: ""
        moduleType = arguments?.getString("moduleType") ?: ""
        initRecycler()
        setRefresh()
        // The LoadSir retry callback restarts from page 0.
        loadService = LoadSir.getDefault().register(binding.refreshLayout) {
            pageIndex = 0
            getListData()
        }
        loadService?.showCallback(LoadingCallback::class.java)
        // Stays transparent until showContent runs after the first Success, Fail or Error.
        binding.refreshLayout.alpha = 0f
        getListData()

        eventBusRegister(this)
    }

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentRecyclerListBinding.bind(view)
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // After page 0 has filled 20 rows, pulling up requests pageIndex 1. The page number is
            // raised before the request is sent.
            pageIndex++
            getListData()
        }
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = SearchBookAdapter(requireContext(), mList)
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * Example: searchWord "a b", type "book", the default sort and moduleType "Publish" give query
     * "a+b" (form encoding turns the space into +), pageIndex "0", pageSize "20", sort
     * "publishDate", sortOrder "desc" and isFree "1".
     */
    private fun getListData() {
        val params = hashMapOf<String, String>(
            "query" to URLEncoder.encode(searchWord),
            "type" to type,
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        if (sortType.isNotEmpty()) {
            params["sort"] = sortType
            params["sortOrder"] = "desc"
        }
        // "Publish" sends isFree=1 in place of moduleType. Any other non-empty value is passed
        // through as moduleType.
        if (moduleType == "Publish") {
            params["isFree"] = "1"
        } else if (moduleType.isNotEmpty()) {
            params["moduleType"] = moduleType
        }
        mViewModel.getSearchResult(params)
    }

    override fun createObserver() {
        mViewModel.mSearch.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    val bean = state.data
                    // The loading callback is cleared before the hits are checked, so an empty
                    // result also removes the LoadSir layer.
                    showContent()
                    // On page 0, empty hits clear the list and show the empty layout. On a later
                    // page the rows already shown stay. In both cases load-more is then marked as
                    // having no more data.
                    if (bean.hits.isNullOrEmpty()) {
                        // 空数据
                        if (pageIndex == 0) {
                            binding.recyclerView.gone()
                            _emptyBinding?.root?.visible()
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        }
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.recyclerView.visible()
                        _emptyBinding?.root?.gone()
                        if (pageIndex == 0) {
                            mList.clear()
                            mList.addAll(bean.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(bean.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // A short page ends paging: with pageSize 20, 12 hits marks no more data.
                        // A full page of 20 re-enables load-more, which undoes an earlier
                        // no-more-data state.
                        if (bean.hits.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    }
                }

                is ViewState.Empty -> {
                }

                is ViewState.Fail -> {
                    // Fail and Error both step paging back and stop the refresh indicators. Empty
                    // and unmatched states change nothing.
                    onRequestFailed()
                    toast(state.data.message)
                }

                is ViewState.Error -> {
                    onRequestFailed()
                    toast(state.error.errorMsg)
                }

                is ViewState.TokenError -> {
                    // TokenError does not call onRequestFailed, so pageIndex and the refresh
                    // layout keep their current state.
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {

                }
            }
        }
    }

    override fun onClick() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any method that reaches binding throws; forceShowLoading checks _binding
        // first for that reason.
        _binding = null
        _emptyBinding = null
    }

    /**
     * Starts again from page 0 and keeps the current sortType.
     */
    override fun executeSearch(searchWord: String) {
        this.searchWord = searchWord
        pageIndex = 0
        getListData()
    }

    /**
     * Only stores the key. It takes effect on the next request, whether from refresh, a search
     * call or an event.
     */
    override fun applySort(sortType: String) {
        this.sortType = sortType
    }

    /**
     * Returns with nothing done while there is no view or before LoadSir is registered. Otherwise
     * it repeats the start sequence from initView: loading callback, transparent list and a fetch
     * of page 0.
     */
    override fun forceShowLoading() {
        if (_binding == null) return
        val service = loadService ?: return
        service.showCallback(LoadingCallback::class.java)
        binding.refreshLayout.alpha = 0f
        pageIndex = 0
        getListData()
    }

    /**
     * These subscriptions are sticky, so an event posted before eventBusRegister in initView is
     * delivered on registration. That can start a second request after the one in initView.
     * searchWord is always stored, but a refetch from page 0 happens only for EventCode.SEARCH.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(baseEvent: SearchEvent) {
        searchWord = baseEvent.searchWord
        if (baseEvent.eventType == EventCode.SEARCH) {
            pageIndex = 0
            getListData()
        }
    }

    /**
     * The sort key is always stored, and it refetches only for EventCode.SEARCH.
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
        // Registration lasts from initView to onDestroy, so it outlives the view between
        // onDestroyView and onDestroy.
        eventBusUnregister(this)
        super.onDestroy()
    }

    private fun onRequestFailed() {
        // A failed later page steps pageIndex back, so the next load-more asks for it again.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        // Both finish calls run, because this method is not told whether a refresh or a load-more
        // failed.
        binding.refreshLayout.finishLoadMore()
        showContent()
    }

    private fun showContent() {
        loadService?.showCallback(SuccessCallback::class.java)
        // Only the first result fades in, over 180 ms. Later results become opaque at
        // once.
        if (!hasFirstShown) {
            hasFirstShown = true
            binding.refreshLayout.animate().alpha(1f).setDuration(180).start()
        } else {
            binding.refreshLayout.alpha = 1f
        }
    }

}
