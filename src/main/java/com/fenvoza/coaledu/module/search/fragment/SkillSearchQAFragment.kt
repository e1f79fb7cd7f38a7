/*
 * Pages Q&A search results from SearchVModel into a list, with four sort tabs and a bottom filter
 * popup. initView binds the views, reads the arguments, wires the recycler and pull-to-refresh,
 * requests the first page and registers for EventBus. getListData builds every request from shared
 * fields: pageIndex, sort, sortOrder, masterCode, problemSearchType and searchWord. createObserver
 * then replaces or appends the list depending on pageIndex. Refresh, tab clicks, filter picks and
 * events all set pageIndex to 0 before requesting, while load-more increments it and failures roll
 * it back.
 */
package com.fenvoza.coaledu.module.search.fragment

import android.os.Bundle
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.bean.SearchEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.databinding.LayoutFragmentSearchQaBinding
import com.fenvoza.coaledu.databinding.LayoutSkillFilterCourseBinding
import com.fenvoza.coaledu.databinding.LayoutSkillSearchEmptyDataBinding
import com.fenvoza.coaledu.module.search.adapter.SkillSearchQaReplyAdapter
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

class SkillSearchQAFragment : BaseLazyVMFragment<SearchVModel>() {
    private var _binding: LayoutFragmentSearchQaBinding? = null
    private var _emptyBinding: LayoutSkillSearchEmptyDataBinding? = null
    private var _filterBinding: LayoutSkillFilterCourseBinding? = null

    /**
     * Throws once onDestroyView has nulled _binding; safeBinding instead runs its block only while
     * the binding is still set.
     */
    private val binding get() = _binding!!

    private inline fun safeBinding(block: LayoutFragmentSearchQaBinding.() -> Unit) {
        _binding?.let { block(it) }
    }

    private lateinit var mAdapter: SkillSearchQaReplyAdapter
    /**
     * Zero-based page number; a response arriving while it is 0 replaces mList, any other value
     * appends to it.
     */
    var pageIndex = 0
    /**
     * Passed to the adapter in initRecycler and changed in place here, each change followed by
     * notifyDataSetChanged.
     */
    private val mList = ArrayList<Hit>()
    var pageSize = 20
    var type = ""
    var searchWord = ""

    var problemSearchType = ""
    var masterCode = ""
    /**
     * sort holds the server field name and sortOrder is "", "asc" or "desc"; both empty means the
     * default order.
     */
    private var sort = ""
    private var sortOrder = ""

