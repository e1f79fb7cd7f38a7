/*
 * Shows paged search results for live items and lets the user filter and sort them. Every request
 * goes through getListData, which builds a query map from the fragment's fields: pageIndex,
 * searchWord, type, sort, sortOrder, masterCode and liveStatusCode. It passes that map to
 * mViewModel.getSearchResult. The replies come back through mSearch, observed in createObserver.
 * There the value of pageIndex at that moment decides whether mList is replaced or appended to.
 * Pull-to-refresh, load-more, the sort headers, the filter popup and sticky SearchEvents change
 * those fields before asking for a page.
 */
package com.fenvoza.coaledu.module.search.fragment

import android.os.Bundle
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.bean.SearchEvent
import com.fenvoza.coaledu.databinding.LayoutFragmentSkillRecyclerListF8bg12paddingBinding
import com.fenvoza.coaledu.databinding.LayoutSkillFilterCourseBinding
import com.fenvoza.coaledu.databinding.LayoutSkillSearchEmptyDataBinding
import com.fenvoza.coaledu.module.search.adapter.SkillSearchLivingListAdapter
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
import java.net.URLEncoder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 技能搜索-直播列表
 */
class SkillSearchLivingFragment: BaseLazyVMFragment<SearchVModel>() {
    /**
     * Zero-based page number. Page 0 replaces the list and any higher page appends to it.
     * Load-more raises it before sending, and a failed reply lowers it again.
     */
    var pageIndex = 0
    private lateinit var mAdapter: SkillSearchLivingListAdapter
    /**
     * Filled in place and followed by notifyDataSetChanged rather than being swapped for a new
     * list.
     */
    private var mList = ArrayList<Hit>()
    /**
     * A reply with fewer hits than this marks the last page.
     */
    var pageSize=20
    var id = ""
    var type = ""
    var searchWord = ""
    var masterCode = ""
    /**
     * Sort key: praiseCount, studyCount, viewCount, publishDate, or empty for no sort. Only
     * resetFilter and the third tap of a sort header change it.
     */
    private var sort = ""
    /**
     * Cycles from empty to "asc" to "desc" and back to empty. It is cleared whenever another sort
     * key is chosen.
     */
    private var sortOrder = ""
    /**
     * Set together with masterCode from the filter popup. The filter icon is shown plain only
     * while both are empty.
     */
    var liveStatusCode = ""

