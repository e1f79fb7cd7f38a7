/*
 * Shows a paged, sortable list of search results limited to skill masters, loading pages through
 * SearchVModel and showing them with SkillSearchMasterAdapter. The search type and word arrive as
 * fragment arguments, and a sticky SearchEvent can later replace the word. Every load goes through
 * getListData, which packs paging, sort and filter fields into one query map. The single mSearch
 * observer then replaces or appends rows, depending on pageIndex when the result arrives.
 * Pull-to-refresh, the sort tabs and the filter popup all reset pageIndex to 0 before loading,
 * while load-more increments it and a failed load steps it back.
 */
package com.fenvoza.coaledu.module.search.fragment

import android.os.Bundle
import android.view.View

import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.bean.SearchEvent
import com.fenvoza.coaledu.databinding.LayoutFragmentSkillRecyclerListF8bgBinding
import com.fenvoza.coaledu.databinding.LayoutSkillEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutSkillFilterCourseBinding
import com.fenvoza.coaledu.module.search.adapter.SkillSearchMasterAdapter
import com.fenvoza.coaledu.viewmodel.SearchVModel
import com.fenvoza.coaledu.widget.pop.BottomCatalogFilterPop
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.drawRight
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

import java.net.URLEncoder

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkillSearchDoctorFragment : BaseLazyVMFragment<SearchVModel>() {
    /**
     * Zero-based page sent to the server; 0 also tells the observer to replace the list instead of
     * appending to it.
     */
    var pageIndex = 0
    /**
     * Sent as the page size and also used to detect the last page: a page with fewer hits, say 13
     * of 20, ends load-more.
     */
    var pageSize = 20
    var type = ""
    var searchWord = ""
    /**
     * Code picked in the filter popup; empty means no filter, and it is still sent as an empty
     * value.
     */
    var masterCode = ""
    /**
     * Field name of the active sort column (praiseCount, courseCount, liveCount or publishDate),
     * or empty when no column is active.
     */
    private var sort = ""
    /**
     * Moves through empty, asc and desc for the active column; resetFilter clears it when a
     * different column is tapped.
     */
    private var sortOrder = ""

    companion object {
        /**
         * The keys "type" and "word" must match the ones read back in initView.
         */
        fun newInstance(resType: String, word: String): SkillSearchDoctorFragment {
            return SkillSearchDoctorFragment().apply {
                arguments = Bundle().apply {
                    putString("type", resType)
                    putString("word", word)
                }
            }
        }
    }

    /**
     * Valid only between initViewBinding and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var mAdapter: SkillSearchMasterAdapter
    private var _binding: LayoutFragmentSkillRecyclerListF8bgBinding? = null
    private var _emptyBinding: LayoutSkillEmptyDataBinding? = null
    private var _filterBinding: LayoutSkillFilterCourseBinding? = null
    /**
     * Rows handed to the adapter; the observer edits this list in place and then calls
     * notifyDataSetChanged.
     */
    private var mList: ArrayList<Hit> = ArrayList()
    override fun getLayoutId(): Int = R.layout.layout_fragment_skill_recycler_list_f8bg

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentSkillRecyclerListF8bgBinding.bind(view)
    }

    override fun initView() {
        // Both included layouts are bound from views inside the main layout and are cleared with
        // it in onDestroyView.
        _emptyBinding = LayoutSkillEmptyDataBinding.bind(binding.root.findViewById(R.id.llEmptyData))
        _filterBinding = LayoutSkillFilterCourseBinding.bind(binding.root.findViewById(R.id.layoutSkillFilterCourse))
        // Arguments are read before the first getListData, so the first request already carries
        // the type and word; missing arguments become empty strings.
        type = arguments?.getString("type") ?: ""
        searchWord = arguments?.getString("word") ?: ""
        initRecycler()
        setRefresh()
        getListData()
        // The subscription is sticky, so a SearchEvent posted before this call is delivered right
        // away. An EventCode.SEARCH event then triggers a second load with the new word.
        eventBusRegister(this)
        updateFilterTab()
    }


    private fun updateFilterTab() {
        // Hides the time tab and relabels the count and view tabs as course count and live count.
        _filterBinding?.txtTime?.gone()
        _filterBinding?.txtCount?.text = "课程数量"
        _filterBinding?.tView?.text = "直播数量"
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Load-more advances the page before requesting it; finishLoadOnFailure undoes this if
            // the request fails.
            pageIndex++
            getListData()
        }
    }

    private fun finishLoadOnFailure() {
        // Steps back the page that a failed load-more advanced, so the next load-more asks for the
        // same page again. For example, a failed request for page 3 leaves pageIndex at 2. Both
        // spinners are stopped because the fragment does not record which gesture started the
        // request.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = SkillSearchMasterAdapter(requireContext(), mList)
        binding.recyclerView.adapter = mAdapter
    }

    private fun getListData() {
        // Every key is sent on each request, empty ones included; isSkillMaster is always "1", and
        // only the search word is URL-encoded.
        val map = hashMapOf(
            "q" to URLEncoder.encode(searchWord),
            "type" to type,
            "isSkillMaster" to "1",
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString(),
            "masterCode" to masterCode,
            "sortOrder" to sortOrder,
            "sort" to sort,
        )
        mViewModel.getSearchResult(map)
    }

    internal fun refreshList() {
        // Called by the sort tabs and the filter popup to reload from the first page with the
        // current sort and filter.
        pageIndex = 0
        getListData()
    }

    override fun createObserver() {
        //网络请求
        mViewModel.apply {
            // Observed with viewLifecycleOwner, so results stop arriving once the view is
            // destroyed and the bindings are null.
            mSearch.observe(viewLifecycleOwner) {
                when (it) {
                    is ViewState.Success -> {
                        val bean = it.data
                        if (!bean.hits.isNullOrEmpty()) {
                            binding.recyclerView.visible()
                            _emptyBinding?.root?.gone()
                            // pageIndex is read when the result arrives: 0 replaces the list and
                            // ends the refresh, and any other value appends and ends the
                            // load-more.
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

                            // A short page marks the end of the data. A full page turns load-more
                            // back on, which matters when a refresh follows an earlier end of
                            // data.
                            if (bean.hits.size < pageSize) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                binding.refreshLayout.setNoMoreData(false)
                            }
                        } else {
                            // An empty first page swaps the list for the empty layout, while an
                            // empty later page keeps the rows already shown; either way load-more
                            // is switched off.
                            if (pageIndex == 0) {
                                binding.recyclerView.gone()
                                _emptyBinding?.root?.visible()
                                mList.clear()
                                mAdapter.notifyDataSetChanged()
                                binding.refreshLayout.finishRefresh()
                            }
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    is ViewState.Fail -> {
                        toast(it.data.message)
                        finishLoadOnFailure()
                    }
                    is ViewState.Error -> {
                        toast(it.error.errorMsg)
                        finishLoadOnFailure()
                    }
                    is ViewState.Empty -> {
                    }
                    is ViewState.TokenError -> {
                        toast(it.message)
                        // A token error shows the message and sends the user to login through
                        // ActivityManager.
                        ActivityManager.getInstance().toLogin()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws, and the safe calls on _filterBinding and _emptyBinding do
        // nothing.
        _binding = null
        _emptyBinding = null
        _filterBinding = null
    }

    override fun onClick() {
        _filterBinding?.lFilter?.click {
            val builder = XPopup.Builder(requireContext())
            // The popup gets the current masterCode. When an item is picked, its code replaces
            // masterCode and the list reloads from page 0. The filter icon turns purple for a
            // non-empty code and goes back to the default icon for an empty one.
            val pop = BottomCatalogFilterPop(requireContext(), tInnerCode = masterCode)
            pop.listener {
                onItemClick { orderType, code, name ->
                    masterCode = code
                    refreshList()

                    if (masterCode.isNotEmpty()) {
                        _filterBinding?.ivFilter?.setImageResource(R.mipmap.ico_skill_filter_purple)
                    } else {
                        _filterBinding?.ivFilter?.setImageResource(R.mipmap.ico_skill_filter)
                    }
                }
            }
            builder.asCustom(pop).show()
        }

        _filterBinding?.tRate?.click {
            // resetFilter runs first, so tapping a different column clears sortOrder and this tap
            // starts at asc. Each tap on the same column moves empty to asc to desc and back to
            // empty. The third tap also clears sort, so that request carries no sort at all.
            // Example: after praiseCount desc, tapping the course tab sends courseCount asc.
            resetFilter(0)
            if (sortOrder == "") {
                sortOrder = "asc"
                _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_dsc)
            } else if (sortOrder == "asc") {
                sortOrder = "desc"
                _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_asc)
            } else {
                sortOrder = ""
                sort = ""
                _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_default)
            }
            refreshList()
        }

        //课程
        _filterBinding?.txtCount?.click {
            // Same three-step cycle as the praise tab, applied to courseCount.
            resetFilter(1)
            if (sortOrder == "") {
                sortOrder = "asc"
                _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_dsc)
            } else if (sortOrder == "asc") {
                sortOrder = "desc"
                _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_asc)
            } else {
                sortOrder = ""
                sort = ""
                _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_default)
            }
            refreshList()
        }

        //直播
        _filterBinding?.tView?.click {
            // Same three-step cycle, applied to liveCount.
            resetFilter(2)
            if (sortOrder == "") {
                sortOrder = "asc"
                _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_dsc)
            } else if (sortOrder == "asc") {
                sortOrder = "desc"
                _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_asc)
            } else {
                sortOrder = ""
                sort = ""
                _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_default)
            }
            refreshList()

        }

        _filterBinding?.txtTime?.click {
            // Same three-step cycle, applied to publishDate; updateFilterTab hides this tab.
            resetFilter(3)
            if (sortOrder == "") {
                sortOrder = "asc"
                _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_dsc)

            } else if (sortOrder == "asc") {
                sortOrder = "desc"
                _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_asc)

            } else {
                sortOrder = ""
                sort = ""
                _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_default)

            }
            refreshList()
        }

    }

    /**
     * 0 sort by praise count
     * 1 sort by course count
     * 2 sort by live count
     * other sort by publish date
     * */
    private fun resetFilter(index: Int) {
        // Only sortOrder is reset, and only when the column changes, so a repeat tap on the active
        // column keeps its order and the caller's cycle can advance. The other columns' icons go
        // back to the default.
        when (index) {
            0 -> {

                if (sort != "praiseCount") {
                    sortOrder = ""
                }
                sort = "praiseCount"
                _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_default)
            }
            1 -> {

                if (sort != "courseCount") {
                    sortOrder = ""
                }
                sort = "courseCount"
                _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_default)
            }
            2 -> {

                if (sort != "liveCount") {
                    sortOrder = ""
                }
                sort = "liveCount"
                _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_default)
            }
            else -> {

                if (sort != "publishDate") {
                    sortOrder = ""
                }
                sort = "publishDate"
                _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_default)
            }
        }
    }

    /**
     * 接受消息事件，在这里更新UI
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: SearchEvent) {
        searchWord = baseEvent.searchWord
        // searchWord is always updated, but only EventCode.SEARCH reloads from page 0. Other types
        // leave the new word to be sent with the next request.
        if (baseEvent.eventType == EventCode.SEARCH) {
            pageIndex = 0
            getListData()
        }

    }

    override fun onDestroy() {
        // Pairs with the registration in initView. Because it runs in onDestroy, a SearchEvent can
        // still change searchWord and start a request while only the view is destroyed.
        eventBusUnregister(this)
        super.onDestroy()
    }
}