    companion object {
        /**
         * Stores the type and word in the arguments bundle; initView reads them back under the
         * same keys.
         */
        fun newInstance(resType: String, word: String): SkillSearchQAFragment {
            val fragment = SkillSearchQAFragment()
            val bundle = Bundle()
            bundle.putString("type", resType)
            bundle.putString("word", word)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Drops all three bindings with the view; later code reaching the other two through `?.` is
     * skipped, but access through binding would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _emptyBinding = null
        _filterBinding = null
    }

    override fun createObserver() {
        mViewModel.mSearch.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data
                    // An empty page 0 clears the list and shows the empty layout; an empty later
                    // page only stops load-more, keeping earlier rows.
                    if (data.hits.isNullOrEmpty()) {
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
                            mList.addAll(data.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(data.hits)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // A short page is the last one: with pageSize 20, 13 hits stops load-more,
                        // while 20 hits re-enables it in case an earlier empty result had disabled
                        // it.
                        if (data.hits.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    }
                }

                is ViewState.Empty -> {
                }

                is ViewState.Fail -> {
                    // Fail and Error both undo the page step taken by load-more and stop both
                    // indicators so the user can retry.
                    toast(it.data.message)
                    finishLoadOnFailure()
                }

                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                    finishLoadOnFailure()
                }

                is ViewState.TokenError -> {
                    // Token failure redirects to login and leaves the refresh indicators as they
                    // are.
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_search_qa
    }


    override fun initView() {
        // The layout is inflated by the base class from getLayoutId, so the binding is attached to
        // the existing view.
        _binding = LayoutFragmentSearchQaBinding.bind(requireView())
        // The empty and filter layouts are included sub-layouts, bound through their root ids.
        _emptyBinding =
            LayoutSkillSearchEmptyDataBinding.bind(binding.root.findViewById(R.id.llEmptyData))
        _filterBinding =
            LayoutSkillFilterCourseBinding.bind(binding.root.findViewById(R.id.layoutSkillFilterCourse))

        type = arguments?.getString("type") ?: ""
        searchWord = arguments?.getString("word") ?: ""

        initRecycler()
        setRefresh()
        // A sticky SearchEvent already posted is delivered when eventBusRegister runs, which can
        // trigger a second page-0 request with the new word.
        getListData()
        eventBusRegister()
        updateFilterTab()
    }

    private fun updateFilterTab() {
        _filterBinding?.apply {
            tRate.text = "回复数"
            txtCount.text = "浏览量"
            tView.text = "点赞数"
            txtTime.text = "时间"
        }
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; finishLoadOnFailure decrements it if the request
            // fails.
            pageIndex++
            getListData()
        }
    }

    private fun finishLoadOnFailure() {
        // Example: loading page 3 after page 2 fails, so pageIndex returns from 3 to 2; page 0 is
        // never decremented.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = SkillSearchQaReplyAdapter(requireContext(), mList)
        binding.recyclerView.adapter = mAdapter
    }

    private fun getListData() {
        val hashMap = hashMapOf<String, String>()

        // Only the query is URL-encoded, using the single-argument form with the platform default
        // charset; the other values go in as they are.
        hashMap["q"] = URLEncoder.encode(searchWord)
        hashMap["type"] = type
        hashMap["isSkillMaster"] = "1"
        hashMap["pageIndex"] = pageIndex.toString()
        hashMap["pageSize"] = pageSize.toString()
        hashMap["masterCode"] = masterCode
        hashMap["sortOrder"] = sortOrder
        hashMap["problemSearchType"] = problemSearchType
        hashMap["sort"] = sort

        mViewModel.getSearchResult(hashMap)
    }

    /**
     * Sticky, so it also receives the last SearchEvent posted before registration; searchWord is
     * always taken, but a reload happens only for SEARCH.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: SearchEvent) {
        searchWord = baseEvent.searchWord
        if (baseEvent.eventType == EventCode.SEARCH) {
            pageIndex = 0
            getListData()
        }
    }

    override fun onClick() {
        _filterBinding?.apply {
            lFilter.click {
                // The popup opens with the current type and code; a pick stores both and reloads
                // from page 0.
                XPopup.Builder(requireContext()).asCustom(
                    BottomCatalogFilterPop(
                        requireContext(), problemSearchType, masterCode, SkillFilterEnum.QA.type
                    ).apply {
                        listener {
                            onItemClick { orderType, code, name, ->
                                masterCode = code
                                problemSearchType = orderType
                                refreshList()
                                // The plain icon shows only when no code is chosen and the type is
                                // "" or "0"; any other selection shows the highlighted icon.
                                if (masterCode.isEmpty() && (problemSearchType.isEmpty() || "0" == problemSearchType)) {
                                    ivFilter.setImageResource(R.mipmap.ico_skill_filter)
                                } else {
                                    ivFilter.setImageResource(R.mipmap.ico_skill_filter_purple)
                                }
                            }
                        }
                    }

                ).show()
            }
            // resetFilter runs first, setting sort to this tab's field and clearing sortOrder if
            // another field was active. Successive taps therefore cycle "" → asc → desc → "". For
            // example, a first tap gives replyCount/asc, a second replyCount/desc, and a third
            // clears both sort and sortOrder.
            tRate.click {
                resetFilter(0)
                if (sortOrder.isEmpty()) {
                    sortOrder = "asc"
                    tRate.drawRight(R.mipmap.ico_skill_sort_dsc)
                } else if (sortOrder == "asc") {
                    sortOrder = "desc"
                    tRate.drawRight(R.mipmap.ico_skill_sort_asc)
                } else {
                    sortOrder = ""
                    sort = ""
                    tRate.drawRight(R.mipmap.ico_skill_sort_default)
                }
                refreshList()
            }
            // Same three-step cycle for readCount; switching from another tab always starts at
            // asc.
            txtCount.click {
                //阅读量
                resetFilter(1)
                if (sortOrder.isEmpty()) {
                    sortOrder = "asc"
                    txtCount.drawRight(R.mipmap.ico_skill_sort_dsc)
                } else if (sortOrder == "asc") {
                    sortOrder = "desc"
                    txtCount.drawRight(R.mipmap.ico_skill_sort_asc)
                } else {
                    sortOrder = ""
                    sort = ""
                    txtCount.drawRight(R.mipmap.ico_skill_sort_default)
                }
                refreshList()

            }
            // Same cycle for replyLikeCount.
            tView.click {
                //点赞数
                resetFilter(2)
                if (sortOrder.isEmpty()) {
                    sortOrder = "asc"
                    tView.drawRight(R.mipmap.ico_skill_sort_dsc)
                } else if (sortOrder == "asc") {
                    sortOrder = "desc"
                    tView.drawRight(R.mipmap.ico_skill_sort_asc)
                } else {
                    sortOrder = ""
                    sort = ""
                    tView.drawRight(R.mipmap.ico_skill_sort_default)
                }
                refreshList()

            }
            // Same cycle for addTime.
            txtTime.click {
                resetFilter(3)
                if (sortOrder.isEmpty()) {
                    sortOrder = "asc"
                    txtTime.drawRight(R.mipmap.ico_skill_sort_dsc)
                } else if (sortOrder == "asc") {
                    sortOrder = "desc"
                    txtTime.drawRight(R.mipmap.ico_skill_sort_asc)
                } else {
                    sortOrder = ""
                    sort = ""
                    txtTime.drawRight(R.mipmap.ico_skill_sort_default)
                }
                refreshList()

            }
        }

    }

    /**
     * Points sort at the tapped tab's field and resets the other three tabs' icons to default.
     * Keeping sortOrder only when the field is unchanged is what lets repeated taps on one tab
     * advance its cycle. Any tabType other than 0, 1 or 2 falls to addTime.
     */
    private fun resetFilter(tabType: Int) {
        when (tabType) {
            //回复
            0 -> {
                if(sort != "replyCount") sortOrder = ""
                sort = "replyCount"
                _filterBinding?.apply {
                    txtCount.drawRight(R.mipmap.ico_skill_sort_default)
                    tView.drawRight(R.mipmap.ico_skill_sort_default)
                    txtTime.drawRight(R.mipmap.ico_skill_sort_default)
                }
            }
            //浏览量
            1 -> {
                if(sort != "readCount") sortOrder = ""
                sort = "readCount"
                _filterBinding?.apply {
                    tRate.drawRight(R.mipmap.ico_skill_sort_default)
                    tView.drawRight(R.mipmap.ico_skill_sort_default)
                    txtTime.drawRight(R.mipmap.ico_skill_sort_default)
                }
            }
            //点赞
            2 -> {
                if(sort != "replyLikeCount") sortOrder = ""
                sort = "replyLikeCount"
                _filterBinding?.apply {
                    tRate.drawRight(R.mipmap.ico_skill_sort_default)
                    txtCount.drawRight(R.mipmap.ico_skill_sort_default)
                    txtTime.drawRight(R.mipmap.ico_skill_sort_default)
                }
            }
            //时间
            else -> {
                if(sort != "addTime") sortOrder = ""
                sort = "addTime"
                _filterBinding?.apply {
                    txtCount.drawRight(R.mipmap.ico_skill_sort_default)
                    tView.drawRight(R.mipmap.ico_skill_sort_default)
                    tRate.drawRight(R.mipmap.ico_skill_sort_default)
                }
            }
        }

    }

    /**
     * Every filter or sort change restarts from the first page so old rows are replaced, not
     * appended to.
     */
    private fun refreshList() {
        pageIndex = 0
        getListData()
    }

    /**
     * Non-sticky; only SKILL_QA_READ reloads page 0, and other BaseEvent codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        if (event.eventType == EventCode.SKILL_QA_READ) {
            pageIndex = 0
            getListData()
        }
    }

    /**
     * Unregistering happens with the fragment rather than its view, so events arriving after
     * onDestroyView still run getListData, which reads only fields and calls the view model.
     */
    override fun onDestroy() {
        eventBusUnregister()
        super.onDestroy()
    }

}