    private var _binding: LayoutFragmentSkillRecyclerListF8bg12paddingBinding?=null
    /**
     * Valid only between initView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var _emptyBinding: LayoutSkillSearchEmptyDataBinding? =null
    var _filterBinding: LayoutSkillFilterCourseBinding? = null

    override fun initView() {
        // Uses requireView(), so this must run after the fragment's view exists.
        _binding = LayoutFragmentSkillRecyclerListF8bg12paddingBinding.bind(requireView())
        _emptyBinding = LayoutSkillSearchEmptyDataBinding.bind(binding.root.findViewById(R.id.llEmptyData))
        _filterBinding = LayoutSkillFilterCourseBinding.bind(binding.root.findViewById(R.id.layoutSkillFilterCourse))
        // Missing arguments become empty strings, so the request map never gets null values.
        type = arguments?.getString("type") ?: ""
        searchWord = arguments?.getString("word") ?: ""
        initRecycler()
        setRefresh()
        // This first request is sent before the EventBus registration below. A sticky event with
        // type EventCode.SEARCH then triggers a second request for page 0.
        getListData()
        eventBusRegister(this)
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request. finishLoadOnFailure undoes it if the request fails.
            pageIndex++
            getListData()
        }
    }

    private fun finishLoadOnFailure() {
        // Undoes the load-more increment so the next load-more asks for the same page again. For
        // example, page 2 fails, pageIndex goes back to 1, and the next load-more requests 2
        // again. The guard keeps a failed page-0 refresh at 0.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun initRecycler() {
        binding.recyclerView?.apply {
            mAdapter = SkillSearchLivingListAdapter(requireContext(),mList)
            vertical(this,2).adapter = mAdapter
        }
    }

    private fun getListData() {
        val map = hashMapOf<String,String>()
        // Only the search word is URL-encoded. Empty filter and sort values are still sent as
        // empty strings.
        map["q"] = URLEncoder.encode(searchWord)
        map["type"] = type
        map["isSkillMaster"] = "1"
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        map["masterCode"] = masterCode
        map["sortOrder"] = sortOrder
        map["sort"] = sort
        map["liveStatusCode"] = liveStatusCode
        // There is no per-request tracking. Whatever pageIndex holds when the reply arrives
        // decides between replace and append.
        mViewModel.getSearchResult(map)
    }

    /**
     * Public entry point that restarts from the first page with the current word, filters and
     * sort.
     */
    fun refreshList() {
        pageIndex = 0
        getListData()
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_skill_recycler_list_f8bg_12padding

    override fun createObserver() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and start again
        // for a new view.
        mViewModel.mSearch.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    // Same cleanup as the Error branch: show the message, then roll back the page
                    // and stop both spinners.
                    toast(state.data.message)
                    finishLoadOnFailure()
                }
                is ViewState.Success -> {
                    val data = state.data
                    // hits can be null, which is handled the same as an empty list.
                    if (data.hits!=null&&data.hits.isNotEmpty()) {
                        binding.recyclerView.visible()
                        _emptyBinding?.root?.gone()
                        // Page 0 replaces the whole list and ends the refresh spinner. Later pages
                        // append and end the load-more spinner.
                        if (pageIndex == 0) {
                            mList.clear()
                            mList.addAll(data.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        } else {
                            mList.addAll(data.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishLoadMore()
                        }
                        // With pageSize 20, a reply of 13 hits ends paging. A full reply of 20
                        // turns load-more back on after an earlier end.
                        if (data.hits.size<pageSize){
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        }else{
                            binding.refreshLayout?.setNoMoreData(false)
                        }
                    } else {
                        // An empty first page shows the empty-data view and clears the list. An
                        // empty later page keeps the existing rows and only stops further loading.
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
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                    finishLoadOnFailure()
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    // A token failure shows the message and sends the user to login instead of
                    // finishing the spinners.
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops all three bindings so no views are held after the view is gone. Any later use of
        // binding would throw.
        _binding = null
        _emptyBinding = null
        _filterBinding = null
    }

    override fun onClick() {
        // 直播状态
        _filterBinding?.lFilter?.click{
            // Opens with the current liveStatusCode and masterCode so the popup can show them as
            // selected.
            XPopup.Builder(requireContext()).asCustom(
                BottomCatalogFilterPop(requireContext(), liveStatusCode, masterCode, SkillFilterEnum.LIVE.type)
                    .listener {
                        // The popup's orderType becomes liveStatusCode and its code becomes
                        // masterCode. The list then reloads from page 0.
                        onItemClick { orderType: String, code: String, name: String ->
                            liveStatusCode = orderType
                            masterCode = code
                            refreshList()
                            // The icon turns purple when at least one of the two filters is set.
                            if (masterCode.isEmpty() && liveStatusCode.isEmpty()) {
                                _filterBinding?.ivFilter?.setImageResource(R.mipmap.ico_skill_filter)
                            } else {
                                _filterBinding?.ivFilter?.setImageResource(R.mipmap.ico_skill_filter_purple)
                            }
                        }
                    }).show()
        }
        // 评分
        _filterBinding?.tRate?.click {
            // resetFilter runs first. Switching here from another column clears sortOrder, so this
            // column starts at asc. For example, with viewCount desc, tapping here gives
            // praiseCount asc, then praiseCount desc, then no sort.
            resetFilter(0)
            if (sortOrder.isEmpty()){
                sortOrder="asc"
                _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_dsc)
            }else if (sortOrder=="asc"){
                sortOrder="desc"
                _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_asc)
            }else{
                // The third tap clears both fields, so the next request carries no sort.
                sortOrder=""
                sort=""
                _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_default)
            }
            refreshList()
        }
        // 学习人数
        _filterBinding?.txtCount?.click {
            // Same three-step cycle as the rating header, using studyCount.
            resetFilter(1)
            if (sortOrder.isEmpty()){
                sortOrder="asc"
                _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_dsc)
            }else if (sortOrder=="asc"){
                sortOrder="desc"
                _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_asc)
            }else{
                sortOrder=""
                sort=""
                _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_default)
            }
            refreshList()
        }
        // 观看数量
        _filterBinding?.tView?.click {
            // Same three-step cycle, using viewCount.
            resetFilter(2)
            if (sortOrder.isEmpty()){
                sortOrder="asc"
                _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_dsc)
            }else if (sortOrder=="asc"){
                sortOrder="desc"
                _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_asc)
            }else{
                sortOrder=""
                sort=""
                _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_default)
            }
            refreshList()
        }
        // 最新
        _filterBinding?.txtTime?.click {
            // Same three-step cycle, using publishDate.
            resetFilter(3)
            if (sortOrder.isEmpty()){
                sortOrder="asc"
                _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_dsc)
            }else if (sortOrder=="asc"){
                sortOrder="desc"
                _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_asc)
            }else{
                sortOrder=""
                sort=""
                _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_default)
            }
            refreshList()
        }
    }

    /**
     * Positions 0 to 2 map to praiseCount, studyCount and viewCount. Any other value means
     * publishDate. Each branch resets the other three headers to the default icon and leaves the
     * tapped header's icon to the caller.
     */
    private fun resetFilter(position: Int) {
        when (position) {
            0 -> {
                // Keeps sortOrder only when the same column is tapped again, which lets the caller
                // step to its next state.
                if (sort!="praiseCount"){
                    sortOrder=""
                }
                sort="praiseCount"
                _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_default)
            }
            1 -> {
                if (sort!="studyCount"){
                    sortOrder=""
                }
                sort="studyCount"
                _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_default)
            }
            2 -> {
                if (sort!="viewCount"){
                    sortOrder=""
                }
                sort="viewCount"
                _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_default)
            }
            else -> {
                if (sort!="publishDate"){
                    sortOrder=""
                }
                sort="publishDate"
                _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_default)
            }
        }
    }

    companion object {

        /**
         *
         * @param resType String 资源类型
         * @param word String 搜索词
         * @return SkillSearchLivingFragment
         */
        fun newInstance(resType: String, word: String): SkillSearchLivingFragment {
            val fragment = SkillSearchLivingFragment()
            val bundle = Bundle()
            bundle.putString("type", resType)
            bundle.putString("word", word)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Sticky, so the last posted SearchEvent is delivered as soon as this fragment registers.
     * searchWord is always taken from the event, but only EventCode.SEARCH reloads from the first
     * page. Any other type only changes the word used by the next request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(baseEvent: SearchEvent) {
        searchWord = baseEvent.searchWord
        if (baseEvent.eventType==EventCode.SEARCH){
            pageIndex = 0
            getListData()
        }
    }

    override fun onDestroy() {
        // Registration lasts from initView until here. Events arriving after onDestroyView but
        // before onDestroy still update searchWord and can send requests.
        eventBusUnregister(this)
        super.onDestroy()
    }
}
