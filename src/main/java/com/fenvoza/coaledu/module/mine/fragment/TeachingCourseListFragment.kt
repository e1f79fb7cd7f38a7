/*
 * Shows a paged, pull-to-refresh list of courses for one type code that arrives through the
 * fragment arguments. initView binds the views, attaches the adapter to a shared list, installs
 * the refresh and load-more listeners, then requests the first page with type, pageIndex and
 * pageSize. Results come back through the view model's observed result in createObserver, which
 * checks pageIndex to decide whether to replace or append items and whether load-more stays
 * enabled. pageIndex is shared between the listeners and the observer: it changes before a request
 * and is rolled back if that request fails.
 */
package com.fenvoza.coaledu.module.mine.fragment

import android.os.Bundle
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.databinding.LayoutFragmentRecyclerListF8bg12paddingNormalBinding
import com.fenvoza.coaledu.databinding.LayoutSkillEmptyDataBinding
import com.fenvoza.coaledu.module.skill.adapter.SkillCourseListAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseLazyVMFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class TeachingCourseListFragment : BaseLazyVMFragment<MineVModel>() {
    override fun getLayoutId(): Int = R.layout.layout_fragment_recycler_list_f8bg_12padding_normal

    private var _binding: LayoutFragmentRecyclerListF8bg12paddingNormalBinding? = null
    /**
     * Throws once onDestroyView has nulled _binding, so it is only read from initView and from the
     * observer, which is tied to the view lifecycle.
     */
    private val binding get() = _binding!!

    private inline fun safeBinding(block: LayoutFragmentRecyclerListF8bg12paddingNormalBinding.() -> Unit) {
        _binding?.block()
    }

    private var _emptyBinding: LayoutSkillEmptyDataBinding? = null

    private lateinit var courseAdapter: SkillCourseListAdapter
    /**
     * The adapter receives this same list, so each change here followed by notifyDataSetChanged
     * updates what is shown.
     */
    private var mCourseArray = arrayListOf<RecCourseBean>()

    /**
     * Zero-based; 0 marks a first-page load, so the observer clears the list instead of appending.
     */
    var pageIndex = 0
    var pageSize = 20
    var type = "0"

    override fun initView() {
        _binding = LayoutFragmentRecyclerListF8bg12paddingNormalBinding.bind(requireView())
        // The empty-state view is found inside the main layout by its id rather than inflated
        // separately.
        _emptyBinding = LayoutSkillEmptyDataBinding.bind(binding.root.findViewById(R.id.llEmptyData))
        type = arguments?.getString("type") ?: "0"
        initRecycler()
        setRefresh()
        getListData()
    }

    override fun onClick() {

    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 0 makes the observer replace the current items instead of appending to
            // them.
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request; on failure the observer lowers it again, so the next
            // load-more retries the same page.
            pageIndex++
            getListData()
        }
    }

    private fun initRecycler() {
        binding.recyclerView.apply {
            courseAdapter = SkillCourseListAdapter(requireContext(), mCourseArray)
            vertical(2).adapter = courseAdapter
        }
    }

    private fun getListData() {
        val params = hashMapOf(
            "type" to type,
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        mViewModel.skillMyTeachingCourses(params)
    }

    override fun createObserver() {
        mViewModel.mSkillTeachingCoursesResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {

                    if (it.data.isNullOrEmpty().not()) {
                        if (pageIndex == 0) {
                            binding.recyclerView.visible()
                            _emptyBinding?.root?.gone()
                            mCourseArray.clear()
                            mCourseArray.addAll(it.data)
                            courseAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mCourseArray.addAll(it.data)
                            courseAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // A short page ends paging: with pageSize 20, a page of 13 items disables
                        // load-more, while exactly 20 keeps it on and the next request may come
                        // back empty.
                        if (it.data.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        // An empty first page clears the list and shows the empty view; an empty
                        // later page only stops load-more.
                        if (pageIndex == 0) {
                            mCourseArray.clear()
                            courseAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()

                            binding.recyclerView.gone()
                            _emptyBinding?.root?.visible()
                        }
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                is ViewState.Empty -> {

                }

                is ViewState.Fail -> {
                    toast(it.data.message)
                    // For example, if load-more raised pageIndex from 2 to 3, this restores 2.
                    // Both finish calls stop whichever indicator is running.
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                is ViewState.TokenError -> {
                    toast(it.message)
                    // Unlike the failure branches, this leaves pageIndex and the refresh
                    // indicators unchanged.
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so both bindings are dropped here.
        _binding = null
        _emptyBinding = null
    }

    companion object {
        /**
         * Stores resType under the "type" key that initView reads.
         */
        fun newInstance(resType: String): TeachingCourseListFragment {
            return TeachingCourseListFragment().apply {
                arguments = Bundle().apply {
                    putString("type", resType)
                }
            }
        }
    }
}
