/*
 * Shows search hits for a word as a paged list that can be filtered and sorted. The filter fields
 * (masterCode, signStatusCode), the sort fields and searchWord are shared state: the filter popup,
 * the sort headers and a sticky SearchEvent change them and call refreshList, which resets to page
 * 0 and sends every field to SearchVModel.getSearchResult. The mSearch observer uses pageIndex to
 * replace or extend mList and to close the matching refresh gesture. The view bindings live from
 * initView to onDestroyView, while the EventBus registration lasts from initView to onDestroy.
 */
package com.fenvoza.coaledu.module.search.fragment

import android.os.Bundle
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.bean.SearchEvent
import com.fenvoza.coaledu.databinding.LayoutFragmentSkillRecyclerListF8bg12paddingBinding
import com.fenvoza.coaledu.databinding.LayoutSkillFilterCourseBinding
import com.fenvoza.coaledu.databinding.LayoutSkillSearchEmptyDataBinding
import com.fenvoza.coaledu.module.search.adapter.SkillSearchSpecialAdapter
import com.fenvoza.coaledu.viewmodel.SearchVModel
import com.fenvoza.coaledu.widget.pop.BottomCatalogFilterPop
import com.fenvoza.coaledu.widget.pop.SkillFilterEnum
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.drawRight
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

/**
 * 技能搜索-专题列表: the special hits for the search word, filtered by sign-up status and catalog
 * and sorted by the four headers, as the skill special list does.
 */
class SkillSearchSpecialFragment : BaseLazyVMFragment<SearchVModel>() {
    var pageIndex = 0
    var pageSize = 20
    var type = ""
    var searchWord = ""
    var masterCode = ""
    var signStatusCode = ""
    /**
     * sort holds a field name and sortOrder holds "", "asc" or "desc". Both are empty when no
     * header is active.
     */
    private var sort = ""
    private var sortOrder = ""
    private val mList = ArrayList<Hit>()
    private lateinit var mAdapter: SkillSearchSpecialAdapter

    private var _binding: LayoutFragmentSkillRecyclerListF8bg12paddingBinding? = null
    /**
     * Valid only between initView and onDestroyView. Reading it outside that span throws, because
     * of the non-null assertion.
     */
    private val binding get() = _binding!!
    private var _emptyBinding: LayoutSkillSearchEmptyDataBinding? = null
    private var _filterBinding: LayoutSkillFilterCourseBinding? = null

    override fun getLayoutId(): Int = R.layout.layout_fragment_skill_recycler_list_f8bg_12padding

