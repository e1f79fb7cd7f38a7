/*
 * Shows paged search results for skill courses, with pull-to-refresh, load-more, a catalogue
 * filter and four sort headers. Every request goes through getListData, which builds query
 * parameters from the shared fields (searchWord, type, pageIndex, pageSize, masterCode, sort,
 * sortOrder) and passes them to the view model. The observer in createObserver then either
 * replaces mList or appends to it, depending on whether pageIndex is 0. Load-more raises pageIndex
 * before requesting, and finishLoadOnFailure lowers it again when the request fails, so pageIndex
 * stays on the last page that actually loaded.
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
import com.fenvoza.coaledu.bean.ToutiaoBean
import com.fenvoza.coaledu.databinding.LayoutFragmentSkillRecyclerListF8bgBinding
import com.fenvoza.coaledu.databinding.LayoutSkillFilterCourseBinding
import com.fenvoza.coaledu.databinding.LayoutSkillSearchEmptyDataBinding
import com.fenvoza.coaledu.module.search.adapter.SkillSearchCourseAdapter
import com.fenvoza.coaledu.viewmodel.SearchVModel
import com.fenvoza.coaledu.widget.pop.BottomCatalogFilterPop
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

class SkillSearchCourseFragment :
    BaseLazyVMFragment<SearchVModel>() {

    private var _binding: LayoutFragmentSkillRecyclerListF8bgBinding? = null
    /**
     * Throws if read before initViewBinding or after onDestroyView, because both leave _binding
     * null.
     */
    private val binding: LayoutFragmentSkillRecyclerListF8bgBinding get() = _binding!!
    /**
     * Runs the block only while the binding exists and skips it silently otherwise.
     */
    private inline fun safeBinding(block: (LayoutFragmentSkillRecyclerListF8bgBinding) -> Unit) {
        _binding?.let(block)
    }
    private var _emptyBinding: LayoutSkillSearchEmptyDataBinding? = null
    /**
     * Bound to the included filter header in initView and nulled in onDestroyView, which is why
     * onClick reaches it only through safe calls.
     */
    internal var _filterBinding: LayoutSkillFilterCourseBinding? = null
    private lateinit var mAdapter: SkillSearchCourseAdapter
    /**
     * Zero-based page sent as "pageIndex". The value 0 tells the observer to replace the list
     * rather than append to it.
     */
    private var pageIndex = 0
    /**
     * The adapter receives this same list instance, so the code always clears and adds in place
     * and then notifies the adapter instead of assigning a new list.
     */
    private var mList = arrayListOf<Hit>()
    /**
     * Sent as the page size and also compared with the number of returned hits to decide whether
     * more pages exist.
     */
    var pageSize = 20
    var id = ""
    var type = ""
    var searchWord = ""
    /**
     * Catalogue code chosen in the filter popup. An empty string means no catalogue filter, but
     * the key is still sent.
     */
    var masterCode = ""
    /**
     * Sort field name, or empty for the server's default order. It is paired with sortOrder, which
     * cycles "asc", "desc" and "".
     */
    private var sort = ""
    private var sortOrder = ""

    companion object {
        /**
         * Type and word travel in the arguments bundle and are read back in initView, so they
         * survive fragment recreation.
         */
        fun newInstance(resType: String, word: String): SkillSearchCourseFragment {
            val fragment = SkillSearchCourseFragment()
            val bundle = Bundle().apply {
                putString("type", resType)
                putString("word", word)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createObserver() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, matching
        // the point where the bindings are nulled.
        mViewModel.mSearch.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success<ToutiaoBean> -> {
                    // isNullOrEmpty treats a null hits list the same as an empty one.
                    val empty = it.data.hits.isNullOrEmpty()
                    if (!empty) {
                        binding.recyclerView.also { rv ->
                            rv.visible()
                        }
                        _emptyBinding?.root?.gone()
                        // Page 0 replaces the list and later pages append. For example, with
                        // pageSize 20, a second page of 7 hits grows a 20-item list to 27, and 7 <
                        // 20 marks the end.
                        if (pageIndex == 0) {
                            mList.clear()
                            mList.addAll(it.data.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(it.data.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // A short page means there is nothing more to load
                        if (it.data.hits.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            // Re-enables load-more, which an earlier short page may have disabled,
                            // after a refresh returns a full page again.
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        // An empty first page clears the list and shows the empty view. An empty
                        // later page keeps the loaded items and only flags that no more data
                        // exists.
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
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                    // Rolls back the page counter and stops whichever indicator is running, so the
                    // next load-more asks for the same page again.
                    finishLoadOnFailure()
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                    finishLoadOnFailure()
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_skill_recycler_list_f8bg
    }

    override fun initViewBinding(view: View) {
        _binding = LayoutFragmentSkillRecyclerListF8bgBinding.bind(view)
    }

    override fun initView() {
        // Both layouts are included views looked up inside the root, so this needs _binding, which
        // means initViewBinding must have run first.
        _emptyBinding = LayoutSkillSearchEmptyDataBinding.bind(binding.root.findViewById(R.id.llEmptyData))
        _filterBinding = LayoutSkillFilterCourseBinding.bind(binding.root.findViewById(R.id.layoutSkillFilterCourse))
        // orEmpty turns missing arguments into empty strings, which are then sent unchanged in the
        // query.
        type = arguments?.getString("type").orEmpty()
        searchWord = arguments?.getString("word").orEmpty()
        initRecycler()
        setRefresh()
        // Because the subscriber is sticky, registering right after this request immediately
        // delivers the last posted SearchEvent. If that event is a SEARCH, a second page-0 request
        // follows.
        getListData()
        eventBusRegister(this)
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The counter moves before the request. If the request fails, finishLoadOnFailure
            // moves it back, for example from 3 to 2.
            pageIndex++
            getListData()
        }
    }

    private fun finishLoadOnFailure() {
        // The guard keeps pageIndex at 0 or above, so a failed refresh on page 0 is not
        // decremented.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        // Both finish calls are made because this method does not know whether a refresh or a
        // load-more started the request.
        binding.refreshLayout.finishLoadMore()
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = SkillSearchCourseAdapter(requireContext(), mList)
        binding.recyclerView.adapter = mAdapter
    }


    private fun getListData() {
        // The one-argument URLEncoder.encode uses the platform default charset. Empty filter and
        // sort values are still sent as keys with empty strings.
        val hashMapOf = hashMapOf<String, String>(
            "q" to URLEncoder.encode(searchWord),
            "type" to type,
            "isSkillMaster" to "1",
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString(),
            "masterCode" to masterCode,
            "sortOrder" to sortOrder,
            "sort" to sort
        )
        mViewModel.getSearchResult(hashMapOf)
    }

    /**
     * Called after every filter or sort change, so the new criteria always start again from page
     * 0.
     */
    internal fun refreshList() {
        pageIndex = 0
        getListData()
    }

    /**
     * Only the views are released here, while the fragment and its fields such as pageIndex, mList
     * and the sort state live on until onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _emptyBinding = null
        _filterBinding = null
    }

    // Each sort header cycles through asc -> desc -> no sorting
    override fun onClick() {
        _filterBinding?.apply {
            lFilter?.click {
                // The popup receives the current masterCode. When the user picks an item, its code
                // replaces masterCode, the list reloads, and the icon is purple while a code is
                // set.
                XPopup.Builder(requireContext()).asCustom(BottomCatalogFilterPop(requireContext(),tInnerCode = masterCode)
                    .listener {
                        onItemClick { orderType, code, name ->
                            masterCode = code
                            refreshList()
                            if (masterCode.isNotEmpty()) {
                                _filterBinding?.ivFilter?.setImageResource(R.mipmap.ico_skill_filter_purple)
                            } else {
                                _filterBinding?.ivFilter?.setImageResource(R.mipmap.ico_skill_filter)
                            }
                        }
                    }).show()
            }
            // resetFilter runs before the cycle. On the first tap, sort changes to praiseCount and
            // sortOrder is cleared, giving "asc". The second tap keeps the same field, giving
            // "desc", and the third clears both sort and sortOrder.
            tRate?.click {
                resetFilter(0)
                if (sortOrder.isEmpty()) {
                    sortOrder = "asc"
                    _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_dsc)
                } else {
                    if (sortOrder == "asc") {
                        sortOrder = "desc"
                        _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_asc)
                    } else {
                        sortOrder = ""
                        // Clearing sort as well means the next tap on any header starts a fresh
                        // "asc" cycle.
                        sort = ""
                        _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_default)
                    }
                }
                refreshList()
            }
            // Same three-step cycle for studyCount. Switching from another header clears
            // sortOrder, so it always starts at "asc".
            txtCount?.click {
                resetFilter(1)
                if (sortOrder.isEmpty()) {
                    sortOrder = "asc"
                    _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_dsc)
                } else {
                    if (sortOrder == "asc") {
                        sortOrder = "desc"
                        _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_asc)
                    } else {
                        sortOrder = ""
                        sort = ""
                        _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_default)
                    }
                }
                refreshList()
            }
            // Same three-step cycle for viewCount.
            tView?.click {
                resetFilter(2)
                if (sortOrder.isEmpty()) {
                    sortOrder = "asc"
                    _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_dsc)
                } else {
                    if (sortOrder == "asc") {
                        sortOrder = "desc"
                        _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_asc)
                    } else {
                        sortOrder = ""
                        sort = ""
                        _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_default)
                    }
                }
                refreshList()
            }
            // Same cycle for publishDate, which resetFilter also selects for any index other than
            // 0 to 2.
            txtTime?.click {
                resetFilter(3)
                if (sortOrder.isEmpty()) {
                    sortOrder = "asc"
                    _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_dsc)
                } else {
                    if (sortOrder == "asc") {
                        sortOrder = "desc"
                        _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_asc)
                    } else {
                        sortOrder = ""
                        sort = ""
                        _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_default)
                    }
                }
                refreshList()
            }
        }
    }

    // Switches the sort field and resets the icons of the other headers
    private fun resetFilter(index: Int) {
        // The index maps 0 to praiseCount, 1 to studyCount, 2 to viewCount and anything else to
        // publishDate. Each branch resets the icons of the other three headers.
        when (index) {
            0 -> {
                // sortOrder is cleared only when the field changes, so repeated taps on one header
                // advance its cycle instead of restarting it.
                if (sort != "praiseCount") {
                    sortOrder = ""
                }
                sort = "praiseCount"
                _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_default)
            }
            1 -> {
                if (sort != "studyCount") {
                    sortOrder = ""
                }
                sort = "studyCount"
                _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_default)
            }
            2 -> {
                if (sort != "viewCount") {
                    sortOrder = ""
                }
                sort = "viewCount"
                _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_default)
            }
            else -> {
                if (sort != "publishDate") {
                    sortOrder = ""
                }
                sort = "publishDate"
                _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_default)
            }
        }
    }

    /**
     * Runs on the main thread, and as a sticky subscriber it also receives the latest earlier
     * event at registration in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(baseEvent: SearchEvent) {
        // searchWord is updated for every event, but only EventCode.SEARCH reloads at once; other types
        // take effect on the next refresh or filter change.
        searchWord = baseEvent.searchWord
        if (baseEvent.eventType == EventCode.SEARCH) {
            // A new search always restarts from the first page with the current filter and sort
            // state.
            pageIndex = 0
            getListData()
        }
    }

    override fun onDestroy() {
        // Unregistering happens in onDestroy rather than onDestroyView, so events can still arrive
        // while the view is gone.
        eventBusUnregister(this)
        super.onDestroy()
    }
}