    override fun initView() {
        _binding = LayoutFragmentSkillRecyclerListF8bg12paddingBinding.bind(requireView())
        // The empty view and the filter header are both found by id inside the root layout, and
        // each gets its own binding.
        _emptyBinding = LayoutSkillSearchEmptyDataBinding.bind(binding.root.findViewById(R.id.llEmptyData))
        _filterBinding = LayoutSkillFilterCourseBinding.bind(binding.root.findViewById(R.id.layoutSkillFilterCourse))
        _filterBinding?.txtCount?.text = "报名人数"
        type = arguments?.getString("type") ?: ""
        searchWord = arguments?.getString("word") ?: ""
        mAdapter = SkillSearchSpecialAdapter(requireContext(), mList)
        binding.recyclerView.vertical().adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener { refreshList() }
        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            getListData()
        }
        // The first request uses the word from the arguments. Registering right after delivers any
        // sticky SearchEvent, which replaces searchWord; if the event type is SEARCH, it also
        // sends a second page-0 request.
        getListData()
        eventBusRegister(this)
    }

    private fun finishLoadOnFailure() {
        // Undoes the step made by load-more so that a retry asks for the same page; page 0 stays
        // at 0.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun getListData() {
        // The word is URL-encoded with the platform default charset. Empty filter and sort values
        // are still sent as empty strings.
        mViewModel.getSearchResult(
            hashMapOf(
                "q" to URLEncoder.encode(searchWord), "type" to type, "isSkillMaster" to "1",
                "pageIndex" to pageIndex.toString(), "pageSize" to pageSize.toString(),
                "masterCode" to masterCode, "signStatusCode" to signStatusCode,
                "sortOrder" to sortOrder, "sort" to sort
            )
        )
    }

    fun refreshList() {
        pageIndex = 0
        getListData()
    }

    override fun createObserver() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, which is
        // also when the bindings are cleared.
        mViewModel.mSearch.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Success -> {
                    val hits = state.data.hits ?: listOf()
                    // Page 0 replaces the list; a later page appends, and an empty later page only
                    // ends load-more.
                    if (pageIndex == 0) mList.clear()
                    mList.addAll(hits)
                    mAdapter.notifyDataSetChanged()
                    if (mList.isEmpty()) {
                        binding.recyclerView.gone()
                        _emptyBinding?.root?.visible()
                    } else {
                        binding.recyclerView.visible()
                        _emptyBinding?.root?.gone()
                    }
                    // Closes only the gesture that matches the page: refresh for page 0, load-more
                    // otherwise.
                    if (pageIndex == 0) binding.refreshLayout.finishRefresh() else binding.refreshLayout.finishLoadMore()
                    // For example, 20 hits keep load-more open, while 12 hits mark the list as
                    // having no more data.
                    if (hits.size < pageSize) binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    else binding.refreshLayout.setNoMoreData(false)
                }
                is ViewState.Fail -> {
                    toast(state.data.message)
                    finishLoadOnFailure()
                }
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                    finishLoadOnFailure()
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
    }

    override fun onClick() {
        // Without a filter binding, no header or filter listeners are installed.
        val filter = _filterBinding ?: return
        filter.lFilter.click {
            XPopup.Builder(requireContext()).asCustom(
                BottomCatalogFilterPop(requireContext(), signStatusCode, masterCode, SkillFilterEnum.SPECIAL.type)
                    .listener {
                        onItemClick { orderType, code, _ ->
                            signStatusCode = orderType
                            masterCode = code
                            refreshList()
                            // The purple icon shows whenever at least one of the two filters is
                            // set.
                            filter.ivFilter.setImageResource(
                                if (masterCode.isEmpty() && signStatusCode.isEmpty()) R.mipmap.ico_skill_filter
                                else R.mipmap.ico_skill_filter_purple
                            )
                        }
                    }).show()
        }
        // Each header view is paired with the field name that is sent as "sort".
        val headers = listOf(filter.tRate to "PraiseCount", filter.txtCount to "BuyPersonCount",
            filter.tView to "ViewCount", filter.txtTime to "PublishTime")
        // Every header receives the full list of header views, so a click can reset the arrows on
        // the others.
        headers.forEach { (view, field) -> view.click { cycleSort(view, field, headers.map { it.first }) } }
    }

    /**
     * A header steps "" -> asc -> desc -> "" (no sort); another header starts again at asc and the
     * other arrows go back to the default icon.
     */
    private fun cycleSort(view: TextView, field: String, all: List<TextView>) {
        // Moving to a different header clears the order, so that header starts again at asc.
        if (sort != field) sortOrder = ""
        sort = field
        all.filter { it !== view }.forEach { it.drawRight(R.mipmap.ico_skill_sort_default) }
        // For example, three taps on tRate send PraiseCount asc, then PraiseCount desc, then an
        // empty sort and order.
        when (sortOrder) {
            "" -> { sortOrder = "asc"; view.drawRight(R.mipmap.ico_skill_sort_dsc) }
            "asc" -> { sortOrder = "desc"; view.drawRight(R.mipmap.ico_skill_sort_asc) }
            else -> { sortOrder = ""; sort = ""; view.drawRight(R.mipmap.ico_skill_sort_default) }
        }
        // Every tap reloads from page 0 with the new sort.
        refreshList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bindings are dropped with the view, while the EventBus registration stays until
        // onDestroy.
        _binding = null
        _emptyBinding = null
        _filterBinding = null
    }

    /** Sticky: the last search word arrives on registering; type EventCode.SEARCH reloads page 0. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(baseEvent: SearchEvent) {
        // The word is always replaced, even when the event type is not SEARCH, so the next refresh
        // or page uses it.
        searchWord = baseEvent.searchWord
        if (baseEvent.eventType == EventCode.SEARCH) refreshList()
    }

    override fun onDestroy() {
        // Unregisters before the superclass teardown, which pairs with the registration made in
        // initView.
        eventBusUnregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Stores the values that initView reads back as "type" and "word".
         */
        fun newInstance(resType: String, word: String): SkillSearchSpecialFragment {
            val fragment = SkillSearchSpecialFragment()
            fragment.arguments = Bundle().apply {
                putString("type", resType)
                putString("word", word)
            }
            return fragment
        }
    }
}
